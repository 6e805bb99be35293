/*
 * Binds shop rows in a load-more BaseQuickAdapter, one ShopsListDTO per row, drawing texts, logo
 * and star rating from its nested shop info. The row's deals decide which of two deal strips (type
 * 2 quan, type 1 tuan) appear and which of two "more" markers shows. All four views are hidden
 * first, so a recycled row starts clean. Tapping a row opens the discount list screen with the
 * shop's first-level category id and shop id.
 */
package cn.cyteza.mycoupon.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.bean.discount.DiscountListItemBean;
import cn.cyteza.mycoupon.ui.bean.http.DiscountAllListResultBean;
import cn.cyteza.mycoupon.ui.utils.GlideTools;
import cn.cyteza.mycoupon.ui.utils.IntentTools;
import cn.cyteza.mycoupon.ui.utils.Tools;

import com.alibaba.ariver.kernel.common.utils.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hedgehog.ratingbar.RatingBar;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DiscountListAdapter extends BaseQuickAdapter<DiscountAllListResultBean.ShopsListDTO, BaseViewHolder> implements LoadMoreModule {
    private Context context;

    public DiscountListAdapter(Context context) {
        super(R.layout.item_discount);
        this.context = context;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, DiscountAllListResultBean.ShopsListDTO item) {
        DiscountListItemBean bean = item.getShopInfo();
        holder.setText(R.id.title, bean.getShopName());
        holder.setText(R.id.cateName, bean.getCateName());
        holder.setText(R.id.regionName, bean.getRegionName());
        holder.setText(R.id.distanceToShow, bean.getDistanceToShow());

        holder.setText(R.id.finalPrice, "¥ " + bean.getFinalPrice());
        holder.setText(R.id.marketPrice, "¥ " + bean.getMarketPrice());
        holder.setText(R.id.saveMoney, "¥" + bean.getSaveMoney());

        // The logo value goes through getTaobaoImageUrl before loading, with image_placeholder as
        // the fallback drawable.
        GlideTools.loadImage(context, (ImageView) holder.getView(R.id.image), Tools.getTaobaoImageUrl(bean.getShopLogo()), R.mipmap.image_placeholder);

        RatingBar ratingBar = holder.getView(R.id.ratingBar);
        // The shop power is turned into a string by dateProcessing with 10, then parsed as the
        // star count; parseFloat throws NumberFormatException if that string is not a number.
        ratingBar.setStar(Float.parseFloat(Tools.dateProcessing(bean.getShopPower(), 10)));

        // Views are recycled between rows, so each strip and marker is reset to gone before this
        // row's deals switch them back on.
        holder.setGone(R.id.tuanLayout, true);
        holder.setGone(R.id.quanLayout, true);
        holder.setGone(R.id.moreLayoutQuan, true);
        holder.setGone(R.id.moreLayoutTuan, true);

        List<DiscountAllListResultBean.DealsDTO> list = item.getDeals();

        // Counts every deal of type 1 or 2, not distinct types; if two deals share a type, the
        // later title overwrites the earlier one in the same strip.
        int showCount = 0;
        if (!CollectionUtils.isEmpty(list)) {
            for (DiscountAllListResultBean.DealsDTO dealsDTO : list) {
                // Each matching deal also flips the two more markers, so after the loop the marker
                // for the last matching deal's type is the one left visible.
                if (dealsDTO.getDealType() == 2) {
                    holder.setGone(R.id.quanLayout, false);
                    // Trims, then removes every ASCII space inside the title; a null title would
                    // throw here.
                    String dealTitle = dealsDTO.getDealTitle().trim().replace(" ", "");
                    holder.setText(R.id.quanText, dealTitle);

                    holder.setGone(R.id.moreLayoutQuan, false);
                    holder.setGone(R.id.moreLayoutTuan, true);
                    showCount++;
                }
                if (dealsDTO.getDealType() == 1) {
                    holder.setGone(R.id.tuanLayout, false);
                    String dealTitle = dealsDTO.getDealTitle().trim().replace(" ", "");
                    holder.setText(R.id.tuanText, dealTitle);

                    holder.setGone(R.id.moreLayoutQuan, true);
                    holder.setGone(R.id.moreLayoutTuan, false);
                    showCount++;
                }
            }
        }

        // Example: a type-1 deal followed by a type-2 deal leaves moreLayoutQuan visible after the
        // loop, and showCount is 2. This block then forces moreLayoutTuan visible and
        // moreLayoutQuan hidden whatever the deal order.
        if (showCount > 1) {
            //一套优惠 与 更多优惠数量 同时显示
            holder.setGone(R.id.moreLayoutQuan, true);
            holder.setGone(R.id.moreLayoutTuan, false);
        }

        // The listener captures this bind's shop info, so a recycled row opens the shop it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentTools.startIntentDiscountListActivity(bean.getCid_one_level(), bean.getShopId());
            }
        });
    }


}
