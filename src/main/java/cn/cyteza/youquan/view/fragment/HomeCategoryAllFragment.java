/*
 * Shows a home feed made of a top section followed by pages of goods rows with banner rows mixed
 * in, and supports pull-to-refresh, load-more and a scroll position counter. onCreateView binds
 * views, builds the list and asks for the top data. A good reply to that resets paging, asks for
 * goods page 1 and fetches extra images. Each goods reply is turned into typed rows in the shared
 * datas list, which the adapter renders, and then page moves forward. The page, loading and
 * taoQuanReqId fields decide which goods request may run and whose reply counts, and EventBus
 * events 2001, 2002 and 2003 link the fragment to other screens.
 */
package cn.cyteza.youquan.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.bean.ResultData;
import cn.cyteza.youquan.bean.event.EventModel;
import cn.cyteza.youquan.biz.ITaskListener;
import cn.cyteza.youquan.conf.AtyContainer;
import cn.cyteza.youquan.conf.GlideRequestOptionHelper;
import cn.cyteza.youquan.data.GlobalData;
import cn.cyteza.youquan.listener.Showable;
import cn.cyteza.youquan.listener.StickTopable;
import cn.cyteza.youquan.model.SingleGoodsModel;
import cn.cyteza.youquan.model.brand.BrandShop;
import cn.cyteza.youquan.model.home.BannerModel;
import cn.cyteza.youquan.model.home.CouponTopModel;
import cn.cyteza.youquan.model.home.HomeBomModel;
import cn.cyteza.youquan.model.home.HomeTopModel;
import cn.cyteza.youquan.model.home.LoadingModel;
import cn.cyteza.youquan.model.logic.HomeLogic;
import cn.cyteza.youquan.model.mine.JumpModel;
import cn.cyteza.youquan.ui.BaseActivity;
import cn.cyteza.youquan.ui.main.MainActivity;
import cn.cyteza.youquan.utils.JsonUtil;
import cn.cyteza.youquan.view.HeaderView;
import cn.cyteza.youquan.view.RefreshHeader;
import cn.cyteza.youquan.view.ViewHelper;
import cn.cyteza.youquan.view.WaitingDialog;
import cn.cyteza.youquan.view.adapter.HomeCategoryAllAdapter;
import cn.cyteza.youquan.view.ui.NumScroll;
import cn.cyteza.youquan.widget.CustomLinearManager;

import com.bumptech.glide.Glide;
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

public class HomeCategoryAllFragment extends Fragment implements StickTopable,Showable {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Read from the param1 argument; it lets showHomePop open its dialog, and it is cleared once
     * the dialog has been shown.
     */
    private boolean firstEnter = false;
    private String mParam2;

    private RefreshHeader refreshHeader;
    private PtrFrameLayout ptrFrame;
    private LinearLayout container;
    private LRecyclerView recyclerView;
    private LinearLayout fabLinear;
    private View stick;
    private View footPrint;
    private LinearLayout posLinear;
    private TextView curItem;
    private TextView totalItem;
    private LinearLayout numContainer;
    private NumScroll numScroll;
    private HomeTopModel data;
    /**
     * The same list instance is handed to the adapter and then changed in place, so rows added
     * here are what the list displays after adapter.update.
     */
    private List<HomeCategoryAllAdapter.Data> datas;
    private Activity activity;
    private HomeCategoryAllAdapter adapter;
    private boolean isShowNewPop = false;
    /**
     * Number of the next goods page to request; it starts at 1 and only goes up after a page that
     * has goods arrives.
     */
    private int page = 1;
    private boolean isShowPop = false;
    private boolean hidden = false;
    private boolean loading = false;
    private int pidType;
    /**
     * Item count taken from the first goods item of the latest page; it sizes the NumScroll and
     * the total label.
     */
    private int totalCount;
    /**
     * Raised on every goods request so a reply can tell whether it is still the newest one.
     */
    private int taoQuanReqId = 0;

