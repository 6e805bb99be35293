/*
 * Binds one commodity tile in the happy section's horizontal grid. Each tile's width is fixed to a
 * third of the parent's measured width, cached after the first positive measurement. On bind,
 * every field comes from the item's ChwlCommodityDTO: the main picture via GlideTools, the title,
 * the platform price, the "¥" price and the ratio with "折". A no-coupon marker is shown only when
 * the coupon count is zero. Tapping a tile opens the coupon detail screen for that commodity's id.
 */
package cn.cyteza.mycoupon.ui.provider.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.bean.home.HappyItemBean;
import cn.cyteza.mycoupon.ui.utils.GlideTools;
import cn.cyteza.mycoupon.ui.utils.IntentTools;

import com.drakeet.multitype.ItemViewBinder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.NumberFormat;

public class HappyItemProvider extends ItemViewBinder<HappyItemBean, HappyItemProvider.ViewHolder> {

    private Context context;
    /**
     * Cached tile width in pixels, shared by every tile this provider creates; 0 until a
     * measurement is taken.
     */
    private int itemWidth = 0;

    public HappyItemProvider(Context ctx) {
        context = ctx;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_home_happy, parent, false);

        if (itemWidth <= 0){
            // Example: a 1080 px parent yields 360 px tiles, so three columns are visible at once.
            itemWidth = parent.getMeasuredWidth() / 3;
        }

        //通过布局文件设置的参数就是ViewGroup里面子view对应的LayoutParams，所以直接拿到用即可
        ViewGroup.LayoutParams params = root.getLayoutParams();
        params.width = itemWidth;
        ViewHolder holder = new ViewHolder(root);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HappyItemBean item) {
        GlideTools.loadImage(context, holder.imageView, item.getChwlCommodityDTO().getMain_pic());
        holder.text.setText(item.getChwlCommodityDTO().getTitle());
        // The platform price is formatted without a currency sign, unlike the price line below.
        holder.platformPrice.setText(NumberFormat.getInstance().format(item.getChwlCommodityDTO().getPlatform_price()));
        // Example: a price of 1299.5 shows as "¥1,299.5" in an English locale.
        holder.price.setText("¥" + NumberFormat.getInstance().format(item.getChwlCommodityDTO().getPrice()));
        holder.ratio.setText(item.getChwlCommodityDTO().getRatio() + "折");

        // Only a count of exactly zero shows the marker. Every other count hides it, which also
        // clears the marker on a recycled tile.
        if(item.getChwlCommodityDTO().getCoupons_count() == 0) {
            holder.noCouponImage.setVisibility(View.VISIBLE);
        } else {
            holder.noCouponImage.setVisibility(View.GONE);
        }

        // Rebound on every bind so the handler captures the current item's id rather than one from
        // a previous bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentTools.startIntentCouponDetailActivity(item.getChwlCommodityDTO().getId());
            }
        });
    }

    /**
     * Declared static because it reads no fields of the provider, unlike the inner holders
     * elsewhere that need its Context.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView imageView;
        TextView text;
        TextView platformPrice;
        TextView price;
        TextView ratio;
        View noCouponImage;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            text = itemView.findViewById(R.id.text);
            platformPrice = itemView.findViewById(R.id.platformPrice);
            price = itemView.findViewById(R.id.price);
            ratio = itemView.findViewById(R.id.ratio);
            noCouponImage = itemView.findViewById(R.id.noCouponImage);
        }
    }

}
