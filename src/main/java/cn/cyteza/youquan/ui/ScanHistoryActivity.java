/*
 * Shows the user's scan history as a paged list of coupons grouped by day, with a pinned date
 * header that follows the scroll. init wires the views and the scroll listener, and registers this
 * activity for pull-to-refresh and load-more. onRefresh and onLoadMore set mPage and loadType,
 * then doGetData requests that page through MineLogic. doCompelt merges the response into mScan,
 * updates the paging flags, and ends with loadEnd, which redraws the adapter. The adapter
 * callbacks render one row per entry in mScan plus a trailing footer row, and each row's click
 * routes by the coupon's expiry flag and type.
 */
package cn.cyteza.youquan.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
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
import cn.cyteza.youquan.model.mine.ScanHistoryModel;
import cn.cyteza.youquan.ui.brand.NewBrandActivity;
import cn.cyteza.youquan.ui.coupon.SimilarCouponActivity;
import cn.cyteza.youquan.utils.DateUtil;
import cn.cyteza.youquan.utils.JsonUtil;
import cn.cyteza.youquan.utils.StringUtil;
import cn.cyteza.youquan.view.ViewHelper;
import cn.cyteza.youquan.view.list.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the list-activity base for paging state (loadType, isMoreData, isLoadNextData) and for
 * adapter callbacks; this class supplies the data, the row layouts and the sticky-header logic.
 */
public class ScanHistoryActivity extends BaseListActivity {
    private XListView mScanHistoryList;
    private BaseActivity.ModelAdapter mAdapter;
    private ScanHistoryActivity activity = this;
    private LinearLayout header, defaultLinear;
    private TextView scanDate;
    /**
     * Holds the mScan index of the top row at the last scroll callback. It starts at -1 so the
     * first real position always differs and the header text gets set.
     */
    private int lastVisibleItem = -1;

    /**
     * mPage is the page number sent in the next request, and doCompelt compares each page's size
     * with mPageSize to decide whether another page may exist.
     */
    private int mPage = 1;
    private int mPageSize = 20;

    /**
     * Single backing list shared by the scroll listener, the adapter callbacks and doCompelt.
     * Refreshes clear it and load-more pages are appended to it.
     */
    private List<FetchedCouponModel.FetchedCoupon> mScan = new ArrayList<FetchedCouponModel.FetchedCoupon>();
    /**
     * These are adapter view types: ITEM_ITEM is a coupon row and ITEM_END is the single footer
     * row after the last coupon.
     */
    public static final int ITEM_ITEM = 0;
    public static final int ITEM_END = 1;

    public static void startSelf(Context context) {
        context.startActivity(new Intent(context, ScanHistoryActivity.class));
    }

