/*
 * A RecyclerView adapter that shows a browsing history of coupon entries, one row per Data item.
 * Each Data item carries a view type and a coupon, and getItemViewType reads that type back.
 * ITEM_TITLE rows get a bare empty View and are not bound. ITEM_GOODS rows inflate a goods layout
 * that drawItem fills from the coupon, styled by expiry and coupon type, with a click that logs a
 * tag and opens a screen chosen by the same two values. update swaps the whole list and redraws
 * every row.
 */
package cn.cyteza.youquan.model.adapter;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.conf.GlideRequestOptionHelper;
import cn.cyteza.youquan.data.GlobalData;
import cn.cyteza.youquan.model.mine.FetchedCouponModel;
import cn.cyteza.youquan.model.mine.JumpModel;
import cn.cyteza.youquan.ui.FLWebBomExtActivity;
import cn.cyteza.youquan.ui.QuanTwoOneWebActivity;
import cn.cyteza.youquan.ui.brand.NewBrandActivity;
import cn.cyteza.youquan.ui.coupon.SimilarCouponActivity;
import cn.cyteza.youquan.view.ViewHelper;

import java.util.List;

/**
 * 浏览历史adapter
 */
public class ScanHistoryAdapter extends RecyclerView.Adapter {

    /**
     * Records the position from the most recent onBindViewHolder call and is overwritten on every
     * bind.
     */
    private int position = 0;
    /**
     * Entries in display order. getItemCount and getItemViewType read it directly, so it must not
     * be null once the adapter is attached.
     */
    private List<Data> mData;
    private Context mContext;
    /**
     * View type constants. Each Data entry's type must be one of these for onCreateViewHolder to
     * build a holder.
     */
    public static final int ITEM_TITLE = 1;
    public static final int ITEM_GOODS = 2;

    /**
     * Stores the caller's list reference as is. Later edits to that list show only after update or
     * a notify call.
     */
    public ScanHistoryAdapter(Context context, List<Data> data) {
        mContext = context;
        mData = data;
    }


