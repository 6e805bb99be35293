/*
 * Shows goods search results for a keyword, with keyword suggestions and four sortable result
 * tabs. A search first asks the server for a landing page for the keyword and opens it if one is
 * given. Otherwise it requests the first page of goods, and that reply rebuilds the content area
 * as either one plain list (no matches) or a ViewPager of four lists with sort types 1, 2, 3 and
 * 4/5. Per-tab state (page, load-over flag, list view, adapter, sort type) lives in maps keyed by
 * tab position, while rows are cached per sort type in mDataMap; viewPosition and mType choose
 * which entries the list callbacks read. Replies are routed back to the tab that requested them
 * and either replace or extend its list, with placeholder rows inserted before recommended goods.
 */
package cn.cyteza.youquan.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;
import androidx.viewpager.widget.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.bean.ResultData;
import cn.cyteza.youquan.biz.ITaskListener;
import cn.cyteza.youquan.data.GlobalData;
import cn.cyteza.youquan.model.SingleGoodsModel;
import cn.cyteza.youquan.model.home.ExtendKeysModel;
import cn.cyteza.youquan.model.home.SearchGoodsModel;
import cn.cyteza.youquan.model.home.SearchKeyModel;
import cn.cyteza.youquan.model.mine.JumpModel;
import cn.cyteza.youquan.model.logic.HomeLogic;
import cn.cyteza.youquan.utils.JsonUtil;
import cn.cyteza.youquan.utils.SoftInputUtil;
import cn.cyteza.youquan.utils.StringUtil;
import cn.cyteza.youquan.view.IconfontTextView;
import cn.cyteza.youquan.view.ViewHelper;
import cn.cyteza.youquan.view.adapter.ExtendKeysAdapter;
import cn.cyteza.youquan.view.list.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends BaseListActivity: the overridden list callbacks (getFunCount, getFunItemViewType,
 * drawItemView) answer from the list cached for mType, and the pager hooks supply the prebuilt tab
 * pages.
 */
public class QuanSearchDetailActivity extends BaseListActivity {
    private final int LOADMORE = 1;
    private final int REFRESH = 2;
    /**
     * Row view types returned by getFunItemViewType; each must stay below the 4 reported by
     * getFunViewTypeCount.
     */
    private final int ITEM_SMALL = 0;
    private final int ITEM_BOM = 1;
    private final int ITEM_ERRORTOP = 2;
    private final int ITEM_ERROR = 3;
    private QuanSearchDetailActivity activity = this;
    private EditText edit;
    /**
     * Trimmed keyword of the current search; a goods reply whose keyword no longer equals it is
     * dropped.
     */
    private String keyStr;
    /**
     * Page number of the current tab, copied from mPageMap before each request and again at the
     * start of doCompelt.
     */
    private int pageNum = 0;
    /**
     * clearData sets 2, so the next reply replaces the list; onLoadMore sets 1, so a reply for a
     * page above 1 is appended.
     */
    private int addType = 0;
    /**
     * True once placeholder rows have been inserted into the current list, so later pages append
     * recommended goods without another header; reset whenever a first page replaces the list.
     */
    private boolean isAddHead = false;
    /**
     * For each sort type's list (keyed like mDataMap), maps a row position to a placeholder kind:
     * 1 draws the "no results" header row (ITEM_ERRORTOP), 2 draws the row shown before the
     * recommended goods (ITEM_ERROR). The row at that position is an empty SingleGoodsModel added
     * in doCompelt.
     */
    private Map<Integer, SparseArray<Integer>> mRemMapByType = new HashMap<Integer, SparseArray<Integer>>();
    private List<SingleGoodsModel> remList;
    private boolean backFinish = false;
    /**
     * Suggestion list that covers the content area while visible.
     */
    private ListView relateSearch;
    /**
     * Raw box text last used to request suggestions; it is passed to the suggestion adapter
     * together with the new entries.
     */
    private String searchKey;
    private ExtendKeysAdapter mAdapter;
    private ITaskListener listener;
    /**
     * Suggestions become visible only while this is true: tapping the box sets it and choosing a
     * suggestion clears it. Text changes still request suggestions but leave them hidden while it
     * is false.
     */
    private boolean showRelateKey;
    private View search_delet;
    private LinearLayout contentContainer;
    private HashMap<Integer, Integer> numMap = new HashMap<Integer, Integer>();
    /**
     * Maps keyed by tab position: 0 to 3, or only 0 when the search found no goods.
     */
    private Map<Integer, XListView> mListViewMap = new HashMap<Integer, XListView>();
    private Map<Integer, ModelAdapter> mAdapterMap = new HashMap<Integer, ModelAdapter>();
    private Map<Integer, View> mViewMap = new HashMap<Integer, View>();
    private Map<Integer, Integer> mPageMap = new HashMap<Integer, Integer>();
    private Map<Integer, Boolean> mLoadOverMap = new HashMap<Integer, Boolean>();
    /**
     * Tab position to the sort type sent with each request: 1, 2 and 3 for the first three tabs,
     * and 4 or 5 for the price tab.
     */
    private Map<Integer, Integer> mTypeMap = new HashMap<Integer, Integer>();
    /**
     * Rows keyed by sort type, not by tab, so the price tab's two orders keep separate lists. init
     * creates lists for types 1 to 5, and initContentView empties them in place.
     */
    private Map<Integer, List<SingleGoodsModel>> mDataMap = new HashMap<Integer, List<SingleGoodsModel>>();
    /**
     * Scroll-to-top button; drawItemView shows it once a row past position 4 is drawn.
     */
    private View top;
    /**
     * Tab whose entries in the per-tab maps are used by requests, replies and list callbacks.
     */
    private int viewPosition = 0;
    /**
     * Sort type whose list in mDataMap the adapter callbacks read.
     */
    private int mType = 1;
    private LinearLayout neterror;
    private ViewHolder mHolder;
    /**
     * Set by a new search. The next successful goods reply then rebuilds the content area through
     * initContentView, and loadEnd or a failed reply clears it.
     */
    private boolean refreshLayout;

