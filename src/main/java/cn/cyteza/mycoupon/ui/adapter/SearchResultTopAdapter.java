/*
 * Feeds a RecyclerView with store entries from a search result, one row per list item. Each row
 * shows the store name, its ratio followed by a fixed suffix, and a logo loaded through GlideTools
 * with a placeholder. Tapping a row opens the offline coupon screen for that store's id. The
 * adapter keeps the caller's list reference, so later changes to it appear only once the adapter
 * is notified.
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
import cn.cyteza.mycoupon.ui.bean.http.SearchAppResultBean;
import cn.cyteza.mycoupon.ui.utils.GlideTools;
import cn.cyteza.mycoupon.ui.utils.IntentTools;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class SearchResultTopAdapter extends RecyclerView.Adapter<SearchResultTopAdapter.ViewHolder>{

    private Context context;
    private List<SearchAppResultBean.StoreDataDTO>storeData;

    public SearchResultTopAdapter(Context context,
                                  List<SearchAppResultBean.StoreDataDTO>storeData) {
        this.storeData = storeData;
        this.context = context;
    }

    @NonNull
    @Override
    public SearchResultTopAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row layout's params apply while leaving
        // the RecyclerView to attach the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_result_top, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchResultTopAdapter.ViewHolder holder, int position) {

        SearchAppResultBean.StoreDataDTO bean=storeData.get(position);
        holder.name.setText(bean.getS_name());
        // The suffix is appended by string concatenation, so a ratio of 8.5 shows as "8.5折起".
        holder.ratio.setText(bean.getRatio_asc()+"折起");

        GlideTools.loadImage(context, holder.image, storeData.get(position).getLogo(), R.mipmap.image_placeholder);

        // The listener captures the bean bound at this position, and each rebind replaces it, so a
        // recycled row opens the store it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentTools.startIntentOfflineCouponActivity(bean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return storeData.size();
    }

    /**
     * Looks up the three child views once per holder, so binding does not repeat findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView image;
        TextView name;
        TextView ratio;

        public ViewHolder(@NonNull View view) {
            super(view);

            image=view.findViewById(R.id.image);
            name=view.findViewById(R.id.name);
            ratio=view.findViewById(R.id.ratio);

        }
    }
}
