/*
 * Runs the search-results screen for a keyword taken from the launching intent, with two search
 * bars, a sort header, a keyword strip, an optional highlighted goods card and a paged goods list.
 * Each search first goes through HomeLogic.reqSearchKeyJump. When that reply names a landing page
 * the screen hands off to it; otherwise doGoodsSearchRequest asks HomeLogic.reqKeyGoods for a page
 * using searchKey, pageNum and mCatType. doCompelt then turns each reply into entries for two
 * parallel lists, horDataSet and verDataSet, and the preview toggle decides which of them
 * SearchDetailAdapter shows. Once the user has touched a search field, typing in it requests
 * suggestion keys, and these replace the results list until a search is made.
 */
package cn.cyteza.youquan.ui.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.SystemClock;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.bean.ResultData;
import cn.cyteza.youquan.biz.ITaskListener;
import cn.cyteza.youquan.conf.GlideRequestOptionHelper;
import cn.cyteza.youquan.data.GlobalData;
import cn.cyteza.youquan.model.SingleGoodsModel;
import cn.cyteza.youquan.model.adapter.RelativeKeyAdapter;
import cn.cyteza.youquan.model.adapter.SearchDetailAdapter;
import cn.cyteza.youquan.model.home.ExtendKeysModel;
import cn.cyteza.youquan.model.home.SearchGoodsModel;
import cn.cyteza.youquan.model.home.SearchKeyModel;
import cn.cyteza.youquan.model.logic.HomeLogic;
import cn.cyteza.youquan.model.mine.JumpModel;
import cn.cyteza.youquan.ui.BaseListActivity;
import cn.cyteza.youquan.ui.ToastUtils;
import cn.cyteza.youquan.ui.helper.HistorySearchHelper;
import cn.cyteza.youquan.utils.DensityUtil;
import cn.cyteza.youquan.utils.JsonUtil;
import cn.cyteza.youquan.utils.MyLog;
import cn.cyteza.youquan.utils.RichTextViewUtil;
import cn.cyteza.youquan.utils.SoftInputUtil;
import cn.cyteza.youquan.utils.StringUtil;
import cn.cyteza.youquan.view.RefreshHeader;
import cn.cyteza.youquan.view.ViewHelper;
import cn.cyteza.youquan.view.adapter.ExtendKeysAdapter;
import cn.cyteza.youquan.widget.CustomLinearManager;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Two header variants exist: searchHeader with edit and searchHeader2 with edit2. initAccurate
 * shows exactly one of them, which is why the search methods choose the field to read by whether
 * accurate is null.
 */
