/*
 * Feeds a grid of real-time sale goods. It binds each good's name, platform label, price, monthly
 * sales and coupon figures into a row view that is reused. Looked-up views are kept in a holder
 * class declared by RealTimeSaleActivity and stored as the view's tag.
 */
package cn.cyteza.youquan.model.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.model.home.RealTimeGood;
import cn.cyteza.youquan.ui.sales.RealTimeSaleActivity;

import java.util.List;

public class RealTimeGridAdapter extends BaseAdapter{
    private Context context;
    private List<RealTimeGood> realTimeGoods;
    /**
     * Keeps the list reference as given; it must be non-null for getCount and getItem.
     */
    public RealTimeGridAdapter(Context context, List<RealTimeGood> realTimeGoods){
        this.context = context;
        this.realTimeGoods = realTimeGoods;
    }
    @Override
    public int getCount() {
        return realTimeGoods.size();
    }

    @Override
    public Object getItem(int position) {
        return realTimeGoods.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are only positions, so they do not stay tied to a good when the list changes.
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RealTimeGood realTimeGood = (RealTimeGood)getItem(position);
        RealTimeSaleActivity.ViewHolder holder;
        // A new row is inflated and its views are found once. A recycled row gets its holder back
        // from the tag, which avoids lookups on every scroll.
        if (convertView == null){
            holder = new RealTimeSaleActivity.ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_real_vertical, parent, false);
            holder.goodsImg = (ImageView)convertView.findViewById(R.id.goodsImg);
            holder.goodsTitle = (TextView)convertView.findViewById(R.id.goodsTitle);
            holder.platFormPrice = (TextView)convertView.findViewById(R.id.platFormPrice);
            holder.price = (TextView)convertView.findViewById(R.id.price);
            holder.salesNum = (TextView)convertView.findViewById(R.id.salesNum);
            holder.couponPrice = (TextView)convertView.findViewById(R.id.couponPrice);
            holder.couponValue = (TextView)convertView.findViewById(R.id.couponValue);
            convertView.setTag(holder);
            convertView.setTag(holder);
        }else{
            holder = (RealTimeSaleActivity.ViewHolder)convertView.getTag();
        }
        holder.goodsTitle.setText(realTimeGood.getItemName());
        // Only platform types 1 and 2 write a label here.
        if (realTimeGood.getPlatformType() == 1) {
            holder.platFormPrice.setText(context.getResources().getString(R.string.taobao_price));
        }else if(realTimeGood.getPlatformType() == 2){
            holder.platFormPrice.setText(context.getResources().getString(R.string.tmall_price));
        }
        holder.price.setText(realTimeGood.getItemPrice());
        // Monthly sales are shown with a prefix; for example 120 shows as 销量:120.
        holder.salesNum.setText("销量:" + realTimeGood.getItemMonthSale());
        holder.couponPrice.setText(realTimeGood.getCouponPrice());
        // Concatenating an empty string turns the value into a String, so the CharSequence
        // overload of setText is used.
        holder.couponValue.setText(realTimeGood.getCouponValueNum()+"");
        return convertView;
    }
}
