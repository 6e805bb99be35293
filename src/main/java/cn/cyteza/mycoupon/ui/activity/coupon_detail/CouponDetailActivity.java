/*
 * Shows one coupon's detail and lets the user buy it. The id injected from the route goes to the
 * presenter, which loads the detail and calls back returnCouponDetailResultBean. That callback
 * fills the image, expiry text, price header and description image list from the bean the
 * presenter stores. The detail is reloaded on every resume, on the status view's retry and on each
 * login-status event from EventBus. Buying, viewing orders, contacting support and sharing all
 * need a login result, and without one they open fast login instead. The price header is rebuilt
 * from scratch on each stepper change, and a purchase total multiplies the stepper count by the
 * tier price.
 */
package cn.cyteza.mycoupon.ui.activity.coupon_detail;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.bean.LoginStatuBean;
import cn.cyteza.mycoupon.ui.bean.WebParamBean;
import cn.cyteza.mycoupon.ui.bean.http.LoginResultBean;
import cn.cyteza.mycoupon.ui.mvp.MVPBaseActivity;
import cn.cyteza.mycoupon.ui.provider.ListDetailImageBinder;
import cn.cyteza.mycoupon.ui.utils.DialogUtils;
import cn.cyteza.mycoupon.ui.utils.GlideTools;
import cn.cyteza.mycoupon.ui.utils.IntentTools;
import cn.cyteza.mycoupon.ui.utils.Tools;
import cn.cyteza.mycoupon.ui.view.EmptyHeightView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.allen.library.shape.ShapeTextView;
import com.android.baselib.common.MultipleStatusView;
import com.android.baselib.snappingstepper.SnappingStepper;
import com.android.baselib.snappingstepper.listener.SnappingStepperValueChangeListener;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import es.dmoral.toasty.Toasty;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 优惠券详情页
 */
@ParallaxBack
@Route(path = "/common/CouponDetailPage")
public class CouponDetailActivity extends MVPBaseActivity<CouponDetailContract.View, CouponDetailPresenter> implements CouponDetailContract.View, OnTitleBarListener, AppBarLayout.OnOffsetChangedListener, SnappingStepperValueChangeListener {

