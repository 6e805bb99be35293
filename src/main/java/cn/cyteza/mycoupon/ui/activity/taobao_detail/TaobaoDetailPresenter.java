/*
 * Fetches an item's detail over Retrofit, keeps the last successful response in a field, and
 * notifies the view, which then reads it back through getCouponDetailResultBean. Errors only
 * switch the view's status view to its error state and leave the stored detail as it was. startBuy
 * opens the given URL only after a detail has loaded. showBlurGuide builds a three-part overlay
 * that highlights the view's bottom member layout.
 */
package cn.cyteza.mycoupon.ui.activity.taobao_detail;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.api.ApiService;
import cn.cyteza.mycoupon.ui.bean.MainSwitchIndexBean;
import cn.cyteza.mycoupon.ui.bean.http.TaobaoDetailResultBean;
import cn.cyteza.mycoupon.ui.fragment.main_my.MyFragment;
import cn.cyteza.mycoupon.ui.mvp.BasePresenterImpl;
import cn.cyteza.mycoupon.ui.utils.Tools;
import cn.cyteza.mycoupon.ui.utils.http.HttpCallback;

import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.HttpError;
import com.xcheng.retrofit.LifecycleProvider;
import com.xcheng.retrofit.RetrofitFactory;

import java.text.NumberFormat;

import org.greenrobot.eventbus.EventBus;

import per.goweii.anylayer.Layer;
import per.goweii.anylayer.guide.GuideLayer;

public class TaobaoDetailPresenter extends BasePresenterImpl<TaobaoDetailContract.View> implements TaobaoDetailContract.Presenter {


    /**
     * Null until the first success, replaced on each later success, and never cleared on error.
     */
    private TaobaoDetailResultBean taobaoDetailResultBean;

    @Override
    public void getCouponDetail(String item_id, LifecycleProvider lifecycleProvider) {
        // Sends the item id with the stored token. bindUntilDestroy ties the call to the
        // provider's destroy event.
        RetrofitFactory.create(ApiService.class)
                .taobaoDetail(item_id, Tools.getToken())
                .bindUntilDestroy(lifecycleProvider)
                .enqueue(new HttpCallback<TaobaoDetailResultBean>() {

                    @Override
                    public void onStart(Call<TaobaoDetailResultBean> call) {
                        super.onStart(call);
                    }

                    @Override
                    public void onError(Call<TaobaoDetailResultBean> call, HttpError error) {
                        mView.getStatusView().showError();
                    }

                    @Override
                    public void onSuccess(Call<TaobaoDetailResultBean> call, TaobaoDetailResultBean response) {
                        // Stored before notifying the view, because returnCouponDetailResultBean
                        // reads this field instead of taking a parameter.
                        taobaoDetailResultBean = response;
                        mView.getStatusView().showContent();
                        mView.returnCouponDetailResultBean();
                    }

                });
    }

    @Override
    public TaobaoDetailResultBean getCouponDetailResultBean() {
        return taobaoDetailResultBean;
    }

    @Override
    public void startBuy(String url) {
        if (taobaoDetailResultBean != null) {
            // The view's context is cast to Activity, and the url argument, not the stored bean,
            // decides what opens.
            Tools.startTaobaoDetail((Activity) mView.getContext(), url);
        }
    }

    @Override
    public void showBlurGuide(TaobaoDetailResultBean taobaoDetailResultBean) {
        View image = View.inflate(mView.getContext(), R.layout.view_blur_taobao_detail_image, null);
        TextView coupon_amount = image.findViewById(R.id.coupon_amount);
        TextView outtime = image.findViewById(R.id.outtime);
        // NumberFormat uses the default locale, so 1500 shows as "1,500" in an English locale.
        coupon_amount.setText(NumberFormat.getInstance().format(taobaoDetailResultBean.getCoupon_amount()));
        // The validity period is shown as the start and end joined by a hyphen.
        outtime.setText(taobaoDetailResultBean.getCoupon_start_time() + "-" + taobaoDetailResultBean.getCoupon_end_time());
        View targetView = View.inflate(mView.getContext(), R.layout.view_blur_taobao_detail_vip, null);
        View jump = View.inflate(mView.getContext(), R.layout.view_blur_jump, null);

        // Both guide views get full-width, wrap-content params, so the overlay can align them
        // horizontally to the parent.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        targetView.setLayoutParams(lp);
        FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        image.setLayoutParams(lp2);

        // Two mappings spotlight the same member layout with a fully rounded cutout of radius
        // 9999: one centres the member view on it and one places the coupon image above it. The
        // third mapping has no target and puts the skip view at the top right.
        new GuideLayer(mView.getContext())
                .backgroundColorInt(mView.getContext().getResources().getColor(R.color.dialogBackGround))
                .mapping(new GuideLayer.Mapping()
                        .targetView(mView.getGuideView())
                        .cornerRadius(9999)
                        .guideView(targetView)
                        .horizontalAlign(GuideLayer.Align.Horizontal.CENTER_PARENT)
                        .verticalAlign(GuideLayer.Align.Vertical.CENTER)
                )
                .mapping(new GuideLayer.Mapping()
                        .targetView(mView.getGuideView())
                        .cornerRadius(9999)
                        .guideView(image)
                        .horizontalAlign(GuideLayer.Align.Horizontal.CENTER_PARENT)
                        .verticalAlign(GuideLayer.Align.Vertical.ABOVE)
                        .onClick(new Layer.OnClickListener() {
                            @Override
                            public void onClick(@NonNull Layer layer, @NonNull android.view.View v) {
                                // The next button sets the MyFragment guide flag, dismisses the
                                // overlay, posts a MainSwitchIndexBean with 2, and finishes this
                                // activity.
                                MyFragment.isShowGuide = true;
                                layer.dismiss();
                                EventBus.getDefault().post(new MainSwitchIndexBean(2));
                                ((Activity) mView.getContext()).finish();
                            }
                        }, R.id.next)
                )
                .mapping(new GuideLayer.Mapping()
                        .guideView(jump)
                        .horizontalAlign(GuideLayer.Align.Horizontal.ALIGN_PARENT_RIGHT)
                        .verticalAlign(GuideLayer.Align.Vertical.ALIGN_PARENT_TOP)
                        .onClick(new Layer.OnClickListener() {
                            @Override
                            public void onClick(@NonNull Layer layer, @NonNull android.view.View v) {
                                // Skipping only dismisses the overlay: it posts nothing and keeps
                                // this screen open.
                                layer.dismiss();
                            }
                        }))

                .show();
    }
}
