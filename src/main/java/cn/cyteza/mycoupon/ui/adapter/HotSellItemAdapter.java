/*
 * Binds CouponBean items to hot-selling rows in a RecyclerView. Each row shows a rank badge for
 * the first three positions, the product image, the coupon amount, the price after the coupon and
 * the commission. A tap on a row builds a TaokeTools request from the bean's item id, commission
 * rate and pid, then calls toTaobaoDetail. The list is held by reference, so later changes to it
 * appear only after a notify call.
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

public class HotSellItemAdapter extends RecyclerView.Adapter<HotSellItemAdapter.ViewHolder> {

    private List<CouponBean> dataList;
    private Context context;

    public HotSellItemAdapter(Context context, List<CouponBean> dataList) {
        this.dataList = dataList;
        this.context = context;
    }

    @NonNull
    @Override
    public HotSellItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_hot_sell, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HotSellItemAdapter.ViewHolder holder, int position) {
        CouponBean couponBean = dataList.get(position);
        // Visibility is reset first because holders are recycled: a holder hidden at position 5
        // and reused for position 1 would otherwise keep its badge hidden.
        holder.index.setVisibility(View.VISIBLE);
        if (position == 0) {
            holder.index.setImageResource(R.drawable.hot_icon_1);
        } else if (position == 1) {
            holder.index.setImageResource(R.drawable.hot_icon_2);
        } else if (position == 2) {
            holder.index.setImageResource(R.drawable.hot_icon_3);
        } else {
            holder.index.setVisibility(View.GONE);
        }

        GlideTools.loadImage(context, holder.image, Tools.getTaobaoImageUrl(couponBean.getPict_url()), R.mipmap.image_placeholder);

        // A zero coupon hides the label instead of showing "0元". NumberFormat uses the default
        // locale, so large amounts such as 1500 get a grouping separator.
        if (couponBean.getCoupon_amount() != 0) {
            holder.coupon_amount.setText(NumberFormat.getInstance().format(couponBean.getCoupon_amount()) + "元");
            holder.coupon_amount.setVisibility(View.VISIBLE);
        } else {
            holder.coupon_amount.setVisibility(View.GONE);
        }
        // The price shown is the final price minus the coupon, so 59 minus 10 shows "¥49". With no
        // coupon it equals the final price.
        holder.now_price.setText("¥" + NumberFormat.getInstance().format(couponBean.getZk_final_price() - couponBean.getCoupon_amount()));
        holder.commission.setText("返¥ " + NumberFormat.getInstance().format(couponBean.getCommission()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the adapter to be built with an Activity context. Any other
                // Context throws ClassCastException on tap.
                new TaokeTools.Builder((Activity) context).setItemId(couponBean.getItem_id())
                        .setRate(couponBean.getCommission_rate())
                        .setPId(couponBean.getPid())
                        .create().toTaobaoDetail();
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView index;
        RoundedImageView image;
        TextView coupon_amount;
        TextView now_price;
        TextView commission;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each id must exist in item_home_hot_sell, or the field stays null and
            // onBindViewHolder throws when it uses that field.
            index = itemView.findViewById(R.id.index);
            image = itemView.findViewById(R.id.image);
            coupon_amount = itemView.findViewById(R.id.coupon_amount);
            now_price = itemView.findViewById(R.id.now_price);
            commission = itemView.findViewById(R.id.commission);
        }
    }
}
