/*
 * Shows the Lianlian loop images in a banner carousel, one image per LoopImgDTO. Each page only
 * loads the DTO's URL into its ImageView. It sets no click handling.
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
import cn.cyteza.mycoupon.ui.bean.LianlianInfoBean;
import cn.cyteza.mycoupon.ui.utils.GlideTools;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 联联 - banner 的adapter
 */

public class BannerLianlianAdapter extends BannerAdapter<LianlianInfoBean.LoopImgDTO, BannerLianlianAdapter.BannerViewHolder> {
    /**
     * Used to inflate the page layout and to give GlideTools a context for loading.
     */
    private Context context;

    public BannerLianlianAdapter(Context context,List<LianlianInfoBean.LoopImgDTO> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_lianlian_banner_image, parent, false);
        return new BannerViewHolder(v);
    }

    @Override
    public void onBindView(BannerViewHolder holder, LianlianInfoBean.LoopImgDTO data, int position, int size) {
        // A separate placeholder resource is used here while the image loads.
        GlideTools.loadImage(context, holder.image,data.getUrl(),R.mipmap.image_placeholder_banner_lianlian);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.image);
        }
    }
}
