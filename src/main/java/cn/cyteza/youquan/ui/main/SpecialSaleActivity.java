/*
 * Shows a paged, pull-to-refresh list of goods reached by keyword, category or special-sale item,
 * with the entry kind and its id passed as intent extras by startSelf. getIntentData splits the id
 * extra into id and title parts, initView shapes the header for the entry kind, and doGetData
 * sends the request that matches that kind. Each reply lands in doCompelt, which uses addData to
 * turn goods into grid rows of two, one tip row and single list rows. It appends them to the
 * dataSet shared with the adapter and advances mPage. The sort header, related-keyword clicks,
 * refresh and load-more all restart or continue paging through doGetData, with loading and
 * requestSeq guarding overlapping requests.
 */
package cn.cyteza.youquan.ui.main;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.NonNull;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.bean.ResultData;
import cn.cyteza.youquan.biz.ITaskListener;
import cn.cyteza.youquan.model.SingleGoodsModel;
import cn.cyteza.youquan.model.adapter.RelativeKeyAdapter;
import cn.cyteza.youquan.model.home.SearchGoodsModel;
import cn.cyteza.youquan.model.logic.HomeLogic;
import cn.cyteza.youquan.model.special.SpecialSaleModel;
import cn.cyteza.youquan.ui.BaseActivity;
import cn.cyteza.youquan.ui.SearchActivity;
import cn.cyteza.youquan.ui.search.SearchDetailActivity;
import cn.cyteza.youquan.utils.DensityUtil;
import cn.cyteza.youquan.utils.JsonUtil;
import cn.cyteza.youquan.view.RefreshHeader;
import cn.cyteza.youquan.view.ViewHelper;
import cn.cyteza.youquan.view.adapter.SpecialSaleItemAdapter;
import cn.cyteza.youquan.widget.CustomLinearManager;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class SpecialSaleActivity extends BaseActivity {

    /**
     * Extra key whose value is KEY_WORD, CATEGORY_ID or ITEM_ID; that same string is then the key
     * of the id extra, so getIntentData reads the payload using the entry type itself.
     */
    public static final String ENTER_TYPE = "ENTER_TYPE";
    /**
     * 跳转关键字常量, Content个数标识为3
     */
    public static final String KEY_WORD = "KEY_WORD";
    /**
     * 跳转分类常量,Content个数为2
     */
    public static final String CATEGORY_ID = "CATEGORY_ID";
    /**
     * 跳转专场常量,Content个数为2
     */
    public static final String ITEM_ID = "ITEM_ID";
    private String enterType;//入口类型
    private String activityTitle;//标题
    private String keyWord = "";//跳转关键字
    private String categoryId;//跳转分类
    /**
     * 专场ID
     */
    @NonNull
    private String itemId = "";
    /**
     * Taken from each page-1 reply. "0" makes a related-keyword click open a separate search
     * screen; any other value, including this initial "1", reloads this list with the new word.
     */
    private String isChangeKeyword = "1";
    private TextView title;
    private ImageView searchIV;

    private LRecyclerView recyclerView;
    private SpecialSaleItemAdapter specialAdapter;
    /**
     * Backing list handed to the adapter when it is built; rows are appended for each page and
     * cleared only when page 1 arrives.
     */
    private List<SpecialSaleItemAdapter.Data> dataSet;

    private LinearLayout contentHeader, headerCategory;
    private LinearLayout couponPriceOrder, couponPriceArrow;

    private LinearLayout fabLinear;
    private View stick;

    /**
     * mType is the sort code: 1 for defaultOrder, 2 for saleOrder, 3 for hotOrder, and 4 or 5 for
     * the two couponPriceOrder directions. It is sent only with keyword requests. mPage is the
     * 1-based page to ask for next, and mPageSize is sent with every request.
     */
    private int mType = 1, mPage = 1, mPageSize = 20;
    private boolean loading = false;
    /**
     * Incremented for every request sent; a callback whose captured number differs from it belongs
     * to a superseded request and is ignored.
     */
    private int requestSeq = 0;

    private TextView defaultOrder, saleOrder, hotOrder;
    private TextView couponPriceTitle;
    private ImageView arrowTop, arrowBottom;
    private RecyclerView relativeKey;
    private AppBarLayout appBar;
    /**
     * Related keywords; filled from the first page-1 reply that carries any and not replaced after
     * that.
     */
    private List<String> keywords;
    private RelativeKeyAdapter relativeKeyAdapter;

    /**
     * id must be a String for the three known entry types, since it is cast; any other enterType
     * adds no id extra. A null enterType throws NullPointerException, because a switch on a String
     * calls hashCode.
     */
    public static void startSelf(Context context, Object id, String enterType) {
        Intent intent = new Intent(context, SpecialSaleActivity.class);
        switch (enterType) {
            case KEY_WORD:
                intent.putExtra(KEY_WORD, (String) id);
                break;
            case ITEM_ID:
                intent.putExtra(ITEM_ID, (String) id);
                break;
            case CATEGORY_ID:
                intent.putExtra(CATEGORY_ID, (String) id);
                break;
            default:
                break;
        }
        intent.putExtra(ENTER_TYPE, enterType);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        // Order matters. The intent must be read before initView uses enterType and the title, and
        // views must be bound before any listener or adapter is attached. Both lists must exist
        // before doGetData, because its callback writes into dataSet and relativeKeyAdapter.
        getIntentData();
        bindView();
        initView();
        initHeaderColor();
        setHeaderBtnListener();
        initRelativeKeyList();
        initContentRecyclerView();
        doGetData(0);
        setListener();
    }

    private void getIntentData() {
        // The default title stays only when the payload has no title part.
        activityTitle = getString(R.string.special_default_title);
        Intent intent = getIntent();
        enterType = intent.getStringExtra(ENTER_TYPE);
        switch (enterType) {
            case KEY_WORD://关键字跳转
                // split takes a regex, hence the escaped bar, and it drops trailing empty parts.
                // So "shoes|abc|" gives two parts, setting keyWord "shoes" and title "abc" while
                // itemId stays empty, and "shoes|null|Sale" gives keyWord "shoes", itemId "" and
                // title "Sale". Four or more parts leave every field at its default.
                String[] splitStr = intent.getStringExtra(KEY_WORD).split("\\|");
                if (splitStr.length == 3) { //content为3个
                    keyWord = splitStr[0];
                    // replace removes every occurrence of the substring "null", not only a whole
                    // value of "null", so an id containing those letters is altered too.
                    itemId = splitStr[1].replace("null", "");
                    activityTitle = splitStr[2];
                } else if (splitStr.length == 2) {
                    keyWord = splitStr[0];
                    activityTitle = splitStr[1];
                } else if (splitStr.length == 1) {
                    keyWord = splitStr[0];
                }
                ViewHelper.onTagClick("YQ121-" + keyWord);
                break;
            case ITEM_ID://专场跳转
                ViewHelper.onTagClick("YQ122");
                String[] itemStr = intent.getStringExtra(ITEM_ID).split("\\|");
                // Parts after the second are ignored here, whereas the keyword branch sets nothing
                // at all when there are extra parts.
                if (itemStr.length > 1) {
                    itemId = itemStr[0].replace("null", "");
                    activityTitle = itemStr[1];
                } else if (itemStr.length == 1) {
                    itemId = itemStr[0].replace("null", "");
                }
                break;
            case CATEGORY_ID://分类跳转
                ViewHelper.onTagClick("YQ122");
                String[] categoryStr = intent.getStringExtra(CATEGORY_ID).split("\\|");
                // categoryId is kept as sent, with no "null" stripping. A payload of only bars,
                // such as "|", splits into zero parts and leaves categoryId null.
                if (categoryStr.length > 1) {
                    categoryId = categoryStr[0];
                    activityTitle = categoryStr[1];
                } else if (categoryStr.length == 1) {
                    categoryId = categoryStr[0];
                }
                break;
            default:
                break;
        }
    }

    private void bindView() {
        stick = getViewId(R.id.stick);
        title = (TextView) getViewId(cn.udesk.R.id.title);
        searchIV = (ImageView) getViewId(R.id.searchIV);
        contentHeader = (LinearLayout) getViewId(R.id.contentHeader);
        headerCategory = (LinearLayout) getViewId(R.id.headerCategory);
        couponPriceOrder = (LinearLayout) getViewId(R.id.couponPriceOrder);
        couponPriceArrow = (LinearLayout) getViewId(R.id.couponPriceArrow);
        fabLinear = (LinearLayout) getViewId(R.id.fabLinear);
        defaultOrder = (TextView) getViewId(R.id.defaultOrder);
        saleOrder = (TextView) getViewId(R.id.saleOrder);
        hotOrder = (TextView) getViewId(R.id.hotOrder);
        couponPriceTitle = (TextView) getViewId(R.id.couponPriceTitle);
        arrowTop = (ImageView) getViewId(R.id.arrowTop);
        arrowBottom = (ImageView) getViewId(R.id.arrowBottom);
        relativeKey = (RecyclerView) getViewId(R.id.relativeKey);
        recyclerView = (LRecyclerView) getViewId(R.id.recyclerView);

        appBar = (AppBarLayout) getViewId(R.id.appBar);
    }

    /**
     * Runs at start and again for every page-1 reply, so the header layout, the title and, for
     * category and item entries, forbScroll are reapplied each time.
     */
    private void initView() {
        switch (enterType) {
            case KEY_WORD:
                contentHeader.setVisibility(View.VISIBLE);
                searchIV.setVisibility(View.VISIBLE);
                break;
            case CATEGORY_ID:
            case ITEM_ID:
                searchIV.setVisibility(View.GONE);
                contentHeader.setVisibility(View.GONE);
                forbScroll();
                break;
            default:
                break;
        }
        title.setText(activityTitle);
    }

    private void initContentRecyclerView() {
        // dataSet is shared with the adapter, so doCompelt edits it in place before calling
        // update.
        dataSet = new ArrayList<>();
        specialAdapter = new SpecialSaleItemAdapter(this, dataSet);
        // LRecyclerView is given this wrapping adapter rather than specialAdapter directly.
        LRecyclerViewAdapter mAdapter = new LRecyclerViewAdapter(specialAdapter);

        recyclerView.setLayoutManager(new CustomLinearManager(this));
        recyclerView.setRefreshHeader(new RefreshHeader(this));
        recyclerView.setAdapter(mAdapter);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadMoreEnabled(true);

        // Load-more keeps mPage as the last successful reply left it, so it asks for the next
        // page; loadType 1 sends no context.
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                doGetData(1);
            }
        });

        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the page also lets this request replace one still in flight.
                mPage = 1;
                doGetData(1);
            }
        });
    }

    private void initHeaderColor() {
        // Matches the initial mType of 1.
        defaultOrder.setActivated(true);
        saleOrder.setActivated(false);
        hotOrder.setActivated(false);
        couponPriceOrder.setActivated(false);

        arrowTop.setEnabled(false);
        arrowBottom.setEnabled(false);
    }

    private void setHeaderBtnListener() {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First undoes the highlight of the current sort so that the second switch can
                // highlight the clicked one.
                switch (mType) {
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
                    case R.id.defaultOrder://默认
                        defaultOrder.setActivated(true);
                        // Clicking the sort that is already selected restores its highlight and
                        // returns without a request.
                        if (mType != 1) {
                            mType = 1;
                        } else {
                            return;
                        }
                        break;
                    case R.id.saleOrder://销量升序
                        saleOrder.setActivated(true);
                        if (mType != 2) {
                            mType = 2;
                        } else {
                            return;
                        }
                        break;
                    case R.id.hotOrder://热度降序
                        hotOrder.setActivated(true);
                        if (mType != 3) {
                            mType = 3;
                        } else {
                            return;
                        }
                        break;
                    case R.id.couponPriceOrder://券后价升降序
                        // Coupon price toggles between two codes on each click. From any other
                        // sort it becomes 5 with arrowTop enabled, a second click makes it 4 with
                        // arrowBottom, and a third click returns it to 5.
                        if (mType == 5) {
                            mType = 4;
                            arrowTop.setEnabled(false);
                            arrowBottom.setEnabled(true);
                        } else {
                            mType = 5;
                            arrowTop.setEnabled(true);
                            arrowBottom.setEnabled(false);
                        }
                        couponPriceOrder.setActivated(true);
                        break;
                }
                // Any sort change restarts at page 1 with loadType 0, which passes this activity
                // as the context.
                mPage = 1;
                doGetData(0);
            }
        };

        defaultOrder.setOnClickListener(clickListener);
        saleOrder.setOnClickListener(clickListener);
        hotOrder.setOnClickListener(clickListener);
        couponPriceOrder.setOnClickListener(clickListener);
    }

    private void initRelativeKeyList() {
        keywords = new ArrayList<>();
        LinearLayoutManager relativeKeyLayoutManager = new CustomLinearManager(this);
        // Horizontal strip of related keywords; it starts empty and is filled from the first
        // page-1 reply that has keywords.
        relativeKeyLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        relativeKey.setLayoutManager(relativeKeyLayoutManager);
        relativeKeyAdapter = new RelativeKeyAdapter(this, keywords);
        relativeKey.setAdapter(relativeKeyAdapter);
    }


    @Override
    protected void doGetData(int loadType) {
        // A request made while one is in flight is dropped, not queued, unless it asks for page 1,
        // which supersedes the older one. The flag is cleared only in the completion callback.
        if (!loading || mPage == 1) {
            loading = true;
            // The request number is captured so that a late reply to an older request is dropped;
            // only the newest request's reply reaches doCompelt and clears loading.
            final int seq = ++requestSeq;
            ITaskListener listenter = new ITaskListener() {
                @Override
                public void taskFinished(ResultData result) {
                    if (seq == requestSeq) {
                        doCompelt(result);
                    }
                }
            };

            // Only loadType 0 (first load, sort change, keyword change) passes a context; refresh,
            // load-more and preLoading pass null.
            Context context = null;
            if (loadType == 0) {
                context = this;
            }

            // Only the keyword request carries the sort code and keyWord; category and item
            // requests do not use mType. An unknown enterType sends nothing.
            switch (enterType) {
                case KEY_WORD:
                    HomeLogic.reqSpecialKeyWord(keyWord, itemId, mPage, mPageSize, mType, listenter, context);
                    break;
                case CATEGORY_ID:
                    HomeLogic.reqSpecialByCategoryId(categoryId, mPage, mPageSize, listenter, context);
                    break;
                case ITEM_ID:
                    HomeLogic.reqSpecialByItemId(itemId, mPage, mPageSize, listenter, context);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void doCompelt(ResultData result) {
        // Cleared first so that every outcome, including a failed or empty reply, allows the next
        // request.
        loading = false;
        if (result != null && !TextUtils.isEmpty(result.getOriginalJsonStr())) {
            SpecialSaleModel data = JsonUtil.toJavaModel(
                    result.getOriginalJsonStr(), SpecialSaleModel.class);
            // Only code 200 with content fills the list; any other outcome just ends the refresh
            // or load with zero items.
            if (data.getCode() == 200) {
                if (data.getContent() != null) {
                    List<SpecialSaleItemAdapter.Data> list = new ArrayList<>();

                    SpecialSaleModel.SpecialContent content = data.getContent();
                    List<SingleGoodsModel> goods = content.getGoods();
                    List<SingleGoodsModel> remGoods = content.getRemGoods();

                    // Page 1 replaces the list: it refreshes isChangeKeyword, reapplies the
                    // header, clears dataSet and scrolls to the top.
                    if (mPage == 1) {
                        isChangeKeyword = content.getIsChangeKeyword();
                        initView();
                        dataSet.clear();

                        List<String> words = content.getKeywords();
                        // Keywords are taken once. When the local list already has words, later
                        // page-1 replies neither replace them nor change the strip's visibility.
                        if (keywords == null || keywords.isEmpty()) {
                            if (words == null || words.isEmpty()) {
                                relativeKey.setVisibility(View.GONE);
                            } else {
                                keywords = words;
                                relativeKey.setVisibility(View.VISIBLE);
                                relativeKeyAdapter.update(keywords);
                            }
                        }

                        recyclerView.scrollToPosition(0);
                    }

                    // Example: 5 goods and 2 recommended goods on page 1 give grid rows [0,1],
                    // [2,3] and [4], one tip row and two list rows, 6 rows in all.
                    if (goods != null && !goods.isEmpty()) {
                        list = addData(list, goods, 1);
                    }

                    if (remGoods != null && !remGoods.isEmpty()) {
                        list = addData(list, null, 2);
                        list = addData(list, remGoods, 3);
                    }

                    // An empty later page marks the end and keeps mPage, so another load-more asks
                    // for the same page again. An empty page 1 still takes the else branch,
                    // completing with zero items and advancing mPage to 2.
                    if (list.isEmpty() && mPage != 1) {
                        recyclerView.setNoMore(true);
                    } else {
                        recyclerView.setNoMore(false);
                        dataSet.addAll(list);
                        recyclerView.refreshComplete(list.size());
                        specialAdapter.update(dataSet);
                        mPage++;
                    }
                } else {
                    recyclerView.refreshComplete(0);
                }
            } else {
                recyclerView.refreshComplete(0);
            }
        } else {
            recyclerView.refreshComplete(0);
        }
    }

    /**
     * 关键字搜索返回结果
     *
     * @param result
     */
    private void doSearchKeyWordsComplete(ResultData result) {
        // Mirrors doCompelt for a search-style reply. It never clears dataSet on page 1 and never
        // resets setNoMore to false, and it sets keywords only while the keyword adapter has no
        // items.
        loading = false;
        if (result != null && !TextUtils.isEmpty(result.getOriginalJsonStr())) {
            SearchGoodsModel data = JsonUtil.toJavaModel(
                    result.getOriginalJsonStr(), SearchGoodsModel.class);
            if (data != null && data.getCode() == 200) {
                SearchGoodsModel.SearchGoodsContent content = data.getContent();
                List<SpecialSaleItemAdapter.Data> list = new ArrayList<>();
                List<SingleGoodsModel> goodsList = content.getList();
                List<SingleGoodsModel> remCoupons = content.getRemGoods();
                List<String> keywordList = content.getKeywords();

                if (relativeKeyAdapter.getItemCount() == 0) {
                    // 设置相关推荐词
                    relativeKeyAdapter.update(keywordList);
                }

                if (goodsList != null && !goodsList.isEmpty()) {
                    list = addData(list, goodsList, 1);
                }

                if (remCoupons != null && !remCoupons.isEmpty()) {
                    list = addData(list, null, 2);
                    list = addData(list, remCoupons, 3);
                }

                if (list.isEmpty() && mPage != 1) {
                    recyclerView.setNoMore(true);
                } else {
                    dataSet.addAll(list);
                    recyclerView.refreshComplete(list.size());
                    specialAdapter.update(dataSet);
                    mPage++;
                }
            } else {
                recyclerView.refreshComplete(0);
            }
        } else {
            recyclerView.refreshComplete(0);
        }
    }


    /**
     * Appends rows of one kind to addList and returns that same list. Type 1 groups goods two per
     * grid row, type 2 adds the tip row with no goods, and type 3 makes one list row per good.
     * goods must be non-null for types 1 and 3; callers pass null only with type 2.
     */
    private List<SpecialSaleItemAdapter.Data> addData(List<SpecialSaleItemAdapter.Data> addList, List<SingleGoodsModel> goods, int type) {
        switch (type) {
            case 1:
                // A single good gives one row holding it, the same result the loop below would
                // give.
                if (goods.size() == 1) {
                    List<SingleGoodsModel> data = new ArrayList<>();
                    data.add(goods.get(0));

                    SpecialSaleItemAdapter.Data singleData = new SpecialSaleItemAdapter.Data(1, data);
                    addList.add(singleData);
                } else if (goods.size() > 1) {
                    // Steps by two, so an odd count leaves the last row with one good; 3 goods
                    // give rows [0,1] and [2].
                    for (int i = 0; i < goods.size(); i += 2) {
                        List<SingleGoodsModel> data = new ArrayList<>();
                        data.add(goods.get(i));
                        if (i + 1 < goods.size()) {
                            data.add(goods.get(i + 1));
                        }
                        SpecialSaleItemAdapter.Data singleData = new SpecialSaleItemAdapter.Data(1, data);
                        addList.add(singleData);
                    }
                }
                break;
            case 2:
                boolean hasAdd = false;
                // Checks dataSet, not addList, so the tip row appears once across pages. Page 1
                // clears dataSet first and gets the tip; later pages that also carry recommended
                // goods skip it.
                for (int i = 0; i < dataSet.size(); i++) {
                    SpecialSaleItemAdapter.Data singleData = dataSet.get(i);
                    if (singleData.getType() == 2) {
                        hasAdd = true;
                        break;
                    }
                }
                if (!hasAdd) {
                    SpecialSaleItemAdapter.Data singleData = new SpecialSaleItemAdapter.Data(2, null);
                    addList.add(singleData);
                }
                break;
            case 3:
                for (int i = 0; i < goods.size(); i++) {
                    List<SingleGoodsModel> data = new ArrayList<>();
                    data.add(goods.get(i));
                    SpecialSaleItemAdapter.Data singleData = new SpecialSaleItemAdapter.Data(3, data);
                    addList.add(singleData);
                }
                break;
        }
        return addList;
    }

    @Override
    protected int showView() {
        return R.layout.activity_special_sale;
    }

    /**
     * Appends eleven rows that hold no goods: five grid rows, one tip row and five list rows. It
     * uses the adapter's type constants rather than the numeric codes used by addData.
     */
    private void renderData() {
        for (int i = 0; i < 5; i++) {
            SpecialSaleItemAdapter.Data data = new SpecialSaleItemAdapter.Data();
            data.setType(SpecialSaleItemAdapter.ITEM_GRID);
            dataSet.add(data);
        }

        SpecialSaleItemAdapter.Data data = new SpecialSaleItemAdapter.Data();
        data.setType(SpecialSaleItemAdapter.ITEM_REM_TIP);
        dataSet.add(data);

        for (int i = 0; i < 5; i++) {
            SpecialSaleItemAdapter.Data data1 = new SpecialSaleItemAdapter.Data();
            data1.setType(SpecialSaleItemAdapter.ITEM_LIST);
            dataSet.add(data1);
        }
    }

    private void setListener() {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.stick:
                        recyclerView.scrollToPosition(0);
                        break;
                    case R.id.searchIV:
                        ViewHelper.onTagClick("YQ101");
                        ViewHelper.startsActivity(SpecialSaleActivity.this, SearchActivity.class);
                        break;
                }
            }
        };

        searchIV.setOnClickListener(clickListener);
        stick.setOnClickListener(clickListener);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int fisrtVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                // The floating buttons show once the first visible position is past 3, that is
                // from position 4, and hide again near the top. The cast holds because the list
                // uses CustomLinearManager, a LinearLayoutManager subclass.
                if (fisrtVisibleItem > 3) {
                    fabLinear.setVisibility(View.VISIBLE);
                } else {
                    fabLinear.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Before the first reply isChangeKeyword is "1", so a click reloads in place. Reloading
     * replaces keyWord but keeps itemId, the title and the keyword strip, and mPage 1 lets the
     * request replace one in flight.
     */
    public void clickHeaderRelativeKey(String keyWord) {
        ViewHelper.onTagClick("YQ118-" + keyWord);
        // 判断是否需要关键字搜索
        if ("0".equals(isChangeKeyword)) {
            ViewHelper.startsActivity(this, keyWord, SearchDetailActivity.class);
        } else {
            this.keyWord = keyWord;
            mPage = 1;
            doGetData(0);
        }
    }

    /**
     * Never null: it starts as "" and is only assigned results of String.replace.
     */
    public String getItemId() {
        return itemId;
    }

    /**
     * Asks for the page in mPage with loadType 1; while a request is in flight, it is dropped
     * unless mPage is 1.
     */
    public void preLoading() {
        doGetData(1);
    }

    /**
     * Removing the AppBarLayout behavior stops the CoordinatorLayout from moving the app bar with
     * list scrolling. The list then gets a 45dp bottom margin, converted to pixels by DensityUtil.
     */
    private void forbScroll() {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBar.getLayoutParams();
        params.setBehavior(null);//设置响应事件为空
        CoordinatorLayout.LayoutParams p = (CoordinatorLayout.LayoutParams)recyclerView.getLayoutParams();
        p.setMargins(0,0,0, DensityUtil.dip2px(this, 45.0F));
    }

    /**
     * Returns the current keyword, which clickHeaderRelativeKey may have replaced since the screen
     * opened.
     */
    public String getKeyWord() {
        return keyWord;
    }
}
