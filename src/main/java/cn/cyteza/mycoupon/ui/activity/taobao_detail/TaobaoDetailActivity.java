/*
 * Shows an item detail screen. On bind it shows loading and asks the presenter for the item. When
 * the presenter calls back, it fills a list with a header, the detail images and a trailing
 * spacer, and switches the bottom bar between member and non-member buttons. The share, purchase
 * and member buttons first check the stored login result and open a login screen when it is
 * absent. The activity registers with EventBus in initView and unregisters in onDestroy: a
 * login-status event refetches the detail, and one string event can start a purchase. The
 * presenter holds the fetched detail, and this view reads it back rather than receiving it as an
 * argument.
 */
package cn.cyteza.mycoupon.ui.activity.taobao_detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.bean.EmptyHeightBean;
import cn.cyteza.mycoupon.ui.bean.LoginStatuBean;
import cn.cyteza.mycoupon.ui.bean.WebParamBean;
import cn.cyteza.mycoupon.ui.bean.http.LoginResultBean;
import cn.cyteza.mycoupon.ui.bean.http.TaobaoDetailResultBean;
import cn.cyteza.mycoupon.ui.mvp.MVPBaseActivity;
import cn.cyteza.mycoupon.ui.provider.EmptyHeightProvider;
import cn.cyteza.mycoupon.ui.provider.ListDetailImageProvider;
import cn.cyteza.mycoupon.ui.provider.TaobaoTopDetailProvider;
import cn.cyteza.mycoupon.ui.utils.IntentTools;
import cn.cyteza.mycoupon.ui.utils.Tools;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.classic.common.MultipleStatusView;
import com.drakeet.multitype.MultiTypeAdapter;
import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ParallaxBack
@Route(path = "/common/TaobaoDetailActivity")
public class TaobaoDetailActivity extends MVPBaseActivity<TaobaoDetailContract.View, TaobaoDetailPresenter> implements TaobaoDetailContract.View, OnTitleBarListener {
    /**
     * Set from the "itemId" intent extra by the ARouter injector, and passed unchanged to every
     * detail request.
     */
    @Autowired
    String itemId;

    /**
     * When true, the guide overlay is shown after the first successful load, and the flag is then
     * cleared.
     */
    @Autowired
    boolean isShowBlurGuide;


