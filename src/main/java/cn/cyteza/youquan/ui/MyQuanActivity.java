/*
 * Shows the user's fetched coupons as a paged list, one row per coupon plus a trailing footer row.
 * init sets up an XListView with this activity as its listener and as the owner of the adapter
 * callbacks. doGetData requests the current page through MineLogic. doCompelt parses the JSON into
 * FetchedCouponModel, switches between the error layout and the list, and appends the page.
 * onRefresh and onLoadMore move the shared page counter and end-of-data flag before requesting.
 * Each coupon row chooses its look and its click target from the coupon's expiry flag and type.
 */
package cn.cyteza.youquan.ui;

import android.text.TextUtils;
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
import cn.cyteza.youquan.biz.ListenerFactory;
import cn.cyteza.youquan.conf.GlideRequestOptionHelper;
import cn.cyteza.youquan.data.GlobalData;
import cn.cyteza.youquan.model.BaseModel;
import cn.cyteza.youquan.model.logic.BrandLogic;
import cn.cyteza.youquan.model.logic.MineLogic;
import cn.cyteza.youquan.model.mine.FetchedCouponModel;
import cn.cyteza.youquan.ui.brand.NewBrandActivity;
import cn.cyteza.youquan.ui.coupon.SimilarCouponActivity;
import cn.cyteza.youquan.ui.main.MainActivity;
import cn.cyteza.youquan.utils.JsonUtil;
import cn.cyteza.youquan.view.ViewHelper;
import cn.cyteza.youquan.view.list.XListView;

import java.util.ArrayList;
import java.util.List;

public class MyQuanActivity extends BaseListActivity {

    private ModelAdapter adapter;
    private List<FetchedCouponModel.FetchedCoupon> list;
    /**
     * Alias for the activity, used inside anonymous listeners where this would refer to the
     * listener instead.
     */
    private MyQuanActivity activity = this;
    /**
     * Shared field reassigned on every drawItemView call, so it only ever refers to the row
     * currently being drawn.
     */
    private ViewHolder mHolder;
    private XListView mListView;
    private FetchedCouponModel model;
    /**
     * One-based page number sent with each request. onLoadMore increments it, onRefresh resets it
     * to 1, and showLoadError steps it back after a later page fails.
     */
    private int page = 1;
    /**
     * View type ids must stay within 0 and getFunViewTypeCount() - 1, which is 0 and 1 here.
     */
    private final int ITEM_ITEM = 0;
    private final int ITEM_BOM = 1;

    @Override
    protected int showView() {
        return R.layout.myquan;
    }

