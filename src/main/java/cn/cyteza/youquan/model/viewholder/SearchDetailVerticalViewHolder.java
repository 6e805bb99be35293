/*
 * Holds the views of a row that shows two goods side by side. Each per-goods field has a twin with
 * the suffix 2 for the second slot, alongside the paired firstItem/secondItem,
 * firstGoods/secondGoods and firstRem/secondRem containers. The constructor looks every view up
 * once, so binding code fills both slots from these references. A field is null when the inflated
 * layout lacks its id, and a cast throws when an id names a view of another type.
 */
package cn.cyteza.youquan.model.viewholder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyteza.mycoupon.ui.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class SearchDetailVerticalViewHolder extends RecyclerView.ViewHolder {

    /**
     * headerDivider and footerDivider are plain Views, found without a cast.
     */
    public View headerDivider;
    public View footerDivider;
    public FrameLayout firstItem;
    public FrameLayout secondItem;
    public LinearLayout firstGoods;
    public LinearLayout secondGoods;
    /**
     * The goods images are RoundedImageView from the makeramen library. The layout must declare
     * that type for these ids, or the cast in the constructor fails.
     */
    public RoundedImageView goodsImg;
    public RoundedImageView goodsImg2;
    public TextView goodsTitle;
    public TextView goodsTitle2;
    public TextView platFormPrice;
    public TextView platFormPrice2;
    public TextView price;
    public TextView price2;
    public TextView salesNum;
    public TextView salesNum2;
    public TextView couponPrice;
    public TextView couponPrice2;
    public TextView couponValue;
    public TextView couponValue2;

    public LinearLayout firstRem;
    public LinearLayout secondRem;
    /**
     * Each slot carries its own nested RecyclerView. No adapter or layout manager is set here, so
     * binding code must supply both before any items show.
     */
    public RecyclerView firstRecyclerView;
    public RecyclerView secondRecyclerView;

    public TextView couponTitle;
    public TextView couponTitle2;
    public TextView couponValueUnit;
    public TextView couponValueUnit2;

    public ImageView deliveryFree;
    public ImageView deliveryFree2;


    public SearchDetailVerticalViewHolder(View itemView) {
        super(itemView);
        headerDivider = itemView.findViewById(R.id.headerDivider);
        footerDivider = itemView.findViewById(R.id.footerDivider);
        firstItem = (FrameLayout) itemView.findViewById(R.id.firstItem);
        secondItem = (FrameLayout) itemView.findViewById(R.id.secondItem);
        firstGoods = (LinearLayout) itemView.findViewById(R.id.firstGoods);
        secondGoods = (LinearLayout) itemView.findViewById(R.id.secondGoods);
        goodsImg = (RoundedImageView) itemView.findViewById(R.id.goodsImg);
        goodsImg2 = (RoundedImageView) itemView.findViewById(R.id.goodsImg2);
        goodsTitle = (TextView) itemView.findViewById(R.id.goodsTitle);
        goodsTitle2 = (TextView) itemView.findViewById(R.id.goodsTitle2);
        platFormPrice = (TextView) itemView.findViewById(R.id.platFormPrice);
        platFormPrice2 = (TextView) itemView.findViewById(R.id.platFormPrice2);
        price = (TextView) itemView.findViewById(R.id.price);
        price2 = (TextView) itemView.findViewById(R.id.price2);
        salesNum = (TextView) itemView.findViewById(R.id.salesNum);
        salesNum2 = (TextView) itemView.findViewById(R.id.salesNum2);
        couponPrice = (TextView) itemView.findViewById(R.id.couponPrice);
        couponPrice2 = (TextView) itemView.findViewById(R.id.couponPrice2);
        couponValue = (TextView) itemView.findViewById(R.id.couponValue);
        couponValue2 = (TextView) itemView.findViewById(R.id.couponValue2);

        // Each lookup is independent of the others, so the order of these assignments has no
        // effect.
        firstRem = (LinearLayout) itemView.findViewById(R.id.firstRem);
        secondRem = (LinearLayout) itemView.findViewById(R.id.secondRem);
        firstRecyclerView = (RecyclerView) itemView.findViewById(R.id.firstRecyclerView);
        secondRecyclerView = (RecyclerView) itemView.findViewById(R.id.secondRecyclerView);

        couponTitle = (TextView) itemView.findViewById(R.id.couponTitle);
        couponTitle2 = (TextView) itemView.findViewById(R.id.couponTitle2);
        couponValueUnit = (TextView) itemView.findViewById(R.id.couponValueUnit);
        couponValueUnit2 = (TextView) itemView.findViewById(R.id.couponValueUnit2);
        // These reuse the delivery_free id name also used by SearchDetailListViewHolder, with the
        // suffix 2 for the second slot.
        deliveryFree = (ImageView) itemView.findViewById(R.id.delivery_free);
        deliveryFree2 = (ImageView) itemView.findViewById(R.id.delivery_free2);
    }
}
