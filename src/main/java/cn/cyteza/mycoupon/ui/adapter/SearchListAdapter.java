/*
 * Lists search results from CouponBean items, showing shop icon, image, prices, coupon,
 * commissions and sales, and opens the item through TaokeTools on tap. isVip is read from the
 * login result at construction and again whenever changeVipState is called. Binding reads isVip to
 * hide the normal commission for VIP users, so a new state shows only on rows bound after
 * changeVipState.
 */
package cn.cyteza.mycoupon.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.bean.CouponBean;
import cn.cyteza.mycoupon.ui.utils.GlideTools;
import cn.cyteza.mycoupon.ui.utils.TaokeTools;
import cn.cyteza.mycoupon.ui.utils.Tools;

import com.makeramen.roundedimageview.RoundedImageView;

import java.text.NumberFormat;
import java.util.List;

public class SearchListAdapter extends RecyclerView.Adapter<SearchListAdapter.ViewHolder> {

    private List<CouponBean> couponDTOList;
    private Context context;
    private boolean isVip;

    public SearchListAdapter(Context context, List<CouponBean> couponDTOList) {
        this.couponDTOList = couponDTOList;
        this.context = context;
        // With no login result, isVip keeps its default of false.
        if (Tools.getLoginResult() != null) {
            this.isVip = Tools.getLoginResult().getIs_vip() == 1;
        }
    }

    /**
     * Unlike the constructor, this also resets isVip to false when the login result is gone.
     */
    public void changeVipState() {
        if (Tools.getLoginResult() != null) {
            this.isVip = Tools.getLoginResult().getIs_vip() == 1;
        } else {
            this.isVip = false;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_coupon, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        CouponBean bean = couponDTOList.get(position);

        // User type 0 shows one shop icon resource; every other value shows the other.
        if (bean.getUser_type() == 0) {
            holder.indexIcon.setImageResource(R.mipmap.taoke_taobao_icon);
        } else {
            holder.indexIcon.setImageResource(R.mipmap.taoke_tianmao_icon);
        }
        holder.title.setText(bean.getTitle());
        // The picture URL goes through Tools.getTaobaoImageUrl before loading.
        GlideTools.loadImage(context, holder.image, Tools.getTaobaoImageUrl(bean.getPict_url()), R.mipmap.image_placeholder);

        // NumberFormat.getInstance() uses the default locale, so separators follow the device. For
        // example, a final price of 12.5 with a coupon of 3 shows now_price as 9.5.
        holder.zk_final_price.setText("¥ " + NumberFormat.getInstance().format(bean.getZk_final_price()));
        holder.now_price.setText(NumberFormat.getInstance().format(bean.getZk_final_price() - bean.getCoupon_amount()));
        // The coupon badge is hidden only when the amount is exactly zero. The visible branch
        // restores the badge for recycled holders.
        if (bean.getCoupon_amount() != 0.0) {
            holder.coupon_amount.setText(NumberFormat.getInstance().format(bean.getCoupon_amount()) + "元");
            holder.coupon_amount.setVisibility(View.VISIBLE);
        } else {
            holder.coupon_amount.setVisibility(View.GONE);
        }
        holder.commission.setText("返¥ " + NumberFormat.getInstance().format(bean.getCommission()));
        holder.vipcommission.setText("返¥ " + NumberFormat.getInstance().format(bean.getVipcommission()));
        holder.volume.setText("销量 " + bean.getVolume());
        holder.shop_title.setText(bean.getShop_title());

        // Only the normal commission is toggled; the VIP commission's visibility is never changed
        // here.
        if (isVip) {
            holder.commission.setVisibility(View.GONE);
        } else {
            holder.commission.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter's context is cast to Activity, so the adapter must be built with an
                // Activity context. The click passes item id, commission rate and pid to the
                // TaokeTools builder.
                new TaokeTools.Builder((Activity) context)
                        .setItemId(bean.getItem_id())
                        .setRate(bean.getCommission_rate())
                        .setPId(bean.getPid())
                        .create()
                        .toTaobaoDetail();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (couponDTOList == null) {
            return 0;
        }
        return couponDTOList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView image;
        ImageView indexIcon;
        TextView title;
        TextView zk_final_price;
        TextView now_price;
        TextView coupon_amount;
        TextView commission;
        TextView vipcommission;
        TextView volume;
        TextView shop_title;

        public ViewHolder(@NonNull View view) {
            super(view);
            image = view.findViewById(R.id.image);
            indexIcon = view.findViewById(R.id.indexIcon);
            title = view.findViewById(R.id.title);
            zk_final_price = view.findViewById(R.id.zk_final_price);
            now_price = view.findViewById(R.id.now_price);
            coupon_amount = view.findViewById(R.id.coupon_amount);
            commission = view.findViewById(R.id.commission);
            vipcommission = view.findViewById(R.id.vipcommission);
            volume = view.findViewById(R.id.volume);
            shop_title = view.findViewById(R.id.shop_title);
        }
    }
}
