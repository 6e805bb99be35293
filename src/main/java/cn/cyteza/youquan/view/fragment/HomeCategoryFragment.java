/*
 * Shows one home category's goods list: it fetches pages for the category id from the arguments
 * and the chosen sort, then lays the goods out two per row with up to two banners spliced in,
 * below an optional four-column grid of sub-categories. Pull-to-refresh, load-more, the sort
 * buttons, the event handler, checkListNull and preLoading all call doGetData, and they share
 * mPage, mCatType and the loading flag. doComplete turns each response into adapter rows, updates
 * the sub-category grid and advances mPage. Scrolling drives the back-to-top button, the floating
 * container and the position counter.
 */
package cn.cyteza.youquan.view.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.bean.ResultData;
import cn.cyteza.youquan.bean.event.EventModel;
import cn.cyteza.youquan.biz.ITaskListener;
import cn.cyteza.youquan.listener.Showable;
import cn.cyteza.youquan.listener.StickTopable;
import cn.cyteza.youquan.model.SingleGoodsModel;
import cn.cyteza.youquan.model.home.BannerModel;
import cn.cyteza.youquan.model.home.CouponDailyUpdateModel;
import cn.cyteza.youquan.model.home.HomeBomModel;
import cn.cyteza.youquan.model.logic.HomeLogic;
import cn.cyteza.youquan.model.mine.JumpModel;
import cn.cyteza.youquan.ui.main.MainActivity;
import cn.cyteza.youquan.utils.DensityUtil;
import cn.cyteza.youquan.utils.JsonUtil;
import cn.cyteza.youquan.utils.MyLog;
import cn.cyteza.youquan.view.HeaderView;
import cn.cyteza.youquan.view.RefreshHeader;
import cn.cyteza.youquan.view.WaitingDialog;
import cn.cyteza.youquan.view.adapter.HomeSubCategoryAdapter;
import cn.cyteza.youquan.view.adapter.HomeSubCategoryGridAdapter;
import cn.cyteza.youquan.view.ui.NumScroll;
import cn.cyteza.youquan.widget.CustomLinearManager;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeCategoryFragment extends Fragment implements StickTopable,Showable {

    /**
     * Argument keys: the first value is read into categoryId, which every request sends, and the
     * second into mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private LinearLayout headerCategory;
    private String mParam1;
    private String mParam2;
    private String categoryId;

    private PtrFrameLayout ptrFrame;
    private LRecyclerView recyclerView;

    /**
     * Next page to request, starting at 1; refresh and sort changes reset it to 1, and doComplete
     * advances it only after a successful, non-empty page.
     */
    private int mPage = 1;
    private HomeSubCategoryAdapter adapter;
    private RecyclerView subRecycleView;//二级分类内容

    /**
     * Integer division of the sub-category count by 4, so 6 entries give 1 and 3 entries give 0;
     * at 0 checkCanDoRefresh falls back to arriveTop.
     */
    private int subLine = 0;//二级目录行数
    /**
     * Rows gathered across every page loaded so far; a page-1 response clears it before adding
     * rows.
     */
    private List<HomeSubCategoryAdapter.Data> dataSet;
    private LinearLayout subCategoryContainer;
    private LinearLayout noResult;
    private FrameLayout contentFrame;
    private ImageView arrowTop;
    private ImageView arrowBottom;


    private TextView defaultOrder;//默认排序
    private TextView saleOrder;//销量排序
    private TextView hotOrder;//最热排序
    private TextView couponPriceTitle;//券后价（升降序）
    private LinearLayout couponPriceOrder;

    private int mCatType = 1;//排序（1：默认的综合排序 2:销量最高 3:热门推荐 4:降序 5:升序）
    private HomeSubCategoryGridAdapter gridAdapter;

    /**
     * Stays true until setUserVisibleHint reports the fragment visible; checkListNull loads only
     * while it is false.
     */
    private boolean hidden = true;
    /**
     * Taken from the first successful response and kept while it is non-zero; later responses do
     * not overwrite it.
     */
    private int pidType;
    /**
     * Set while a request is in flight, so doGetData drops overlapping calls; doComplete clears it
     * on every path.
     */
    private boolean loading = false;
    private LinearLayout fabLinear;

    private LinearLayout posLinear;

    private TextView curItem;
    private TextView totalItem;

    private View stick;
    private View footPrint;
    private NumScroll numScroll;
    /**
     * Count carried by the first goods item of the latest non-empty page; the back-to-top tap
     * rebuilds the counter from it.
     */
    private int totalCount;
    private LinearLayout numContainer;

    public HomeCategoryFragment() {
        // Required empty public constructor
    }


    /**
     * param1 becomes the category id sent with every request for this fragment.
     */
    public static HomeCategoryFragment newInstance(String param1, String param2) {
        HomeCategoryFragment fragment = new HomeCategoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            categoryId = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Registration lasts from onCreate to onDestroy, which is longer than the view exists;
        // dealEvent checks that dataSet exists before loading.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // bindView must run first because every later step uses the views it finds; initView
        // creates the list adapter and initData creates dataSet and the grid adapter that
        // doComplete later fills.
        View v = inflater.inflate(R.layout.fragment_home_category, container, false);
        bindView(v);
        initView();
        initPtrFrame();
        initData();
        setHeaderBtnListener();
        addScrollListener();
        setListener();
        return v;
    }

    private void bindView(View v) {
        ptrFrame = (PtrFrameLayout) v.findViewById(R.id.ptrFrame);
        recyclerView = (LRecyclerView) v.findViewById(R.id.recyclerView);
        subRecycleView = (RecyclerView) v.findViewById(R.id.subRecycleView);
        defaultOrder = (TextView) v.findViewById(R.id.defaultOrder);
        saleOrder = (TextView) v.findViewById(R.id.saleOrder);
        hotOrder = (TextView) v.findViewById(R.id.hotOrder);
        couponPriceTitle = (TextView) v.findViewById(R.id.couponPriceTitle);
        couponPriceOrder = (LinearLayout) v.findViewById(R.id.couponPriceOrder);
        fabLinear = (LinearLayout) v.findViewById(R.id.fabLinear);

        subCategoryContainer = (LinearLayout) v.findViewById(R.id.subCategoryContainer);
        noResult = (LinearLayout) v.findViewById(R.id.noResult);
        headerCategory = (LinearLayout) v.findViewById(R.id.header_category);
        contentFrame = (FrameLayout) v.findViewById(R.id.contentFrame);
        arrowTop = (ImageView) v.findViewById(R.id.arrowTop);
        arrowBottom = (ImageView) v.findViewById(R.id.arrowBottom);
        stick = v.findViewById(R.id.stick);
        footPrint = v.findViewById(R.id.footPrint);
        posLinear = (LinearLayout) v.findViewById(R.id.posLinear);
        curItem = (TextView) v.findViewById(R.id.curItem);
        totalItem = (TextView) v.findViewById(R.id.totalItem);

        numContainer = (LinearLayout) v.findViewById(R.id.numContainer);
    }

    /**
     * Builds the counter once, or again when cover is true; with cover false, later pages keep the
     * existing instance even if the total has changed.
     */
    private void initNumContainer(ViewGroup viewGroup, int totalNum,boolean cover) {
        if (numScroll == null || cover){
            numScroll = new NumScroll(viewGroup,getContext(),totalNum);
        }
    }

    private void initPtrFrame() {
        // Hidden until the first response; doComplete makes it visible whether the load succeeded
        // or failed.
        ptrFrame.setVisibility(View.GONE);
        final HeaderView header = new HeaderView(getActivity());
        ptrFrame.setHeaderView(header);
        ptrFrame.addPtrUIHandler(header);
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                int scrollY = content.getScrollY();
                MyLog.print("scrollY = " + DensityUtil.px2dip(getActivity(),scrollY) + "  recyclerView.getTop() = " + DensityUtil.px2dip(getActivity(),recyclerView.getTop()) );
                int scrollDp = DensityUtil.px2dip(getActivity(), recyclerView.getTop());
                int subCategoryVisibleDp = 78 * subLine + 45;
                int subDetalDp = subCategoryVisibleDp + 5;
                // With no full row of sub-categories, refresh is allowed once the first list row
                // is at the top; otherwise it is allowed only when contentFrame sits at least as
                // low as the sub-category and header blocks together, so both are fully shown.
                if (subLine == 0){//二级目录不足一整行
                    return arriveTop();
                }
                else {
                    if (contentFrame.getTop() >= (subCategoryContainer.getHeight() + headerCategory.getHeight()))
                        return true;
                    else
                        return false;
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Restarts from page 1; the page-1 response clears dataSet, so old rows stay on
                // screen until it arrives.
                mPage = 1;
                doGetData(null);
            }
        });
    }

    /**
     * Compares the first visible row's top edge with the list's top; a row partly scrolled off has
     * a negative top and yields false.
     */
    public boolean arriveTop(){
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstPos = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleChildView = layoutManager.findViewByPosition(firstPos);
        return firstVisibleChildView.getTop() >= 0;
    }

    private void doGetData(Context context) {
        // Only one request at a time. A call made while one is in flight is dropped, not queued.
        // A response whose page or sort no longer matches mPage and mCatType is discarded and
        // the current page and sort are requested again.
        if (!loading) {
            loading = true;
            final int reqPage = mPage;
            final int reqCatType = mCatType;
            ITaskListener datacallback = new ITaskListener() {
                @Override
                public void taskFinished(ResultData resultData) {
                    // Example: the user taps the sales sort while the default page 1 is loading;
                    // mCatType becomes 2 but that tap's own request is dropped, so when the
                    // default response arrives reqCatType 1 differs from 2 and page 1 is requested
                    // again with sort 2.
                    if (reqPage != mPage || reqCatType != mCatType) {
                        loading = false;
                        doGetData(null);
                        return;
                    }
                    doComplete(resultData);
                }
            };

            // Only checkListNull passes a real context; every other caller passes null.
            HomeLogic.reqHomeBomData(categoryId, mPage, mCatType, datacallback, context);
        }
    }

    public int getPidType() {
        return pidType;
    }

    /**
     * Hides the dialog, clears loading and ends the refresh header before parsing; a null or empty
     * result or a non-200 code falls through to the failure handling at the end.
     */
    private void doComplete(ResultData resultData){
        WaitingDialog.hide();
        loading = false;
        ptrFrame.refreshComplete();
        ptrFrame.setVisibility(View.VISIBLE);
        if (resultData != null && !TextUtils.isEmpty(resultData.getOriginalJsonStr())) {
            HomeBomModel model = JsonUtil.toJavaModel(resultData.getOriginalJsonStr(), HomeBomModel.class);
            if (model.getCode() == 200) {
                HomeBomModel.Content content = model.getContent();
                if (pidType == 0){
                    pidType = content.getPidType();
                }
                // Only page 1 resets the rows, the no-more state and the sub-category grid; later
                // pages leave the grid untouched.
                if (mPage == 1) {
                    dataSet.clear();
                    recyclerView.setNoMore(false);
                    List<CouponDailyUpdateModel.SubCategory> secondCategoryList = content.getSecondCategoryList();
                    if (secondCategoryList != null && !secondCategoryList.isEmpty()){
                        subLine = secondCategoryList.size() / 4;
                        subCategoryContainer.setVisibility(View.VISIBLE);
                        gridAdapter.update(secondCategoryList);
                    }
                    else {
                        subLine = 0;
                        subCategoryContainer.setVisibility(View.GONE);
                    }

                }

                List<HomeSubCategoryAdapter.Data> datas = new ArrayList<HomeSubCategoryAdapter.Data>();
                List<SingleGoodsModel> goodsList = content.getGoodsList();
                List<BannerModel> bannerList = content.getBannerList();
                if (goodsList != null && !goodsList.isEmpty()){
                    noResult.setVisibility(View.GONE);

                    //处理展示数字
                    totalCount = content.getGoodsList().get(0).getCount();
                    initNumContainer(numContainer,totalCount,false);
                    totalItem.setText("" + goodsList.get(0).getCount());

                    // Pairs goods into rows, so 5 goods give rows [0,1], [2,3] and [4]; an odd
                    // count leaves a single item in the last row.
                    for (int i = 0; i < goodsList.size(); i += 2){
                        List<SingleGoodsModel> items = new ArrayList<SingleGoodsModel>();
                        items.add(goodsList.get(i));
                        if (i + 1 < goodsList.size())
                            items.add(goodsList.get(i + 1));
                        addDataSet(datas,1,items,null);
                    }
                    // Only the first two banners are used. With 12 goods there are 6 rows, so the
                    // first banner is inserted at index 5, before the sixth row, and the second is
                    // appended at index 7. With 10 goods (5 rows) both banners are appended at the
                    // end.
                    if (bannerList != null && !bannerList.isEmpty()){
                        if (bannerList.size() > 1){
                            if (datas.size() > 5){
                                addDataSet(datas,2,null,bannerList.get(0),5);
                                addDataSet(datas,2,null,bannerList.get(1));
                            }
                            else {
                                addDataSet(datas,2,null,bannerList.get(0));
                                addDataSet(datas,2,null,bannerList.get(1));
                            }
                        }
                        else {
                            if (datas.size() > 5)
                                addDataSet(datas,2,null,bannerList.get(0),5);
                            else
                                addDataSet(datas,2,null,bannerList.get(0));
                        }

                    }
                    dataSet.addAll(datas);
                    // Gives the list this page's row count, while the adapter receives the whole
                    // accumulated dataSet.
                    recyclerView.refreshComplete(datas.size());
                    adapter.update(dataSet);
                    if (mPage == 1)
                        recyclerView.scrollToPosition(0);
                    // Advances only here, so an empty or failed later page asks for the same page
                    // on the next load-more.
                    mPage++;
                }
                else {
                    // An empty page 1 shows the no-result view over the already cleared dataSet;
                    // an empty later page only stops load-more.
                    if (mPage == 1) {
                        noResult.setVisibility(View.VISIBLE);
                        adapter.update(dataSet);
                    }
                    else
                        recyclerView.setNoMore(true);
                }

                return;
            }

        }
        // Failure path: page 1 clears the list and shows no-result, while a later page keeps its
        // rows and stops load-more.
        if (mPage == 1) {
            noResult.setVisibility(View.VISIBLE);
            dataSet.clear();
            adapter.update(dataSet);
        }
        else
            recyclerView.setNoMore(true);
    }

    /**
     * Appends by passing the current size as the insert index.
     */
    private void addDataSet(List<HomeSubCategoryAdapter.Data> datas,int type,List<SingleGoodsModel> goodsList,BannerModel bannerModel){
        addDataSet(datas,type,goodsList,bannerModel,datas.size());
    }

    /**
     * The index must lie between 0 and datas.size(), or List.add throws IndexOutOfBoundsException.
     */
    private void addDataSet(List<HomeSubCategoryAdapter.Data> datas,int type,List<SingleGoodsModel> goodsList,BannerModel bannerModel,int index){
        HomeSubCategoryAdapter.Data data = new HomeSubCategoryAdapter.Data(type,goodsList,bannerModel);
        datas.add(index,data);
    }

    /**
     * The grid starts empty with four columns, which matches the divide-by-4 row count in
     * doComplete; the default button starts highlighted and the price arrows disabled, matching
     * mCatType 1.
     */
    private void initData() {
        mPage = 1;
        dataSet = new ArrayList<HomeSubCategoryAdapter.Data>();
        gridAdapter = new HomeSubCategoryGridAdapter(getActivity(), new ArrayList<CouponDailyUpdateModel.SubCategory>());
        subRecycleView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        subRecycleView.setAdapter(gridAdapter);
        arrowTop.setEnabled(false);
        arrowBottom.setEnabled(false);
        couponPriceTitle.setActivated(false);
        defaultOrder.setActivated(true);
    }

    private void setListener() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    // Hands an empty JumpModel with code 8 to the host, which must be MainActivity
                    // or the cast throws ClassCastException.
                    case R.id.footPrint:
                        MainActivity mainActivity = (MainActivity) getActivity();
                        JumpModel tmpModel = new JumpModel();
                        mainActivity.clickToJump(tmpModel, 8);
                        break;
                    // Jumps to the top and rebuilds the counter from totalCount so it starts over.
                    case R.id.stick:
                        recyclerView.scrollToPosition(0);
                        initNumContainer(numContainer,totalCount,true);
                        break;
                }
            }
        };
        stick.setOnClickListener(listener);
        footPrint.setOnClickListener(listener);
    }

    /**
     * Removes the highlight from the current sort first, then highlights the tapped one, so
     * exactly one sort button ends up highlighted.
     */
    private void setHeaderBtnListener() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (mCatType){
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
                    default:
                        break;
                }
                // Tapping the default, sales or hot button that is already selected highlights it
                // again and returns without reloading. The price button always reloads: it
                // switches from 5 to 4 with the bottom arrow enabled, and from any other sort to 5
                // with the top arrow enabled.
                switch (v.getId()){
                    case R.id.defaultOrder:
                        defaultOrder.setActivated(true);
                        if (mCatType != 1){
                            mCatType = 1;
                        }
                        else
                            return;
                        break;
                    case R.id.saleOrder:
                        saleOrder.setActivated(true);
                        if (mCatType != 2){
                            mCatType = 2;
                        }
                        else
                            return;
                        break;
                    case R.id.hotOrder:
                        hotOrder.setActivated(true);
                        if (mCatType != 3){
                            mCatType = 3;
                        }
                        else
                            return;
                        break;
                    case R.id.couponPriceOrder:
                        if (mCatType == 5){
                            mCatType = 4;
                            arrowTop.setEnabled(false);
                            arrowBottom.setEnabled(true);
                        }
                        else {
                            mCatType = 5;
                            arrowTop.setEnabled(true);
                            arrowBottom.setEnabled(false);
                        }
                        couponPriceOrder.setActivated(true);
                        break;
                }
                // If a request is already in flight this call is dropped; the stale check in
                // doGetData then discards that response and asks for the new sort.
                mPage = 1;
                doGetData(null);
            }
        };
        defaultOrder.setOnClickListener(listener);
        saleOrder.setOnClickListener(listener);
        hotOrder.setOnClickListener(listener);
        couponPriceOrder.setOnClickListener(listener);
    }

    private void initView() {
        fabLinear.setVisibility(View.GONE);

        // arriveTop and onScrolled cast the layout manager to LinearLayoutManager, so this manager
        // has to stay one.
        recyclerView.setLayoutManager(new CustomLinearManager(getActivity()));
        recyclerView.setRefreshHeader(new RefreshHeader(getActivity()));
        adapter = new HomeSubCategoryAdapter(getActivity(), new ArrayList<HomeSubCategoryAdapter.Data>(),this);
        LRecyclerViewAdapter radapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(radapter);
        // The list's own pull-refresh is off because ptrFrame handles refresh. Load-more requests
        // mPage, which doComplete has already advanced past the last loaded page.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                doGetData(null);
            }
        });
    }

    private void addScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops the back-to-top button is shown; while scrolling the
                // position counter is shown instead.
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    posLinear.setVisibility(View.GONE);
                    stick.setVisibility(View.VISIBLE);
                }
                else {
                    posLinear.setVisibility(View.VISIBLE);
                    stick.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstPos = layoutManager.findFirstVisibleItemPosition();
                int lastPos = layoutManager.findLastVisibleItemPosition();
                // Once a position past 5 is visible, the floating container appears and the
                // counter replaces the back-to-top button.
                if (lastPos > 5){
                    fabLinear.setVisibility(View.VISIBLE);
                    posLinear.setVisibility(View.VISIBLE);
                    stick.setVisibility(View.GONE);
                }
                else {
                    fabLinear.setVisibility(View.GONE);
                }

                // Feeds the counter lastPos * 2 because each goods row holds two items, so last
                // position 7 gives 14; banner rows are counted as well. The first value goes
                // through setIndexPos while the current position is not above 0, and later values
                // go through setNum.
                if (numScroll != null){
                    if (gridAdapter.getItemCount() > 0){
                    }
                    if (numScroll.getCurPos() <= 0){
                        numScroll.setIndexPos(lastPos * 2);
                    }
                    else {
                        numScroll.setNum(lastPos * 2,2);
                    }
                }
            }
        });
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // gridAdapter is null until onCreateView, so the grid is refreshed only after the view
        // exists.
        hidden = !isVisibleToUser;
        if (gridAdapter != null)
            gridAdapter.notifyDataSetChanged();
    }

    /**
     * Loads only when the list is empty and the fragment is visible, and it is the one caller that
     * passes the activity as context.
     */
    private void checkListNull() {
        if (adapter != null && adapter.getItemCount() == 0 && !hidden){
            doGetData(getActivity());
        }
    }

    /**
     * Fetches the current mPage without resetting it; the request is dropped if one is already
     * loading.
     */
    public void preLoading() {
        doGetData(null);
    }

    @Override
    public void stickTop() {
        if (recyclerView != null){
            recyclerView.scrollToPosition(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealEvent(EventModel model) {
        // Event 2006 whose data equals this category id triggers a load only while nothing has
        // been loaded yet.
        if (model != null && (model.getPosition() == 2006)){
            if (categoryId.equals(model.getData()) && dataSet != null && dataSet.isEmpty()) {
                doGetData(null);
            }
        }
    }

    @Override
    public void show() {
        // The dialog appears only when there are no rows yet; doComplete hides it on every path.
        if (dataSet == null || dataSet.isEmpty()){
            WaitingDialog.show(getActivity());
        }
    }
}
