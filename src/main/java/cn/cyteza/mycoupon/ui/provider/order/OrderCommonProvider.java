/*
 * Binds one general order row: it picks a source icon and label from the order type, loads the
 * image and fills in the title, order number, paid and rebate amounts and quantity. It then sets
 * the status text, colour and timestamps from the status code. A copy button puts the order number
 * on the clipboard after recording it in the application-wide exclude list. The provider keeps
 * only the context passed in, which it uses for image loading, clipboard and toast calls.
 */
package cn.cyteza.mycoupon.ui.provider.order;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import cn.cyteza.mycoupon.ui.APPApplication;
import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.bean.OrderBean;
import cn.cyteza.mycoupon.ui.utils.ClipboardManagerTools;
import cn.cyteza.mycoupon.ui.utils.GlideTools;
import cn.cyteza.mycoupon.ui.utils.Tools;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import es.dmoral.toasty.Toasty;

import org.jetbrains.annotations.NotNull;

// 普通商品
public class OrderCommonProvider extends BaseItemProvider<OrderBean> {
    private Context context;

    public OrderCommonProvider(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public int getLayoutId() {
        return R.layout.item_taobao_order;
    }

    /**
     * View type 0. The multi-provider adapter routes items of this type here, so the value must
     * differ from the sibling providers' 1, 2, 3 and -1.
     */
    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, OrderBean data) {
        int type = data.getType();
        // recycled holders may have had the type views hidden
        holder.setVisible(R.id.typeText, true);
        holder.setVisible(R.id.typeImage, true);
        switch (type) {
            // Types 2 and 8 share one branch, where order_type 1 selects the first icon and label
            // and any other order_type selects the second. Types 4, 5 and 6 share one icon and
            // differ only in text.
            case 2:
            case 8:
                if (data.getOrder_type() == 1) {
                    holder.setImageResource(R.id.typeImage, R.mipmap.taoke_tianmao_icon);
                    holder.setText(R.id.typeText, "天猫");
                } else {
                    holder.setImageResource(R.id.typeImage, R.mipmap.taoke_taobao_icon);
                    holder.setText(R.id.typeText, "淘宝");
                }
                break;
            case 4:
                holder.setImageResource(R.id.typeImage, R.mipmap.meituan_order_icon);
                holder.setText(R.id.typeText, "团购返现");
                break;
            case 5:
                holder.setImageResource(R.id.typeImage, R.mipmap.meituan_order_icon);
                holder.setText(R.id.typeText, "美团酒店");
                break;
            case 6:
                holder.setImageResource(R.id.typeImage, R.mipmap.meituan_order_icon);
                holder.setText(R.id.typeText, "美团外卖");
                break;
            case 7:
                holder.setImageResource(R.id.typeImage, R.mipmap.elm_order_icon);
                holder.setText(R.id.typeText, "饿了么外卖");
                break;
            // Any type not listed, such as 0 or 3, hides both the icon and the label for this row.
            default:
                holder.setVisible(R.id.typeText, false);
                holder.setVisible(R.id.typeImage, false);
                break;
        }

        // The stored pic value goes through Tools.getTaobaoImageUrl before GlideTools loads it,
        // together with a placeholder resource.
        GlideTools.loadImage(context, holder.getView(R.id.image), Tools.getTaobaoImageUrl(data.getPic()), R.mipmap.image_placeholder);
        holder.setText(R.id.item_title, data.getTitle());
        holder.setText(R.id.trade_parent_id, "订单号: " + data.getSn());
        holder.setText(R.id.alipay_total_price, data.getActual_paid_amount());
        holder.setText(R.id.price, data.getRebate_amount());

        // Status 2 leaves the left time blank and shows the creation time on the right. Status 3
        // moves the creation time to the left and puts the settlement time on the right. Every
        // other status, such as 1 or 4, gets the grey invalid label with the same time layout as
        // 2. Each branch sets both time views, so a recycled row never keeps old text.
        if (data.getStatus() == 2) {
            holder.setText(R.id.status, "已付款待入账");
            holder.setTextColor(R.id.status, Color.parseColor("#333333"));
            holder.setText(R.id.left_time, "");
            holder.setText(R.id.right_time, data.getOrder_create_time() + " 创建");
        } else if (data.getStatus() == 3) {
            holder.setText(R.id.status, "已结算");
            holder.setTextColor(R.id.status, Color.parseColor("#333333"));
            holder.setText(R.id.left_time, data.getOrder_create_time() + " 创建");
            holder.setText(R.id.right_time, data.getOver_at() + " 结算");
        } else {
            holder.setText(R.id.status, "已失效");
            holder.setTextColor(R.id.status, Color.parseColor("#999999"));
            holder.setText(R.id.left_time, "");
            holder.setText(R.id.right_time, data.getOrder_create_time() + " 创建");
        }

        holder.setText(R.id.count, "×" + data.getNum());

        //设置订单号复制
        holder.getView(R.id.copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number goes into the shared exclude list before it reaches the clipboard, so
                // the entry is already present when the clipboard content changes.
                APPApplication.clipboardExcludeList.add(data.getSn());
                ClipboardManagerTools.setCopy(context, data.getSn());
                Toasty.normal(context, "订单号已复制").show();
            }
        });
    }
}
