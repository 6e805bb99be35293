/*
 * Shows the user's fetched coupons in a RecyclerView and routes taps on each row to a screen. The
 * list arrives through the constructor or update. Each holder is inflated once. onBindViewHolder
 * rewrites every view that can change, so a recycled row keeps nothing from its previous coupon.
 * Layout, colours and the action icon depend on two fields: the coupon type, where 2 is handled as
 * a brand coupon, and the expiry flag, where 2 means expired. Taps on unexpired brand coupons
 * first pass a server validity check in doCheckBrandIsexpire before a screen opens.
 */
package cn.cyteza.youquan.model.adapter;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.bean.ResultData;
import cn.cyteza.youquan.biz.ITaskListener;
import cn.cyteza.youquan.conf.GlideRequestOptionHelper;
import cn.cyteza.youquan.data.GlobalData;
import cn.cyteza.youquan.model.BaseModel;
import cn.cyteza.youquan.model.logic.BrandLogic;
import cn.cyteza.youquan.model.mine.FetchedCouponModel;
import cn.cyteza.youquan.model.mine.JumpModel;
import cn.cyteza.youquan.ui.QuanTwoOneWebActivity;
import cn.cyteza.youquan.ui.SurpriseDetailActivity;
import cn.cyteza.youquan.ui.brand.NewBrandActivity;
import cn.cyteza.youquan.ui.coupon.SimilarCouponActivity;
import cn.cyteza.youquan.utils.JsonUtil;
import cn.cyteza.youquan.view.ViewHelper;

import java.util.List;

public class MyQuanAdapter extends RecyclerView.Adapter{

    /**
     * Backing list, replaced as a whole by update; it must be non-null because getItemCount and
     * binding read it directly.
     */
    private List<FetchedCouponModel.FetchedCoupon> mCoupons;
    /**
     * Used for inflation, resources and toasts, and as the starting context of every screen
     * launched from a row tap.
     */
    private Context mContext;

    public MyQuanAdapter(List<FetchedCouponModel.FetchedCoupon> coupons, Context context) {
        mCoupons = coupons;
        mContext = context;
    }