    @Override
    protected void init() {
        remList = new ArrayList<SingleGoodsModel>();
        relateSearch = (ListView) getViewId(R.id.relateSearch);
        // The keyword comes from the launching intent; the whole screen is wired up only when it
        // is non-empty.
        keyStr = getIntent().getStringExtra(ViewHelper.STRTYPE);
        ViewHelper.onTagClick("YQ32" + keyStr);
        edit = (EditText) getViewId(R.id.edit);
        search_delet = getViewId(R.id.search_delet);
        if (!TextUtils.isEmpty(keyStr)) {
            keyStr = keyStr.trim();
            // The text is set before the TextWatcher below is attached, so this does not request
            // suggestions.
            edit.setText(keyStr);
            edit.setSelection(keyStr.length());
            neterror = (LinearLayout) getViewId(R.id.neterror);
            contentContainer = (LinearLayout) getViewId(R.id.contentContainer);

            this.pageNum = 1;
            search_delet.setVisibility(View.VISIBLE);
            // Seeds tab 0 with page 1 and sort type 1, so a goods request made before the tabs are
            // built finds both values.
            mPageMap.put(viewPosition, 1);
            mTypeMap.put(viewPosition, 1);
            clickSearch();
            mAdapter = new ExtendKeysAdapter("", new ArrayList<String>(), this);
            relateSearch.setAdapter(mAdapter);
            // Suggestion reply handler. An empty reply, one that does not parse, or one with no
            // entries hides the suggestions and shows the content area again.
            listener = new ITaskListener() {
                @Override
                public void taskFinished(ResultData result) {
                    if (result == null || TextUtils.isEmpty(result.getOriginalJsonStr())) {
                        relateSearch.setVisibility(View.GONE);
                        contentContainer.setVisibility(View.VISIBLE);
                        return;
                    }
                    ExtendKeysModel model = JsonUtil.toJavaModel(result.getOriginalJsonStr(), ExtendKeysModel.class);
                    if (model == null || model.getResult() == null || model.getResult().isEmpty()) {
                        relateSearch.setVisibility(View.GONE);
                        contentContainer.setVisibility(View.VISIBLE);
                        return;
                    }

                    // The adapter is refilled even when showRelateKey is false; the list only
                    // becomes visible while it is true.
                    if (showRelateKey) {
                        relateSearch.setVisibility(View.VISIBLE);
                        contentContainer.setVisibility(View.GONE);
                    }
                    List<List<String>> results = model.getResult();

                    List<String> list = new ArrayList<String>();
                    // Only the first string of each inner list is shown as a suggestion.
                    for (List<String> item : results) {
                        list.add(item.get(0));
                    }
                    mAdapter.update(searchKey, list);

                    // Touching the suggestions hides the keyboard. Returning false leaves the
                    // touch to the list, so it still scrolls and takes clicks.
                    relateSearch.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            SoftInputUtil.hideSoftInput(activity, edit);
                            return false;
                        }
                    });


                }
            };
            // Every edit to the box requests suggestions, or hides them when the box is empty.
            // This includes setText from clickSearch(String) and from the clear button.
            edit.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String keyStr = edit.getText().toString();
                    searchKey = keyStr;
                    if (!TextUtils.isEmpty(keyStr)) {
                        search_delet.setVisibility(View.VISIBLE);
                        HomeLogic.reqExtendKeys(keyStr, listener, null);
                    } else {
                        search_delet.setVisibility(View.GONE);
                        relateSearch.setVisibility(View.GONE);
                        contentContainer.setVisibility(View.VISIBLE);
                    }
                }
            });
            edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                @Override
                public boolean onEditorAction(TextView v, int actionId,
                                              KeyEvent event) {
                    // IME_ACTION_SEARCH comes from the keyboard's search key and IME_NULL from the
                    // Enter key. An empty box is not consumed.
                    if ((actionId == EditorInfo.IME_ACTION_SEARCH
                            || actionId == EditorInfo.IME_NULL)) {
                        if (TextUtils.isEmpty(edit.getText().toString())) {
                            return false;
                        }
                        keyStr = edit.getText().toString();
                        if (!TextUtils.isEmpty(keyStr)) {
                            keyStr = keyStr.trim();
                        }
                        clickSearch();
                        // Returning true consumes the action, so the keyboard does not handle it
                        // further.
                        return true;
                    }
                    return false;
                }
            });
            // Taps on the box go to onClick, which turns suggestions on.
            edit.setOnClickListener(this);
            search_delet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the text fires afterTextChanged, which hides this button and the
                    // suggestions.
                    edit.setText("");
                }
            });
            top = getViewId(R.id.topview);
            top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Scrolls the list of the tab currently shown.
                    mListViewMap.get(viewPosition).smoothScrollToPosition(0);
                }
            });

            // Creates an empty list for each sort type 1 to 5, so mDataMap.get(mType) finds a list
            // for every tab and both price orders.
            for (int i = 0; i < 5; i++) {
                mDataMap.put(i + 1, new ArrayList<SingleGoodsModel>());
            }
        }
    }

    private void initViewPager() {

    }

    /**
     * 点击搜索
     */
    private void clickSearch() {
        // Hides the suggestions and sets refreshLayout so the first goods reply rebuilds the tabs.
        // The keyword first goes to the landing-page lookup, whose reply goes to searchResult.
        relateSearch.setVisibility(View.GONE);
        contentContainer.setVisibility(View.VISIBLE);
        refreshLayout = true;
        ITaskListener listener = new ITaskListener() {
            @Override
            public void taskFinished(ResultData result) {
                searchResult(result);
            }
        };
        if (!TextUtils.isEmpty(keyStr))
            HomeLogic.reqSearchKeyJump(keyStr, listener, this);
    }

    /**
     * 搜索选项点击事件
     */
    public void clickSearch(String searchKey) {
        // Same flow for a chosen suggestion, except the text is not trimmed. showRelateKey is
        // cleared first, so the suggestion request fired by setText below stays hidden.
        if (!TextUtils.isEmpty(searchKey)) {
            showRelateKey = false;
            relateSearch.setVisibility(View.GONE);
            contentContainer.setVisibility(View.VISIBLE);
            refreshLayout = true;
            edit.setText(searchKey);
            edit.setSelection(searchKey.length());
            this.keyStr = searchKey;
            ITaskListener listener = new ITaskListener() {
                @Override
                public void taskFinished(ResultData result) {
                    searchResult(result);
                }
            };
            if (!TextUtils.isEmpty(keyStr))
                HomeLogic.reqSearchKeyJump(keyStr, listener, this);
        }
    }

    private void searchResult(ResultData result) {
        // A reply that is empty or has no landing page starts a normal goods search on tab 0 with
        // sort type 1. clearData resets that tab to page 1 and sets addType 2, so the reply
        // replaces any cached rows.
        if (result == null || StringUtil.isEmpty(result.getOriginalJsonStr())) {
            viewPosition = 0;
            mType = 1;
            clearData();
            doGoodsSearchRequest(this);
            return;
        }
        SearchKeyModel model = JsonUtil.toJavaModel(result.getOriginalJsonStr(), SearchKeyModel.class);

        if (model == null || model.getContent() == null || StringUtil.isEmpty(model.getContent().getLandingPage())) {

            viewPosition = 0;
            mType = 1;
            clearData();
            doGoodsSearchRequest(this);
            return;
        }

        SearchKeyModel.Content content = model.getContent();
        // With a landing page, the page and its name go to ViewHelper.checkUrlToLogin and no goods
        // are requested.
        ViewHelper.checkUrlToLogin(this, 0, content.getLandingPage(), content.getPageName());
    }

    private void doGoodsSearchRequest(Context context) {
        // Reads the current tab's page from mPageMap; onLoadMore has already advanced it, and
        // clearData has reset it to 1.
        this.pageNum = mPageMap.get(viewPosition);
        if (!TextUtils.isEmpty(keyStr)) {
            // Tab, sort type and keyword are captured at request time because the user can switch
            // tabs or search again before the reply arrives.
            final int requestPosition = viewPosition;
            final int requestType = mType;
            final String requestKey = keyStr;
            ITaskListener listener = new ITaskListener() {
                @Override
                public void taskFinished(ResultData result) {
                    // A reply for an earlier keyword is dropped.
                    if (!TextUtils.equals(requestKey, keyStr)) {
                        return;
                    }

                    // Every reply goes to doCompelt for the page and sort type it was requested
                    // for. An empty reply shows the error view there.
                    boolean rebuild = refreshLayout;
                    // refreshLayout is read before doCompelt, which clears it.
                    int shownPosition = viewPosition;
                    int shownType = mType;
                    // For example, a load-more reply for tab 0 that arrives while tab 2 is shown
                    // runs doCompelt with viewPosition 0 and mType 1. It appends to sort type 1's
                    // list and stops tab 0's spinner, then viewPosition and mType go back to 2 and
                    // 3.
                    viewPosition = requestPosition;
                    mType = requestType;
                    doCompelt(result);
                    // After a new search initContentView has already chosen the page to show.
                    if (!rebuild) {
                        viewPosition = shownPosition;
                        mType = shownType;
                    }

                }
            };
            // The sort type sent comes from mTypeMap, which for the price tab may be 4 or 5.
            Integer type = mTypeMap.get(viewPosition);
            HomeLogic.reqKeyGoods(keyStr, this.pageNum, type, listener, context);
        }
    }

    @Override
    protected int getFunViewTypeCount() {
        return 4;
    }

    @Override
    protected int getFunCount() {
        // Returns the rows of the current sort type's list plus one footer row, or 0 with no
        // footer when the list is empty. For example, 26 cached rows give 27. listCount is kept
        // for getFunItemViewType and preLoading.
        List<SingleGoodsModel> list = mDataMap.get(mType);
        if (list == null || list.size() == 0) {
            return 0;
        }
        this.listCount = list.size() + 1;
        return listCount;
    }

    @Override
    protected int getFunItemViewType(int position) {
        List<SingleGoodsModel> list = mDataMap.get(mType);
        if (listCount - 1 == position) {
            return ITEM_BOM;
        }


        SingleGoodsModel model = list.get(position);

        // placeholder rows inserted ahead of the recommended goods in this sort type's list
        SparseArray<Integer> typeRemMap = mRemMapByType.get(mType);
        Integer value = typeRemMap == null ? null : typeRemMap.get(position);
        if (value != null && value == 1) {
            return ITEM_ERRORTOP;
        } else if (value != null && value == 2) {
            return ITEM_ERROR;
        }

        return ITEM_SMALL;
    }

    /**
     * Asks for the next page once a drawn row is within 10 of the footer. With listCount 27,
     * drawing position 16 gives 27 - 16 - 1 = 10 and calls onLoadMore, whose guards stop repeated
     * requests.
     */
    private void preLoading(int position) {
        if (listCount - position - 1 <= 10) {
            onLoadMore();
        }
    }

    @Override
    protected View drawItemView(int position, View view, ViewGroup parent) {
        // Any drawn row may trigger the next page before the user reaches the end.
        preLoading(position);
        int itemType = getFunItemViewType(position);
        // A recycled view carries its holder in its tag. The list recycles views only within the
        // same view type, so the holder fields match the layout.
        if (view == null) {
            // mHolder is a single field shared by all rows and holds only the holder of the row
            // being drawn.
            mHolder = new ViewHolder();
            switch (itemType) {
                case ITEM_ERRORTOP:
                    view = inflater.inflate(R.layout.searchdetail_errortop, parent, false);

                    break;
                case ITEM_ERROR:
                    view = inflater.inflate(R.layout.searchdetail_error, parent, false);

                    break;
                case ITEM_SMALL:
                    view = inflater.inflate(R.layout.item_coupon_search, parent, false);
                    mHolder.space = view.findViewById(R.id.space);
                    mHolder.goodsImg = (ImageView) view.findViewById(R.id.goodsImg);
                    mHolder.iconLevel = (ImageView) view.findViewById(R.id.iconLevel);
                    mHolder.goodsTitle = (TextView) view.findViewById(R.id.goodsTitle);
                    mHolder.platForm = (IconfontTextView) view.findViewById(R.id.platForm);
                    mHolder.platFormPrice = (TextView) view.findViewById(R.id.platFormPrice);
                    mHolder.price = (TextView) view.findViewById(R.id.price);
                    mHolder.salesNum = (TextView) view.findViewById(R.id.salesNum);
                    mHolder.couponPrice = (TextView) view.findViewById(R.id.couponPrice);
                    mHolder.couponValue = (TextView) view.findViewById(R.id.couponValue);
                    mHolder.couponPriceLinear = (LinearLayout) view.findViewById(R.id.couponPriceLinear);
                    mHolder.couponDesc = (TextView) view.findViewById(R.id.couponDesc);

                    break;
                case ITEM_BOM:
                    view = inflater.inflate(R.layout.list_bom_load, parent, false);
                    mHolder.loading = (ImageView) view.findViewById(R.id.loading);
                    mHolder.tx_notip = (TextView) view.findViewById(R.id.tx_notip);

                    break;
                default:
                    break;

            }

            view.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) view.getTag();
        }
        // The button follows the last drawn row: it shows once a row beyond position 4 is drawn
        // and hides when one of the first five is drawn.
        if (position > 4) {
            top.setVisibility(View.VISIBLE);
        } else {
            top.setVisibility(View.GONE);
        }
        switch (itemType) {
            case ITEM_SMALL:
                view = doItemDrawView(mHolder, view, position);

                break;
            case ITEM_BOM:
                // Footer row: when the inherited isMoreData is true, the text tip replaces the
                // spinning loading image; otherwise the spinner animates.
                if (mHolder.tx_notip != null) {
                    if (isMoreData) {
                        mHolder.tx_notip.setVisibility(View.VISIBLE);
                        mHolder.loading.setVisibility(View.GONE);
                        mHolder.loading.clearAnimation();

                    } else {
                        mHolder.tx_notip.setVisibility(View.GONE);
                        mHolder.loading.setVisibility(View.VISIBLE);
                        loadAnim(mHolder.loading);
                    }
                }
                break;
            case ITEM_ERROR:

                break;
            default:
                break;

        }
        return view;
    }

    @SuppressLint("SetTextI18n")
    private View doItemDrawView(final ViewHolder mHolder, View view, int position) {
        if (mDataMap.containsKey(mType)) {
            List<SingleGoodsModel> sList = mDataMap.get(mType);
            final SingleGoodsModel bean = sList.get(position);
            // The spacer and level icon are hidden on every goods row.
            mHolder.space.setVisibility(View.GONE);
            mHolder.iconLevel.setVisibility(View.GONE);
            mHolder.goodsTitle.setText(bean.getItemName());
            // Platform types 1 and 2 pick the price label; other types leave the label unchanged.
            if (bean.getPlatformType() == 1) {
                mHolder.platFormPrice.setText(getResources().getString(R.string.taobao_price));
            } else if (bean.getPlatformType() == 2) {
                mHolder.platFormPrice.setText(getResources().getString(R.string.tmall_price));
            }
            mHolder.price.setText(bean.getItemPrice());
            String text = "销量:" + bean.getItemMonthSale();
            mHolder.salesNum.setText(text);
            mHolder.couponValue.setText("" + bean.getCouponValueNum());
            // Match status 2 shows the coupon text instead of the coupon-price block.
            if (bean.getMatchStatus() == 2) {
                mHolder.couponDesc.setVisibility(View.VISIBLE);
                mHolder.couponPriceLinear.setVisibility(View.GONE);
                mHolder.couponDesc.setText(bean.getCouponValue());
            } else {
                mHolder.couponDesc.setVisibility(View.GONE);
                mHolder.couponPriceLinear.setVisibility(View.VISIBLE);
                mHolder.couponPrice.setText(bean.getCouponPrice());
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewHelper.onTagClick("YQ31" + bean.getProductId());
                    // An item with id 0 opens its coupon URL with jump type 1000. Other items open
                    // by product id with type 1, except goods type 2 with a non-zero coupon type,
                    // which opens FLWebBomExtActivity with type 3 when ViewHelper.checkLogin
                    // returns false and starts nothing here otherwise.
                    if (bean.getId() == 0) {
                        startWeb(bean.getProductId(), bean.getItemCouponUrl(), 1000);
                    } else {
                        ViewHelper.onTagItem(bean.getProductId());
                        if (bean.getGoodsType() == 2) {
                            if (bean.getCouponType() == 0) {
                                GlobalData.webTitle = "淘宝/天猫";
                                startWeb(bean.getProductId(), "", 1);
                            } else if (!ViewHelper.checkLogin(activity)) {
                                ViewHelper.startsActivity(activity, bean.getProductId(), 3, FLWebBomExtActivity.class);
                            }
                        } else {
                            startWeb(bean.getProductId(), "", 1);
                        }
                    }
                }
            });
        }

        return view;
    }

    /**
     * Wraps the product id, coupon URL and jump type in a JumpModel and starts
     * QuanTwoOneWebActivity with it.
     */
    private void startWeb(String itemId, String couponUrl, int type) {
        JumpModel jumpModel = new JumpModel();
        jumpModel.setProductId(itemId);
        jumpModel.setItemCouponUrl(couponUrl);
        jumpModel.setType(type);
        QuanTwoOneWebActivity.startSelf(activity, jumpModel, false);
    }

    @Override
    protected void onRestart() {
        if (mAdapterMap.get(viewPosition) != null) {
        }
        // Closes the screen on return when backFinish is set.
        if (backFinish) {
            activity.finish();
        }
        super.onRestart();
    }


    @Override
    public void onRefresh() {
        doGoodsSearchRequest(this);
    }

    @Override
    public void onLoadMore() {
        // Requests the next page only while the tab is not marked as fully loaded and no page
        // request is pending. doCompelt clears the inherited isLoadNextData flag.
        Boolean loadOver = mLoadOverMap.get(viewPosition);
        if (loadOver.booleanValue() == false && isLoadNextData == false) {
            isLoadNextData = true;
            this.addType = 1;
            // Both pageNum and the tab's entry in mPageMap advance, and doGoodsSearchRequest reads
            // the page back from the map. A failed reply steps the map back by one.
            pageNum++;
            Integer page = mPageMap.get(viewPosition);
            page++;
            mPageMap.put(viewPosition, page);
            doGoodsSearchRequest(null);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // Search button: the trimmed, non-empty box text becomes the new keyword.
            case R.id.search_btn:
                if (TextUtils.isEmpty(edit.getText().toString())) {
                    break;
                } else {
                    keyStr = edit.getText().toString();
                    if (!TextUtils.isEmpty(keyStr)) {
                        keyStr = keyStr.trim();
                    }
                    clickSearch();
                }
                break;
            // Tapping the box turns suggestions on and requests them for the current text.
            case R.id.edit:
                showRelateKey = true;
                String keyStr = edit.getText().toString();
                searchKey = keyStr;
                if (!TextUtils.isEmpty(keyStr)) {
                    search_delet.setVisibility(View.VISIBLE);
                    HomeLogic.reqExtendKeys(keyStr, listener, null);
                } else {
                    search_delet.setVisibility(View.GONE);
                    relateSearch.setVisibility(View.GONE);
                    contentContainer.setVisibility(View.VISIBLE);
                }
                break;
            default:

                break;
        }
        // Every click is also passed on to the base class.
        super.onClick(v);
    }

    /**
     * Matches the box-tap branch of onClick, but passes the activity as context and leaves
     * showRelateKey unchanged.
     */
    private void clickEdit() {
        String keyStr = edit.getText().toString();
        searchKey = keyStr;
        if (!TextUtils.isEmpty(keyStr)) {
            search_delet.setVisibility(View.VISIBLE);
            HomeLogic.reqExtendKeys(keyStr, listener, activity);
        } else {
            search_delet.setVisibility(View.GONE);
            relateSearch.setVisibility(View.GONE);
            contentContainer.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Returns the current tab to page 1, clears its load-over flag and sets addType 2, so the next
     * reply for it replaces its list instead of appending.
     */
    private void clearData() {
        this.pageNum = 1;
        mPageMap.put(viewPosition, 1);
        mLoadOverMap.put(viewPosition, false);
        this.addType = 2;
    }


    @Override
    public void doCompelt(ResultData result) {
        // Clears the pending flag so onLoadMore can ask again.
        isLoadNextData = false;
        this.pageNum = mPageMap.get(viewPosition);
        SearchGoodsModel model = null;
        if (result != null && !TextUtils.isEmpty(result.getOriginalJsonStr())) {
            model = JsonUtil.toJavaModel(result.getOriginalJsonStr(), SearchGoodsModel.class);
        }
        if (model != null && model.getContent() != null) {
            List<SingleGoodsModel> list = new ArrayList<SingleGoodsModel>();
            // Only a body that parses and has content gets here. Any other reply reaches the
            // error view below.
            SearchGoodsModel.SearchGoodsContent data = model.getContent();
            List<SingleGoodsModel> goods_list = data.getList();

            // Appends to the cached list only for a later page not reset by clearData. Otherwise a
            // fresh list replaces it and the placeholder marks for this sort type are dropped.
            if (addType != 2 && pageNum != 1) {
                list = mDataMap.get(mType);
            } else {
                isAddHead = false;
                pageNum = 1;
                mRemMapByType.remove(mType);

            }
            List<SingleGoodsModel> tempList = new ArrayList<SingleGoodsModel>();
            // For a new search the tabs are rebuilt first. initContentView empties every cached
            // list and resets viewPosition to 0 and mType to 1, so the new rows land in tab 0.
            if (refreshLayout) {
                initContentView(goods_list == null || goods_list.isEmpty());
            }
            if (goods_list != null && goods_list.size() != 0) {
                list.addAll(goods_list);
                tempList.addAll(goods_list);
            }
            List<SingleGoodsModel> rem_list = data.getRem_list();

            if (rem_list != null && rem_list.size() != 0) {
                // Placeholders are added once per list, just before the first recommended goods.
                // With goods present, one recommendation header (kind 2) is added; with none, a
                // no-result header (kind 1) and then kind 2. For example, 15 goods and 10
                // recommended give goods in rows 0 to 14, kind 2 at row 15 and recommended goods
                // in rows 16 to 25.
                if (!isAddHead) {
                    SparseArray<Integer> remMap = mRemMapByType.get(mType);
                    if (remMap == null) {
                        remMap = new SparseArray<Integer>();
                        mRemMapByType.put(mType, remMap);
                    }
                    if (goods_list != null && goods_list.size() != 0) {
                        isAddHead = true;
                        SingleGoodsModel bean1 = new SingleGoodsModel();
                        remMap.put(list.size(), 2);
                        list.add(bean1);
                    } else {
                        isAddHead = true;
                        SingleGoodsModel bean = new SingleGoodsModel();
                        remMap.put(list.size(), 1);
                        list.add(bean);
                        SingleGoodsModel bean1 = new SingleGoodsModel();
                        remMap.put(list.size(), 2);
                        list.add(bean1);
                    }
                }
                list.addAll(rem_list);
                tempList.addAll(rem_list);
            }
            // Fewer than 20 items in this reply, counting goods and recommended together, mark the
            // tab as fully loaded and turn pull-to-load off. The 25 items of the example above
            // keep loading on.
            if (tempList.size() < 20) {
                mListViewMap.get(viewPosition).setPullLoadEnable(false);
                mLoadOverMap.put(viewPosition, true);
            } else {
                mListViewMap.get(viewPosition).setPullLoadEnable(true);
                mLoadOverMap.put(viewPosition, false);
            }
            neterror.setVisibility(View.GONE);
            // Stored under mType, the sort type this reply was routed to.
            mDataMap.put(mType, list);
            loadEnd();
            return;
        }
        // An empty, unparsable or contentless reply reaches this point. A later page is asked for
        // again on the next load-more; a first page shows the network error view.
        if (pageNum > 1) {
            mPageMap.put(viewPosition, pageNum - 1);
        } else {
            neterror.setVisibility(View.VISIBLE);
        }
        // loadEnd needs a list view for this tab, which exists only after initContentView has run.
        if (mListViewMap.containsKey(viewPosition)) {
            loadEnd();
        }
        refreshLayout = false;
    }

    /**
     * Rebuilds the content area for a new search and drops all per-tab state and cached rows. With
     * no matching goods it shows one plain list on tab 0 with pull-to-load and pull-to-refresh
     * off; otherwise it builds four tab lists behind the pager and the sort header.
     */
    private void initContentView(boolean noSearchResult) {
        contentContainer.removeAllViews();
        View view = inflater.inflate(R.layout.layout_home_category, null);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.home_category_header);
        final ViewPager orderViewPager = (ViewPager) view.findViewById(R.id.orderViewPager);
        XListView listView = (XListView) view.findViewById(R.id.xlistview);
        final TextView defaultOrder = (TextView) view.findViewById(R.id.default_order);
        final TextView saleOrder = (TextView) view.findViewById(R.id.sale_order);
        final TextView hotOrder = (TextView) view.findViewById(R.id.hot_order);
        final LinearLayout couponPriceOrder = (LinearLayout) view.findViewById(R.id.coupon_price_order);
        final TextView couponPriceTitle = (TextView) view.findViewById(R.id.couponPriceTitle);
        final ImageView arrowTop = (ImageView) view.findViewById(R.id.arrowTop);
        final ImageView arrowBottom = (ImageView) view.findViewById(R.id.arrowBottom);
        final LinearLayout headerLinear = (LinearLayout) view.findViewById(R.id.headerLinear);
        contentContainer.addView(view);

        orderViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Per-tab maps are cleared here; mAdapterMap and mViewMap are overwritten entry by entry
        // below instead.
        mPageMap.clear();
        mTypeMap.clear();
        mListViewMap.clear();
        mLoadOverMap.clear();
        viewPosition = 0;
        mType = 1;
        // Lists are emptied rather than removed, so a list stays in place for every sort type 1 to
        // 5.
        for (List<SingleGoodsModel> cached : mDataMap.values()) {
            cached.clear();
        }
        mRemMapByType.clear();
        if (noSearchResult) {
            headerLinear.setVisibility(View.GONE);
            orderViewPager.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            ModelAdapter adapter = new ModelAdapter();
            listView.setPullLoadEnable(false);
            listView.setPullRefreshEnable(false);
            listView.setXListViewListener(this);
            listView.setAdapter(adapter);
            mPageMap.put(viewPosition, 1);
            mTypeMap.put(viewPosition, 1);
            mListViewMap.put(viewPosition, listView);
            mAdapterMap.put(viewPosition, adapter);
            mLoadOverMap.put(viewPosition, false);
        } else {
            headerLinear.setVisibility(View.VISIBLE);
            orderViewPager.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            arrowTop.setEnabled(false);
            arrowBottom.setEnabled(false);
            for (int j = 0; j < 4; j++) {
                View pageView = inflater.inflate(R.layout.lay4_xlist, null);
                XListView pageViewList = (XListView) pageView.findViewById(R.id.xlistview);
                ModelAdapter adapter = new ModelAdapter();
                pageViewList.setPullLoadEnable(true);
                pageViewList.setPullRefreshEnable(false);
                pageViewList.setXListViewListener(this);
                pageViewList.setAdapter(adapter);
                // Tabs 0 to 2 use sort types 1 to 3. Tab 3 starts at 5, and the price header
                // toggles it between 4 and 5.
                int sortType;
                if (j == 3) {
                    sortType = j + 2;
                } else {
                    sortType = j + 1;
                }

                mPageMap.put(j, 1);
                mLoadOverMap.put(j, false);
                mListViewMap.put(j, pageViewList);
                mAdapterMap.put(j, adapter);
                mTypeMap.put(j, sortType);
                mViewMap.put(j, pageView);

            }

            // The pager's pages come from getPageCount and instantiatePageItem below.
            BasePagerAdapter basePagerAdapter = new BasePagerAdapter(1);
            orderViewPager.setAdapter(basePagerAdapter);

            orderViewPager.setCurrentItem(0);
            orderViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    try {
                        // viewPosition still names the tab being left here. The cancel event ends
                        // any touch or pull still in progress on its list.
                        XListView xListView = mListViewMap.get(viewPosition);
                        xListView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Clears the new tab's load-over flag and makes it current; its page is
                    // requested when its sort type has no cached rows yet.
                    mLoadOverMap.put(position, false);
                    pageNum = mPageMap.get(position);
                    viewPosition = position;
                    mType = mTypeMap.get(position);
                    List<SingleGoodsModel> sData = mDataMap.get(mType);
                    if (sData == null || sData.isEmpty()) {
                        onRefresh();
                    }
                    ModelAdapter adapter = mAdapterMap.get(viewPosition);
                    if (adapter != null && adapter.getCount() > 0) {
                        adapter.notifyDataSetChanged();
                    }
                    mListViewMap.get(viewPosition).setSelection(0);
                    switch (position) {
                        case 0:
                            arrowTop.setEnabled(false);
                            arrowBottom.setEnabled(false);
                            defaultOrder.setTextColor(getResources().getColor(R.color.themeColor));
                            saleOrder.setTextColor(getResources().getColor(R.color._666666));
                            hotOrder.setTextColor(getResources().getColor(R.color._666666));
                            couponPriceTitle.setTextColor(getResources().getColor(R.color._666666));
                            break;
                        case 1:
                            arrowTop.setEnabled(false);
                            arrowBottom.setEnabled(false);
                            defaultOrder.setTextColor(getResources().getColor(R.color._666666));
                            saleOrder.setTextColor(getResources().getColor(R.color.themeColor));
                            hotOrder.setTextColor(getResources().getColor(R.color._666666));
                            couponPriceTitle.setTextColor(getResources().getColor(R.color._666666));
                            break;
                        case 2:
                            arrowTop.setEnabled(false);
                            arrowBottom.setEnabled(false);
                            defaultOrder.setTextColor(getResources().getColor(R.color._666666));
                            saleOrder.setTextColor(getResources().getColor(R.color._666666));
                            hotOrder.setTextColor(getResources().getColor(R.color.themeColor));
                            couponPriceTitle.setTextColor(getResources().getColor(R.color._666666));
                            break;
                        case 3:
                            // The price tab keeps whichever of 4 or 5 was chosen last: 4 enables
                            // the down arrow and 5 the up arrow.
                            Integer sortType = mTypeMap.get(viewPosition);

                            if (sortType == 4) {
                                arrowTop.setEnabled(false);
                                arrowBottom.setEnabled(true);
                            } else {
                                arrowTop.setEnabled(true);
                                arrowBottom.setEnabled(false);
                            }
                            mTypeMap.put(viewPosition, sortType);
                            mType = sortType;

                            defaultOrder.setTextColor(getResources().getColor(R.color._666666));
                            saleOrder.setTextColor(getResources().getColor(R.color._666666));
                            hotOrder.setTextColor(getResources().getColor(R.color._666666));
                            couponPriceTitle.setTextColor(getResources().getColor(R.color.themeColor));
                            break;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            defaultOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    arrowTop.setEnabled(false);
                    arrowBottom.setEnabled(false);
                    orderViewPager.setCurrentItem(0);
                    defaultOrder.setTextColor(getResources().getColor(R.color.themeColor));
                    saleOrder.setTextColor(getResources().getColor(R.color._666666));
                    hotOrder.setTextColor(getResources().getColor(R.color._666666));
                    couponPriceTitle.setTextColor(getResources().getColor(R.color._666666));

                }
            });
            saleOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    arrowTop.setEnabled(false);
                    arrowBottom.setEnabled(false);
                    orderViewPager.setCurrentItem(1);
                    defaultOrder.setTextColor(getResources().getColor(R.color._666666));
                    saleOrder.setTextColor(getResources().getColor(R.color.themeColor));
                    hotOrder.setTextColor(getResources().getColor(R.color._666666));
                    couponPriceTitle.setTextColor(getResources().getColor(R.color._666666));

                }
            });
            hotOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    arrowTop.setEnabled(false);
                    arrowBottom.setEnabled(false);
                    orderViewPager.setCurrentItem(2);
                    defaultOrder.setTextColor(getResources().getColor(R.color._666666));
                    saleOrder.setTextColor(getResources().getColor(R.color._666666));
                    hotOrder.setTextColor(getResources().getColor(R.color.themeColor));
                    couponPriceTitle.setTextColor(getResources().getColor(R.color._666666));
                }
            });

            couponPriceOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap while the price tab is shown flips its order between 4 and 5. It
                    // redraws from the cached list for the new order when that list has rows, and
                    // otherwise requests page 1 for it. A tap from any other tab only switches to
                    // the price tab.
                    if (viewPosition == 3) {
                        Integer sortType = mTypeMap.get(viewPosition);

                        if (sortType == 4) {
                            sortType = 5;
                            arrowTop.setEnabled(true);
                            arrowBottom.setEnabled(false);
                        } else if (sortType == 5) {
                            sortType = 4;
                            arrowTop.setEnabled(false);
                            arrowBottom.setEnabled(true);
                        }
                        mTypeMap.put(viewPosition, sortType);
                        mType = sortType;
                        if (mDataMap.get(mType) != null && !mDataMap.get(mType).isEmpty()) {
                            mAdapterMap.get(viewPosition).notifyDataSetChanged();
                        } else {
                            clearData();
                            doGoodsSearchRequest(QuanSearchDetailActivity.this);
                        }
                    }
                    defaultOrder.setTextColor(getResources().getColor(R.color._666666));
                    saleOrder.setTextColor(getResources().getColor(R.color._666666));
                    hotOrder.setTextColor(getResources().getColor(R.color._666666));
                    couponPriceTitle.setTextColor(getResources().getColor(R.color.themeColor));
                    orderViewPager.setCurrentItem(3);
                }
            });

        }
    }


    @Override
    protected Object instantiatePageItem(int type, ViewGroup container, int position) {

        // Returns the prebuilt page view for the position. The views are made once per search in
        // initContentView, and the pager only attaches and detaches them.
        View view = mViewMap.get(position);
        container.addView(view);
        return view;
    }

    @Override
    protected void destroyPageItem(int type, ViewGroup container, int position, Object object) {

        View view = mViewMap.get(position);
        container.removeView(view);
    }

    @Override
    protected int getPageCount(int type) {

        // Four tabs, matching the four page views built in initContentView.
        return 4;
    }

    /**
     * Stops the current tab's load-more indicator, redraws its list and ends the rebuild phase of
     * a new search.
     */
    private void loadEnd() {
        mListViewMap.get(viewPosition).stopLoadMore();
        mAdapterMap.get(viewPosition).notifyDataSetChanged();
        refreshLayout = false;
    }

    @Override
    public void onPause() {
        // Sends a cancel event to the current tab's list so a touch or pull in progress ends when
        // the screen is paused.
        if (mListViewMap != null) {
            XListView xListView = mListViewMap.get(viewPosition);
            if (xListView != null) {
                xListView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));
            }
        }

        super.onPause();
    }

    @Override
    protected int showView() {
        // Layout id of this screen, read by the base class.
        return R.layout.quansearchdetail;
    }

    @Override
    protected void doGetData(int type) {
    }

    @Override
    public void onBackPressed() {
        // Back first closes the suggestions when they are shown; otherwise it finishes the screen.
        if (relateSearch.getVisibility() == View.VISIBLE) {
            relateSearch.setVisibility(View.GONE);
            contentContainer.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }

    /**
     * Views of one row, stored as the row's tag. Goods rows fill the named goods fields, and
     * footer rows fill loading and tx_notip.
     */
    class ViewHolder {
        ImageView loading;
        TextView tx_notip;
        View icon, line;
        TextView name, quantip, quanprice, price, timeinfo;
        private View space;
        private ImageView goodsImg;
        private ImageView iconLevel;
        private TextView goodsTitle;
        private IconfontTextView platForm;
        private TextView platFormPrice;
        private TextView salesNum;
        private TextView couponPrice;
        private TextView couponValue;
        private TextView couponDesc;
        private LinearLayout couponPriceLinear;

    }

}
