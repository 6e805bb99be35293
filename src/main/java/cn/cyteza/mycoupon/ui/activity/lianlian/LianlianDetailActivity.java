/*
 * Shows a product detail page: a banner of images, a single-choice row of sub-items with the
 * chosen one's price, sales and stock, the applicable shops and an HTML description. bindUI sets
 * up the views and asks the presenter for the detail by productId. The presenter answers through
 * returnLianlianDetailResultBean, which fills the items list, checks the first entry and renders
 * the page. Tag taps move the check mark between items and redraw the price block, and the buy
 * button builds a purchase request from the presenter's detail and the checked item. Scrolling the
 * app bar fades in the title bar background.
 */
package cn.cyteza.mycoupon.ui.activity.lianlian;

import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.adapter.BannerLianlianAdapter;
import cn.cyteza.mycoupon.ui.bean.LianlianInfoBean;
import cn.cyteza.mycoupon.ui.bean.LianlianShopBean;
import cn.cyteza.mycoupon.ui.mvp.MVPBaseActivity;
import cn.cyteza.mycoupon.ui.utils.IntentTools;
import cn.cyteza.mycoupon.ui.utils.Tools;
import cn.cyteza.mycoupon.ui.view.BannerFix;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.ariver.kernel.common.utils.CollectionUtils;
import com.allen.library.shape.ShapeTextView;
import com.android.baselib.common.MultipleStatusView;
import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.youth.banner.indicator.RectangleIndicator;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

