/*
 * Grid adapter for sub-categories: each cell shows a picture and name, and a tap records an
 * analytics event and opens SpecialSaleActivity in category mode for that sub-category.
 */
package cn.cyteza.youquan.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.conf.GlideRequestOptionHelper;
import cn.cyteza.youquan.model.home.CouponDailyUpdateModel;
import cn.cyteza.youquan.ui.main.SpecialSaleActivity;
import cn.cyteza.youquan.view.ViewHelper;

import java.util.List;

/**
 * 分类页顶部的二级分类格子，点击进入该分类的专场
 */
public class HomeSubCategoryGridAdapter extends RecyclerView.Adapter<HomeSubCategoryGridAdapter.VH> {

    private Context context;
    private List<CouponDailyUpdateModel.SubCategory> subCategories;

    public HomeSubCategoryGridAdapter(Context context, List<CouponDailyUpdateModel.SubCategory> subCategories) {
        this.context = context;
        this.subCategories = subCategories;
    }

    /**
     * Replaces the list and redraws every cell; the list must not be null, since getItemCount
     * reads its size.
     */
    public void update(List<CouponDailyUpdateModel.SubCategory> subCategories) {
        this.subCategories = subCategories;
        notifyDataSetChanged();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_home_sub_category, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        final CouponDailyUpdateModel.SubCategory subCategory = subCategories.get(position);
        GlideRequestOptionHelper.bindUrl(holder.pic, subCategory.getPic(), context, 2);
        holder.name.setText(subCategory.getCategoryName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event id is "YQ120" followed by the category id, e.g. id 35 gives "YQ12035".
                ViewHelper.onTagClick("YQ120" + subCategory.getCategoryId());
                // Passes "id|name", the category form noted for case 123 in ViewHelper.skipClick,
                // e.g. id 35 and name "Shoes" give "35|Shoes".
                SpecialSaleActivity.startSelf(context, subCategory.getCategoryId() + "|" + subCategory.getCategoryName(),
                        SpecialSaleActivity.CATEGORY_ID);
            }
        });
    }

    @Override
    public int getItemCount() {
        return subCategories.size();
    }

    /**
     * Holds the picture and name views, looked up once for each inflated row.
     */
    static class VH extends RecyclerView.ViewHolder {
        ImageView pic;
        TextView name;

        VH(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.subPic);
            name = (TextView) itemView.findViewById(R.id.subName);
        }
    }
}
