/*
 * Binds Taobao order rows showing an image, a title and the parent trade id, plus a block that
 * depends on status. Only tk_status 12 (paid) and 1 (settled) show prices, fees and times; every
 * other value is shown as expired, with the status block hidden. Within the two active states,
 * is_vip chooses the fee shown. VIP rows show the VIP fee and no hint. Other rows show the
 * platform fee plus a tappable "会员返" hint that opens the VIP page with the user's token. A copy
 * button puts the trade id on the clipboard.
 */
package cn.cyteza.mycoupon.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyteza.mycoupon.ui.APPApplication;
import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.bean.WebParamBean;
import cn.cyteza.mycoupon.ui.bean.http.TaobaoOrderResultBean;
import cn.cyteza.mycoupon.ui.utils.ClipboardManagerTools;
import cn.cyteza.mycoupon.ui.utils.GlideTools;
import cn.cyteza.mycoupon.ui.utils.IntentTools;
import cn.cyteza.mycoupon.ui.utils.Tools;

import com.makeramen.roundedimageview.RoundedImageView;

import es.dmoral.toasty.Toasty;

import java.util.List;

public class TaobaoOrderAdapter extends RecyclerView.Adapter<TaobaoOrderAdapter.ViewHolder> {
    /**
     * Held by reference from the constructor; the caller must keep it non-null and notify the
     * adapter after changing it.
     */
    private List<TaobaoOrderResultBean> dataList;
    private Context context;

    public TaobaoOrderAdapter(Context context, List<TaobaoOrderResultBean> dataList) {
        this.dataList = dataList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_taobao_order, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TaobaoOrderResultBean bean = dataList.get(position);
        // The raw item_img value goes through Tools.getTaobaoImageUrl before loading, so the bean
        // need not hold a URL that can be loaded as it stands.
        GlideTools.loadImage(context, holder.image, Tools.getTaobaoImageUrl(bean.getItem_img()));
        holder.item_title.setText(bean.getItem_title());
        holder.trade_parent_id.setText("订单号:" + bean.getTrade_parent_id());

        // Only 12 and 1 are treated as active. Any other code, for example 13 or 0, falls to the
        // last branch and is labeled "已失效".
        if (bean.getTk_status() == 12) {
            holder.status.setText("已付款");
            holder.alipay_total_price.setText("¥" + bean.getAlipay_total_price());
            holder.tk_create_time.setText(bean.getTk_create_time() + " 创建");
            // A paid order has no settlement yet, so the earning-time line is hidden. The settled
            // branch sets and shows it.
            holder.tk_earning_time.setVisibility(View.GONE);
            holder.statusLayout.setVisibility(View.VISIBLE);
            holder.status.setTextColor(Color.parseColor("#FF5428"));
            // Only the exact value 1 counts as VIP. Any other value, including 0, shows the
            // platform fee with the member-return hint.
            if (bean.getIs_vip() == 1) {
                holder.plat_pre_fee.setText("¥" + bean.getVip_pre_fee());
                holder.vip_pre_fee.setVisibility(View.GONE);
            } else {
                holder.plat_pre_fee.setText("¥" + bean.getPlat_pre_fee());
                holder.vip_pre_fee.setText("会员返 ¥" + bean.getVip_pre_fee());
                holder.vip_pre_fee.setVisibility(View.VISIBLE);
            }
        } else if (bean.getTk_status() == 1) {
            holder.status.setText("已结算");
            holder.alipay_total_price.setText("¥" + bean.getAlipay_total_price());
            holder.tk_create_time.setText(bean.getTk_create_time() + " 创建");
            holder.tk_earning_time.setText(bean.getTk_earning_time() + " 结算");
            holder.tk_earning_time.setVisibility(View.VISIBLE);
            holder.statusLayout.setVisibility(View.VISIBLE);
            holder.status.setTextColor(Color.parseColor("#FF5428"));
            if (bean.getIs_vip() == 1) {
                holder.plat_pre_fee.setText("¥" + bean.getVip_pre_fee());
                holder.vip_pre_fee.setVisibility(View.GONE);
            } else {
                holder.plat_pre_fee.setText("¥" + bean.getPlat_pre_fee());
                holder.vip_pre_fee.setText("会员返 ¥" + bean.getVip_pre_fee());
                holder.vip_pre_fee.setVisibility(View.VISIBLE);
            }
        } else {
            // Only the status text, its grey color and the visibility of two views change here.
            // The amount block is hidden instead of being rewritten.
            holder.status.setText("已失效");
            holder.status.setTextColor(Color.parseColor("#666666"));
            holder.tk_earning_time.setVisibility(View.GONE);
            holder.statusLayout.setVisibility(View.GONE);
        }

        holder.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trade id is added to the app-wide clipboardExcludeList before the copy is
                // made. The list grows by one entry on every tap, even for the same id.
                APPApplication.clipboardExcludeList.add(bean.getTrade_parent_id());
                ClipboardManagerTools.setCopy(context, bean.getTrade_parent_id());
                Toasty.normal(context, "订单号已复制").show();
            }
        });
        // Set on every row, but it can only be tapped while the hint is visible, which happens
        // only for non-VIP rows in an active status.
        holder.vip_pre_fee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current token from Tools.getToken is joined into the query string without
                // encoding.
                IntentTools.startIntentWebviewActivity(new WebParamBean("https://wap.example/#/pages/vip/order?token="
                        + Tools.getToken() + "&type=vip"));
                Tools.umengEvent("my_order_vip_back");
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Caches every view the bind touches, once per inflated item_taobao_order layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView image;
        TextView item_title;
        TextView trade_parent_id;
        TextView alipay_total_price;
        TextView plat_pre_fee;
        TextView tk_create_time;
        TextView vip_pre_fee;
        TextView tk_earning_time;
        View statusLayout;
        TextView status;
        View copy;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            item_title = itemView.findViewById(R.id.item_title);
            trade_parent_id = itemView.findViewById(R.id.trade_parent_id);
            alipay_total_price = itemView.findViewById(R.id.alipay_total_price);
            plat_pre_fee = itemView.findViewById(R.id.plat_pre_fee);
            tk_create_time = itemView.findViewById(R.id.tk_create_time);
            vip_pre_fee = itemView.findViewById(R.id.vip_pre_fee);
            tk_earning_time = itemView.findViewById(R.id.tk_earning_time);
            statusLayout = itemView.findViewById(R.id.statusLayout);
            status = itemView.findViewById(R.id.status);
            copy = itemView.findViewById(R.id.copy);
        }
    }
}