@ParallaxBack
@Route(path = "/lianlian/LianlianDeatilPage")
public class LianlianDetailActivity extends MVPBaseActivity<LianlianDetailContract.View, LianlianDetailPresenter>
        implements LianlianDetailContract.View, OnTitleBarListener, AppBarLayout.OnOffsetChangedListener {


    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.titleBarBg)
    View titleBarBg;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.statusView)
    MultipleStatusView statusView;
    @BindView(R.id.banner)
    BannerFix banner;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.salePrice)
    TextView salePrice;
    @BindView(R.id.originPrice)
    TextView originPrice;
    @BindView(R.id.itemChannelSaleAmount)
    TextView itemChannelSaleAmount;
    @BindView(R.id.itemChannelStock)
    TextView itemChannelStock;
    @BindView(R.id.productTitle)
    TextView productTitle;
    @BindView(R.id.shareText)
    TextView shareText;
    @BindView(R.id.singleMax)
    TextView singleMax;
    @BindView(R.id.shopName)
    TextView shopName;
    @BindView(R.id.shopsCount)
    TextView shopsCount;
    @BindView(R.id.location)
    TextView location;

    @Autowired
    int productId;//传递productId

    /**
     * The tag adapter is built over this list. Later changes go through addAll and setCheck on
     * this same instance, each followed by notifyDataChanged, so the list object is never
     * replaced.
     */
    private List<LianlianInfoBean.ItemsDTO> items = new ArrayList<>();

    @Override
    protected int getlayout() {
        return R.layout.activity_lianlian_detail;
    }

    @Override
    protected void initView() {
        // The window draws under the status bar because fitsSystemWindows is false. setTitleBar
        // then adjusts titleBar and titleBarBg for the status bar height.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
        ImmersionBar.setTitleBar(this, titleBar, titleBarBg);
        titleBar.setOnTitleBarListener(this);
        appBarLayout.addOnOffsetChangedListener(this);
        webView.setBackgroundColor(Color.WHITE);
        // Links tapped inside the description page load in this same WebView instead of being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void bindUI() {
        banner.addBannerLifecycleObserver(this);
        banner.setRatio(0.66f);
        banner.setIndicator(new RectangleIndicator(this));
        // The banner starts with no data, and its images arrive later in
        // returnLianlianDetailResultBean through setDatas.
        banner.setAdapter(new BannerLianlianAdapter(this,null));

        // Retry shows the loading state and repeats the detail request for the same productId.
        statusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusView.showLoading();
                mPresenter.getLianlianDetail(productId,lifecycleProvider);
            }
        });

        // The visible highlight comes from each item's check flag in getView, not from the
        // layout's own selection state.
        flowlayout.setMaxSelectCount(1);
        flowlayout.setAdapter(new TagAdapter<LianlianInfoBean.ItemsDTO>(items) {
            @Override
            public View getView(FlowLayout parent, int position, LianlianInfoBean.ItemsDTO lianlianInfoItemsBean) {
                // Each tag is inflated fresh and styled from its item's check flag: highlight
                // stroke and text colors when checked, neutral ones otherwise.
                ShapeTextView textView = (ShapeTextView) getLayoutInflater().inflate(R.layout.item_lianlian_shop, flowlayout, false);
                if(lianlianInfoItemsBean.isCheck()){
                    textView.getShapeBuilder().setShapeStrokeColor(Color.parseColor("#FE3333")).into(textView);
                    textView.setTextColor(Color.parseColor("#FE3333"));
                }else{
                    textView.getShapeBuilder().setShapeStrokeColor(Color.parseColor("#F5F5F5")).into(textView);
                    textView.setTextColor(Color.parseColor("#333333"));
                }
                textView.setText(lianlianInfoItemsBean.getSubTitle());
                return textView;
            }

        });

        flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                //点击事件
                if (!items.get(position).isCheck()) {
                    // Tapping the already checked tag does nothing. Otherwise the loop leaves only
                    // the tapped position checked; for example, with 3 items and position 2, the
                    // flags become false, false, true, and then the tags and prices are redrawn.
                    for (int i = 0; i < items.size(); i++) {
                        items.get(i).setCheck(i == position);
                    }
                    flowlayout.getAdapter().notifyDataChanged();
                    setInfo();
                }
                return true;
            }
        });

        // This is the first load of the detail, and the result comes back through
        // returnLianlianDetailResultBean.
        mPresenter.getLianlianDetail(productId,lifecycleProvider);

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

    }

    @OnClick({R.id.buyNow, R.id.myOrderLayout, R.id.kfLayout})
    public void onViewClick(View view) {
        // All three actions need a logged-in user. Without a login result, the fast login screen
        // opens and the click is dropped.
        if(Tools.getLoginResult() == null){
            IntentTools.startIntentFastLoginActivity(this);
            return;
        }
        switch (view.getId()){
            case R.id.buyNow://立即购买
                // Copies product fields plus the checked sub-item into the pay request. This needs
                // the detail loaded; with no item checked (an empty item list) nothing is bought.
                LianlianInfoBean lianlianInfoBean = mPresenter.getLianlianInfoBean();
                LianlianShopBean bean = new LianlianShopBean();
                bean.setId(lianlianInfoBean.getId());
                bean.setImage(lianlianInfoBean.getFaceImg());
                bean.setTitle(lianlianInfoBean.getProductTitle());
                bean.setInfo(lianlianInfoBean.getShareText());
                bean.setMinNum(lianlianInfoBean.getSingleMin());
                bean.setMaxNum(lianlianInfoBean.getSingleMax());
                bean.setLocationId(lianlianInfoBean.getLocationId());
                LianlianInfoBean.ItemsDTO selctItem = getSelctItem();
                if (selctItem == null) break;
                bean.setItemId(selctItem.getId());
                bean.setShopTitle(selctItem.getSubTitle());
                bean.setSalePrice(selctItem.getSalePrice());
                IntentTools.startIntentLianlianPayActivity(bean);
                break;
            case R.id.myOrderLayout://我的订单
                IntentTools.startIntentOrderActivity(0);
                break;
            case R.id.kfLayout://客服
                Tools.startService();
                break;
        }
    }

    @OnClick({R.id.shops})
    public void onViewShopClick(View view){
        switch (view.getId()){
            case R.id.shops:
                // Hands the presenter's current detail to the shop list screen, and unlike
                // onViewClick, this needs no login.
                IntentTools.startIntentLianlianShopActivity(mPresenter.getLianlianInfoBean());
                break;
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The background fades in over the first 40% of the app bar's height. For a 1000 px bar,
        // maxScroll is 400, so an offset of -200 gives alpha 0.5. The title appears only once
        // (int) percentage exceeds 1, which needs percentage of at least 2, i.e. an offset of 800
        // px or more.
        int maxScroll = (int) (appBarLayout.getMeasuredHeight() * 0.4);
        float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;
        titleBarBg.setAlpha(percentage);
        if ((int) percentage > 1) {
            titleBar.setTitle("商品详情");
        } else {
            titleBar.setTitle("");
        }
    }

    @Override
    public void returnLianlianDetailResultBean(LianlianInfoBean resultBean) {
        //轮播数据
        banner.getAdapter().setDatas(resultBean.getLoopImg());
        banner.getAdapter().notifyDataSetChanged();
        //商店
        items.addAll(resultBean.getItems());
        // The first item is checked so a price shows right away. With an empty list nothing is
        // checked, and setInfo leaves the price fields untouched.
        if (!items.isEmpty()) items.get(0).setCheck(true);
        flowlayout.getAdapter().notifyDataChanged();
        setInfo();

        //内容数据
        productTitle.setText(resultBean.getProductTitle());
        shareText.setText(resultBean.getShareText());


        // Name and address come from the first shop, and the count from the full list: three shops
        // give "3家店适用". With no shops, these views keep their layout text.
        if(!CollectionUtils.isEmpty(resultBean.getShops())){
            shopName.setText(resultBean.getShops().get(0).getName());
            shopsCount.setText(resultBean.getShops().size()+"家店适用");
            location.setText(resultBean.getShops().get(0).getAddress());
        }

        // The HTML loads with no base URL. String.replace puts the white background style into
        // every "<body" occurrence, not only the first.
        webView.loadDataWithBaseURL(null, resultBean.getDetail_html().replace("<body", "<body style='background: #fff;' "), "text/html", "UTF-8", null);
    }

    @Override
    public MultipleStatusView getStatusView() {
        return statusView;
    }

    /**
     * Shows the price, original price, sold count, stock and purchase limit of the checked item.
     * If several items are checked, the last one wins, and with none checked the fields stay as
     * they were.
     */
    private void setInfo(){
        LianlianInfoBean.ItemsDTO selctItem = null;
        for (int i = 0; i < items.size(); i++) {
            if(items.get(i).isCheck()){
                selctItem = items.get(i);
            }
        }
        if(selctItem != null){
            salePrice.setText(selctItem.getSalePrice());
            originPrice.setText("门市价 ¥"+selctItem.getOriginPrice());
            itemChannelSaleAmount.setText("已售："+selctItem.getItemChannelSaleAmount());
            itemChannelStock.setText("库存："+selctItem.getItemChannelStock());
            singleMax.setText("最多购买"+selctItem.getSingleMax()+"份");
        }
    }

    /**
     * Uses the same scan as setInfo: it returns the last checked item, or null when none is
     * checked, and that null stops a purchase in onViewClick.
     */
    private LianlianInfoBean.ItemsDTO getSelctItem(){
        LianlianInfoBean.ItemsDTO selctItem = null;
        for (int i = 0; i < items.size(); i++) {
            if(items.get(i).isCheck()){
                selctItem = items.get(i);
            }
        }
        return selctItem;
    }
}
