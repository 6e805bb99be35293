/*
 * Binds a list of coupon commodities from CouponListResultBean to cards in a RecyclerView. Each
 * bind fills the image, titles, prices, ratio and sales text from the bean, sets a click handler,
 * and applies either the dimmed or the normal look. The jump type drives both the click target and
 * the styling. Type 1 opens a coupon detail screen by id and shows the sales count. Type 2 opens a
 * web page from the H5 link. Any other value leaves the click doing nothing.
 */
package cn.cyteza.mycoupon.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.bean.WebParamBean;
import cn.cyteza.mycoupon.ui.bean.http.CouponListResultBean;
import cn.cyteza.mycoupon.ui.utils.GlideTools;
import cn.cyteza.mycoupon.ui.utils.IntentTools;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class OfflineCouponAdapter extends RecyclerView.Adapter<OfflineCouponAdapter.ViewHolder> {

    private List<CouponListResultBean.CommoditiyDTO> commoditiy;
    private Context context;

    public OfflineCouponAdapter(Context context, List<CouponListResultBean.CommoditiyDTO> commoditiy) {
        this.commoditiy = commoditiy;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offline_coupon, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CouponListResultBean.CommoditiyDTO bean = commoditiy.get(position);

        // The main picture loads through GlideTools, with a placeholder image passed in.
        GlideTools.loadImage(context, holder.image, bean.getMain_pic(), R.mipmap.image_placeholder);

        holder.title.setText(bean.getTitle());
        holder.sub_title.setText(bean.getSub_title());

        holder.vip_price.setText(bean.getVip_price());
        // The platform price gets a fixed prefix and the ratio a fixed suffix, both by string
        // concatenation of the bean values.
        holder.platform_price.setText("\u00A5" + bean.getPrice());

        holder.ratio.setText(bean.getRatio() + "\u6298");
        // The sales count is shown only for jump type 1. The empty text in the else branch clears
        // any count left behind by a recycled holder.
        if (bean.getJump_type() == 1){
            holder.sale_num.setText("\u5DF2\u552E" + bean.getSale_num());
        } else{
            holder.sale_num.setText("");
        }

        //绑定点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bean.getJump_type() == 1){
                    IntentTools.startIntentCouponDetailActivity(bean.getId());
                } else if (bean.getJump_type() == 2){
                    IntentTools.startIntentWebviewActivity(new WebParamBean(bean.getH5_link()));
                }
            }
        });

        //绑定样式
        if (bean.getJump_type() == 1 && bean.getCoupons_count() <= 0){
            // This branch is reached for a type 1 item whose coupon count is zero or less. The
            // overlay view is shown and every content view is faded to 0.4 alpha.
            holder.noCouponImage.setVisibility(View.VISIBLE);
            holder.image.setAlpha(0.4f);
            holder.title.setAlpha(0.4f);
            holder.sub_title.setAlpha(0.4f);
            holder.vip_price.setAlpha(0.4f);
            holder.platform_price.setAlpha(0.4f);
            holder.sale_num.setAlpha(0.4f);
            holder.ratio.setAlpha(0.4f);
            holder.vipIndex.setAlpha(0.4f);
            holder.moneyIndex.setAlpha(0.4f);
            holder.priceIndex.setAlpha(0.4f);
        } else{
            // The overlay and full opacity are reset here because holders are recycled. Any view
            // faded in the branch above must also be reset in this one, or it stays dim on reuse.
            holder.noCouponImage.setVisibility(View.GONE);
            holder.image.setAlpha(1.0f);
            holder.title.setAlpha(1.0f);
            holder.sub_title.setAlpha(1.0f);
            holder.vip_price.setAlpha(1.0f);
            holder.platform_price.setAlpha(1.0f);
            holder.sale_num.setAlpha(1.0f);
            holder.ratio.setAlpha(1.0f);
            holder.vipIndex.setAlpha(1.0f);
            holder.moneyIndex.setAlpha(1.0f);
            holder.priceIndex.setAlpha(1.0f);

        }

    }

    @Override
    public int getItemCount() {
        return commoditiy.size();
    }

    /**
     * Looks up each child view once when the holder is created, so binding does not search the
     * view tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        //初始化控件
        RoundedImageView image;
        TextView title;
        TextView sub_title;
        TextView vip_price;
        TextView platform_price;
        TextView sale_num;
        TextView ratio;
        View noCouponImage;        //            券没了的
        View vipIndex;       //            vip价
        View moneyIndex;     //            平台价
        View priceIndex;

        public ViewHolder(@NonNull View view) {
            super(view);
            image = view.findViewById(R.id.image);
            title = view.findViewById(R.id.title);
            sub_title = view.findViewById(R.id.sub_title);
            vip_price = view.findViewById(R.id.vip_price);
            platform_price = view.findViewById(R.id.platform_price);
            sale_num = view.findViewById(R.id.sale_num);
            ratio = view.findViewById(R.id.ratio);
            noCouponImage = view.findViewById(R.id.noCouponImage);
            vipIndex = view.findViewById(R.id.vipIndex);
            moneyIndex = view.findViewById(R.id.moneyIndex);
            priceIndex = view.findViewById(R.id.priceIndex);

        }
    }
}
