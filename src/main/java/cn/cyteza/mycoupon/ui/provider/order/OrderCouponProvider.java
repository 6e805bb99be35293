/*
 * Binds one coupon purchase row with its image, title, expiry date, paid amount, quantity and a
 * status label, and shows the expired icon only when the order is flagged expired. Tapping the row
 * opens a web order page keyed by the order number. The again button opens the coupon detail
 * screen for the order's store commodity id.
 */
package cn.cyteza.mycoupon.ui.provider.order;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.bean.OrderBean;
import cn.cyteza.mycoupon.ui.bean.WebParamBean;
import cn.cyteza.mycoupon.ui.utils.GlideTools;
import cn.cyteza.mycoupon.ui.utils.IntentTools;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class OrderCouponProvider extends BaseItemProvider<OrderBean> {
    private Context context;

    public OrderCouponProvider(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public int getLayoutId() {
        return R.layout.item_my_order;
    }

    /**
     * View type 2 in the shared order adapter, distinct from the 0, 1, 3 and -1 of the other order
     * providers.
     */
    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, OrderBean data) {
        GlideTools.loadImage(context, holder.getView(R.id.image), data.getPic(), R.mipmap.image_placeholder);
        holder.setText(R.id.title, data.getTitle());
        holder.setText(R.id.expiredAt, "使用到期时间：" + data.getExpired_at());
        holder.setText(R.id.price, data.getActual_paid_amount());
        holder.setText(R.id.count, "×" + data.getNum());
        // setGone takes the negated flag, so a live order hides the icon: isIs_expired() false
        // gives setGone(true).
        holder.setGone(R.id.expiredIcon, !data.isIs_expired());

        // Only status 4 counts as completed. Every other value, including 1 or 2, falls to the
        // grey invalid label.
        if (data.getStatus() == 4) {
            holder.setText(R.id.status, "已完成");
            holder.setTextColor(R.id.status, Color.parseColor("#333333"));
        } else {
            holder.setText(R.id.status, "已失效");
            holder.setTextColor(R.id.status, Color.parseColor("#999999"));
        }

        // Both listeners are replaced on every bind, so they always act on the order now bound to
        // this holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentTools.startIntentWebviewActivity(new WebParamBean("https://wap.shop.example/#/pages/offline-coupon/order-info?order_id=" + data.getSn() + "&form=orderList"));
            }
        });

        holder.getView(R.id.again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentTools.startIntentCouponDetailActivity(data.getStore_commodity_id());
            }
        });
    }
}