    private MultiTypeAdapter adapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.statusView)
    MultipleStatusView statusView;

    @BindView(R.id.vip_price)
    TextView vip_price;

    @BindView(R.id.platform_price)
    TextView platform_price;

    @BindView(R.id.vipBuy)
    View vipBuy;

    @BindView(R.id.vipPoint)
    TextView vipPoint;

    @BindView(R.id.buyNow)
    View buyNow;

    @BindView(R.id.vipFullBuy)
    View vipFullBuy;

    @BindView(R.id.vipFullBuyText)
    TextView vipFullBuyText;

    @BindView(R.id.titleBarBg)
    View titleBarBg;

    @BindView(R.id.botVipLayout)
    View botVipLayout;


    @Override
    protected int getlayout() {
        return R.layout.activity_taobao_detail;
    }

    @Override
    protected void initView() {
        // Lays the window out behind the status bar with dark status icons. setTitleBar then
        // offsets the title bar and its background for the status bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .init();
        ImmersionBar.setTitleBar(this, titleBar, titleBarBg);
        titleBar.setOnTitleBarListener(this);
        // Pairs with the unregister in onDestroy, and both @Subscribe methods receive events only
        // between the two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void bindUI() {
        // Retry shows loading again and reissues the same request, because the presenter's error
        // callback leaves the status view in its error state.
        statusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusView.showLoading();
                mPresenter.getCouponDetail(itemId, lifecycleProvider);
            }
        });
        statusView.showLoading();
        // Success reaches returnCouponDetailResultBean through the presenter, and
        // lifecycleProvider ties the call to this activity's destruction.
        mPresenter.getCouponDetail(itemId, lifecycleProvider);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        recyclerView.setLayoutManager(layoutManager);
        adapter = new MultiTypeAdapter();
        adapter.register(String.class, new ListDetailImageProvider(getContext()));
        adapter.register(TaobaoDetailResultBean.class, new TaobaoTopDetailProvider(getContext()));
        adapter.register(EmptyHeightBean.class, new EmptyHeightProvider(getContext()));
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // While the first item, the header, is still at least partly visible, the title
                // background alpha follows Tools.getScollY. Once the header scrolls past, the
                // background is fully opaque.
                int pos = layoutManager.findFirstVisibleItemPosition();
                if (pos == 0) {
                    float alpa = Tools.getScollY(layoutManager);
                    titleBarBg.setAlpha(alpa);
                } else {
                    titleBarBg.setAlpha(1);
                }
            }
        });


    }

    @Override
    public void onLeftClick(View view) {
        finish();
    }

    @Override
    public void onTitleClick(View view) {

    }

    @Override
    public void onRightClick(View view) {
        // Sharing requires login. Without a loaded detail the click does nothing, since the share
        // page needs the item id.
        Tools.umengEvent("taoke_info_share");
        LoginResultBean loginResultBean = Tools.getLoginResult();
        if (loginResultBean == null) {
            IntentTools.startIntentFastLoginActivity(this);
        } else {
            if (mPresenter.getCouponDetailResultBean() != null) {
                IntentTools.startIntentWebviewActivity(new WebParamBean("https://wap.coupon.example/#/pages/share/home?id=" + mPresenter.getCouponDetailResultBean().getItem_id()));
            }
        }
    }

    /**
     * A login-status change refetches the detail, so member status and prices are redrawn with the
     * new token.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStatuBean event) {
        mPresenter.getCouponDetail(itemId, lifecycleProvider);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        // Only this one string is acted on, and any other String event is ignored.
        if ("taobao_get_coupon".equals(event)) {
            LoginResultBean loginResultBean = Tools.getLoginResult();
            if (loginResultBean == null) {
                IntentTools.startIntentFastLoginActivity(this);
                return;
            }
            mPresenter.startBuy(mPresenter.getCouponDetailResultBean().getCoupon_click_url());
        }
    }

    @OnClick({R.id.vipBuy, R.id.buyNow, R.id.vipFullBuy})
    public
    void onViewClick(View view) {
        // The login check runs before the switch, so every button opens login when logged out.
        // Both purchase buttons open the same coupon click URL. The member button instead opens a
        // web page carrying the login token.
        LoginResultBean loginResultBean = Tools.getLoginResult();
        if (loginResultBean == null) {
            IntentTools.startIntentFastLoginActivity(this);
            return;
        }
        switch (view.getId()) {
            case R.id.vipFullBuy:
                Tools.umengEvent("taoke_info_member_vip_cash_back");
                if (mPresenter.getCouponDetailResultBean() != null) {
                    mPresenter.startBuy(mPresenter.getCouponDetailResultBean().getCoupon_click_url());
                }
                break;
            case R.id.buyNow:
                Tools.umengEvent("taoke_info_member_buy_now");
                if (mPresenter.getCouponDetailResultBean() != null) {
                    mPresenter.startBuy(mPresenter.getCouponDetailResultBean().getCoupon_click_url());
                }
                break;
            case R.id.vipBuy:
                Tools.umengEvent("taoke_info_member_cash_back");
                IntentTools.startIntentWebviewActivity(new WebParamBean("https://wap.coupon.example/#/pages/vip/order?token=" + loginResultBean.getToken() + "&type=vip"));
                break;

        }
    }

    @OnClick({R.id.homeLayout})
    public
    void onViewClickHome(View view) {
        switch (view.getId()) {
            case R.id.homeLayout:
                IntentTools.startIntentMainActivity(this);
                break;

        }
    }

    /**
     * Called by the presenter after it stores a response. Builds the list as the header bean, then
     * each detail image string, then a spacer, so three images give five items.
     */
    @Override
    public void returnCouponDetailResultBean() {
        setPrice();
        List<Object> lists = new ArrayList<>();
        lists.add(mPresenter.getCouponDetailResultBean());
        if (mPresenter.getCouponDetailResultBean().getItem_detail() != null) {
            lists.addAll(mPresenter.getCouponDetailResultBean().getItem_detail());
        }
        // Always appended last, so the list has at least two items even with no detail images.
        lists.add(new EmptyHeightBean(100, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setItems(lists);
        adapter.notifyDataSetChanged();

        // The flag is cleared before showing, so a later refetch from retry or a login event does
        // not show the guide again.
        if (isShowBlurGuide) {
            isShowBlurGuide = false;
            mPresenter.showBlurGuide(mPresenter.getCouponDetailResultBean());
        }
    }

    @Override
    public void setPrice() {
        // Members see only the full-cashback button, labelled with the member commission. Others
        // see the member-buy and buy-now buttons and the point label, with member and platform
        // commission prices. Tools.setPointLoactin is then called with vipBuy and vipPoint.
        if (isVIP()) {
            vipFullBuy.setVisibility(View.VISIBLE);
            vipBuy.setVisibility(View.GONE);
            buyNow.setVisibility(View.GONE);
            vipPoint.setVisibility(View.GONE);
            vipFullBuyText.setText("会员返现 ¥" + mPresenter.getCouponDetailResultBean().getVipcommission());
        } else {
            vipFullBuy.setVisibility(View.GONE);
            vipBuy.setVisibility(View.VISIBLE);
            buyNow.setVisibility(View.VISIBLE);
            vipPoint.setVisibility(View.VISIBLE);
            vip_price.setText("¥" + mPresenter.getCouponDetailResultBean().getVipcommission());
            platform_price.setText("¥" + mPresenter.getCouponDetailResultBean().getCommissio());
            Tools.setPointLoactin(getContext(), vipBuy, vipPoint);
        }
    }

    /**
     * Used by the presenter's guide overlay as the highlighted target for two of its mappings.
     */
    @Override
    public View getGuideView() {
        return botVipLayout;
    }

    @Override
    public View getVipPoint() {
        return vipPoint;
    }

    /**
     * Member only when userinfo is present and is_vip equals 1, so a missing userinfo counts as
     * non-member. Requires a loaded detail.
     */
    private boolean isVIP() {
        return mPresenter.getCouponDetailResultBean().getUserinfo() != null
                && mPresenter.getCouponDetailResultBean().getUserinfo().getIs_vip() == 1;
    }

    /**
     * Lets the presenter switch between the content and error states from its request callbacks.
     */
    @Override
    public MultipleStatusView getStatusView() {
        return statusView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
