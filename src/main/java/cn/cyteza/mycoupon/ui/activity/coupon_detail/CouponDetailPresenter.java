/*
 * Presenter for the coupon detail screen. getCouponDetail fetches a coupon by id with the user's
 * token. The call is bound to the provider's lifecycle. On success the presenter caches the
 * result, shows the content state and notifies the view, which reads the result back through
 * getCouponDetailResultBean. startBuy depends on that cache: it packs the coupon and the purchase
 * arguments into JSON and opens an order web page with that JSON URL-encoded in its query.
 * showShareDialog builds a bottom dialog whose two buttons share a fixed page through WeChat.
 */
package cn.cyteza.mycoupon.ui.activity.coupon_detail;

import android.animation.Animator;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.api.ApiService;
import cn.cyteza.mycoupon.ui.bean.WebParamBean;
import cn.cyteza.mycoupon.ui.bean.http.CouponDetailResultBean;
import cn.cyteza.mycoupon.ui.mvp.BasePresenterImpl;
import cn.cyteza.mycoupon.ui.utils.IntentTools;
import cn.cyteza.mycoupon.ui.utils.Tools;
import cn.cyteza.mycoupon.ui.utils.http.HttpCallback;

import com.alibaba.fastjson.JSONObject;
import com.android.openlib.wechat.WeChatShare;
import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.HttpError;
import com.xcheng.retrofit.LifecycleProvider;
import com.xcheng.retrofit.RetrofitFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;
import per.goweii.anylayer.utils.AnimatorHelper;

public class CouponDetailPresenter extends BasePresenterImpl<CouponDetailContract.View> implements CouponDetailContract.Presenter {

    /**
     * Null until the first successful load, and replaced on each later success. An error never
     * clears it.
     */
    private CouponDetailResultBean couponDetailResultBean;
    @Override
    public void getCouponDetail(int couponId, LifecycleProvider provider) {
        RetrofitFactory.create(ApiService.class)
                .getCouponDetail(couponId, Tools.getToken())
                .bindUntilDestroy(provider)
                .enqueue(new HttpCallback<CouponDetailResultBean>() {
                    @Override
                    public void onStart(Call<CouponDetailResultBean> call) {
                        super.onStart(call);
                    }

                    @Override
                    public void onError(Call<CouponDetailResultBean> call, HttpError e) {
                        // On failure only the status view changes; any result cached earlier stays
                        // in place.
                        mView.getStatusView().showError();

                    }

                    @Override
                    public void onSuccess(Call<CouponDetailResultBean> call, CouponDetailResultBean detailResult) {
                        // Cached before the view is notified, because the view's callback reads
                        // the value back through getCouponDetailResultBean.
                        couponDetailResultBean = detailResult;
                        mView.getStatusView().showContent();
                        mView.returnCouponDetailResultBean();
                    }
                });
    }

    @Override
    public CouponDetailResultBean getCouponDetailResultBean() {
        return couponDetailResultBean;
    }


    @Override
    public void startBuy(int buyNum,double payPrice,String token,int isVip) {
        // If no coupon has loaded yet, the call does nothing and gives no feedback.
        if(couponDetailResultBean!=null) {
            JSONObject jsonObject =new JSONObject();
            jsonObject.put("id",couponDetailResultBean.getId());
            jsonObject.put("buyNum",buyNum);
            // Formatted with a dot decimal mark, no grouping and at most three decimals, e.g. 9.90
            // becomes "9.9".
            jsonObject.put("payPrice",new DecimalFormat("0.###", DecimalFormatSymbols.getInstance(Locale.US)).format(payPrice));
            jsonObject.put("mainPic",couponDetailResultBean.getMain_pic());
            jsonObject.put("storeId",couponDetailResultBean.getStore_id());
            // The hour count in the label is expire_minute divided by 60, e.g. 120 minutes gives
            // 2.
            jsonObject.put("validity","购买起"+(couponDetailResultBean.getExpire_minute()/60)+"小时内");
            jsonObject.put("title",couponDetailResultBean.getTitle());
            jsonObject.put("token",token);
            jsonObject.put("isVip",isVip);
            String item = jsonObject.toString();
            try{
                // The whole JSON text is URL-encoded as UTF-8 so that braces, quotes and the
                // non-ASCII label survive inside the query string after the fragment.
                WebParamBean bg=new WebParamBean("https://m.shop.example/#/pages/offline-coupon/order?item="+
                        URLEncoder.encode(item, "UTF-8"));
                IntentTools.startIntentWebviewActivity(bg);
            }catch (UnsupportedEncodingException e){
                // UTF-8 is always supported, so this branch only logs. If it were ever reached, no
                // page would open.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showShareDialog() {

        // Each call builds and shows a new dialog; nothing is kept between calls.
        AnyLayer.dialog()
                .contentView(R.layout.dialog_share_coupon)
                .backgroundDimDefault()
                .gravity(Gravity.BOTTOM)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onClickToDismiss(new int[]{R.id.close})
                .onClick(new Layer.OnClickListener() {
                    @Override
                    public void onClick(@NonNull Layer layer, @NonNull View v) {
                        // Both buttons share the same page, title and description and differ only
                        // in the WeChat call, shareSmallApp here and shareUrl below. Each button
                        // dismisses the dialog after sharing.
                        WeChatShare.shareSmallApp(mView.getContext(), "https://m.shop.example/#/pages/vip/home","我一直用的省钱神器，上个月省了500多！","我一直用的省钱神器，上个月省了500多！");
                        layer.dismiss();
                    }
                }, R.id.shareWeixinChat)
                .onClick(new Layer.OnClickListener() {
                    @Override
                    public void onClick(@NonNull Layer layer, @NonNull View v) {
                        WeChatShare.shareUrl(mView.getContext(), "https://m.shop.example/#/pages/vip/home","我一直用的省钱神器，上个月省了500多！","我一直用的省钱神器，上个月省了500多！");
                        layer.dismiss();
                    }
                }, R.id.shareWeixinSession)
                .show();
    }
}
