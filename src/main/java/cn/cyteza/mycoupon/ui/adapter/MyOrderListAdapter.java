/*
 * Binds TradResultBean orders to RecyclerView rows that show an image, a title and an expiry line.
 * Expired orders are dimmed to 40% opacity and show an expired icon. Tapping a row opens the
 * order's detail web page, keyed by its order number. Tapping "again" opens the coupon detail for
 * the same store commodity. Both taps log an analytics event.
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
import cn.cyteza.mycoupon.ui.bean.http.TradResultBean;
import cn.cyteza.mycoupon.ui.utils.GlideTools;
import cn.cyteza.mycoupon.ui.utils.IntentTools;
import cn.cyteza.mycoupon.ui.utils.Tools;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class MyOrderListAdapter extends RecyclerView.Adapter<MyOrderListAdapter.ViewHolder> {
    /**
     * Kept by reference, not copied. The caller owns the list and must notify the adapter after
     * changing it, and it must not be null, since getItemCount calls size on it.
     */
    private List<TradResultBean> dataList;
    private Context context;

    public MyOrderListAdapter(Context context, List<TradResultBean> dataList) {
        this.dataList = dataList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_order, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TradResultBean bean = dataList.get(position);
        GlideTools.loadImage(context, holder.image, bean.getMain_pic());
        holder.title.setText(bean.getTitle());
        holder.expiredAt.setText("使用到期时间：" + bean.getExpired_at());
        // Both branches set every dimmable view, because holders are recycled. Without the else
        // branch, a row that once showed an expired order would keep the icon and the 0.4 alpha
        // for a valid one.
        if (bean.isIs_expired() == true) {
            holder.expiredIcon.setVisibility(View.VISIBLE);
            holder.image.setAlpha(0.4f);
            holder.title.setAlpha(0.4f);
            holder.expiredAt.setAlpha(0.4f);
        } else {
            holder.expiredIcon.setVisibility(View.GONE);
            holder.image.setAlpha(1f);
            holder.title.setAlpha(1f);
            holder.expiredAt.setAlpha(1f);
        }

        // Listeners are set again on every bind, so a recycled holder always acts on the bean at
        // its current position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order_sn value is concatenated into the query string as it is, with no URL
                // encoding.
                IntentTools.startIntentWebviewActivity(new WebParamBean("https://wap.example/#/pages/offline-coupon/order-info?order_id="
                        + bean.getOrder_sn() + "&form=orderList"));
                Tools.umengEvent("my_order_view_details");
            }
        });
        holder.again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the coupon detail by store_commodity_id, not by order number, so this
                // reorders the same item.
                IntentTools.startIntentCouponDetailActivity(bean.getStore_commodity_id());
                Tools.umengEvent("my_order_one_more_order");
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Caches the row's child views once per inflated layout, so each bind avoids repeated
     * findViewById lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView image;
        TextView title;
        TextView expiredAt;
        TextView again;
        View expiredIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            expiredAt = itemView.findViewById(R.id.expiredAt);
            again = itemView.findViewById(R.id.again);
            expiredIcon = itemView.findViewById(R.id.expiredIcon);
        }
    }
}