public class SearchDetailActivity extends BaseListActivity {
    private TextView search;
    private TextView search2;
    private RelativeLayout changeLayout;
    private AppBarLayout appBar;
    private View scrollTop;
    private View footPrint;
    private WebView webView;
    private LRecyclerView recyclerView;
    private View searchDelete;
    private View searchDelete2;
    private EditText edit;
    private EditText edit2;
    /**
     * The keyword every request uses. It starts as the intent extra and is then overwritten by
     * each text change in either field, by clickSearch(boolean) and by clickRelativeSearch, so the
     * last writer wins.
     */
    private String searchKey;
    private ListView relateSearch;
    private RecyclerView relativeKey;
    private ImageView preview;
    private LinearLayout container;
    private LinearLayout searchHeader;
    private TextView couponPrice;
    private LinearLayout accurateLayout;
    private RelativeLayout accurateGoods;
    private LinearLayout couponBg;
    private TextView preUnit;
    private TextView couponValue;
    private TextView oldPrice;
    private TextView shopname;
    private TextView deliveryAddress;
    private TextView goodsName;
    private ImageView deliveryFree;
    private ImageView logo;
    private LinearLayout closed2;
    private LinearLayout couponPriceOrder;
    private LinearLayout floatHeader;
    private LinearLayout searchHeader2;
    private CollapsingToolbarLayout searchLayout;
    private TextView hotOrder;
    private TextView saleOrder;
    private TextView defaultOrder;
    private ImageView arrowBottom;
    private ImageView arrowTop;
    private TextView couponPriceTitle;
    private LinearLayout couponPriceArrow;
    private LinearLayout headerCategory;
    /**
     * Highlighted goods from the latest parsed goods reply. It is replaced on every reply, later
     * pages included, but the card is only redrawn for page 1; whether it is null also decides
     * which search field clickSearch reads.
     */
    private SingleGoodsModel accurate;
    /**
     * One-based page to request next. Every new search, sort change and refresh sets it to 1, and
     * doCompelt advances it after each applied reply.
     */
    private int pageNum;
    /**
     * True while a goods request is in flight, so doGoodsSearchRequest drops further calls such as
     * repeated load-more triggers. The reply callback clears it, and clickSearch and
     * clickRelativeSearch clear it directly before starting a new keyword.
     */
    private boolean loading;
    /**
     * Search kind reported by the last goods reply; the highlighted card's click handler picks its
     * tag from it, and getSearchType exposes it.
     */
    private int searchType;
    private CoordinatorLayout coordinatorLayout;
    /**
     * Sort mode sent with each goods request: 1 for the default_order button, 2 for sale_order and
     * 3 for hot_order. Repeated clicks on coupon_price_order alternate between 5 and 4, with the
     * top or bottom arrow enabled to match.
     */
    private int mCatType = 1;
    private SearchDetailAdapter searchDetailAdapter;
    /**
     * Holds one entry per goods, plus heading, no-result and keyword-marker entries. verDataSet
     * holds the same goods grouped into rows of at most two VerticalDataSet cells, and
     * preview.isActivated() chooses which list the adapter shows.
     */
    private List<SearchDetailAdapter.SearchDetailDataSet> horDataSet;
    private List<SearchDetailAdapter.SearchDetailDataSet> verDataSet;
    /**
     * Running counts since the last page-1 clearResult: horCount counts goods placed in horDataSet
     * and verCount counts cells placed in verDataSet. While relativeDataSet is non-empty, a
     * keyword marker or recommendation cell goes in at every multiple of 20.
     */
    private int horCount = 0, verCount = 0;
    private OnLoadMoreListener mLoadMoreListener;
    private ExtendKeysAdapter mSearchKeyAdapter;
    /**
     * Whether the user is typing, as opposed to code setting the fields. The text watchers only
     * request suggestions while it is true; touching a field sets it, and clickSearch(boolean) and
     * clickRelativeSearch set it false.
     */
    private boolean handInput = false;
    /**
     * When true, the next page-1 reply replaces the header keyword strip and relativeDataSet.
     * Refresh and clickHeaderRelativeKey can clear it to keep the current strip, and doCompelt
     * sets it back to true after applying any page.
     */
    private boolean updateHeaderRelativeKey = true;
    private RelativeKeyAdapter mKeyHeaderAdapter;
    /**
     * Keywords from the last page-1 reply that updated the strip. While it is non-empty, doCompelt
     * inserts keyword markers and addRandomKeys fills them from it.
     */
    private List<String> relativeDataSet = new ArrayList<>();
    public int getSearchType() {
        return searchType;
    }
    @Override
    protected void init() {
        super.init();
        // Views must be bound first. initSearchKey must run before initData and
        // initSearchKeyListView, which read searchKey, and initRecycleView must precede
        // clickSearch, which sends a cancel event to the list. The text watchers are attached only
        // after the fields are filled, so the initial setText calls trigger no suggestion request.
        bindView();
        initSearchKey();
        initData();
        initHeaderColor();
        setHeaderBtnListener();
        initRecycleView();
        initSearchKeyListView();
        initHeaderKeysRecyclerView();
        clickSearch();
        addEditListener();
        setListener();
    }
    /**
     * Only passes the intent to the superclass, so a relaunch with a new intent keeps the current
     * keyword and results.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
    /**
     * Sends the page tag with the keyword appended and creates both result lists before any reply
     * can fill them. Activating preview makes verDataSet the list shown first.
     */
    private void initData() {
        ViewHelper.onTagClick("YQ32" + searchKey);
        horDataSet = new ArrayList<>();
        verDataSet = new ArrayList<>();
        preview.setActivated(true);
    }
    private void setListener() {
        closed2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchDetailActivity.this.finish();
            }
        });
        // Both search buttons run the same full search, which reads whichever field the current
        // header shows.
        View.OnClickListener searchListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSearch();
            }
        };
        search.setOnClickListener(searchListener);
        search2.setOnClickListener(searchListener);
        // Clearing a field runs its text watcher, which sets searchKey to the empty text and hides
        // that field's delete button.
        searchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit.setText("");
            }
        });
        searchDelete2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit2.setText("");
            }
        });
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoftInputUtil.hideSoftInput(SearchDetailActivity.this, edit);
            }
        });
        // These touch listeners return false, so hiding the keyboard never consumes the gesture
        // and the layouts still scroll and receive clicks.
        container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                SoftInputUtil.hideSoftInput(SearchDetailActivity.this, edit);
                return false;
            }
        });
        coordinatorLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                SoftInputUtil.hideSoftInput(SearchDetailActivity.this, edit);
                return false;
            }
        });
        // The tag is picked from the state before the toggle. The adapter then receives the other
        // prebuilt list, so switching layout needs no new request.
        changeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewHelper.onTagClick(preview.isActivated() ? "YQ18008" : "YQ18009");
                preview.setActivated(!preview.isActivated());
                searchDetailAdapter.update(preview.isActivated() ? verDataSet : horDataSet);
            }
        });
        footPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickToJump(new JumpModel(), 8);
            }
        });
        // Expands the app bar by resetting its behavior offset to 0, then scrolls the list so
        // adapter position 1, not 0, sits at the top.
        scrollTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (recyclerView != null) {
                    CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBar.getLayoutParams()).getBehavior();
                    if (behavior instanceof AppBarLayout.Behavior) {
                        AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                        int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
                        if (topAndBottomOffset != 0) {
                            appBarLayoutBehavior.setTopAndBottomOffset(0);
                        }
                    }
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(1, 0);
                }
            }
        });
    }
    /**
     * Requires the launching intent to carry a string under ViewHelper.STRTYPE, because its length
     * is used at once. Both fields get the key with the cursor placed after its last character.
     */
    private void initSearchKey() {
        searchKey = getIntent().getStringExtra(ViewHelper.STRTYPE);
        edit.setText(searchKey);
        edit2.setText(searchKey);
        edit.setSelection(searchKey.length());
        edit2.setSelection(searchKey.length());
    }
    /**
     * Both fields share one suggestion callback, so a reply updates the same suggestion list
     * whichever field asked for it.
     */
    private void addEditListener() {
        final ITaskListener listener = new ITaskListener() {
            @Override
            public void taskFinished(ResultData result) {
                // A reply with no body, no parsed model or an empty result is ignored and leaves
                // the current view as it is.
                if (result != null && !TextUtils.isEmpty(result.getOriginalJsonStr())) {
                    ExtendKeysModel model = JsonUtil.toJavaModel(result.getOriginalJsonStr(), ExtendKeysModel.class);
                    if (model == null || model.getResult() == null || model.getResult().isEmpty()) {
                        return;
                    }
                    // A reply that arrives while handInput is false shows no suggestions; it only
                    // sets handInput true and keeps the results visible.
                    if (!handInput) {
                        handInput = true;
                        showRelativeSearch(false);
                    } else {
                        showRelativeSearch(true);
                        // Each inner list contributes only its first string: for a reply of
                        // [["a","b"],["c","d"]] the list shows a and c, and searchKey is passed
                        // along to the adapter.
                        List<List<String>> results = model.getResult();
                        List<String> keys = new ArrayList<>();
                        for (List<String> obj : results) {
                            keys.add(obj.get(0));
                        }
                        mSearchKeyAdapter.update(searchKey, keys);
                        // The touch listener is set again on every reply. It hides the keyboard
                        // and returns false, so the list still scrolls and handles item clicks.
                        relateSearch.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                SoftInputUtil.hideSoftInput(SearchDetailActivity.this, edit);
                                return false;
                            }
                        });
                    }
                }
            }
        };
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                String keyStr = edit.getText().toString();
                SearchDetailActivity.this.searchKey = keyStr;
                if (!TextUtils.isEmpty(keyStr) && SearchDetailActivity.this.handInput) {
                    searchDelete.setVisibility(View.VISIBLE);
                    HomeLogic.reqExtendKeys(keyStr, listener, null);
                } else {
                    searchDelete.setVisibility(View.GONE);
                }
            }
        });
        edit2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                String keyStr = edit2.getText().toString();
                searchKey = keyStr;
                if (!TextUtils.isEmpty(keyStr) && handInput) {
                    searchDelete2.setVisibility(View.VISIBLE);
                    HomeLogic.reqExtendKeys(keyStr, listener, null);
                } else {
                    searchDelete2.setVisibility(View.GONE);
                }
            }
        });
        edit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                handInput = true;
                String keyStr = edit.getText().toString();
                if (!TextUtils.isEmpty(keyStr)) {
                    searchDelete.setVisibility(View.VISIBLE);
                    HomeLogic.reqExtendKeys(keyStr, listener, null);
                } else {
                    searchDelete.setVisibility(View.GONE);
                    showRelativeSearch(false);
                }
                return false;
            }
        });
        edit2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                handInput = true;
                String keyStr = edit2.getText().toString();

                if (!TextUtils.isEmpty(keyStr)) {
                    searchDelete2.setVisibility(View.VISIBLE);
                    HomeLogic.reqExtendKeys(keyStr, listener, null);
                } else {
                    searchDelete2.setVisibility(View.GONE);
                    showRelativeSearch(false);
                }
                return false;
            }
        });
        edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // A search starts only on a key-down event carrying the search or unspecified action,
            // so a keyboard that passes a null event triggers nothing here. Returning false keeps
            // the default action handling.
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event != null && event.getAction() == KeyEvent.ACTION_DOWN && (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED)) {
                    clickSearch();
                }
                return false;
            }
        });
        edit2.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event != null && event.getAction() == KeyEvent.ACTION_DOWN && (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED)) {
                    clickSearch();
                }
                return false;
            }
        });
    }
    /**
     * The suggestion adapter starts empty; the suggestion callback fills it through update,
     * passing the current searchKey.
     */
    private void initSearchKeyListView() {
        mSearchKeyAdapter = new ExtendKeysAdapter(searchKey, new ArrayList<>(), this);
        relateSearch.setAdapter(mSearchKeyAdapter);
    }
    /**
     * The header keyword strip scrolls horizontally and stays empty until a page-1 reply supplies
     * keywords.
     */
    private void initHeaderKeysRecyclerView() {
        relativeKey.setLayoutManager(new CustomLinearManager(this, LinearLayoutManager.HORIZONTAL, false));
        mKeyHeaderAdapter = new RelativeKeyAdapter(this, new ArrayList<>());
        relativeKey.setAdapter(mKeyHeaderAdapter);
    }
    /**
     * An ACTION_CANCEL sent to the list ends any gesture in progress before its data is emptied.
     * Resetting both counters restarts the every-20 marker spacing for the new result set.
     */
    private void clearResult() {
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));
        horDataSet.clear();
        verDataSet.clear();
        verCount = 0;
        horCount = 0;
    }
    /**
     * Matches the initial mCatType of 1: only the default order button is highlighted and both
     * price arrows are off.
     */
    private void initHeaderColor() {
        defaultOrder.setActivated(true);
        saleOrder.setActivated(false);
        hotOrder.setActivated(false);
        couponPriceOrder.setActivated(false);
        arrowTop.setEnabled(false);
        arrowBottom.setEnabled(false);
    }
    /**
     * One listener serves all four sort buttons. It first un-highlights the button for the current
     * mode, then highlights the clicked one and stores the new mode.
     */
    private void setHeaderBtnListener() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (mCatType) {
                    case 1:
                        defaultOrder.setActivated(false);
                        break;
                    case 2:
                        saleOrder.setActivated(false);
                        break;
                    case 3:
                        hotOrder.setActivated(false);
                        break;
                    case 4:
                    case 5:
                        couponPriceOrder.setActivated(false);
                        arrowTop.setEnabled(false);
                        arrowBottom.setEnabled(false);
                        break;
                }
                switch (v.getId()) {
                    case R.id.default_order:
                        defaultOrder.setActivated(true);
                        // Clicking the mode that is already active restores its highlight and
                        // returns without sending a request; the same holds for sale and hot
                        // order.
                        if (mCatType == 1) {
                            return;
                        }
                        mCatType = 1;
                        break;
                    case R.id.sale_order:
                        saleOrder.setActivated(true);
                        if (mCatType == 2) {
                            return;
                        }
                        mCatType = 2;
                        break;
                    case R.id.hot_order:
                        hotOrder.setActivated(true);
                        if (mCatType == 3) {
                            return;
                        }
                        mCatType = 3;
                        break;
                    case R.id.coupon_price_order:
                        // The price button has no early return: it always flips between 5 and 4
                        // and reloads. From any other mode the first click gives 5 with the top
                        // arrow enabled; the next gives 4 with the bottom arrow enabled.
                        if (mCatType == 5) {
                            mCatType = 4;
                            arrowTop.setEnabled(false);
                            arrowBottom.setEnabled(true);
                        } else {
                            mCatType = 5;
                            arrowTop.setEnabled(true);
                            arrowBottom.setEnabled(false);
                        }
                        couponPriceOrder.setActivated(true);
                        break;
                }
                // With page 1, doCompelt clears both lists only when the reply arrives, so the old
                // results stay on screen until then. If a request is already in flight,
                // doGoodsSearchRequest sends nothing.
                pageNum = 1;
                doGoodsSearchRequest(SearchDetailActivity.this);
            }
        };
        defaultOrder.setOnClickListener(listener);
        saleOrder.setOnClickListener(listener);
        hotOrder.setOnClickListener(listener);
        couponPriceOrder.setOnClickListener(listener);
    }
    /**
     * Casts each view to the type its field declares; the container id comes from the list
     * library's resources rather than the app's.
     */
    private void bindView() {
        edit = (EditText) getViewId(R.id.edit);
        edit2 = (EditText) getViewId(R.id.edit2);
        searchDelete = getViewId(R.id.search_delet);
        searchDelete2 = getViewId(R.id.search_delet2);
        searchLayout = (CollapsingToolbarLayout) getViewId(R.id.searchLayout);
        appBar = (AppBarLayout) getViewId(R.id.appBar);
        coordinatorLayout = (CoordinatorLayout) getViewId(R.id.activity_search_detail);
        container = (LinearLayout) getViewId(com.github.jdsjlzx.R.id.container);
        headerCategory = (LinearLayout) getViewId(R.id.header_category);
        couponPriceOrder = (LinearLayout) getViewId(R.id.coupon_price_order);
        couponPriceArrow = (LinearLayout) getViewId(R.id.couponPriceArrow);
        floatHeader = (LinearLayout) getViewId(R.id.floatHeader);
        searchHeader = (LinearLayout) getViewId(R.id.searchHeader);
        searchHeader2 = (LinearLayout) getViewId(R.id.searchHeader2);
        changeLayout = (RelativeLayout) getViewId(R.id.change_layout);
        search = (TextView) getViewId(R.id.search);
        search2 = (TextView) getViewId(R.id.search2);
        defaultOrder = (TextView) getViewId(R.id.default_order);
        saleOrder = (TextView) getViewId(R.id.sale_order);
        hotOrder = (TextView) getViewId(R.id.hot_order);
        couponPriceTitle = (TextView) getViewId(R.id.couponPriceTitle);
        arrowTop = (ImageView) getViewId(R.id.arrowTop);
        arrowBottom = (ImageView) getViewId(R.id.arrowBottom);
        recyclerView = (LRecyclerView) getViewId(R.id.recyclerView);
        relativeKey = (RecyclerView) getViewId(R.id.relativeKey);
        relateSearch = (ListView) getViewId(R.id.relateSearch);
        preview = (ImageView) getViewId(R.id.preview);
        closed2 = (LinearLayout) getViewId(R.id.closed2);
        logo = (ImageView) getViewId(R.id.logo);
        deliveryFree = (ImageView) getViewId(R.id.delivery_free);
        goodsName = (TextView) getViewId(R.id.goodsName);
        deliveryAddress = (TextView) getViewId(R.id.delivery_address);
        shopname = (TextView) getViewId(R.id.shopname);
        oldPrice = (TextView) getViewId(R.id.oldPrice);
        couponValue = (TextView) getViewId(R.id.couponValue);
        preUnit = (TextView) getViewId(R.id.preUnit);
        couponPrice = (TextView) getViewId(R.id.couponPrice);
        couponBg = (LinearLayout) getViewId(R.id.couponBg);
        accurateLayout = (LinearLayout) getViewId(R.id.accurateLayout);
        accurateGoods = (RelativeLayout) getViewId(R.id.accurateGoods);
        footPrint = getViewId(R.id.footPrint);
        scrollTop = getViewId(R.id.scrollTop);
    }
    private void initRecycleView() {
        // Pull-to-refresh is turned off and load-more is turned on, so paging happens by scrolling
        // to the end of the list.
        recyclerView.setLayoutManager(new CustomLinearManager(this));
        recyclerView.setRefreshHeader(new RefreshHeader(SearchDetailActivity.this));
        searchDetailAdapter = new SearchDetailAdapter(this, new ArrayList<>());
        LRecyclerViewAdapter reAdapter = new LRecyclerViewAdapter(searchDetailAdapter);
        recyclerView.setAdapter(reAdapter);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(true);
        // Load-more requests the next page with a null context, while the first page of a search
        // passes the activity.
        mLoadMoreListener = new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                doGoodsSearchRequest(null);
            }
        };
        recyclerView.setOnLoadMoreListener(mLoadMoreListener);
        // The refresh path resets to the default sort and page 1, and sets updateHeaderRelativeKey
        // false so the reply keeps the current keyword strip.
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mCatType = 1;
                pageNum = 1;
                updateHeaderRelativeKey = false;
                doGoodsSearchRequest(null);
            }
        });
    }
    /**
     * Runs a full search from a button or the keyboard. It resets paging, cancels list gestures,
     * clears loading so a stale in-flight flag cannot block the new query, and hides the keyboard.
     */
    private void clickSearch() {
        pageNum = 1;
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));
        loading = false;
        SoftInputUtil.hideSoftInput(this, edit);
        String keyword = edit.getText().toString();
        // When a highlighted card is shown, searchHeader2 with edit2 is the visible bar, so edit2
        // holds what the user sees; otherwise edit does.
        if (accurate != null) {
            keyword = edit2.getText().toString();
        } else {
            keyword = edit.getText().toString();
        }
        keyword = keyword.trim();
        // After trimming, a keyword of only spaces is empty. In that case both fields are emptied
        // and a prompt is shown instead of a search; a real keyword is saved to the history before
        // the search runs.
        if (!TextUtils.isEmpty(keyword)) {
            HistorySearchHelper.saveSearchKey(keyword);
            clickSearch(false);
        } else {
            edit.setText("");
            edit2.setText("");
            ToastUtils.showToast(this, getResources().getString(R.string.please_enter_search_key));
        }
    }
    /**
     * Stores handInput first, so the text watchers stop asking for suggestions, then shows the
     * results list. The keyword check goes through reqSearchKeyJump, whose reply reaches
     * searchResult.
     */
    private void clickSearch(boolean handInput) {
        this.handInput = handInput;
        String keyword = edit.getText().toString();
        if (accurate != null) {
            keyword = edit2.getText().toString();
        } else {
            keyword = edit.getText().toString();
        }
        keyword = keyword.trim();
        showRelativeSearch(handInput);
        if (!TextUtils.isEmpty(keyword)) {
            searchKey = keyword;
            keyword = keyword.trim();
            ITaskListener listener = new ITaskListener() {
                @Override
                public void taskFinished(ResultData result) {
                    searchResult(result);
                }
            };
            if (!TextUtils.isEmpty(keyword)) {
                HomeLogic.reqSearchKeyJump(keyword, listener, this);
            }
        }
    }
    /**
     * Searches for a keyword chosen from a list and writes it into both fields.
     */
    public void clickRelativeSearch(String searchStr) {
        clickRelativeSearch(searchStr, true);
    }
    /**
     * handInput is set false before the fields are written, so the watchers that fire on setText
     * copy the keyword into searchKey but request no suggestions. Unlike clickSearch, this path
     * neither saves the keyword to history nor resets pageNum; searchResult sets pageNum to 1. An
     * empty searchStr does nothing.
     */
    public void clickRelativeSearch(String searchStr, boolean changeEditText) {
        if (!TextUtils.isEmpty(searchStr)) {
            recyclerView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));
            loading = false;
            handInput = false;
            if (changeEditText) {
                edit.setText(searchStr);
                edit2.setText(searchStr);
                forbScroll();
            }
            showRelativeSearch(false);
            searchKey = searchStr;
            ITaskListener listener = new ITaskListener() {
                @Override
                public void taskFinished(ResultData result) {
                    searchResult(result);
                }
            };
            if (!TextUtils.isEmpty(searchStr)) {
                HomeLogic.reqSearchKeyJump(searchStr, listener, this);
            }
        }
    }
    /**
     * When the last reply set GlobalData.isChangeKeyword to 1, the chosen strip keyword is
     * searched without rewriting the fields. updateHeaderRelativeKey then stays false until
     * doCompelt applies a reply, so that reply leaves the strip unchanged.
     */
    public void clickHeaderRelativeKey(String relativeKey) {
        if (GlobalData.isChangeKeyword == 1) {
            updateHeaderRelativeKey = false;
        }
        clickRelativeSearch(relativeKey, updateHeaderRelativeKey);
    }
    /**
     * Only a parsed reply whose content has a non-empty landing page goes to
     * ViewHelper.checkUrlToLogin, and then no goods request is made. A missing, empty or
     * unparsable reply falls back to the goods search for page 1.
     */
    private void searchResult(ResultData result) {
        pageNum = 1;
        if (result != null && !StringUtil.isEmpty(result.getOriginalJsonStr())) {
            SearchKeyModel model = JsonUtil.toJavaModel(result.getOriginalJsonStr(), SearchKeyModel.class);
            if (model != null && model.getContent() != null && !StringUtil.isEmpty(model.getContent().getLandingPage())) {
                SearchKeyModel.Content content = model.getContent();
                ViewHelper.checkUrlToLogin(this, 0, content.getLandingPage(), content.getPageName());
            } else {
                doGoodsSearchRequest(this);
            }
        } else {
            doGoodsSearchRequest(this);
        }
    }
    /**
     * Requests the next page without a context and puts the list in its loading state. The request
     * is dropped if one is already running, but the loading state is still set.
     */
    public void preLoadMore() {
        doGoodsSearchRequest(null);
        recyclerView.setLoadingData(true);
    }
    /**
     * Sends one goods request for searchKey at pageNum with sort mode mCatType; nothing is sent
     * for an empty keyword or while loading is true. The callback clears loading in both outcomes,
     * and a reply with a body goes to doCompelt first. A reply without a body changes nothing
     * else, so pageNum stays put and the same page is asked for next time.
     */
    private void doGoodsSearchRequest(Context context) {
        if (!TextUtils.isEmpty(searchKey) && !loading) {
            loading = true;
            ITaskListener listener = new ITaskListener() {
                @Override
                public void taskFinished(ResultData result) {
                    if (result != null && !TextUtils.isEmpty(result.getOriginalJsonStr())) {
                        doCompelt(result);
                        loading = false;
                    } else {
                        loading = false;
                    }
                }
            };
            HomeLogic.reqKeyGoods(searchKey, pageNum, mCatType, listener, context);
        }
    }
    /**
     * Keeps exactly one of the suggestion list and the results list visible; true shows the
     * suggestions.
     */
    private void showRelativeSearch(boolean showFlag) {
        if (showFlag) {
            relateSearch.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            relateSearch.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
    private void forbScroll() {
    }
    private void allowScroll() {
    }
    /**
     * Switches the header between its two forms by whether the latest reply had a highlighted
     * goods, and fills the card when it did.
     */
    private void initAccurate() {
        accurateLayout.setVisibility(accurate == null ? View.GONE : View.VISIBLE);
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) searchLayout.getLayoutParams();
        FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) relateSearch.getLayoutParams();
        // Without a card, the app bar uses scroll plus enter-always, so the search bar returns as
        // soon as the user scrolls back up. The suggestion list gets a 45 dp top margin, converted
        // to pixels by DensityUtil.dip2px.
        if (accurate == null) {
            searchHeader2.setVisibility(View.GONE);
            searchHeader.setVisibility(View.VISIBLE);
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS | AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
            flp.setMargins(0, DensityUtil.dip2px(SearchDetailActivity.this, 45), 0, 0);
        } else {
            searchHeader2.setVisibility(View.VISIBLE);
            searchHeader.setVisibility(View.GONE);
            // With a card, the bar scrolls away only together with the content, and the suggestion
            // list starts at the top.
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
            flp.setMargins(0, 0, 0, 0);
            GlideRequestOptionHelper.bindUrl(logo, accurate.getItemMainImg(), this, 2);
            // Free-shipping goods show the icon and use the default name indent; others hide the
            // icon and pass an indent argument of 0.
            if (accurate.isPostFree()) {
                deliveryFree.setVisibility(View.VISIBLE);
                RichTextViewUtil.indentText(goodsName, accurate.getItemName(), this);
            } else {
                deliveryFree.setVisibility(View.GONE);
                RichTextViewUtil.indentText(goodsName, accurate.getItemName(), this, 0);
            }
            deliveryAddress.setText(accurate.getPlace());
            shopname.setText(accurate.getShopName());
            // When getIsZk() is 1, the coupon badge is hidden but keeps its space (INVISIBLE) and
            // the original price is struck through. Otherwise the coupon value is shown and the
            // original price is hidden.
            if (accurate.getIsZk() == 1) {
                couponBg.setVisibility(View.INVISIBLE);
                oldPrice.setVisibility(View.VISIBLE);
                preUnit.setVisibility(View.GONE);
                oldPrice.setPaintFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                oldPrice.setText("￥" + accurate.getItemPrice());
            } else {
                couponBg.setVisibility(View.VISIBLE);
                oldPrice.setVisibility(View.INVISIBLE);
                preUnit.setVisibility(View.VISIBLE);
                couponValue.setText(accurate.getCouponValueNum());
            }
            couponPrice.setText(accurate.getCouponPrice());
            accurateGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag depends on searchType; values other than 1 and 2 send no tag.
                    switch (searchType) {
                        case 1:
                            ViewHelper.onTagClick("YQ18001-" + accurate.getProductId());
                            break;
                        case 2:
                            ViewHelper.onTagClick("YQ18003-" + accurate.getProductId());
                            break;
                    }
                    JumpModel jumpModel = new JumpModel();
                    jumpModel.setProductId(accurate.getProductId());
                    jumpModel.setGoodsType(accurate.getGoodsType());
                    jumpModel.setCouponType(accurate.getCouponType());
                    jumpModel.setItemCouponUrl(accurate.getItemCouponUrl());
                    jumpModel.setId(accurate.getId());
                    jumpModel.setKeyword(getSearchKey());
                    // accurate's own pid type is set to 1 before it is attached to the jump. The
                    // jump's pid type comes from GlobalData.getPidType(1) only when getIsZk() is
                    // not 1.
                    accurate.setPidType(1);
                    jumpModel.setObject(accurate);
                    jumpModel.setGoodsTableType(accurate.getIsZk());
                    if (accurate.getIsZk() != 1) {
                        jumpModel.setPidType(GlobalData.getPidType(1));
                    }
                    clickToJump(jumpModel, 23);
                }
            });
        }
    }
    @Override
    public void doCompelt(ResultData result) {
        if (result != null && !TextUtils.isEmpty(result.getOriginalJsonStr())) {
            SearchGoodsModel model = JsonUtil.toJavaModel(result.getOriginalJsonStr(), SearchGoodsModel.class);
            if (model == null || model.getContent() == null) {
                return;
            }
            SearchGoodsModel.SearchGoodsContent data = model.getContent();
            accurate = data.getAccurate();
            searchType = data.getSearchType();
            List<SingleGoodsModel> goods_list = data.getList();
            List<SingleGoodsModel> tempList = new ArrayList<>();
            List<SingleGoodsModel> rem_list = data.getRem_list(); //猜你喜欢
            if (goods_list != null && goods_list.size() != 0) {
                tempList.addAll(goods_list);
            }
            if (rem_list != null && !rem_list.isEmpty()) {
                tempList.addAll(rem_list);
            }
            // An empty later page only marks the list as having no more data, and pageNum is not
            // advanced. Page 1 always continues, even when empty, so the lists are cleared and a
            // no-result entry appears.
            if (tempList.isEmpty() && pageNum != 1) {
                recyclerView.setNoMore(true);
            } else {
                if (model.getContent() != null) {
                    GlobalData.isChangeKeyword = model.getContent().getIsChangeKeyword();
                }
                // For page 1, initAccurate runs before clearResult, so the header and card reflect
                // the new reply and both lists start over.
                if (pageNum == 1) {
                    initAccurate();
                    clearResult();
                }
                // The strip keeps the reply's keyword list as relativeDataSet and scrolls back to
                // its first item. With no keywords the strip is emptied and hidden, which also
                // turns off marker insertion below.
                if (pageNum == 1 && updateHeaderRelativeKey) {
                    if (data.getKeywords() != null && !data.getKeywords().isEmpty()) {
                        relativeKey.setVisibility(View.VISIBLE);
                        relativeDataSet = data.getKeywords();
                        mKeyHeaderAdapter.update(data.getKeywords());
                        relativeKey.scrollToPosition(0);
                        allowScroll();
                    } else {
                        relativeDataSet.clear();
                        mKeyHeaderAdapter.update(relativeDataSet);
                        relativeKey.setVisibility(View.GONE);
                    }
                }
                List<SingleGoodsModel> goodsModels = new ArrayList<>();
                // Page 1 with no matching goods gets a no-result entry. If there are
                // recommendations, one heading and the recommendations follow in plain rows, with
                // no keyword markers.
                if ((goods_list == null || goods_list.isEmpty()) && pageNum == 1) {
                    horDataSet.add(new SearchDetailAdapter.SearchDetailDataSet(SearchDetailAdapter.ITEM_NO_RESULT, null, null));
                    verDataSet.add(new SearchDetailAdapter.SearchDetailDataSet(SearchDetailAdapter.ITEM_NO_RESULT, null, null));
                    if (rem_list != null && !rem_list.isEmpty()) {
                        horDataSet.add(new SearchDetailAdapter.SearchDetailDataSet(SearchDetailAdapter.ITEM_REM, null, null));
                        verDataSet.add(new SearchDetailAdapter.SearchDetailDataSet(SearchDetailAdapter.ITEM_REM, null, null));
                        for (int i = 0; i < rem_list.size(); i++) {
                            SingleGoodsModel rem = rem_list.get(i);
                            horDataSet.add(new SearchDetailAdapter.SearchDetailDataSet(SearchDetailAdapter.ITEM_LIST, rem, null));
                        }
                        if (rem_list.size() == 1) {
                            SearchDetailAdapter.VerticalDataSet verticalDataSet = new SearchDetailAdapter.VerticalDataSet();
                            List<SearchDetailAdapter.VerticalDataSet> verticalDataSets = new ArrayList<>();
                            verticalDataSet.setRecom(false);
                            verticalDataSet.setModel(rem_list.get(0));
                            verticalDataSets.add(verticalDataSet);
                            SearchDetailAdapter.SearchDetailDataSet searchDetailDataSet = new SearchDetailAdapter.SearchDetailDataSet(SearchDetailAdapter.ITEM_LIST_VERTICAL, null, null);
                            searchDetailDataSet.setVerticalModel(verticalDataSets);
                            verDataSet.add(searchDetailDataSet);
                        } else {
                            for (int i = 0; i < rem_list.size(); i += 2) {
                                SearchDetailAdapter.VerticalDataSet verticalDataSet = new SearchDetailAdapter.VerticalDataSet();
                                SearchDetailAdapter.VerticalDataSet verticalDataSet2 = new SearchDetailAdapter.VerticalDataSet();
                                List<SearchDetailAdapter.VerticalDataSet> verticalDataSets = new ArrayList<>();
                                verticalDataSet.setRecom(false);
                                verticalDataSet.setModel(rem_list.get(i));
                                verticalDataSets.add(verticalDataSet);
                                // an odd one left over gets a row of its own
                                if (i + 1 < rem_list.size()) {
                                    verticalDataSet2.setRecom(false);
                                    verticalDataSet2.setModel(rem_list.get(i + 1));
                                    verticalDataSets.add(verticalDataSet2);
                                }
                                SearchDetailAdapter.SearchDetailDataSet searchDetailDataSet = new SearchDetailAdapter.SearchDetailDataSet(SearchDetailAdapter.ITEM_LIST_VERTICAL, null, null);
                                searchDetailDataSet.setVerticalModel(verticalDataSets);
                                verDataSet.add(searchDetailDataSet);
                            }
                        }
                    }
                    forbScroll();
                } else {
                    // Otherwise goods are appended to both lists, and recommendations, if any,
                    // follow them.
                    boolean horRem = false, verRem = false;
                    if (goods_list != null && !goods_list.isEmpty()) {
                        for (int j = 0; j < goods_list.size(); j++) {
                            horCount++;
                            // horCount is raised before the check, so a marker goes in front of
                            // the 20th, 40th and later goods. With horCount at 18 and three goods,
                            // the entries come out as goods, marker, goods, goods.
                            if (horCount % 20 == 0 && !relativeDataSet.isEmpty()) {
                                horDataSet.add(new SearchDetailAdapter.SearchDetailDataSet(SearchDetailAdapter.ITEM_RELATIVE_REM, null, null));
                            }
                            SingleGoodsModel rem = goods_list.get(j);
                            horDataSet.add(new SearchDetailAdapter.SearchDetailDataSet(SearchDetailAdapter.ITEM_LIST, rem, null));
                        }
                        // A single goods makes one row. If its cell lands on a multiple of 20, the
                        // row becomes a recommendation cell followed by the goods, so the goods
                        // still appears; verCount is raised only once here even when the row gets
                        // two cells.
                        if (goods_list.size() == 1) {
                            SearchDetailAdapter.VerticalDataSet verticalDataSet = new SearchDetailAdapter.VerticalDataSet();
                            SearchDetailAdapter.VerticalDataSet verticalDataSet2 = new SearchDetailAdapter.VerticalDataSet();
                            List<SearchDetailAdapter.VerticalDataSet> verticalDataSets = new ArrayList<>();
                            verCount++;
                            if (verCount % 20 == 0 && !relativeDataSet.isEmpty()) {
                                verticalDataSet.setRecom(true);
                                verticalDataSets.add(verticalDataSet);
                                verticalDataSet2.setRecom(false);
                                verticalDataSet2.setModel(goods_list.get(0));
                                verticalDataSets.add(verticalDataSet2);
                            } else {
                                verticalDataSet.setRecom(false);
                                verticalDataSet.setModel(goods_list.get(0));
                                verticalDataSets.add(verticalDataSet);
                            }
                            SearchDetailAdapter.SearchDetailDataSet searchDetailDataSet = new SearchDetailAdapter.SearchDetailDataSet(SearchDetailAdapter.ITEM_LIST_VERTICAL, null, null);
                            searchDetailDataSet.setVerticalModel(verticalDataSets);
                            verDataSet.add(searchDetailDataSet);
                        } else {
                            // Each vertical row holds two slots and verCount counts slots, not
                            // goods. When a slot lands on a multiple of 20 it becomes a
                            // recommendation cell, and i-- makes the goods item it displaced fill
                            // the next slot instead. For example, with verCount at 18 and i = 4,
                            // slot 19 takes item 4; slot 20 is a recommendation, so i becomes 3;
                            // the loop step then moves i to 5, and item 5 opens the next row.
                            // An odd goods left over gets a row of its own.
                            for (int i = 0; i < goods_list.size(); i += 2) {
                                SearchDetailAdapter.VerticalDataSet verticalDataSet = new SearchDetailAdapter.VerticalDataSet();
                                SearchDetailAdapter.VerticalDataSet verticalDataSet2 = new SearchDetailAdapter.VerticalDataSet();
                                List<SearchDetailAdapter.VerticalDataSet> verticalDataSets = new ArrayList<>();
                                verCount++;
                                if (verCount % 20 == 0 && !relativeDataSet.isEmpty()) {
                                    verticalDataSet.setRecom(true);
                                    i--;
                                } else {
                                    verticalDataSet.setRecom(false);
                                    verticalDataSet.setModel(goods_list.get(i));
                                }
                                // second is worked out after any i--, so a displaced item still
                                // gets a slot. With three goods and verCount at 19, the first row
                                // is a recommendation cell and goods 0, and the next row holds
                                // goods 1 and 2.
                                boolean second = i + 1 < goods_list.size();
                                if (second) {
                                    verCount++;
                                    if (verCount % 20 == 0 && !relativeDataSet.isEmpty()) {
                                        verticalDataSet2.setRecom(true);
                                        i--;
                                    } else {
                                        verticalDataSet2.setRecom(false);
                                        verticalDataSet2.setModel(goods_list.get(i + 1));
                                    }
                                }
                                verticalDataSets.add(verticalDataSet);
                                if (second) {
                                    verticalDataSets.add(verticalDataSet2);
                                }
                                SearchDetailAdapter.SearchDetailDataSet searchDetailDataSet = new SearchDetailAdapter.SearchDetailDataSet(SearchDetailAdapter.ITEM_LIST_VERTICAL, null, null);
                                searchDetailDataSet.setVerticalModel(verticalDataSets);
                                verDataSet.add(searchDetailDataSet);
                            }
                        }
                    }
                    if (rem_list != null && !rem_list.isEmpty()) {
                        // The recommendations heading is added to each list only if that list has
                        // none yet, so later pages append their recommendations under the same
                        // heading.
                        for (int i = 0; i < horDataSet.size(); i++) {
                            SearchDetailAdapter.SearchDetailDataSet hds = horDataSet.get(i);
                            if (hds.getViewType() == SearchDetailAdapter.ITEM_REM) {
                                horRem = true;
                            }
                        }
                        if (!horRem) {
                            horDataSet.add(new SearchDetailAdapter.SearchDetailDataSet(SearchDetailAdapter.ITEM_REM, null, null));
                        }
                        for (int i = 0; i < verDataSet.size(); i++) {
                            SearchDetailAdapter.SearchDetailDataSet vds = verDataSet.get(i);
                            if (vds.getViewType() == SearchDetailAdapter.ITEM_REM) {
                                verRem = true;
                            }
                        }
                        if (!verRem) {
                            verDataSet.add(new SearchDetailAdapter.SearchDetailDataSet(SearchDetailAdapter.ITEM_REM, null, null));
                        }
                        // Recommendations count toward horCount, so keyword markers can fall among
                        // them in horDataSet. Their vertical rows never get recommendation cells
                        // and leave verCount unchanged.
                        for (int i = 0; i < rem_list.size(); i++) {
                            SingleGoodsModel rem = rem_list.get(i);
                            horCount++;
                            if (horCount % 20 == 0 && !relativeDataSet.isEmpty()) {
                                horDataSet.add(new SearchDetailAdapter.SearchDetailDataSet(SearchDetailAdapter.ITEM_RELATIVE_REM, null, null));
                            }
                            horDataSet.add(new SearchDetailAdapter.SearchDetailDataSet(SearchDetailAdapter.ITEM_LIST, rem, null));
                        }
                        if (rem_list.size() == 1) {
                            SearchDetailAdapter.VerticalDataSet verticalDataSet = new SearchDetailAdapter.VerticalDataSet();
                            List<SearchDetailAdapter.VerticalDataSet> verticalDataSets = new ArrayList<>();
                            verticalDataSet.setRecom(false);
                            verticalDataSet.setModel(rem_list.get(0));
                            verticalDataSets.add(verticalDataSet);
                            SearchDetailAdapter.SearchDetailDataSet searchDetailDataSet = new SearchDetailAdapter.SearchDetailDataSet(SearchDetailAdapter.ITEM_LIST_VERTICAL, null, null);
                            searchDetailDataSet.setVerticalModel(verticalDataSets);
                            verDataSet.add(searchDetailDataSet);
                        } else {
                            for (int i = 0; i < rem_list.size(); i += 2) {
                                SearchDetailAdapter.VerticalDataSet verticalDataSet = new SearchDetailAdapter.VerticalDataSet();
                                SearchDetailAdapter.VerticalDataSet verticalDataSet2 = new SearchDetailAdapter.VerticalDataSet();
                                List<SearchDetailAdapter.VerticalDataSet> verticalDataSets = new ArrayList<>();
                                verticalDataSet.setRecom(false);
                                verticalDataSet.setModel(rem_list.get(i));
                                verticalDataSets.add(verticalDataSet);
                                // an odd one left over gets a row of its own
                                if (i + 1 < rem_list.size()) {
                                    verticalDataSet2.setRecom(false);
                                    verticalDataSet2.setModel(rem_list.get(i + 1));
                                    verticalDataSets.add(verticalDataSet2);
                                }
                                SearchDetailAdapter.SearchDetailDataSet searchDetailDataSet = new SearchDetailAdapter.SearchDetailDataSet(SearchDetailAdapter.ITEM_LIST_VERTICAL, null, null);
                                searchDetailDataSet.setVerticalModel(verticalDataSets);
                                verDataSet.add(searchDetailDataSet);
                            }
                        }
                    }
                }
                // Every applied page reassigns keywords to all marker entries built so far.
                addRandomKeys();
                if (pageNum == 1) {
                    // A page-1 reply scrolls back to the top. refreshComplete receives the
                    // combined count of goods and recommendations in this reply.
                    recyclerView.scrollToPosition(0);
                }
                recyclerView.refreshComplete(tempList.size());
                // The adapter always gets the list matching the current preview state, and pageNum
                // advances after every applied reply, including an empty page 1.
                searchDetailAdapter.update(preview.isActivated() ? verDataSet : horDataSet);
                pageNum++;
                // Reset here so that a flag cleared by refresh or clickHeaderRelativeKey affects
                // only the one reply that follows.
                updateHeaderRelativeKey = true;
            }
        } else {
            // A reply with no body ends paging.
            recyclerView.setNoMore(true);
        }
    }
    /**
     * Gives each marker its keywords: up to 6 for a marker entry in horDataSet and up to 8 for a
     * recommendation cell in verDataSet. The work is done on a copy, so shuffling never reorders
     * relativeDataSet. With 4 keywords every marker gets all 4; with 10, each marker gets its own
     * first 6 or 8 after a fresh shuffle, so a marker already on screen may show different
     * keywords after the next page.
     */
    private void addRandomKeys() {
        List<String> result = new ArrayList<>();
        result.addAll(relativeDataSet);
        if (!result.isEmpty()) {
            for (int i = 0; i < horDataSet.size(); i++) {
                SearchDetailAdapter.SearchDetailDataSet hds = horDataSet.get(i);
                if (hds.getViewType() == SearchDetailAdapter.ITEM_RELATIVE_REM) {
                    if (result.size() < 6) {
                        hds.setRelativeKeys(result);
                    } else {
                        Collections.shuffle(result);
                        List<String> subList = new ArrayList<>(result.subList(0, 6));
                        hds.setRelativeKeys(subList);
                    }
                }
            }
            for (int i = 0; i < verDataSet.size(); i++) {
                SearchDetailAdapter.SearchDetailDataSet vds = verDataSet.get(i);
                List<SearchDetailAdapter.VerticalDataSet> verticalModel = vds.getVerticalModel();
                for (int j = 0; j < verticalModel.size(); j++) {
                    SearchDetailAdapter.VerticalDataSet vm = verticalModel.get(j);
                    if (vm.isRecom()) {
                        if (result.size() < 8) {
                            vm.setRelativeKeys(result);
                        } else {
                            Collections.shuffle(result);
                            List<String> subList = new ArrayList<>(result.subList(0, 8));
                            vm.setRelativeKeys(subList);
                        }
                    }
                }
            }
        }
    }
    /**
     * For viewType 1, one entry of that type is added to both lists unless horDataSet already
     * holds an ITEM_REM heading, and the method returns there.
     */
    private void addDataList(List<SingleGoodsModel> models, int viewType) {
        if (viewType == 1) {
            boolean hasContain = false;
            for (int i = 0; i < horDataSet.size(); i++) {
                SearchDetailAdapter.SearchDetailDataSet dataSet = horDataSet.get(i);
                if (dataSet.getViewType() == SearchDetailAdapter.ITEM_REM) {
                    hasContain = true;
                    break;
                }
            }
            if (!hasContain) {
                SearchDetailAdapter.SearchDetailDataSet dataSet = new SearchDetailAdapter.SearchDetailDataSet(viewType, null, null);
                horDataSet.add(dataSet);
                verDataSet.add(dataSet);
            }
            return;
        }
        // Each model becomes one entry in horDataSet. The pair loop then builds two-cell rows from
        // models (0,1), (2,3) and so on, marked as recommendation cells when viewType is 2, and an
        // odd last model is left unpaired. A null or empty list adds one entry of the type with no
        // model.
        if (models != null && !models.isEmpty()) {
            for (int i = 0; i < models.size(); i++) {
                SingleGoodsModel model = models.get(i);
                SearchDetailAdapter.SearchDetailDataSet dataSet = new SearchDetailAdapter.SearchDetailDataSet(viewType, model, null);
                horDataSet.add(dataSet);
            }
            for (int i = 0; i < models.size() - 1; i += 2) {
                SearchDetailAdapter.SearchDetailDataSet dataSet = new SearchDetailAdapter.SearchDetailDataSet(SearchDetailAdapter.ITEM_LIST_VERTICAL, null, null);
                List<SearchDetailAdapter.VerticalDataSet> verticalDataSets = new ArrayList<>();
                SearchDetailAdapter.VerticalDataSet verticalDataSet = new SearchDetailAdapter.VerticalDataSet();
                verticalDataSet.setModel(models.get(i));
                if (viewType == 2) {
                    verticalDataSet.setRecom(true);
                }
                SearchDetailAdapter.VerticalDataSet verticalDataSet2 = new SearchDetailAdapter.VerticalDataSet();
                verticalDataSet2.setModel(models.get(i + 1));
                if (viewType == 2) {
                    verticalDataSet2.setRecom(true);
                }
                verticalDataSets.add(verticalDataSet);
                verticalDataSets.add(verticalDataSet2);
                dataSet.setVerticalModel(verticalDataSets);
            }
        } else {
            SearchDetailAdapter.SearchDetailDataSet dataSet = new SearchDetailAdapter.SearchDetailDataSet(viewType, null, null);
            horDataSet.add(dataSet);
        }
    }
    @Override
    protected int showView() {
        return R.layout.activity_search_detail;
    }
    @Override
    public void onResume() {
        searchHeader.requestFocus(); //防止editText自动获取焦点弹出输入法
        SoftInputUtil.hideSoftInput(this, edit);
        super.onResume();
    }
    @Override
    public void onPause() {
        SoftInputUtil.hideSoftInput(this, edit);
        // Suggestions are hidden on pause, so the screen comes back showing results.
        showRelativeSearch(false);
        super.onPause();
    }
    @Override
    public void onBackPressed() {
        // Back first closes the suggestion list; only a back press while results are showing
        // finishes the activity.
        if (relateSearch.getVisibility() == View.VISIBLE) {
            showRelativeSearch(false);
        } else {
            finish();
        }
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a finger-down, the keyboard is hidden if the focused view is an EditText and the
        // touch falls outside it, and the event is then dispatched normally. Other events go to
        // the window first, and to onTouchEvent if the window does not consume them. Any exception
        // is printed and the event falls through to onTouchEvent.
        try {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                View v = getCurrentFocus();
                if (isShouldHideInput(v, ev)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
                return super.dispatchTouchEvent(ev);
            }
            if (getWindow() != null && getWindow().superDispatchTouchEvent(ev)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return onTouchEvent(ev);
    }
    /**
     * Compares the touch point with the focused view's bounds in window coordinates, and the tests
     * are strict, so edges count as outside. For a field at left 20 and top 100, 300 wide and 40
     * high, a touch at (50, 120) keeps the keyboard and one at (50, 140) hides it. A null or
     * non-EditText view always returns false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        boolean shouldHide = false;
        if (v != null && v instanceof EditText) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0], top = leftTop[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            if ((event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom)) {
                shouldHide = false;
            } else {
                shouldHide = true;
            }
        }
        return shouldHide;
    }
    /**
     * Returns the keyword last written by a field or a search path; the highlighted card's jump
     * uses it.
     */
    public String getSearchKey() {
        return searchKey;
    }
    /**
     * Loads a fixed page into webView only while the login singleton reports a signed-in user,
     * clearing the view's cache and history before the load.
     */
    private void loadWebViewData() {
        String url = "https://h5.m.taobao.com/mlapp/olist.html";
        if(!TextUtils.isEmpty(url)&& AlibcLogin.getInstance().isLogin()){
            webView.clearCache(true);
            webView.clearHistory();
            // 设置 横向 滚动条 隐藏
            webView.setHorizontalScrollBarEnabled(false);
            // 设置 纵向 滚动条 隐藏
            webView.setVerticalScrollBarEnabled(false);
            // 获得焦点
            webView.requestFocus();
            WebSettings ws = webView.getSettings();
            // 设置 JavaScript
            ws.setJavaScriptEnabled(true);
            // 设置 缓存模式
            ws.setAppCacheEnabled(false);

            // An exception from any of these settings is printed, and the page still loads with
            // the settings applied before it.
            try{
                // 设置当前页面载入完成后是否自动加载图片
                ws.setLoadsImagesAutomatically(true);
                ws.setDomStorageEnabled(true);
                ws.setRenderPriority(WebSettings.RenderPriority.HIGH);
                // A wide viewport together with overview mode makes the page lay out at its
                // declared width and start zoomed out to fit the view.
                ws.setUseWideViewPort(true);
                ws.setUseWideViewPort(true);
                ws.setLoadWithOverviewMode(true);
            }catch (Exception e){
                e.printStackTrace();
            }

            // The clients are set before loadUrl, so the first navigation already goes through
            // them.
            WebViewClientDemo webViewClient = new WebViewClientDemo();
            WebViewChromeClientDemo webViewChromeclient = new WebViewChromeClientDemo();
            webView.setWebViewClient(webViewClient);
            webView.setWebChromeClient(webViewChromeclient);
            webView.loadUrl(url);
        }
    }
    /**
     * Logs each URL the page navigates to and each finished page. Every callback returns the
     * default result, so the WebView loads links itself.
     */
    private class WebViewClientDemo extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            MyLog.print("shouldOverrideUrlLoading===", url);
            return super.shouldOverrideUrlLoading(view, url);
        }
        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            MyLog.print("onPageFinished===", url);
            super.onPageFinished(view, url);
        }
        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
        @Override
        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
            return super.shouldOverrideKeyEvent(view, event);
        }
    }
    /**
     * Keeps the default handling of JavaScript alert, confirm and prompt dialogs and ignores
     * progress and title updates.
     */
    private class WebViewChromeClientDemo extends WebChromeClient {
        // alert
        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }
        // confirm
        @Override
        public boolean onJsConfirm(WebView view, String url, String message,
                                   JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }
        // prompt
        @Override
        public boolean onJsPrompt(WebView view, String url, String message,
                                  String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }
        @Override
        public void onReceivedTitle(WebView view, String title) {
        }
    }
}
