/*
 * Grid adapter for brand tiles. Each position holds either a brand, shown with its logo loaded
 * through Glide and its name, or the "more" entry, shown with a fixed image and label. A click
 * records a tag and then opens either the brand list page or the brand's detail page with its id.
 */
package cn.cyteza.youquan.model.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.conf.GlideRequestOptionHelper;
import cn.cyteza.youquan.model.brand.BrandShop;
import cn.cyteza.youquan.ui.SurpriseDetailActivity;
import cn.cyteza.youquan.ui.brand.NewBrandActivity;
import cn.cyteza.youquan.view.ViewHelper;

import java.util.List;

/**
 * 品牌格子：点品牌进品牌详情，最后的"更多品牌"进品牌列表
 */
public class BestBrandAdapter extends BaseAdapter {

    private Context context;
    private List<BrandShop> brandShops;

    public BestBrandAdapter(Context context, List<BrandShop> brandShops) {
        this.context = context;
        this.brandShops = brandShops;
    }

    @Override
    public int getCount() {
        return brandShops.size();
    }

    @Override
    public Object getItem(int position) {
        return brandShops.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when one is given. Every call rebinds the image, the text and the
        // listener, so a recycled view never keeps stale content.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_best_brand, parent, false);
        }
        // brandShop is final so the click listener captures the item at this position.
        final BrandShop brandShop = brandShops.get(position);
        ImageView logo = (ImageView) convertView.findViewById(R.id.brandLogo);
        TextView name = (TextView) convertView.findViewById(R.id.brandName);
        if (brandShop.isMore()) {
            logo.setImageResource(R.drawable.img_see_more);
            name.setText(R.string.more_brand);
        } else {
            // Type 2 gets the default placeholder and error image.
            GlideRequestOptionHelper.bindUrl(logo, brandShop.getLogo(), context, 2);
            name.setText(brandShop.getBrandName());
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (brandShop.isMore()) {
                    // Tags are YQ77 for the more tile, and YQ76 followed by the brand id for a
                    // brand, so brand id 12 gives YQ7612.
                    ViewHelper.onTagClick("YQ77");
                    ViewHelper.startsActivity(context, NewBrandActivity.class);
                } else {
                    ViewHelper.onTagClick("YQ76" + brandShop.getBrandId());
                    ViewHelper.startsActivity(context, brandShop.getBrandId(), SurpriseDetailActivity.class);
                }
            }
        });
        return convertView;
    }
}