    /**
     * param1 becomes firstEnter and param2 becomes mParam2 when onCreate reads the arguments back.
     */
    public static HomeCategoryAllFragment newInstance(boolean param1, String param2) {
        HomeCategoryAllFragment fragment = new HomeCategoryAllFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstEnter = getArguments().getBoolean(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Paired with the unregister in onDestroy, so dealEvent receives events for the whole life
        // of the fragment, not just while its view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_category_all, container, false);
        // bindView must run first because every later step uses the view fields. initData creates
        // datas and the adapter before doGetData starts a request whose reply writes into them.
        bindView(view);
        initPtrFrame();
        initData();
        initView();
        doGetData(getActivity());
        setListener();
        addScrollListener();
        return view;
    }

    private void bindView(View view) {
        ptrFrame = view.findViewById(R.id.ptrFrame);
        container = view.findViewById(com.github.jdsjlzx.R.id.container);
        recyclerView = view.findViewById(R.id.recyclerView);
        fabLinear = view.findViewById(R.id.fabLinear);
        stick = view.findViewById(R.id.stick);
        footPrint = view.findViewById(R.id.footPrint);
        posLinear = view.findViewById(R.id.posLinear);
        curItem = view.findViewById(R.id.curItem);
        totalItem = view.findViewById(R.id.totalItem);
        numContainer = view.findViewById(R.id.numContainer);
    }


    /**
     * Builds the NumScroll only once unless cover is true. The stick button passes true so the
     * counter is rebuilt with the latest totalCount.
     */
    private void initNumContainer(ViewGroup viewGroup, int totalNum,boolean cover) {
        if(numScroll == null || cover){
            numScroll  = new NumScroll(viewGroup, getContext(), totalNum);
        }
    }

    private void initPtrFrame() {
        HeaderView header = new HeaderView(getActivity());
        ptrFrame.addPtrUIHandler(header);
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The pull-to-refresh frame only starts a refresh when the list is scrolled to its
                // top.
                return arriveTop();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshData();
            }
        });
    }

    private void refreshData() {
        BaseActivity activity = (BaseActivity) getActivity();
        // When the global flag is set, it is cleared and event 2001 is posted, and no local reload
        // happens this time. Otherwise page goes back to 1 and the top data is requested again,
        // and its reply in turn reloads goods page 1.
        if (GlobalData.refreshHomeCategory) {
            GlobalData.refreshHomeCategory = false;
            EventBus.getDefault().post(new EventModel(2001));
        } else {
            page = 1;
            doGetData(null);
        }
    }

    /**
     * True when the top of the first visible row is at or below the top of the list, meaning the
     * list cannot scroll further up.
     */
    public boolean arriveTop() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleChildView = layoutManager.findViewByPosition(position);
        if (firstVisibleChildView.getTop() >= 0) {
            return true;
        } else {
            return false;
        }
    }

    private void initData() {
        page = 1;
        // The activity is cached here for later Glide and ImageView use in showHomePop and
        // doLoadingComplete.
        activity = getActivity();
        datas = new ArrayList<>();
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new CustomLinearManager(getActivity()));
        recyclerView.setRefreshHeader(new RefreshHeader(getActivity()));
        adapter = new HomeCategoryAllAdapter(datas,getActivity(),this);
        LRecyclerViewAdapter reAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(reAdapter);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadMoreEnabled(true);
        // Load-more asks for whatever page is current; the loading check in doGetTaoQuanData drops
        // the call if a page is already on its way.
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                doGetTaoQuanData(null);
            }
        });
        // The list's own pull-refresh and the outer frame both lead to refreshData.
        recyclerView.setOnRefreshListener(() -> refreshData());
    }

    private void initView() {
        fabLinear.setVisibility(View.GONE);
    }

    private void setListener() {
        View.OnClickListener listener =new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.footPrint:
                        MainActivity activity = (MainActivity)getActivity();
                        JumpModel jumpModel1 = new JumpModel();
                        // Jumps with an empty JumpModel and type 8.
                        activity.clickToJump(jumpModel1, 8);
                        break;
                    case R.id.stick:
                        LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
                        // Puts adapter position 1 at the top, while stickTop scrolls to position
                        // 0.
                        layoutManager.scrollToPositionWithOffset(1,0);
                        initNumContainer(numContainer,totalCount,true);
                        break;
                }
            }
        };
        stick.setOnClickListener(listener);
        footPrint.setOnClickListener(listener);
    }


    private void doGetData(Context context) {
        ITaskListener listener = new ITaskListener() {
            @Override
            public void taskFinished(ResultData result) {
                // The top-data reply always ends in doCompleteBanner, which chains the goods
                // request.
                doCompleteBanner(result);
            }
        };
        HomeLogic.reqHomeTopData(listener,context);
    }

    /**
     * The loading flag drops calls made while a request is in flight, so load-more and preLoading
     * never run two page requests at once. The banner reload replaces any request in flight, and
     * the reply of a replaced request is ignored.
     */
    private void doGetTaoQuanData(Context context) {
        if(!loading){
            loading = true;
            final int reqId = ++taoQuanReqId;
            ITaskListener listener = new ITaskListener() {
                @Override
                public void taskFinished(ResultData result) {
                    if(reqId == taoQuanReqId){
                        doCompleteTaoQuanData(result);
                    }
                }
            };
            HomeLogic.reqHomeBomData("0",page,1,listener,context);
        }
    }

    private void doCompleteBanner(ResultData result){
        if(ptrFrame != null){
            ptrFrame.refreshComplete();
        }
        // The assignment inside the condition only runs after result and its JSON string have been
        // checked, so data is parsed only when there is text to parse. A reply with a non-200 code
        // still replaces data.
        if(result == null || TextUtils.isEmpty(result.getOriginalJsonStr()) || (data =JsonUtil.toJavaModel(result.getOriginalJsonStr(),HomeTopModel.class)).getCode() != 200){
            if(result == null){
                // Event 2003 is only posted when there is no result at all. An empty string or a
                // bad code just stops load-more.
                EventBus.getDefault().post(new EventModel(2003));
            }
            recyclerView.setNoMore(true);
        }else{
            HomeTopModel.Content content = data.getContent();
            if(content.getBrandShopList() != null && !content.getBrandShopList().isEmpty()){
                // Adds an extra BrandShop with the flag true to the end of a non-empty shop list.
                // Since data is parsed again on every reply, this entry is added once per parsed
                // list.
                content.getBrandShopList().add(new BrandShop("","","","",true));
            }
            page = 1;
            // Clearing the flag is what lets the next call start a fresh page-1 request even while
            // an older one is still pending.
            loading = false;
            doGetTaoQuanData(null);
            // Runs after a good top-data reply, next to the goods request.
            checkLoadingData();
        }
    }

    /**
     * Stays 0 until a goods reply gives a non-zero pid type. After that it is fixed for the life
     * of the fragment.
     */
    public int getPidType(){
        return pidType;
    }

    private void doCompleteTaoQuanData(ResultData result){
        // The flag is cleared before the reply is checked, so a failed page also allows the next
        // load-more. page is left as it was, so that same page is asked for again.
        loading = false;
        HomeBomModel model;
        if(result == null || TextUtils.isEmpty(result.getOriginalJsonStr()) || (model = JsonUtil.toJavaModel(result.getOriginalJsonStr(),HomeBomModel.class)).getCode() != 200){
            recyclerView.setNoMore(true);
            return;
        }else{
            // Page 1 starts the list again: old rows are dropped, load-more is turned back on, and
            // a type-1 header row holding the top data goes first.
            if(page == 1){
                datas.clear();
                recyclerView.setNoMore(false);
                HomeCategoryAllAdapter.Data adapterData = new HomeCategoryAllAdapter.Data();
                adapterData.setType(1);
                adapterData.setTopContent(data);
                datas.add(adapterData);
            }
            HomeBomModel.Content content = model.getContent();
            if(pidType == 0){
                pidType = content.getPidType();
            }
            // An empty page ends paging without moving page forward, but the header row still gets
            // shown.
            if(content.getGoodsList() == null || content.getGoodsList().isEmpty()){
                recyclerView.setNoMore(true);
                adapter.update(datas);
                return;
            }
            totalItem.setText(""+content.getGoodsList().get(0).getCount());
            totalCount = content.getGoodsList().get(0).getCount();
            initNumContainer(numContainer,totalCount,false);
            List<SingleGoodsModel> goodsList = content.getGoodsList();
            if(content.getBannerList() != null && !content.getBannerList().isEmpty()){
                List<BannerModel> bannerList = content.getBannerList();
                // A single banner comes after all of this page's goods. For example, 7 goods give
                // rows g1 to g7 and then the banner.
                if(bannerList.size() == 1){
                    for(int i=0;i<goodsList.size();i++){
                        SingleGoodsModel goodsModel = goodsList.get(i);
                        HomeCategoryAllAdapter.Data sigleData = new HomeCategoryAllAdapter.Data();
                        sigleData.setType(2);
                        sigleData.setSingleGoodsModel(goodsModel);
                        datas.add(sigleData);
                    }
                    HomeCategoryAllAdapter.Data banData = new HomeCategoryAllAdapter.Data();
                    banData.setType(3);
                    banData.setBannerModel(bannerList.get(0));
                    datas.add(banData);
                }else if(bannerList.size() == 2){
                    // With two banners and at least 10 goods, the first banner comes after the
                    // tenth item and the second at the end. For example, 15 goods give 10 goods,
                    // banner 1, 5 goods, banner 2, which is 17 rows, and 17 is the count given to
                    // refreshComplete.
                    if(goodsList.size() >= 10){
                        for(int i=0;i<10;i++){
                            addDataSet(2,null,goodsList.get(i),null);
                        }
                        addDataSet(3,null,null,bannerList.get(0));
                        for(int i=10;i<goodsList.size();i++){
                            addDataSet(2,null,goodsList.get(i),null);
                        }
                        addDataSet(3,null,null,bannerList.get(1));
                    }else if(goodsList.size() > 0){
                        for(int i=0;i<goodsList.size();i++){
                            addDataSet(2,null,goodsList.get(i),null);
                        }
                        addDataSet(3,null,null,bannerList.get(0));
                        addDataSet(3,null,null,bannerList.get(1));
                    }
                }
                recyclerView.refreshComplete(goodsList.size()+bannerList.size());
            }else{
                for(int i=0;i<goodsList.size();i++){
                    addDataSet(2,null,goodsList.get(i),null);
                }
                recyclerView.refreshComplete(goodsList.size());
            }
            adapter.update(datas);
            page++;
        }
    }

    /**
     * Builds one row of the given type. Row types are 1 for the header, 2 for a goods item and 3
     * for a banner. The arguments that type does not use are passed as null.
     */
    private void addDataSet(int type,HomeTopModel topContent,SingleGoodsModel singleGoodsModel,BannerModel bannerModel){
        HomeCategoryAllAdapter.Data dataModel = new HomeCategoryAllAdapter.Data();
        dataModel.setType(type);
        dataModel.setTopContent(topContent);
        dataModel.setBannerModel(bannerModel);
        dataModel.setSingleGoodsModel(singleGoodsModel);
        datas.add(dataModel);
    }

    public void showHomePop(Context context, CouponTopModel.SharePageUser bean,int type) {
        // The dialog only opens while firstEnter is set, fewer than two MainActivity instances
        // exist, and the global upVersion is 0. A picture with zero width or height is skipped.
        if(firstEnter && AtyContainer.atyCount(MainActivity.class) < 2 && GlobalData.upVersion == 0){
            if(bean == null || bean.getPicWidth() == 0f || bean.getPicHeight() ==0f){
                return;
            }else{
                GlobalData.upVersion = 0;
                Dialog d = ViewHelper.getDialog(context, 0.8f);
                d.setContentView(R.layout.pop_homesurprise);
                d.setCancelable(true);
                d.setCanceledOnTouchOutside(true);

                float width = (float)bean.getPicWidth();
                float height = (float)bean.getPicHeight();

                // The picture is scaled as if designed for a 640-wide screen, and its height keeps
                // the aspect ratio. For example, a 320x400 picture on a 1080 screen gives w = 540
                // and h = 675.
                int w = (int)(width/640f * GlobalData.getWinW(context));
                int h = (int)(height /width * w);

                RelativeLayout relayoutview = d.findViewById(R.id.relayoutview);
                relayoutview.setLayoutParams(new LinearLayout.LayoutParams(w,h));
                ImageView itempic = d.findViewById(R.id.itempic);
                Glide.with(activity).load(bean.getPic()).into(itempic);
                itempic.setLayoutParams(new RelativeLayout.LayoutParams(w,h));
                d.findViewById(R.id.quit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        d.dismiss();
                    }
                });

                itempic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        d.dismiss();
                        // The tag uses the prefix YQ21 when type is 1 and YQ70 otherwise, followed
                        // by the picture's pos, and it is sent before the jump.
                        ViewHelper.onTagClick((type == 1 ? "YQ21" : "YQ70") + bean.getPos());
                        doBannerClick(bean.getTopos(),bean);
                    }
                });

                d.show();
                // Clearing the flag means one fragment instance shows the dialog at most once.
                firstEnter = false;
            }
        }
    }

    /**
     * Jumps to the target type from topos, with extraContent as the id or URL and the title as the
     * page title.
     */
    protected void doBannerClick(int type, CouponTopModel.SharePageUser bean) {
        BaseActivity activity = (BaseActivity) getActivity();
        JumpModel jumpModel = new JumpModel();
        jumpModel.setType(type);
        jumpModel.setIdOrUrl(bean.getExtraContent());
        jumpModel.setTitle(bean.getTitle());
        activity.clickToJump(jumpModel,0);
    }


    private void checkLoadingData(){
        HomeLogic.reqLoading(new ITaskListener(){
            @Override
            public void taskFinished(ResultData result) {
                doLoadingComplete(result);
            }
        },null);
    }

    /**
     * For each entry, each non-empty pic1 and pic2 URL is bound through GlideRequestOptionHelper
     * to a new ImageView. These views are not added to any layout.
     */
    protected void doLoadingComplete(ResultData result) {
        ImageView si;
        if(result == null || TextUtils.isEmpty(result.getOriginalJsonStr())){
            return;
        }else{
            LoadingModel model = JsonUtil.toJavaModel(result.getOriginalJsonStr(),LoadingModel.class);
            if(model.getCode() == 200){
                List<LoadingModel.LoadingData> list =model.getContent();
                if(list == null || list.size() == 0) {
                    return;
                }
                for(LoadingModel.LoadingData bean:list)
                {
                    if(!TextUtils.isEmpty(bean.getPic1()))
                    {
                        si = new ImageView(activity);
                        GlideRequestOptionHelper.bindUrl(si,bean.getPic1(),getActivity(),2);
                    }
                    if(!TextUtils.isEmpty(bean.getPic2()))
                    {
                        si = new ImageView(activity);
                        GlideRequestOptionHelper.bindUrl(si, bean.getPic2(), getActivity(),2);
                    }
                }
            }
        }
    }

    private void addScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // While the list is moving, the position label replaces the stick button, and when
                // it stops the button comes back.
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    posLinear.setVisibility(View.GONE);
                    stick.setVisibility(View.VISIBLE);
                }else{
                    posLinear.setVisibility(View.VISIBLE);
                    stick.setVisibility(View.GONE);
                }
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int foucPostion = layoutManager.findFirstVisibleItemPosition();//第一个可见视图position
                int lastPos = layoutManager.findLastVisibleItemPosition();
                // Past row 5 the floating block and the position label appear, and the label shows
                // lastPos minus 1. For example, lastPos 8 shows 7.
                if (lastPos > 5) {
                    fabLinear.setVisibility(View.VISIBLE);
                    posLinear.setVisibility(View.VISIBLE);
                    stick.setVisibility(View.GONE);
                    curItem.setText("" + (lastPos - 1));
                } else {
                    fabLinear.setVisibility(View.GONE);
                }
                if(numScroll != null){
                    // A NumScroll at position 0 or below is given the raw last position first.
                    // Later scrolls pass lastPos minus 1 to setNum.
                    if(numScroll.getCurPos() <= 0){
                        numScroll.setIndexPos(lastPos);
                    }else{
                        --lastPos;
                        numScroll.setNum(lastPos);
                    }
                }
            }
        });
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // adapter is null until onCreateView has run, which is why the refresh of the rows is
        // checked for null.
        hidden = !isVisibleToUser;
        if(isVisibleToUser){
            ViewHelper.onTagClick("SYUV");
        }
        if (isVisibleToUser && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Public way to ask for the next goods page; it goes through the same loading and request-id
     * rules as load-more.
     */
    public void preLoading(){
        doGetTaoQuanData(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealEvent(EventModel event) {
        // Only event 2002 does something here; it runs the same refresh as a pull gesture.
        switch (event.getPosition()) {
            case 2002:
                refreshData();
                break;
        }
    }

    @Override
    public void stickTop() {
        // Checked for null because this can be called before the view exists.
        if(recyclerView != null){
            LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(0,0);
        }
    }

    @Override
    public void show() {
        // The waiting dialog only appears while no rows have been built, so before the first goods
        // page is shown.
        if(datas == null || datas.isEmpty()){
            WaitingDialog.show(getActivity());
        }
    }
}