    @Override
    protected void init() {
        mScanHistoryList = (XListView) getViewId(R.id.scanHistoryList);
        // 设置监听
        getViewId(R.id.closed).setOnClickListener(activity);
        TextView mTitle = (TextView) getViewId(android.support.v4.R.id.title);
        mTitle.setText(getResources().getString(R.string.scan_history));
        defaultLinear = (LinearLayout) getViewId(R.id.defaultLinear);

        mAdapter = new BaseActivity.ModelAdapter();
        mScanHistoryList.setAdapter(mAdapter);
        // Load-more stays disabled until doCompelt receives a full page.
        mScanHistoryList.setPullLoadEnable(false);
        mScanHistoryList.setPullRefreshEnable(true);
        // Makes the list call back into onRefresh and onLoadMore on this activity.
        mScanHistoryList.setXListViewListener(this);
        header = (LinearLayout) getViewId(R.id.header);
        scanDate = (TextView) getViewId(R.id.scanDate);
        mScanHistoryList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // Row 0 shows its own date label, so the pinned header is hidden while it is at
                // the top and shown again once the list scrolls past it.
                if (firstVisibleItem == 0 && header.getVisibility() == View.VISIBLE) { // 首个元素滚动到最顶部时，隐藏置顶的那个
                    header.setVisibility(View.GONE);
                } else if (firstVisibleItem != 0 && header.getVisibility() == View.GONE) {
                    header.setVisibility(View.VISIBLE);
                }

                if (mScan == null || mScan.isEmpty() || firstVisibleItem == 0) {
                    return;
                }

                // The code treats firstVisibleItem minus one as the mScan index of the top row.
                int prevPosition = firstVisibleItem - 1;
                String headerDate = DateUtil.longToDate(mScan.get(prevPosition).getCreateTime(), "-yyyy-MM-dd-");
                // Stops when the top row is the last coupon, since there is no following entry to
                // compare. The header text is then left as it was.
                if (prevPosition + 1 + 1 > mScan.size()) {
                    return;
                }

                String nextPosDate = DateUtil.longToDate(mScan.get(prevPosition + 1).getCreateTime(), "-yyyy-MM-dd-");
                int nextPos = 0;
                // The loop stops at the first match, so nextPos is the first index whose date matches
                // nextPosDate. Example: dates A,A,B,B,B with nextPosDate B give nextPos 2.
                // Grouping depends on every date string using the same "-yyyy-MM-dd-" pattern.
                for (int i = 0; i < mScan.size(); i++) {
                    String date = DateUtil.longToDate(mScan.get(i).getCreateTime(), "-yyyy-MM-dd-");
                    if (date.equals(nextPosDate)) {
                        nextPos = i;
                        break;
                    }
                }
                // The date text and margin are only reset when the top row changes, not on every
                // scroll frame of the same row.
                if (prevPosition != lastVisibleItem) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) header
                            .getLayoutParams();
                    params.topMargin = 0;
                    header.setLayoutParams(params);
                    scanDate.setText(headerDate);
                }

                // nextPos equals the row after the top one only when that row is the first of its
                // day, so the next group's label is approaching the header.
                if (nextPos == prevPosition + 1) { // 当cur是下一条的开始数据, 则挤压并隐藏置顶的Item
                    View childView = view.getChildAt(0);
                    if (childView != null) {
                        int titleHeight = header.getHeight();
                        int bottom = childView.getBottom();
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) header
                                .getLayoutParams();
                        // Pushes the header up by the overlap. With a header 60 px tall and the
                        // top row's bottom at 20 px, topMargin becomes 20 - 60 = -40, so the
                        // header slides up as the new day's label reaches it.
                        if (bottom < titleHeight) {
                            float pushedDistance = bottom - titleHeight;
                            params.topMargin = (int) pushedDistance;
                            header.setLayoutParams(params);
                        } else {
                            if (params.topMargin != 0) {
                                params.topMargin = 0;
                                header.setLayoutParams(params);
                            }
                        }
                    }
                }

                lastVisibleItem = prevPosition;
            }
        });
    }

    @Override
    protected void doGetData(int type) {
        // The type argument is ignored; the page comes from mPage, which onRefresh or onLoadMore
        // set beforehand.
        MineLogic.reqScanList(mPage, mPageSize, ListenerFactory.createListener(activity), activity);
    }

    @Override
    public void doCompelt(ResultData result) {
        // Clears the in-flight flag first so a later onLoadMore can start another request,
        // whatever this result turns out to be.
        isLoadNextData = false;
        if (result == null || StringUtil.isEmpty(result.getOriginalJsonStr())) {
            // A failed load-more rolls the page counter back so the same page is requested again.
            // For example, a failure while loading page 3 returns mPage to 2, and the next
            // onLoadMore asks for 3 again.
            if (loadType == 1 && mPage > 1) {
                mPage -= 1;
            }
            checkDataList();
            loadEnd();
            return;
        }
        ScanHistoryModel scanHistoryModel = JsonUtil.toJavaModel(result.getOriginalJsonStr(), ScanHistoryModel.class);
        if (scanHistoryModel != null && scanHistoryModel.getContent() != null) {
            List<FetchedCouponModel.FetchedCoupon> content = scanHistoryModel.getContent();
            // A refresh, or any first-page result, replaces the list; other pages are appended.
            if (loadType == 2 || mPage == 1) {
                mScan.clear();
            }
            if (content != null && !content.isEmpty()) {
                mScan.addAll(content);
                // Here isMoreData = true means no further pages: a page shorter than mPageSize
                // (for example 12 of 20) marks the end and turns off pull-to-load. A full page of
                // 20 enables it.
                if (content.size() < mPageSize) {
                    isMoreData = true;
                    mScanHistoryList.setPullLoadEnable(false);
                } else {
                    isMoreData = false;
                    mScanHistoryList.setPullLoadEnable(true);
                }
            } else {        // content = 空；
                isMoreData = true;
                mScanHistoryList.setPullLoadEnable(false);
            }
        } else {
            isMoreData = true;
            mScanHistoryList.setPullLoadEnable(false);
        }
        checkDataList();
        loadEnd();
    }

    private void checkDataList() {
        // An empty list shows the placeholder layout; the list itself stays visible in both cases.
        if (mScan == null || mScan.isEmpty()) {
            defaultLinear.setVisibility(View.VISIBLE);
            mScanHistoryList.setVisibility(View.VISIBLE);
        } else {
            defaultLinear.setVisibility(View.GONE);
            mScanHistoryList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int showView() {
        return R.layout.activity_scan_history;
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from page 1, and loadType 2 makes doCompelt clear mScan before
        // adding the new results.
        mPage = 1;
        loadType = 2;
        doGetData(0);
    }

    @Override
    public void onLoadMore() {
        // Runs only while further pages may exist and no load-more request is pending, so repeated
        // triggers during a request do not skip pages.
        if (!isMoreData && !isLoadNextData) {
            isLoadNextData = true;
            mPage += 1;
            loadType = 1;
            doGetData(0);
        }
    }

    private void loadEnd() {
        mScanHistoryList.stopRefresh();
        mScanHistoryList.stopLoadMore();
        // Redraws after both stop calls, so the adapter re-reads mScan and the footer reflects the
        // new isMoreData.
        mAdapter.notifyDataSetChanged();
    }

    private View drawScanItem(ViewHolder holder, View view, final int position, ViewGroup parent) {
        final FetchedCouponModel.FetchedCoupon model = mScan.get(position);
        // Row 0 always shows its date and also makes the pinned header visible. Any other row
        // shows its date only when it differs from the previous row's date.
        if (position == 0) {        // 第一条数据显示日期
            holder.scanDate.setVisibility(View.VISIBLE);
            String dateStr = DateUtil.longToDate(model.getCreateTime(), "-yyyy-MM-dd-");
            holder.scanDate.setText(dateStr);
            header.setVisibility(View.VISIBLE);
        } else {
            FetchedCouponModel.FetchedCoupon preModel = mScan.get(position - 1);
            String preDateStr = DateUtil.longToDate(preModel.getCreateTime(), "-yyyy-MM-dd-");
            String dateStr = DateUtil.longToDate(model.getCreateTime(), "-yyyy-MM-dd-");
            // showDate is true when the two dates are equal, which hides the label. For example,
            // rows dated A, A, B show labels on rows 0 and 2 only.
            boolean showDate = preDateStr.equals(dateStr);
            holder.scanDate.setVisibility(showDate ? View.GONE : View.VISIBLE);
            holder.scanDate.setText(dateStr);
        }
        GlideRequestOptionHelper.bindUrl(holder.goodsImg, model.getLogo(), activity, 2);
        // An isexpire value of 2 marks the coupon as expired: the overlay and grey colours are
        // used, and the button text depends on the type. Other values take the highlighted branch.
        if (model.getIsexpire() == 2) {         // 已过期
            holder.salesOver.setVisibility(View.VISIBLE);
            holder.salesOverText.setText(getString(R.string.past_due));
            if (model.getType() == 2) {
                holder.couponBg.setVisibility(View.VISIBLE);
                holder.couponDesc.setVisibility(View.GONE);
                holder.couponBg.setBackgroundResource(R.drawable.coupon_real_time_normal);
                holder.couponValue.setTextColor(getResources().getColor(R.color._666666));
                // Every occurrence of 元券 is removed from the description before it is shown as the
                // coupon value.
                String desc = model.getDes().replace("元券", "");
                holder.couponValue.setText(desc);
                holder.couponValueUnit.setTextColor(getResources().getColor(R.color._666666));
            } else {
                holder.couponBg.setVisibility(View.VISIBLE);
                holder.couponDesc.setVisibility(View.GONE);
                holder.couponBg.setBackgroundResource(R.drawable.coupon_real_time_normal);
                holder.couponValue.setTextColor(getResources().getColor(R.color._666666));
                String desc = model.getDes().replace("元券", "");
                holder.couponValue.setText(desc);
                holder.couponValueUnit.setTextColor(getResources().getColor(R.color._666666));
            }
            if (model.getType() == 1 || model.getType() == 4) {
                holder.btnAction.setText(getString(R.string.look_similar));
            } else {
                holder.btnAction.setText(getString(R.string.more_brand));
            }
        } else {// 有效期内...
            holder.salesOver.setVisibility(View.GONE);
            if (model.getType() == 2) {
                holder.couponBg.setVisibility(View.VISIBLE);
                holder.couponDesc.setVisibility(View.GONE);
                holder.couponBg.setBackgroundResource(R.drawable.coupon_scan_history_highlight);
                holder.couponValue.setTextColor(getResources().getColor(R.color._E01A3B));
                String desc = model.getDes().replace("元券", "");
                holder.couponValue.setText(desc);
                holder.couponValueUnit.setTextColor(getResources().getColor(R.color._E01A3B));
            } else {
                holder.couponBg.setVisibility(View.VISIBLE);
                holder.couponDesc.setVisibility(View.GONE);
                holder.couponBg.setBackgroundResource(R.drawable.coupon_scan_history_highlight);
                holder.couponValue.setTextColor(getResources().getColor(R.color._E01A3B));
                String desc = model.getDes().replace("元券", "");
                holder.couponValue.setText(desc);
                holder.couponValueUnit.setTextColor(getResources().getColor(R.color._E01A3B));
            }
            holder.btnAction.setText(getString(R.string.promptly_quan));
        }
        holder.title.setText(model.getTitle());

        //视图隐藏
        holder.orderDesc.setVisibility(View.GONE);
        holder.orderPriceLinear.setVisibility(View.VISIBLE);
        // Only platform types 1 and 2 set this label. For other values the text is not set, so a
        // recycled row keeps whatever label it had.
        if (model.getPlatformType() == 1) {// 淘宝
            holder.platFormPrice.setText(getString(R.string.taobao_price));
        } else if (model.getPlatformType() == 2) {
            holder.platFormPrice.setText(getString(R.string.tmall_price));
        }
        holder.salePrice.setText(model.getPrice());
        holder.validDate.setText(model.getExpireDay());

        // A new listener is attached on every bind and captures this row's model, so a recycled
        // view always routes for the coupon it currently shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expired coupons of type 1 or 4 open similar coupons for the related id, and
                // other expired coupons open the brand screen. Valid coupons open a web screen
                // whose mode argument is 3 for type 2 and 3, and 1 or 4 for types 1 and 4. Other
                // types do nothing.
                if (model.getIsexpire() == 2) {          // 已过期
                    if (model.getType() == 1 || model.getType() == 4) {
                        ViewHelper.onTagClick("YQ88");
                        SimilarCouponActivity.startSelf(activity, model.getRelatedId(),
                                SimilarCouponActivity.SOURCE_HISTORY);
                    } else {
                        ViewHelper.onTagClick("YQ90");
                        ViewHelper.startsActivity(activity, NewBrandActivity.class);
                    }
                } else {                                // 有效期内...
                    if (model.getType() == 2) {
                        ViewHelper.onTagClick("YQ87" + model.getRelatedContent());
                        ViewHelper.startsActivity(activity, model.getRelatedId(), 3,
                                FLWebBomExtActivity.class);
                    } else if (model.getType() == 1) {
                        ViewHelper.onTagClick("YQ86" + model.getRelatedId());
                        // The shared GlobalData.webTitle is assigned before the launches for types
                        // 1, 3 and 4; type 2 leaves it unchanged.
                        GlobalData.webTitle = "淘宝/天猫";
                        ViewHelper.startsActivity(activity, model.getRelatedId(), 1,
                                QuanTwoOneWebActivity.class);
                    } else if (model.getType() == 3) {
                        ViewHelper.onTagClick("YQ87" + model.getRelatedContent());
                        GlobalData.webTitle = "淘宝/天猫";
                        ViewHelper.startsActivity(activity, model.getRelatedId(), 3,
                                QuanTwoOneWebActivity.class);
                    } else if (model.getType() == 4) {
                        ViewHelper.onTagClick("YQ15");
                        GlobalData.webTitle = "淘宝/天猫";
                        ViewHelper.startsActivity(activity, model.getRelatedId(), 4,
                                QuanTwoOneWebActivity.class);
                    }
                }
            }
        });
        return view;
    }

    /**
     * 验证品牌优惠券是否失效
     *
     * @param brand_id
     */
    private void doCheckBrandIsexpire(final String brand_id) {
        // Opens the brand web screen only when the server returns code 200; otherwise it shows the
        // server's message as a toast. A null or empty response produces no feedback at all.
        ITaskListener listener = new ITaskListener() {
            @Override
            public void taskFinished(ResultData result) {
                if (result != null && !TextUtils.isEmpty(result.getOriginalJsonStr())) {
                    BaseModel model = JsonUtil.toJavaModel(result.getOriginalJsonStr(), BaseModel.class);
                    if (model.getCode() == 200) {
                        ViewHelper.startsActivity(activity, brand_id, 3, FLWebBomExtActivity.class);
                    } else {
                        Toast.makeText(activity, model.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        };
        BrandLogic.reqBrandValid(brand_id, listener, null);
    }

    @Override
    protected View drawItemView(int position, View view, ViewGroup parent) {
        int viewType = getFunItemViewType(position);
        ViewHolder mHolder = null;
        // New views get a holder stored as their tag, and recycled views reuse it. Because
        // getFunViewTypeCount reports two types, a recycled view always has the holder fields of
        // its own type.
        if (view == null) {
            mHolder = new ViewHolder();
            switch (viewType) {
                case ITEM_ITEM:
                    view = inflater.inflate(R.layout.item_scan_history, parent, false);
                    mHolder.scanDate = (TextView) view.findViewById(R.id.scanDate);
                    mHolder.divideLine = view.findViewById(R.id.divideLine);
                    mHolder.goodsImg = (ImageView) view.findViewById(R.id.goodsImg);
                    mHolder.salesOver = (FrameLayout) view.findViewById(R.id.salesOver);
                    mHolder.salesOverText = (TextView) view.findViewById(R.id.salesOverText);
                    mHolder.title = (TextView) view.findViewById(android.support.v4.R.id.title);
                    mHolder.platFormPrice = (TextView) view.findViewById(R.id.platFormPrice);
                    mHolder.salePrice = (TextView) view.findViewById(R.id.salePrice);
                    mHolder.couponValue = (TextView) view.findViewById(R.id.couponValue);
                    mHolder.couponValueUnit = (TextView) view.findViewById(R.id.couponValueUnit);
                    mHolder.validDate = (TextView) view.findViewById(R.id.validDate);
                    mHolder.btnAction = (TextView) view.findViewById(R.id.btnAction);
                    mHolder.couponBg = (LinearLayout) view.findViewById(R.id.couponBg);
                    mHolder.orderDesc = (TextView) view.findViewById(R.id.orderDesc);
                    mHolder.orderPriceLinear = (LinearLayout) view.findViewById(R.id.orderPriceLinear);
                    mHolder.couponDesc = (TextView) view.findViewById(R.id.couponDesc);
                    break;
                case ITEM_END:
                    view = inflater.inflate(R.layout.list_bom_load, parent, false);
                    mHolder.loading = (ImageView) view.findViewById(R.id.loading);//这是底部的一个动画背景
                    mHolder.tipContent = (TextView) view.findViewById(R.id.tx_notip);
                    break;
            }
            view.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) view.getTag();
        }
        switch (viewType) {
            case ITEM_ITEM:
                view = drawScanItem(mHolder, view, position, parent);
                break;
            case ITEM_END:
                // The footer shows the tip text once isMoreData marks the end. Otherwise it shows
                // and animates the loading image, whose animation is cleared when it is hidden.
                if (mHolder.tipContent != null) {
                    if (isMoreData) {
                        mHolder.tipContent.setVisibility(View.VISIBLE);
                        mHolder.loading.setVisibility(View.GONE);
                        mHolder.loading.clearAnimation();
                    } else {
                        mHolder.tipContent.setVisibility(View.GONE);
                        mHolder.loading.setVisibility(View.VISIBLE);
                        loadAnim(mHolder.loading);
                    }
                }
                break;
        }
        return view;
    }

    @Override
    protected int getFunViewTypeCount() {
        return 2;
    }

    @Override
    protected int getFunCount() {
        // The count includes one footer row only when there are coupons, so an empty history has
        // no footer. For example, 5 coupons give 6 rows with the footer at position 5.
        if (mScan == null || mScan.isEmpty()) {
            // listCount is stored so getFunItemViewType can find the footer; it relies on the
            // value from the latest getFunCount call.
            listCount = 0;
        } else {
            listCount = mScan.size() + 1;
        }
        return listCount;
    }

    @Override
    protected int getFunItemViewType(int position) {
        int type = ITEM_ITEM;
        // Only the last row, at position listCount - 1, is the footer; every earlier position is a
        // coupon row.
        if (listCount - 1 == position) {
            type = ITEM_END;
        }
        return type;
    }

    /**
     * Caches the child views of one row so rebinding avoids repeated findViewById calls. Coupon
     * rows fill the first group of fields and the footer fills loading and tipContent.
     */
    private static class ViewHolder {
        private TextView scanDate;
        private View divideLine;
        private ImageView goodsImg;
        private FrameLayout salesOver;
        private TextView salesOverText;
        private TextView title;
        private TextView platFormPrice;
        private TextView salePrice;
        private LinearLayout orderPriceLinear;
        private TextView couponValue;       // 优惠券值
        private TextView couponValueUnit;
        private TextView validDate;
        private TextView btnAction;
        private LinearLayout couponBg;
        private TextView orderDesc;
        private TextView couponDesc;        // 优惠券描述

        //-----loading FOOT-----
        private ImageView loading;
        private TextView tipContent;
    }
}