    /**
     * Replaces the list reference and redraws every row, since notifyDataSetChanged reports no
     * per-item changes.
     */
    public void update(List<FetchedCouponModel.FetchedCoupon> coupons){
        mCoupons = coupons;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one row layout, so viewType is ignored.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_scan_history_copy, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The click listener below captures this coupon object itself, not the position index.
        final FetchedCouponModel.FetchedCoupon coupon = mCoupons.get(position);
        ViewHolder mHolder = (ViewHolder) holder;
        // The scan date view is always hidden in this list. The divider is hidden only on the
        // first row, so the list starts without a line above it.
        mHolder.scanDate.setVisibility(View.GONE);
        mHolder.divideLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        mHolder.deliveryFree.setVisibility(coupon.isPostFree() ? View.VISIBLE : View.GONE);
        GlideRequestOptionHelper.bindUrl(mHolder.goodsImg, coupon.getLogo(), mContext, 2);
        mHolder.title.setText(coupon.getTitle());
        if (coupon.getType() != 2) {//淘宝券和天猫券
            mHolder.orderDesc.setVisibility(View.GONE);
            mHolder.orderPriceLinear.setVisibility(View.VISIBLE);
            // A platform type other than 1 or 2 clears platFormPrice.
            if (coupon.getPlatformType() == 1) {
                mHolder.platFormPrice.setText(mContext.getString(R.string.taobao_price));
            }else if (coupon.getPlatformType() == 2){
                mHolder.platFormPrice.setText(mContext.getString(R.string.tmall_price));
            }else {
                mHolder.platFormPrice.setText("");
            }
            // Cleared first so a recycled row never shows the previous coupon's price when this
            // price is empty or has no ￥ sign.
            mHolder.salePrice.setText("");
            if (!TextUtils.isEmpty(coupon.getPrice())) {
                // Only a price containing ￥ is written, with the sign removed: "￥39.9" becomes
                // "39.9". Any other price leaves salePrice empty.
                if (coupon.getPrice().contains("￥")) {
                    String price = coupon.getPrice().replace("￥", "");
                    mHolder.salePrice.setText(price);
                }
            }
        } else {//品牌券
            // Type 2 shows the raw price string as a description in place of the platform and sale
            // price block.
            mHolder.orderDesc.setVisibility(View.VISIBLE);
            mHolder.orderPriceLinear.setVisibility(View.GONE);
            mHolder.orderDesc.setText(coupon.getPrice());
        }
        mHolder.validDate.setText(coupon.getExpireDay());
        // Expired rows show the overlay with grey value text on the normal background. Unexpired
        // rows hide the overlay and use priceColor on the highlight background. In both cases
        // getDes must be non-null.
        if (coupon.getIsexpire() == 2) {//过期
            mHolder.salesOver.setVisibility(View.VISIBLE);
            mHolder.salesOverText.setText(mContext.getString(R.string.past_due));
            if (coupon.getType() == 2) {//品牌券
                mHolder.couponBg.setVisibility(View.VISIBLE);
                mHolder.couponDesc.setVisibility(View.GONE);
                mHolder.couponBg.setBackgroundResource(R.drawable.coupon_real_time_normal);
                mHolder.couponValue.setTextColor(mContext.getResources().getColor(R.color._666666));
                // Strips the 元券 suffix so only the amount remains; for example "10元券" becomes
                // "10".
                String desc = coupon.getDes().replace("元券", "");
                mHolder.couponValue.setText(desc);
                mHolder.couponValueUnit.setTextColor(mContext.getResources().getColor(R.color._666666));
            } else {//淘宝券和天猫券
                mHolder.couponBg.setVisibility(View.VISIBLE);
                mHolder.couponDesc.setVisibility(View.GONE);
                mHolder.couponBg.setBackgroundResource(R.drawable.coupon_real_time_normal);
                mHolder.couponValue.setTextColor(mContext.getResources().getColor(R.color._666666));
                String desc = coupon.getDes().replace("元券", "");
                mHolder.couponValue.setText(desc);
                mHolder.couponValueUnit.setTextColor(mContext.getResources().getColor(R.color._666666));
            }
            // This icon choice matches the tap routing below: types 1 and 4 lead to similar
            // coupons, and every other type, not only 2, leads to the brand list.
            if (coupon.getType() == 1 || coupon.getType() == 4) {//淘宝券和天猫券
                mHolder.btnAction.setText("");
                mHolder.btnAction.setBackgroundResource(R.drawable.seelikeicon_new);
            }else{
                mHolder.btnAction.setText("");
                mHolder.btnAction.setBackgroundResource(R.drawable.morebrand_new);
            }
        } else {//未过期
            mHolder.salesOver.setVisibility(View.GONE);
            if (coupon.getType() == 2) {//品牌券
                mHolder.couponBg.setVisibility(View.VISIBLE);
                mHolder.couponDesc.setVisibility(View.GONE);
                mHolder.couponBg.setBackgroundResource(R.drawable.coupon_scan_history_highlight);
                mHolder.couponValue.setTextColor(mContext.getResources().getColor(R.color.priceColor));
                String desc = coupon.getDes().replace("元券", "");
                mHolder.couponValue.setText(desc);
                mHolder.couponValueUnit.setTextColor(mContext.getResources().getColor(R.color.priceColor));
            } else {//淘宝券和天猫券
                mHolder.couponBg.setVisibility(View.VISIBLE);
                mHolder.couponDesc.setVisibility(View.GONE);
                mHolder.couponBg.setBackgroundResource(R.drawable.coupon_scan_history_highlight);
                mHolder.couponValue.setTextColor(mContext.getResources().getColor(R.color.priceColor));
                String desc = coupon.getDes().replace("元券", "");
                mHolder.couponValue.setText(desc);
                mHolder.couponValueUnit.setTextColor(mContext.getResources().getColor(R.color.priceColor));
            }
            // Every unexpired coupon gets the same buy icon, whatever its type.
            mHolder.btnAction.setText("");
            mHolder.btnAction.setBackgroundResource(R.drawable.buycionbg_new);
        }
        // Each bind sets a new listener that replaces the old one, so a recycled view always acts
        // on the coupon bound last.
        mHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (coupon.getIsexpire() == 2) {//过期
                    if (coupon.getType() == 1 || coupon.getType() == 4) {//淘宝券和天猫券
                        ViewHelper.onTagClick("YQ19");
                        SimilarCouponActivity.startSelf(mContext, coupon.getRelatedId(), 2);
                    }else{//品牌券
                        ViewHelper.onTagClick("YQ17");
                        ViewHelper.startsActivity(mContext, NewBrandActivity.class);
                    }
                } else {//未过期
                    if (coupon.getType() == 2) {//品牌券
                        ViewHelper.onTagClick("YQ16");
                        doCheckBrandIsexpire(coupon.getRelatedContent());
                    } else {//淘宝券和天猫券
                        ViewHelper.onTagClick("YQ15");
                        // The page title is written to shared global state before the launch. The
                        // JumpModel carries the product id, coupon URL, type and pid type to the
                        // web screen.
                        GlobalData.webTitle = "淘宝/天猫";
                        JumpModel jumpModel = new JumpModel();
                        jumpModel.setProductId(coupon.getRelatedId());
                        jumpModel.setItemCouponUrl(coupon.getTaokeUrl());
                        jumpModel.setType(coupon.getType());
                        jumpModel.setPidType(GlobalData.getPidType(5));
                        QuanTwoOneWebActivity.startSelf(mContext, jumpModel);
                    }
                }
            }
        });
    }

    /**
     * Asks the server whether the brand is still valid and opens its detail screen only on
     * success. The listener does nothing when the result is null or its JSON string is empty.
     * Otherwise, code 200 opens SurpriseDetailActivity with brand_id, and any other code shows the
     * server message as a long toast.
     */
    private void doCheckBrandIsexpire(final String brand_id){
        ITaskListener listener = new ITaskListener() {
            @Override
            public void taskFinished(ResultData result) {
                if (result != null && !TextUtils.isEmpty(result.getOriginalJsonStr())) {
                    // Only the generic code and message fields of the response are used.
                    BaseModel model = JsonUtil.toJavaModel(result.getOriginalJsonStr(), BaseModel.class);
                    if (model.getCode() == 200) {//请求成功
                        ViewHelper.startsActivity(mContext, brand_id, SurpriseDetailActivity.class);
                    } else {//失败
                        Toast.makeText(mContext, model.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        };
        BrandLogic.reqBrandValid(brand_id, listener, null);
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return mCoupons.size();
    }

    /**
     * Holds every view looked up from the row layout once per holder, so binding needs no
     * findViewById calls.
     */
    private class ViewHolder extends RecyclerView.ViewHolder{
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
        private TextView btnAction;
        private TextView orderDesc;
        private TextView couponDesc;
        private TextView scanDate;
        private TextView salesOverText;
        private ImageView deliveryFree;

        public ViewHolder(View itemView) {
            super(itemView);
            goodsImg = (ImageView) itemView.findViewById(R.id.goodsImg);
            // Two ids are resolved through other packages' R classes, but the lookups still search
            // this row's inflated layout.
            container = (ConstraintLayout) itemView.findViewById(com.github.jdsjlzx.R.id.container);
            salesOver = (FrameLayout) itemView.findViewById(R.id.salesOver);
            couponBg = (LinearLayout) itemView.findViewById(R.id.couponBg);
            orderPriceLinear = (LinearLayout)itemView.findViewById(R.id.orderPriceLinear);
            divideLine = itemView.findViewById(R.id.divideLine);
            title = (TextView) itemView.findViewById(cn.udesk.R.id.title);
            platFormPrice = (TextView) itemView.findViewById(R.id.platFormPrice);
            salePrice = (TextView) itemView.findViewById(R.id.salePrice);
            couponValue = (TextView) itemView.findViewById(R.id.couponValue);
            couponValueUnit = (TextView) itemView.findViewById(R.id.couponValueUnit);
            validDate = (TextView) itemView.findViewById(R.id.validDate);
            btnAction = (TextView) itemView.findViewById(R.id.btnAction);
            orderDesc = (TextView) itemView.findViewById(R.id.orderDesc);
            couponDesc = (TextView) itemView.findViewById(R.id.couponDesc);
            scanDate = (TextView) itemView.findViewById(R.id.scanDate);
            salesOverText = (TextView) itemView.findViewById(R.id.salesOverText);
            deliveryFree = (ImageView) itemView.findViewById(R.id.delivery_free);
        }
    }


}
