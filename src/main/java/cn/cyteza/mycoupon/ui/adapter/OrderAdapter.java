/*
 * Shows orders as a multi-type list with a provider-based adapter. Each OrderBean's type code is
 * mapped to an item type, and the registered provider for that item type builds and binds the row.
 * The constructor registers five providers, all sharing the given context.
 */
package cn.cyteza.mycoupon.ui.adapter;

import android.content.Context;

import cn.cyteza.mycoupon.ui.bean.OrderBean;
import cn.cyteza.mycoupon.ui.provider.order.OrderCommonProvider;
import cn.cyteza.mycoupon.ui.provider.order.OrderCouponProvider;
import cn.cyteza.mycoupon.ui.provider.order.OrderLianlianProvider;
import cn.cyteza.mycoupon.ui.provider.order.OrderNoProvider;
import cn.cyteza.mycoupon.ui.provider.order.OrderRechargeProvider;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

public class OrderAdapter extends BaseProviderMultiAdapter<OrderBean> {

    public static final int OrderMultiEntityCommon = 0;             //正常布局
    public static final int OrderMultiEntityRecharge = 1;           //充值布局
    public static final int OrderMultiEntityCoupon = 2;             //券布局
    public static final int OrderMultiEntityLianlian = 3;             //链链布局
    public static final int OrderMultiEntityNo = -1;             //没有布局


    public OrderAdapter(Context context, List<OrderBean> needGoodsbeans) {
        super(needGoodsbeans);
        // One provider is registered per layout kind, each given the same context. getItemType can
        // return five distinct values, as many as the providers registered here.
        addItemProvider(new OrderNoProvider(context));
        addItemProvider(new OrderCommonProvider(context));
        addItemProvider(new OrderRechargeProvider(context));
        addItemProvider(new OrderCouponProvider(context));
        addItemProvider(new OrderLianlianProvider(context));
    }

    @Override
    protected int getItemType(List<? extends OrderBean> data, int position) {
        // Maps order type codes to item types. Type 3 gives OrderMultiEntityRecharge (1) and type
        // 1 gives OrderMultiEntityCoupon (2). Types 2 and 4 through 8 share OrderMultiEntityCommon
        // (0), and type 10 gives OrderMultiEntityLianlian (3). Any other code, such as 9, falls to
        // OrderMultiEntityNo (-1).
        switch (data.get(position).getType()) {
            case 3:
                return OrderMultiEntityRecharge;
            case 1:
                return OrderMultiEntityCoupon;
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                return OrderMultiEntityCommon;
            case 10:
                return OrderMultiEntityLianlian;
            default:
                return OrderMultiEntityNo;
        }
    }
}
