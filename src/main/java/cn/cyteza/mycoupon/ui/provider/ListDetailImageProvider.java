package cn.cyteza.mycoupon.ui.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.utils.GlideTools;

import com.drakeet.multitype.ItemViewBinder;

/**
 * 详情图片列表的一行(MultiType): 按图片地址整宽显示一张图
 * BaseBinderAdapter 中使用的同一行见 ListDetailImageBinder
 */
public class ListDetailImageProvider extends ItemViewBinder<String, ListDetailImageProvider.ViewHolder> {
    private Context context;

    public ListDetailImageProvider(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_list_detail_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, String url) {
        GlideTools.loadImage(context, holder.image, url, R.mipmap.image_placeholder);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
        }
    }
}
