/*
 * Supplies a fixed row for orders of view type -1; no order field is shown on it.
 */
package cn.cyteza.mycoupon.ui.provider.order;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.bean.OrderBean;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class OrderNoProvider extends BaseItemProvider<OrderBean> {
    private Context context;

    public OrderNoProvider(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public int getLayoutId() {
        return R.layout.item_taobao_order_no;
    }

    @Override
    public int getItemViewType() {
        return -1;
    }

    /**
     * Nothing is bound, so the row shows only the layout's static content, whatever the data
     * holds.
     */
    @Override
    public void convert(@NotNull BaseViewHolder holder, OrderBean data) {

    }
}
