/*
 * Shows product images in a RecyclerView, one image per item. For each bound position, the string
 * at that index goes through Tools.getTaobaoImageUrl and is loaded into the holder's ImageView by
 * GlideTools, with a placeholder mipmap passed along. The constructor keeps the given list object
 * itself, so item count and contents follow that same list.
 */
package cn.cyteza.mycoupon.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.utils.GlideTools;
import cn.cyteza.mycoupon.ui.utils.Tools;

import java.util.List;

/**
 * 商品详情顶部的图片预览, 一页一张
 */
public class TopImagePreviewAdapter extends RecyclerView.Adapter<TopImagePreviewAdapter.ViewHolder> {

    private List<String> dataList;
    private Context context;

    public TopImagePreviewAdapter(Context context, List<String> dataList) {
        this.dataList = dataList;
        this.context = context;
    }

    @NonNull
    @Override
    public TopImagePreviewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself, while parent
        // still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_top_image_preview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TopImagePreviewAdapter.ViewHolder holder, int position) {
        // position indexes dataList directly, so it must stay below getItemCount; the context held
        // from construction, not the item view's, is passed to the loader.
        GlideTools.loadImage(context, holder.image, Tools.getTaobaoImageUrl(dataList.get(position)), R.mipmap.image_placeholder);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The lookup runs once per holder, so rebinding a recycled holder reuses the same
            // ImageView.
            image = itemView.findViewById(R.id.image);
        }
    }
}
