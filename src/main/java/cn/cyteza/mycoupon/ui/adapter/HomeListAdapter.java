/*
 * Renders coupon rows in a load-more BaseQuickAdapter: an icon-prefixed title, picture, original
 * price, price after coupon, coupon amount, both commissions and sales volume. A cached isVip flag
 * sets the VIP commission's layout. For VIPs the normal commission is hidden and the VIP
 * commission sits right of the coupon amount. Otherwise both show, with the VIP commission below
 * the coupon amount. The flag is read at construction and refreshed only by changeVipState.
 * Tapping a row opens the item through TaokeTools without any login check.
 */
package cn.cyteza.mycoupon.ui.adapter;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.bean.CouponBean;
import cn.cyteza.mycoupon.ui.bean.http.LoginResultBean;
import cn.cyteza.mycoupon.ui.utils.CenteredImageSpan;
import cn.cyteza.mycoupon.ui.utils.GlideTools;
import cn.cyteza.mycoupon.ui.utils.TaokeTools;
import cn.cyteza.mycoupon.ui.utils.Tools;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.NumberFormat;

public class HomeListAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * A snapshot of the login state; stays false when there is no login result.
     */
    private boolean isVip;

    public HomeListAdapter() {
        super(R.layout.item_home_coupon);
        if (Tools.getLoginResult() != null)
            isVip = Tools.getLoginResult().getIs_vip() == 1;
    }

    /**
     * Recomputes the flag from the current login result, and resets it to false when there is
     * none; rows already shown change only when rebound.
     */
    public void changeVipState() {
        LoginResultBean bean = Tools.getLoginResult();
        if (bean != null) {
            isVip = (Tools.getLoginResult().getIs_vip() == 1);
        } else {
            isVip = false;
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CouponBean bean) {
        // The leading "-" is a one-character placeholder that the image span covers over [0,1).
        // user_type 0 picks taoke_taobao_icon, and any other value picks taoke_tianmao_icon.
        SpannableString span = new SpannableString("-" + bean.getTitle());
        span.setSpan(new CenteredImageSpan(getContext(), (bean.getUser_type() == 0 ? R.mipmap.taoke_taobao_icon : R.mipmap.taoke_tianmao_icon), 16), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.title, span);

        GlideTools.loadImage(getContext(), (ImageView) holder.getView(R.id.image), Tools.getTaobaoImageUrl(bean.getPict_url()), R.mipmap.image_placeholder);

        holder.setText(R.id.zk_final_price, "¥" + NumberFormat.getInstance().format(bean.getZk_final_price()));

        // Example: final price 39.9 and coupon 10 give the double 29.899999..., which the default
        // NumberFormat rounds to at most three fraction digits, showing "29.9".
        holder.setText(R.id.now_price, NumberFormat.getInstance().format(bean.getZk_final_price() - bean.getCoupon_amount()));

        // Exact compare with 0.0: only an amount of exactly zero hides the coupon label.
        if (bean.getCoupon_amount() != 0.0) {
            holder.setText(R.id.coupon_amount, NumberFormat.getInstance().format(bean.getCoupon_amount()) + "元");
            holder.setVisible(R.id.coupon_amount, true);
        } else {
            holder.setVisible(R.id.coupon_amount, false);
        }

        holder.setText(R.id.commission, "返¥ " + NumberFormat.getInstance().format(bean.getCommission()));
        holder.setText(R.id.vipcommission, "返¥ " + NumberFormat.getInstance().format(bean.getVipcommission()));
        holder.setText(R.id.volume, "销量" + bean.getVolume());

        // Both rules are cleared first because the holder may have been laid out for the other VIP
        // state; otherwise BELOW and RIGHT_OF could both remain set.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.getView(R.id.vipcommission).getLayoutParams();
        params.removeRule(RelativeLayout.BELOW);
        params.removeRule(RelativeLayout.RIGHT_OF);
        if (isVip) {
            holder.setVisible(R.id.commission, false);
            params.addRule(RelativeLayout.RIGHT_OF, R.id.coupon_amount);
        } else {
            holder.setVisible(R.id.commission, true);
            params.addRule(RelativeLayout.BELOW, R.id.coupon_amount);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TaokeTools.Builder((Activity) getContext())
                        .setItemId(bean.getItem_id())
                        .setRate(bean.getCommission_rate())
                        .setPId(bean.getPid())
                        .create()
                        .toTaobaoDetail();
            }
        });
    }
}
