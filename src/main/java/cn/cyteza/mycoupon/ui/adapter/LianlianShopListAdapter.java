/*
 * Lists the shops of a lianlian item in a RecyclerView, and each row shows the shop's name and
 * address. A row has two tap targets: the call button passes the shop's phone number to
 * Tools.callPhone, and any other tap on the row passes the address to
 * DialogUtils.locationMapDialog. The context is kept for these calls, and the list is read by
 * reference on every bind.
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
import cn.cyteza.mycoupon.ui.bean.LianlianInfoBean;
import cn.cyteza.mycoupon.ui.utils.DialogUtils;
import cn.cyteza.mycoupon.ui.utils.Tools;

import java.util.List;

public class LianlianShopListAdapter extends RecyclerView.Adapter<LianlianShopListAdapter.ViewHolder> {

    private List<LianlianInfoBean.ShopsDTO> dataList;
    private Context context;

    public LianlianShopListAdapter(Context context, List<LianlianInfoBean.ShopsDTO> dataList) {
        this.dataList = dataList;
        this.context = context;
    }

    @NonNull
    @Override
    public LianlianShopListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lianlian_location, parent, false);
        return new LianlianShopListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LianlianShopListAdapter.ViewHolder holder, int position) {
        // shop is captured on each bind, so both listeners act on the shop the holder was last
        // bound to.
        LianlianInfoBean.ShopsDTO shop = dataList.get(position);
        holder.title.setText(shop.getName());
        holder.content.setText(shop.getAddress());
        // callPhone is a child view with its own listener, so a tap on it is handled there and
        // does not also fire the row listener below.
        holder.callPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.callPhone(context, shop.getPhoneNumber());
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.locationMapDialog(context, shop.getAddress());
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView content;
        View callPhone;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // These ids must exist in item_lianlian_location, or the fields stay null and binding
            // throws.
            title = itemView.findViewById(R.id.title);
            content = itemView.findViewById(R.id.content);
            callPhone = itemView.findViewById(R.id.callPhone);
        }
    }
}