    @Override
    protected void init() {
        ViewHelper.onTagClick("YQ94");

        list = new ArrayList<>();
        adapter = new ModelAdapter();
        mListView = (XListView) findViewById(R.id.xlistview);
        // Both pull gestures start disabled, and this class only ever passes false to
        // setPullLoadEnable, here and in doCompelt.
        mListView.setPullLoadEnable(false);
        mListView.setPullRefreshEnable(false);
        // Registering the activity routes the list's refresh and load-more gestures to onRefresh
        // and onLoadMore below.
        mListView.setXListViewListener(this);
        mListView.setAdapter(adapter);
        mListView.setDivider(null);
        getViewId(R.id.gobtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewHelper.startsActivity(activity, MainActivity.class);
            }
        });
    }

    @Override
    protected void doGetData(int reqType) {
        // reqType is ignored and the request uses the page field, so callers must set page before
        // calling. The listener is built around this activity, whose doCompelt handles the
        // response.
        MineLogic.reqFetchedCoupons(page, ListenerFactory.createListener(MyQuanActivity.this), activity);
    }

    @Override
    public void doCompelt(ResultData result) {
        // A null result or empty JSON body is handled as a failed load.
        if (result != null && !TextUtils.isEmpty(result.getOriginalJsonStr())) {
            model = JsonUtil.toJavaModel(result.getOriginalJsonStr(), FetchedCouponModel.class);
            // Only code 200 counts as success. Any other code takes the same path as a failed
            // request.
            if (model.getCode() == 200) {
                // Only the first page may swap the list for the error layout when empty. On later
                // pages the earlier items are still on screen, so the list stays visible even if
                // the new page is empty.
                if(page == 1) {
                    if (model.getContent() == null || model.getContent().size() == 0) {
                        getViewId(R.id.errorlayout).setVisibility(View.VISIBLE);
                        mListView.setVisibility(View.GONE);
                    } else {
                        getViewId(R.id.errorlayout).setVisibility(View.GONE);
                        mListView.setVisibility(View.VISIBLE);
                    }
                }else{
                    getViewId(R.id.errorlayout).setVisibility(View.GONE);
                    mListView.setVisibility(View.VISIBLE);
                }

                // Clearing only on page 1 makes a refresh replace the list while later pages
                // append to it.
                if (page == 1)
                    list.clear();
                // Setting isMoreData to true marks the end of the data. The footer then shows its
                // no-more text, and onLoadMore stops requesting.
                if(model.getContent() == null || model.getContent().size() == 0){
                    isMoreData = true;
                    mListView.setPullLoadEnable(false);
                }else{
                    list.addAll(model.getContent());
                    // A short page ends paging. For example, 13 items end it, while exactly 20
                    // items leave the flag unchanged and the footer keeps animating.
                    if(model.getContent().size()<20){
                        isMoreData = true;
                        mListView.setPullLoadEnable(false);
                    }
                }
                // Runs after the list has been updated so the adapter redraws with the new rows.
                loadEnd();
            }else{
                showLoadError();
            }
        }else{
            showLoadError();
        }
    }

    /**
     * For a failed later page, e.g. page 3, page drops back to 2, so the next onLoadMore requests
     * page 3 again. A failed first page shows the error layout instead.
     */
    private void showLoadError() {
        if (page > 1) {
            page--;
            loadEnd();
        } else {
            getViewId(R.id.errorlayout).setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        }
    }

    /**
     * Stops both indicators whichever one is running, then redraws the rows.
     */
    private void loadEnd() {
        mListView.stopRefresh();
        mListView.stopLoadMore();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getFunViewTypeCount() {
        // Two row types: coupon rows and the single footer row.
        return 2;
    }

    @Override
    protected int getFunCount() {
        // An empty list yields zero rows and no footer. Otherwise one extra row is added for the
        // footer, and the total is cached in listCount for getFunItemViewType. For example, 20
        // coupons give 21 rows, with position 20 as the footer.
        return list.size() == 0 ? 0 : (listCount = list.size() + 1);
    }

    @Override
    protected int getFunItemViewType(int position) {
        // Relies on listCount cached by the latest getFunCount call. Only the last position is the
        // footer.
        return listCount - 1 == position ? ITEM_BOM : ITEM_ITEM;
    }

    @Override
    protected View drawItemView(int position, View convertView,
                                ViewGroup parent) {
        int type = getFunItemViewType(position);
        // A new view is inflated for its type, and its child views are cached in a holder stored
        // as the view's tag. A recycled view reuses that holder.
        if (convertView == null) {
            mHolder = new ViewHolder();
            switch (type) {
                case ITEM_ITEM:
                    // Coupon rows reuse the item_scan_history layout. Only the holder fields found
                    // below are set, and the rest stay null.
                    convertView = inflater.inflate(R.layout.item_scan_history, parent, false);
                    mHolder.scanDate = ((TextView) convertView.findViewById(R.id.scanDate));
                    mHolder.divideLine = convertView.findViewById(R.id.divideLine);
                    mHolder.goodsImg = ((ImageView) convertView.findViewById(R.id.goodsImg));
                    mHolder.salesOver = ((FrameLayout) convertView.findViewById(R.id.salesOver));
                    mHolder.title = ((TextView) convertView.findViewById(R.id.title));
                    mHolder.platFormPrice = ((TextView) convertView.findViewById(R.id.platFormPrice));
                    mHolder.salePrice = ((TextView) convertView.findViewById(R.id.salePrice));
                    mHolder.couponValue = ((TextView) convertView.findViewById(R.id.couponValue));
                    mHolder.couponValueUnit = ((TextView) convertView.findViewById(R.id.couponValueUnit));
                    mHolder.validDate = ((TextView) convertView.findViewById(R.id.validDate));
                    mHolder.btnAction = ((TextView) convertView.findViewById(R.id.btnAction));
                    mHolder.couponBg = ((LinearLayout) convertView.findViewById(R.id.couponBg));
                    mHolder.orderDesc = ((TextView) convertView.findViewById(R.id.orderDesc));
                    mHolder.orderPriceLinear = ((LinearLayout) convertView.findViewById(R.id.orderPriceLinear));
                    mHolder.couponDesc = ((TextView) convertView.findViewById(R.id.couponDesc));
                    mHolder.salesOverText = ((TextView) convertView.findViewById(R.id.salesOverText));
                    break;
                case ITEM_BOM:
                    // Footer holders get only loading and tx_notip, which leaves their coupon
                    // fields null.
                    convertView = inflater.inflate(R.layout.list_bom_load, parent,
                            false);
                    mHolder.loading = (ImageView) convertView
                            .findViewById(R.id.loading);
                    mHolder.tx_notip = (TextView) convertView
                            .findViewById(R.id.tx_notip);
                    break;
            }
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        switch (type) {
            case ITEM_ITEM:
                // Coupon positions index straight into list, which works because the footer is
                // always the last position.
                convertView = drawBomItemView(mHolder, convertView, position);
                break;
            case ITEM_BOM:
                // Guards against a holder that lacks the footer views.
                if (mHolder.tx_notip != null) {
                    // At the end of the data the footer shows its text and stops the loading
                    // image. Otherwise loadAnim runs on the loading image.
                    if (isMoreData) {
                        mHolder.tx_notip.setVisibility(View.VISIBLE);
                        mHolder.loading.setVisibility(View.GONE);
                        mHolder.loading.clearAnimation();
                    } else {
                        loadAnim(mHolder.loading);
                    }
                }
                break;
        }
        return convertView;
    }

    /**
     * Fills a coupon row from list.get(position) and attaches a click handler that captures the
     * same coupon.
     */
    private View drawBomItemView(final ViewHolder mHolder,
                                 View convertView, final int position) {
        /**隐藏时间标题*/
        mHolder.scanDate.setVisibility(View.GONE);
        /**隐藏分割线:第一条数据不显示*/
        mHolder.divideLine.setVisibility(position==0?View.GONE:View.VISIBLE);
        final FetchedCouponModel.FetchedCoupon bean = list.get(position);
        GlideRequestOptionHelper.bindUrl(mHolder.goodsImg,bean.getLogo(), activity, 2);
        mHolder.title.setText(bean.getTitle());
        // For types other than 2, a price strip is shown. A platform type other than 1 or 2 clears
        // the label text.
        if (bean.getType() != 2) {  /**优惠券含有价格*/
            mHolder.orderDesc.setVisibility(View.GONE);
            mHolder.orderPriceLinear.setVisibility(View.VISIBLE);
            if (bean.getPlatformType() == 1) {
                mHolder.platFormPrice.setText(getString(R.string.taobao_price));
            } else if (bean.getPlatformType() == 2) {
                mHolder.platFormPrice.setText(getString(R.string.tmall_price));
            } else {
                mHolder.platFormPrice.setText("");
            }
            // Only prices containing "￥" are written, with the symbol removed; others clear the
            // field. For example, "￥39.9" becomes "39.9".
            if (!TextUtils.isEmpty(bean.getPrice()) && bean.getPrice().contains("￥")) {
                String priceStr = bean.getPrice().replace("￥", "");
                mHolder.salePrice.setText(priceStr);
            } else {
                mHolder.salePrice.setText("");
            }
        } else {    /**普通券不含有价格*/
            mHolder.orderDesc.setVisibility(View.VISIBLE);
            mHolder.orderPriceLinear.setVisibility(View.GONE);
            mHolder.orderDesc.setText(bean.getPrice());
        }
        // The expiry text is shown as the coupon provides it for every coupon, whether it is
        // expired or not.
        mHolder.validDate.setText(bean.getExpireDay());

        // Expired coupons get the grey background and text colours and the past-due overlay. Their
        // button depends on type: types 1 and 4 differ from the rest, matching the click routing
        // below.
        if (bean.getIsexpire() == 2) { /**2 为失效*/
            mHolder.salesOver.setVisibility(View.VISIBLE);
            mHolder.salesOverText.setText(getString(R.string.past_due));
            if (bean.getType() == 2) {
                mHolder.couponBg.setVisibility(View.VISIBLE);
                mHolder.couponDesc.setVisibility(View.GONE);
                mHolder.couponBg.setBackgroundResource(R.drawable.coupon_real_time_normal);
                mHolder.couponValue.setTextColor(getResources().getColor(R.color._666666));
                // Strips the "元券" suffix so only the amount is shown, e.g. "10元券" becomes "10".
                String valueStr = bean.getDes().replace("元券", "");
                mHolder.couponValue.setText(valueStr);
                mHolder.couponValueUnit.setTextColor(getResources().getColor(R.color._666666));
            } else {
                mHolder.couponBg.setVisibility(View.VISIBLE);
                mHolder.couponDesc.setVisibility(View.GONE);
                mHolder.couponBg.setBackgroundResource(R.drawable.coupon_real_time_normal);
                mHolder.couponValue.setTextColor(getResources().getColor(R.color._666666));
                String valueStr = bean.getDes().replace("元券", "");
                mHolder.couponValue.setText(valueStr);
                mHolder.couponValueUnit.setTextColor(getResources().getColor(R.color._666666));
            }
            if (bean.getType() == 1 || bean.getType() == 4) {
                mHolder.btnAction.setText("");
                mHolder.btnAction.setBackgroundResource(R.drawable.seelikeicon_new);
            } else {
                mHolder.btnAction.setText("");
                mHolder.btnAction.setBackgroundResource(R.drawable.morebrand_new);
            }
        } else {
            // Coupons still in effect hide the overlay, use the highlighted background with red
            // text, and share one button background whatever their type.
            mHolder.salesOver.setVisibility(View.GONE);
            if (bean.getType() == 2) {
                mHolder.couponBg.setVisibility(View.VISIBLE);
                mHolder.couponDesc.setVisibility(View.GONE);
                mHolder.couponBg.setBackgroundResource(R.drawable.coupon_scan_history_highlight);
                mHolder.couponValue.setTextColor(getResources().getColor(R.color._E01A3B));
                String valueStr = bean.getDes().replace("元券", "");
                mHolder.couponValue.setText(valueStr);
                mHolder.couponValueUnit.setTextColor(getResources().getColor(R.color._E01A3B));
            } else {
                mHolder.couponBg.setVisibility(View.VISIBLE);
                mHolder.couponDesc.setVisibility(View.GONE);
                mHolder.couponBg.setBackgroundResource(R.drawable.coupon_scan_history_highlight);
                mHolder.couponValue.setTextColor(getResources().getColor(R.color._E01A3B));
                String valueStr = bean.getDes().replace("元券", "");
                mHolder.couponValue.setText(valueStr);
                mHolder.couponValueUnit.setTextColor(getResources().getColor(R.color._E01A3B));
            }
            mHolder.btnAction.setText("");
            mHolder.btnAction.setBackgroundResource(R.drawable.buycionbg_new);
        }

        // A listener is set on every bind, replacing the one left on a recycled view, so each
        // click acts on the coupon currently shown in that row.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getIsexpire() == 2) {
                    /**失效：类型 1 和 4 推荐同款，其余跳转品牌页*/
                    if (bean.getType() == 1 || bean.getType() == 4) {
                        ViewHelper.onTagClick("YQ19");
                        SimilarCouponActivity.startSelf(activity, bean.getRelatedId(), SimilarCouponActivity.SOURCE_COUPON);
                    } else {
                        ViewHelper.onTagClick("YQ17");
                        ViewHelper.startsActivity(activity, NewBrandActivity.class);
                    }
                } else {
                    /**有效：类型 2 先校验品牌，其余打开领券链接*/
                    if (bean.getType() == 2) {
                        ViewHelper.onTagClick("YQ16");
                        // A valid type 2 coupon checks its brand with the server before any screen
                        // opens, using getRelatedContent as the brand id.
                        doCheckBrandIsexpire(bean.getRelatedContent());
                    }else{
                        ViewHelper.onTagClick("YQ15");
                        // Sets the shared global title before launching the web page, so the title
                        // has to be written before the startsActivity call.
                        GlobalData.webTitle = "淘宝/天猫";
                        ViewHelper.startsActivity(activity, bean.getTaokeUrl(),FLWebActivity.class);
                    }
                }
            }
        });

        return convertView;
    }

    /**
     * Asks BrandLogic whether the brand is still valid. Code 200 opens SurpriseDetailActivity with
     * the brand id, and any other code shows the server's message as a toast. A null or empty
     * response does nothing.
     */
    private void doCheckBrandIsexpire(final String brand_id) {
        ITaskListener listener = new ITaskListener() {
            @Override
            public void taskFinished(ResultData result) {
                if (result != null && !TextUtils.isEmpty(result.getOriginalJsonStr())) {
                    BaseModel model = JsonUtil.toJavaModel(result.getOriginalJsonStr(), BaseModel.class);
                    if (model.getCode() == 200) {
                        ViewHelper.startsActivity(activity, brand_id, SurpriseDetailActivity.class);
                    } else {
                        Toast.makeText(activity, model.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        };
        BrandLogic.reqBrandValid(brand_id, listener, null);
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1, clears the end-of-data flag and uses loadType 2, while
        // load-more uses 1. The list itself is cleared only when the response arrives in
        // doCompelt.
        page = 1;
        loadType = 2;
        isMoreData = false;
        doGetData(0);
    }

    @Override
    public void onLoadMore() {
        // Skips the request when the end of the data is reached or a load-more is already pending,
        // so a repeated gesture cannot skip a page.
        if (!isMoreData && !isLoadNextData) {
            isLoadNextData = true;
            loadType = 1;
            page++;
            doGetData(0);
        }
    }

    /**
     * One holder type serves both row kinds, and each row fills only its own fields. Several
     * fields are never assigned in this class and stay null.
     */
    class ViewHolder {
        private TextView scanDate;
        private View divideLine;
        private TextView price;
        private TextView name;
        private TextView tipContent;
        private TextView tipmoney;
        private TextView checkdays;
        private TextView time;
        private ImageView goodsImg;
        private View seelike;
        private View icon;
        private TextView quanprice;
        private TextView doudes;
        private View itempicicon;
        private TextView title;
        private TextView platFormPrice;
        private TextView salePrice;
        private TextView couponValue;
        private TextView couponValueUnit;
        private TextView validDate;
        private TextView btnAction;
        private FrameLayout salesOver;
        private TextView salesOverText;
        private LinearLayout couponBg;
        private TextView orderDesc;
        private LinearLayout orderPriceLinear;
        private TextView couponDesc;
        private ImageView loading;
        private TextView tx_notip;
    }
}
