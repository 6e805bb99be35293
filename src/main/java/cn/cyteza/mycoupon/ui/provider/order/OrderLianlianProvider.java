/*
 * Binds one order row of this kind: image, title, order number, the chosen option from sub_title,
 * a price with a currency sign and the creation time, plus a status label. Tapping the row opens a
 * web order page keyed by the order number. The copy button records the number in the
 * application's exclude list, copies it to the clipboard and shows a toast. Status handling
 * matches the coupon provider: 4 is completed and anything else is invalid.
 */
package cn.cyteza.mycoupon.ui.provider.order;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import cn.cyteza.mycoupon.ui.APPApplication;
import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.bean.OrderBean;
import cn.cyteza.mycoupon.ui.bean.WebParamBean;
import cn.cyteza.mycoupon.ui.utils.ClipboardManagerTools;
import cn.cyteza.mycoupon.ui.utils.GlideTools;
import cn.cyteza.mycoupon.ui.utils.IntentTools;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import es.dmoral.toasty.Toasty;

import org.jetbrains.annotations.NotNull;

public class OrderLianlianProvider extends BaseItemProvider<OrderBean> {
    private Context context;

    public OrderLianlianProvider(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public int getLayoutId() {
        return R.layout.item_my_order_lianlian;
    }

    /**
     * View type 3 within the shared order adapter; each order provider needs its own value.
     */
    @Override
    public int getItemViewType() {
        return 3;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, OrderBean data) {
        GlideTools.loadImage(context, holder.getView(R.id.image), data.getPic(), R.mipmap.image_placeholder);
        holder.setText(R.id.title, data.getTitle());
        holder.setText(R.id.trade_parent_id, "订单号:" + data.getSn());
        holder.setText(R.id.info, "已选：" + data.getSub_title());
        holder.setText(R.id.price, "¥" + data.getActual_paid_amount());
        // The expiredAt view is reused here to show the creation time, not an expiry date.
        holder.setText(R.id.expiredAt, data.getOrder_create_time() + " 创建");

        if (data.getStatus() == 4) {
            holder.setText(R.id.status, "已完成");
            holder.setTextColor(R.id.status, Color.parseColor("#333333"));
        } else {
            holder.setText(R.id.status, "已失效");
            holder.setTextColor(R.id.status, Color.parseColor("#999999"));
        }

        // Set again on every bind, so on a recycled holder the tap opens the page for the order
        // bound now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentTools.startIntentWebviewActivity(new WebParamBean("https://wap.shop.example/#/pages/order/order-info-lianlian?sn=" + data.getSn()));
            }
        });

        //设置订单号复制
        holder.getView(R.id.copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As in the general provider, the number is added to the exclude list before
                // setCopy, so it is listed by the time the clipboard changes.
                APPApplication.clipboardExcludeList.add(data.getSn());
                ClipboardManagerTools.setCopy(context, data.getSn());
                Toasty.normal(context, "订单号已复制").show();
            }
        });
    }
}
