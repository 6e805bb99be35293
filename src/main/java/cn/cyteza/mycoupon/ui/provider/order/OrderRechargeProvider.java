/*
 * Binds one recharge order row: brand name and logo, product image, title, times text, paid amount
 * and remark. It then sets a status label whose text and colour follow the status code. The action
 * button's label and target depend on whether the order is still awaiting payment, while a tap on
 * the row always opens the payment page for the order number. Both images pass through
 * Tools.getTaobaoImageUrl before loading.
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
import cn.cyteza.mycoupon.ui.utils.Tools;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class OrderRechargeProvider extends BaseItemProvider<OrderBean> {
    private Context context;

    public OrderRechargeProvider(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public int getLayoutId() {
        return R.layout.item_recharge_order;
    }

    /**
     * View type 1 in the shared order adapter, separate from the other order providers' values.
     */
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, OrderBean data) {

        holder.setText(R.id.typeText, data.getB_name());

        GlideTools.loadImage(context, holder.getView(R.id.typeImage), Tools.getTaobaoImageUrl(data.getT_logo()), R.mipmap.image_placeholder);
        GlideTools.loadImage(context, holder.getView(R.id.image), Tools.getTaobaoImageUrl(data.getPic()), R.mipmap.image_placeholder);
        holder.setText(R.id.item_title, data.getTitle());
        holder.setText(R.id.times, data.getB_times());
        holder.setText(R.id.price, data.getActual_paid_amount());
        holder.setText(R.id.remark, data.getRemark());

        // Status 1 is the only unpaid case, with a red label and a pay-now button. Status 4 and
        // every other value show the reorder text, with 4 labelled completed in dark grey and the
        // rest labelled invalid in light grey.
        if (data.getStatus() == 1) {
            holder.setText(R.id.status, "待付款");
            holder.setTextColor(R.id.status, Color.parseColor("#FE3333"));
            holder.setText(R.id.again, "立即支付");
        } else if (data.getStatus() == 4) {
            holder.setText(R.id.status, "已完成");
            holder.setTextColor(R.id.status, Color.parseColor("#333333"));
            holder.setText(R.id.again, "再来一单");
        } else {
            holder.setText(R.id.status, "已失效");
            holder.setTextColor(R.id.status, Color.parseColor("#999999"));
            holder.setText(R.id.again, "再来一单");
        }

        holder.getView(R.id.again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is read again at click time from the bound data. Status 1 opens the
                // payment page by order number, and any other status opens the recharge page by
                // hc_brand_id.
                if (data.getStatus() == 1) {
                    IntentTools.startIntentWebviewActivity(new WebParamBean("https://wap.shop.example/#/pages/supply/defray?order_sn=" + data.getSn()));
                } else {
                    IntentTools.startIntentWebviewActivity(new WebParamBean("https://wap.shop.example/#/pages/supply/recharge?id=" + data.getHc_brand_id()));
                }
            }
        });

        // Unlike the button, the row click ignores status and opens the payment page by order
        // number, even for completed or invalid orders.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentTools.startIntentWebviewActivity(new WebParamBean("https://wap.shop.example/#/pages/supply/defray?order_sn=" + data.getSn()));
            }
        });
    }
}