    /**
     * Replaces the list reference and calls notifyDataSetChanged, so every visible row is rebound
     * with no per-item diffing.
     */
    public void update(List<Data> data) {
        mData = data;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null unless the view type matches one of the two cases below.
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case ITEM_TITLE:
                // Title rows use a plain View with no layout and no id, so TitleHolder's
                // findViewById lookup returns null and the row displays nothing.
                viewHolder = new TitleHolder(new View(mContext));
                break;
            case ITEM_GOODS:
                // Passing parent with attachToRoot false applies the parent's layout params while
                // leaving attachment to RecyclerView.
                view = inflater.inflate(R.layout.item_scan_history_copy, parent, false);
                viewHolder = new ViewHolder(view);
                break;
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.position = position;
        mData.get(position).getCoupon();
        // Only goods rows are filled; title rows carry nothing to bind.
        switch (getItemViewType(position)) {
            case ITEM_GOODS:
                drawItem((ViewHolder) holder, position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes straight from the entry, for example Data(2, coupon) gives
        // ITEM_GOODS.
        return mData.get(position).getType();
    }

    /**
     * Fills a recycled goods row from the coupon at this position. Each view it touches gets an
     * explicit state on every path, so values left by a previous item are overwritten.
     */
    private void drawItem(ViewHolder holder, int position) {
        FetchedCouponModel.FetchedCoupon model = mData.get(position).getCoupon();
        // The first row hides its divider so the list does not begin with a line, and every later
        // row shows it.
        if (position == 0) {
            holder.divideLine.setVisibility(View.GONE);
        } else {
            holder.divideLine.setVisibility(View.VISIBLE);

        }
        holder.deliveryFree.setVisibility(model.isPostFree() ? View.VISIBLE : View.GONE);
        GlideRequestOptionHelper.bindUrl(holder.goodsImg, model.getLogo(), mContext, 2);
        // An isexpire value of 2 is drawn as expired: the overlay shows past_due text, and the
        // coupon uses the normal background with grey text. Both type branches below set identical
        // styling.
        if (model.getIsexpire() == 2) {
            holder.salesOver.setVisibility(View.VISIBLE);
            holder.salesOverText.setText(mContext.getString(R.string.past_due));
            if (model.getType() == 2) {
                holder.couponBg.setVisibility(View.VISIBLE);
                holder.couponDesc.setVisibility(View.GONE);
                holder.couponBg.setBackgroundResource(R.drawable.coupon_real_time_normal);
                holder.couponValue.setTextColor(mContext.getResources().getColor(R.color._666666));
                // Strips the 元券 suffix so only the amount remains, for example 5元券 becomes 5
                // beside the separate unit view. getDes must not return null here.
                String desc=model.getDes().replace("元券","");
                holder.couponValue.setText(desc);
                holder.couponValueUnit.setTextColor(mContext.getResources().getColor(R.color._666666));
            } else {
                holder.couponBg.setVisibility(View.VISIBLE);
                holder.couponDesc.setVisibility(View.GONE);
                holder.couponBg.setBackgroundResource(R.drawable.coupon_real_time_normal);
                holder.couponValue.setTextColor(mContext.getResources().getColor(R.color._666666));
                String desc=model.getDes().replace("元券","");
                holder.couponValue.setText(desc);
                holder.couponValueUnit.setTextColor(mContext.getResources().getColor(R.color._666666));
            }
            // For expired coupons, types 1 and 4 get look_similar, matching the click path to
            // SimilarCouponActivity. Every other type gets more_brand, matching NewBrandActivity.
            if(model.getType()==1 || model.getType()==4){
                holder.btnAction.setText(mContext.getString(R.string.look_similar));
            }else {
                holder.btnAction.setText(mContext.getString(R.string.more_brand));
            }

        } else {
            // Active coupons hide the expired overlay and use the highlight background with
            // priceColor text.
            holder.salesOver.setVisibility(View.GONE);

            if (model.getType() == 2) {
                holder.couponBg.setVisibility(View.VISIBLE);
                holder.couponDesc.setVisibility(View.GONE);
                holder.couponBg.setBackgroundResource(R.drawable.coupon_scan_history_highlight);
                holder.couponValue.setTextColor(mContext.getResources().getColor(R.color.priceColor));
                String desc=model.getDes().replace("元券","");
                holder.couponValue.setText(desc);
                holder.couponValueUnit.setTextColor(mContext.getResources().getColor(R.color.priceColor));
            } else {
                holder.couponBg.setVisibility(View.VISIBLE);
                holder.couponDesc.setVisibility(View.GONE);
                holder.couponBg.setBackgroundResource(R.drawable.coupon_scan_history_highlight);
                holder.couponValue.setTextColor(mContext.getResources().getColor(R.color.priceColor));
                String desc=model.getDes().replace("元券","");
                holder.couponValue.setText(desc);
                holder.couponValueUnit.setTextColor(mContext.getResources().getColor(R.color.priceColor));
            }
            holder.btnAction.setText(mContext.getString(R.string.promptly_quan));

        }

        //商品信息
        holder.title.setText(model.getTitle());

        // Both views are set on every bind because the holder may have been used for another item.
        holder.orderDesc.setVisibility(View.GONE);
        holder.orderPriceLinear.setVisibility(View.VISIBLE);
        // Only platform types 1 and 2 set a label. Any other value keeps whatever text the
        // recycled holder last showed.
        if (model.getPlatformType() == 1) {
            holder.platFormPrice.setText(mContext.getString(R.string.taobao_price));
        } else if (model.getPlatformType() == 2) {
            holder.platFormPrice.setText(mContext.getString(R.string.tmall_price));
        }
        holder.salePrice.setText(model.getPrice());
        holder.validDate.setText(model.getExpireDay());


        // A fresh listener replaces the previous one on each bind. It captures this model, so a
        // click acts on the coupon bound at that moment.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpModel jumpModel = new JumpModel();
                // The jump model is built before branching, but only the QuanTwoOneWebActivity
                // paths below pass it on.
                jumpModel.setPidType(GlobalData.getPidType(7));
                // Expired rows send types 1 and 4 to the similar-coupon screen and all other types
                // to the brand screen. Active rows route type 2 to FLWebBomExtActivity and types
                // 1, 3 and 4 to QuanTwoOneWebActivity. Any other active type does nothing.
                if (model.getIsexpire() == 2) {
                    if (model.getType() == 1 || model.getType() == 4) {
                        ViewHelper.onTagClick("YQ88");
                        SimilarCouponActivity.startSelf(mContext,model.getRelatedId(), 1);
                    } else {
                        ViewHelper.onTagClick("YQ90");
                        ViewHelper.startsActivity(mContext, NewBrandActivity.class);
                    }
                } else {
                    if (model.getType() == 2) {
                        // The tag is a fixed prefix joined with the coupon's related content. The
                        // type 1 branch appends the related id instead.
                        ViewHelper.onTagClick("YQ87" + model.getRelatedContent());
                        ViewHelper.startsActivity(mContext, model.getRelatedId(), 3, FLWebBomExtActivity.class);
                    } else if (model.getType() == 1) {
                        ViewHelper.onTagClick("YQ86" + model.getRelatedId());

                        // The shared GlobalData.webTitle is written before the activity starts.
                        // The jump type is set equal to the coupon type, here 1.
                        GlobalData.webTitle = "淘宝/天猫";
                        jumpModel.setProductId(model.getRelatedId());
                        jumpModel.setType(1);
                        QuanTwoOneWebActivity.startSelf(mContext, jumpModel);
                    } else if (model.getType() == 3) {
                        ViewHelper.onTagClick("YQ87" + model.getRelatedContent());
                        GlobalData.webTitle = "淘宝/天猫";
                        jumpModel.setProductId(model.getRelatedId());
                        jumpModel.setType(3);
                        QuanTwoOneWebActivity.startSelf(mContext, jumpModel);
                    } else if (model.getType() == 4) {
                        ViewHelper.onTagClick("YQ15");
                        GlobalData.webTitle = "淘宝/天猫";
                        jumpModel.setProductId(model.getRelatedId());
                        jumpModel.setType(4);
                        QuanTwoOneWebActivity.startSelf(mContext, jumpModel);
                    }
                }

            }
        });
    }

    /**
     * Caches the view lookups once per inflated goods row, so drawItem binds without searching the
     * view tree again.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {


        private ImageView goodsImg;
        private ConstraintLayout container;

        private FrameLayout salesOver;
        private LinearLayout couponBg;
        private LinearLayout orderPriceLinear;
        private View divideLine;
        private TextView title;
        private TextView platFormPrice;
        private TextView salePrice;
        private TextView couponValue;
        private TextView couponValueUnit;
        private TextView validDate;
        private TextView couponDesc;
        private TextView btnAction;
        private TextView scanDate;
        private ImageView deliveryFree;
        private TextView orderDesc;
        private TextView salesOverText;
        public ViewHolder(View itemView) {
            super(itemView);
            goodsImg = itemView.findViewById(R.id.goodsImg);
            container =itemView.findViewById(R.id.container);
            salesOver = itemView.findViewById(R.id.salesOver);
            couponBg = itemView.findViewById(R.id.couponBg);
            orderPriceLinear = itemView.findViewById(R.id.orderPriceLinear);
            divideLine = itemView.findViewById(R.id.divideLine);
            title = itemView.findViewById(R.id.title);
            platFormPrice = itemView.findViewById(R.id.platFormPrice);
            salePrice = itemView.findViewById(R.id.salePrice);
            couponValue = itemView.findViewById(R.id.couponValue);
            couponValueUnit = itemView.findViewById(R.id.couponValueUnit);
            validDate = itemView.findViewById(R.id.validDate);
            btnAction = itemView.findViewById(R.id.btnAction);
            orderDesc = itemView.findViewById(R.id.orderDesc);
            couponDesc = itemView.findViewById(R.id.couponDesc);
            scanDate = itemView.findViewById(R.id.scanDate);
            salesOverText = itemView.findViewById(R.id.salesOverText);
            deliveryFree = itemView.findViewById(R.id.delivery_free);
        }
    }

    /**
     * Holder for title rows. Its only lookup runs against the empty View built in
     * onCreateViewHolder.
     */
    private class TitleHolder extends RecyclerView.ViewHolder {
        private TextView scanData;

        public TitleHolder(View itemView) {
            super(itemView);
            scanData = itemView.findViewById(R.id.scanDate);
        }
    }

    /**
     * Pairs a row view type with the coupon it shows. The setters change the entry in place, and
     * the list redraws only after a notify call.
     */
    public static class Data {
        private int type;
        private FetchedCouponModel.FetchedCoupon mCoupon;

        public Data(int type, FetchedCouponModel.FetchedCoupon coupon) {
            this.type = type;
            mCoupon = coupon;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public FetchedCouponModel.FetchedCoupon getCoupon() {
            return mCoupon;
        }

        public void setCoupon(FetchedCouponModel.FetchedCoupon coupon) {
            mCoupon = coupon;
        }
    }
}