    /**
     * Set by the ARouter syringe from the intent extra "id"; it keeps its default of 0 when the
     * extra is absent.
     */
    @Autowired
    int id;
    @BindView(R.id.statusView)
    MultipleStatusView statusView;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.titleBarBg)
    View titleBarBg;
    @BindView(R.id.priceContentLayout)
    FrameLayout priceContentLayout;
    @BindView(R.id.imagePreview)
    ImageView imagePreview;
    @BindView(R.id.outtime)
    TextView outtime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.stepper)
    SnappingStepper stepper;
    @BindView(R.id.noCouponImage)
    View noCouponImage;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.buyNow)
    ShapeTextView buyNow;
    /**
     * Holds the description strings; each one is rendered by ListDetailImageBinder, and
     * returnCouponDetailResultBean replaces the whole list on each load.
     */
    private BaseBinderAdapter adapter;

    @Override
    protected int getlayout() {
        return R.layout.activity_coupon_detail;
    }

    @Override
    protected void initView() {
        // The layout runs edge to edge (fitsSystemWindows false), so setTitleBar then adjusts
        // titleBar and titleBarBg for the status bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
        ImmersionBar.setTitleBar(this, titleBar, titleBarBg);
        titleBar.setOnTitleBarListener(this);
        // 添加滑动监听器
        appBarLayout.addOnOffsetChangedListener(this);
        // Registered here and unregistered in onDestroy; this pairing keeps the bus from holding
        // the activity after it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void bindUI() {
        // Retry shows the loading state again and repeats the same request that onResume makes.
        statusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                statusView.showLoading();
                mPresenter.getCouponDetail(id, lifecycleProvider);
            }
        });
        stepper.setOnValueChangeListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new BaseBinderAdapter();
        // Only String items are bound, which matches the description list passed to setList in
        // returnCouponDetailResultBean.
        adapter.addItemBinder(String.class, new ListDetailImageBinder(getContext()));
        // A footer built with 60 sits after the last description image.
        adapter.addFooterView(new EmptyHeightView(getContext(), 60));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches on every resume, so coming back to this screen refreshes the stock count and the
        // prices that depend on the user.
        mPresenter.getCouponDetail(id, lifecycleProvider);
    }

    @Override
    public void onLeftClick(View v) {
        finish();
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onRightClick(View v) {
        // Sharing needs a login result; without one the fast-login screen opens instead.
        if (Tools.getLoginResult() == null) {
            IntentTools.startIntentFastLoginActivity(this);
            return;
        }
        mPresenter.showShareDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStatuBean loginStatuBean) {
        // Any login-status event reloads the detail on the main thread, so the header can switch
        // between the VIP and non-VIP layouts.
        mPresenter.getCouponDetail(id, lifecycleProvider);
    }

    @OnClick({R.id.buyNow, R.id.myOrderLayout, R.id.kfLayout})
    public void onViewClick(View view) {
        // Every handled click passes this login gate first; the result is final so the dialog
        // callback below can use its token and VIP flag.
        final LoginResultBean loginResultBean = Tools.getLoginResult();
        if (loginResultBean == null) {
            IntentTools.startIntentFastLoginActivity(this);
            return;
        }
        switch (view.getId()) {
            // headVIPLayout is not in the @OnClick list; it arrives through the listener set on
            // the non-VIP header in setPrice, which forwards here and opens a web page.
            case R.id.headVIPLayout:
                IntentTools.startIntentWebviewActivity(new WebParamBean("https://wap.vendor.example/#/pages/vip/home?type=vip"));
                break;
            case R.id.buyNow:
                // A stock count of zero stops the purchase with a toast, matching the sold-out
                // styling applied in returnCouponDetailResultBean.
                if (mPresenter.getCouponDetailResultBean().getCoupons_count() == 0) {
                    Toasty.normal(this, "该商品已抢光，小二正加紧补货~").show();
                    return;
                }
                // Type 2 coupons need confirmation in a dialog showing s_name before startBuy
                // runs; other types buy at once.
                if (mPresenter.getCouponDetailResultBean().getType() == 2) {
                    DialogUtils.buyCouponDialog(mPresenter.getCouponDetailResultBean().getS_name(), new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onViewClick(View view) {
                            startBuy(loginResultBean.getToken(), loginResultBean.getIs_vip());
                        }
                    });
                } else {
                    startBuy(loginResultBean.getToken(), loginResultBean.getIs_vip());
                }
                break;
            case R.id.myOrderLayout:
                IntentTools.startIntentOrderActivity(0);
                break;
            case R.id.kfLayout:
                Tools.startService();
                break;
        }
    }

    /**
     * The total is the stepper count times the tier price, e.g. 3 × 9.9 = 29.7. isVIP() picks the
     * tier from the loaded detail's userinfo, while the isVIP argument passed on to the presenter
     * comes from the login result.
     */
    private void startBuy(String appToken, int isVIP) {
        double price;
        if (isVIP()) {
            price = stepper.getValue() * mPresenter.getCouponDetailResultBean().getVip_price();
        } else {
            price = stepper.getValue() * mPresenter.getCouponDetailResultBean().getPlatform_price();
        }
        mPresenter.startBuy(stepper.getValue(), price, appToken, isVIP);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        //垂直方向偏移量 / AppBarLayout高度的40%，达到标题栏渐变的效果
        float alpha = (float) Math.abs(verticalOffset) / (int)(appBarLayout.getMeasuredHeight() * 0.4);
        // Worked example: a measured height of 500 gives a divisor of (int)200, so an offset of
        // -100 yields 0.5, -200 yields 1.0, and further scrolling yields values above 1.
        titleBarBg.setAlpha(alpha);
    }

    @Override
    public void returnCouponDetailResultBean() {
        // This runs on every reload, so each branch sets the overlay visibility, both gradient
        // colors and the text color; otherwise the styling from an earlier stock state would
        // remain.
        if (mPresenter.getCouponDetailResultBean().getCoupons_count() == 0) {
            noCouponImage.setVisibility(View.VISIBLE);
            buyNow.getShapeBuilder().setShapeGradientStartColor(Color.parseColor("#E2E2E2")).setShapeGradientEndColor(Color.parseColor("#E2E2E2")).into(buyNow);
            buyNow.setTextColor(Color.parseColor("#A1A1A1"));
        } else  {
            noCouponImage.setVisibility(View.GONE);
            buyNow.getShapeBuilder().setShapeGradientStartColor(Color.parseColor("#FFEB7D")).setShapeGradientEndColor(Color.parseColor("#FFD700")).into(buyNow);
            buyNow.setTextColor(Color.parseColor("#333333"));
        }

        GlideTools.loadImage(this, imagePreview, mPresenter.getCouponDetailResultBean().getMain_pic(), R.mipmap.image_placeholder);
        outtime.setText("购买起" + mPresenter.getCouponDetailResultBean().getExpire_msg() + "内");
        // setPrice reads the same stored bean, so it must run after the presenter has saved the
        // result.
        setPrice();
        List<String> source = new ArrayList<>();
        // A null description becomes an empty list, which clears any images left from an earlier
        // load.
        if (mPresenter.getCouponDetailResultBean().getDescription() != null) {
            source.addAll(mPresenter.getCouponDetailResultBean().getDescription());
        }
        adapter.setList(source);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setPrice() {
        // Clearing first stops repeated calls, from each reload and each stepper change, from
        // stacking headers.
        priceContentLayout.removeAllViews();
        // In the VIP header, the platform_price_child view shows vip_price, and vip_price_child
        // shows price formatted with the default-locale NumberFormat.
        if (isVIP()) { // vip头
            View headNoVIPView = View.inflate(getContext(), R.layout.view_coupon_detail_head_vip, null);
            ((TextView)headNoVIPView.findViewById(R.id.title)).setText(mPresenter.getCouponDetailResultBean().getTitle());
            ((TextView) headNoVIPView.findViewById(R.id.platform_price_child)).setText(String.valueOf(mPresenter.getCouponDetailResultBean().getVip_price()));
            ((TextView) headNoVIPView.findViewById(R.id.vip_price_child)).setText("¥" + NumberFormat.getInstance().format(mPresenter.getCouponDetailResultBean().getPrice()));
            priceContentLayout.addView(headNoVIPView);
        }  else { // 非vip头
            // The non-VIP header shows the platform, plain and VIP prices; price and vip_price are
            // joined as-is after the currency sign.
            View headNoVIPView = View.inflate(getContext(), R.layout.view_coupon_detail_head_no_vip, null);
            ((TextView)headNoVIPView.findViewById(R.id.title)).setText(mPresenter.getCouponDetailResultBean().getTitle());
            ((TextView) headNoVIPView.findViewById(R.id.platform_price_child)).setText(String.valueOf(mPresenter.getCouponDetailResultBean().getPlatform_price()));
            ((TextView) headNoVIPView.findViewById(R.id.price)).setText("¥" + mPresenter.getCouponDetailResultBean().getPrice());
            ((TextView) headNoVIPView.findViewById(R.id.vip_price_child)).setText("¥" + mPresenter.getCouponDetailResultBean().getVip_price());
            priceContentLayout.addView(headNoVIPView);
            // Only this header wires headVIPLayout; its clicks go through onViewClick so the login
            // gate applies.
            headNoVIPView.findViewById(R.id.headVIPLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onViewClick(view);
                }
            });
        }
    }

    private boolean isVIP() {
        // False when the detail has no userinfo; only an is_vip value of exactly 1 counts as VIP.
        return mPresenter.getCouponDetailResultBean().getUserinfo() != null  && mPresenter.getCouponDetailResultBean().getUserinfo().getIs_vip() == 1;
    }

    @Override
    public MultipleStatusView getStatusView() {
        return statusView;
    }

    @Override
    public void onValueChange(View view, int value) {
        // Rebuilds the header on each stepper change; the purchase total is worked out later in
        // startBuy from the current stepper value.
        setPrice();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
