/*
 * Holds the views of one search-result row, found once in the constructor so binding code can set
 * image, title, platform, prices, sales, coupon, shop and delivery fields without calling
 * findViewById again. Every field is public and assigned once. A field is null when the inflated
 * layout lacks its id, and a cast throws when an id names a view of another type.
 */
package cn.cyteza.youquan.model.viewholder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyteza.mycoupon.ui.R;

public class SearchDetailListViewHolder extends RecyclerView.ViewHolder {

    public View space;
    public View bottomDivide;
    public ImageView goodsImg;
    public ImageView iconLevel;
    public TextView goodsTitle;
    public TextView platForm;
    public TextView platFormPrice;
    public TextView price;
    public TextView salesNum;
    public TextView couponPrice;
    public TextView couponDesc;
    public TextView couponValue;
    public TextView couponTitle;
    public TextView couponValueUnit;
    public LinearLayout couponPriceLinear;
    public TextView shopname;
    public ImageView deliveryFree;
    public LinearLayout container;
    public SearchDetailListViewHolder(View itemView) {
        super(itemView);
        // space and bottomDivide are kept as plain View, so they need no cast and any view type
        // with those ids fits.
        space = itemView.findViewById(R.id.space);
        bottomDivide = itemView.findViewById(R.id.bottomDivide);
        goodsImg = (ImageView) itemView.findViewById(R.id.goodsImg);
        iconLevel = (ImageView) itemView.findViewById(R.id.iconLevel);
        deliveryFree = (ImageView) itemView.findViewById(R.id.delivery_free);
        goodsTitle = (TextView) itemView.findViewById(R.id.goodsTitle);
        platForm = (TextView) itemView.findViewById(R.id.platForm);
        platFormPrice = (TextView) itemView.findViewById(R.id.platFormPrice);
        price = (TextView) itemView.findViewById(R.id.price);
        salesNum = (TextView) itemView.findViewById(R.id.salesNum);
        couponPrice = (TextView) itemView.findViewById(R.id.couponPrice);
        couponDesc = (TextView) itemView.findViewById(R.id.couponDesc);
        couponValue = (TextView) itemView.findViewById(R.id.couponValue);
        couponTitle = (TextView) itemView.findViewById(R.id.couponTitle);
        couponValueUnit = (TextView) itemView.findViewById(R.id.couponValueUnit);
        couponPriceLinear = (LinearLayout) itemView.findViewById(R.id.couponPriceLinear);
        // container is resolved through com.github.jdsjlzx.R, the library's resource class, not
        // the app's R. The row layout must carry that library id, or the field stays null.
        container = (LinearLayout) itemView.findViewById(com.github.jdsjlzx.R.id.container);
        shopname = (TextView) itemView.findViewById(R.id.shopname);
    }
}
