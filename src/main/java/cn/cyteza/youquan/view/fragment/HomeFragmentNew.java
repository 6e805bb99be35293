/*
 * Runs the app's home screen: a search bar that rotates hot keywords, a category strip that
 * scrolls sideways, and a ViewPager with one child fragment per category, plus a sign-in button
 * and a promotional popup. onCreateView binds the views and starts two async requests through
 * HomeLogic. The home-init reply fills the flipper, draws the strip, rebuilds the pager pages and
 * copies server switches into GlobalData; the dialog reply may open the popup. curCategory,
 * viewHolders and moveLengthList are shared by strip clicks, pager callbacks and smoothScroll, and
 * must stay indexed like mCategories. EventBus events arrive here and are also posted to the page
 * fragments, and a minute-tick receiver resets the sign-in image at midnight.
 */
package cn.cyteza.youquan.view.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.bean.ResultData;
import cn.cyteza.youquan.bean.event.EventModel;
import cn.cyteza.youquan.biz.ITaskListener;
import cn.cyteza.youquan.biz.SharePrefData;
import cn.cyteza.youquan.conf.AtyContainer;
import cn.cyteza.youquan.conf.GlideRequestOptionHelper;
import cn.cyteza.youquan.data.GlobalData;
import cn.cyteza.youquan.listener.Showable;
import cn.cyteza.youquan.listener.StickTopable;
import cn.cyteza.youquan.model.RegisterModel;
import cn.cyteza.youquan.model.UserLoginHelper;
import cn.cyteza.youquan.model.home.CouponDailyUpdateModel;
import cn.cyteza.youquan.model.home.CouponTopModel;
import cn.cyteza.youquan.model.home.DialogModel;
import cn.cyteza.youquan.model.home.HomeNewInitModel;
import cn.cyteza.youquan.model.logic.HomeLogic;
import cn.cyteza.youquan.model.logic.MineLogic;
import cn.cyteza.youquan.model.mine.JumpModel;
import cn.cyteza.youquan.model.mine.SignStatusModel;
import cn.cyteza.youquan.ui.BaseActivity;
import cn.cyteza.youquan.ui.SearchActivity;
import cn.cyteza.youquan.ui.SearchTypeActivity;
import cn.cyteza.youquan.ui.main.MainActivity;
import cn.cyteza.youquan.utils.DensityUtil;
import cn.cyteza.youquan.utils.JsonUtil;
import cn.cyteza.youquan.utils.MyLog;
import cn.cyteza.youquan.utils.SPUtil;
import cn.cyteza.youquan.utils.WindowUtils;
import cn.cyteza.youquan.view.ViewHelper;
import cn.cyteza.youquan.view.adapter.HomeCategoryAdapter;
import cn.cyteza.youquan.widget.ViewPagerSpeedScroller;

import com.bumptech.glide.Glide;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragmentNew extends Fragment implements StickTopable{

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Read from the ARG_PARAM1 argument in onCreate. It is handed to the page-0 fragment, and
     * showHomePop runs only while it is true and sets it to false after showing, so at most one
     * popup per instance.
     */
    private boolean firstEnter = true;

    private FragmentManager mFragmentManager;
    /**
     * Not read here; the pager's current page is taken from contentViewPager where needed.
     */
    private Fragment mCurFragment;


    private ViewPager contentViewPager;

    private HorizontalScrollView homeCategoryScroller;

    private LinearLayout homeCategoryViewContainer;
    private ViewFlipper viewFlipper;
    private TextView refreshContent;
    private RelativeLayout searchLayout;

    private LinearLayout netError;

    private LinearLayout fabLinear;

    private LinearLayout container;
    private RelativeLayout homeCategoryLinear;

    /**
     * Index of the selected category. It is shared by the strip, the pager and smoothScroll, and 0
     * means the separate first label is highlighted.
     */
    private int curCategory;
    /**
     * Page fragments in category order, so index i belongs to mCategories.get(i); onPageSelected
     * and stickTop cast them to Showable and StickTopable.
     */
    private List<Fragment> mFragments;

    /**
     * Set by event 2000 and consumed by checkRefreshHomeCategory on the next resume or show, which
     * defers the reload until the screen is visible.
     */
    private boolean refreshCategory = false;
    /**
     * Marks that the popup for the showPageUser block was tried. It also blocks the showPage block
     * in the same reply.
     */
    private boolean isShowNewPop = false;
    /**
     * Marks that the popup for the showPage block was tried, so later replies in this instance do
     * not try it again.
     */
    private boolean isShowPop = false;
    private ImageView catIV;



    /**
     * Pixel sizes set in initData from 33 dp, 36 dp and 15 dp: the label height, the extra width
     * per strip item, and the width per character of a name.
     */
    private int titleH;
    private int itemWPadding;
    private int itemW;
    /**
     * Cumulative right edges of the strip items in pixels, one per category. smoothScroll reads
     * entry curCategory-1.
     */
    private List<Integer> moveLengthList;
    /**
     * One holder per strip item in the order they were added, so the index equals the category
     * position.
     */
    private List<ViewHolder> viewHolders;
    /**
     * Same list object and order as the flipper's children, so getDisplayedChild() can index into
     * it.
     */
    private List<String> hotSearchs;
    private LinearLayout firstCategory;
    private TextView firstCtyName;
    private View firstCtyBomPic;

    private List<CouponDailyUpdateModel.Category> mCategories;

    private String mParam2;

    private HomeCategoryAdapter mCategoryAdapter;
    private LinearLayout search;
    /**
     * Kept so onDestroy can unregister the same receiver that registerTimePrompt registered.
     */
    private BroadcastReceiver mTimeReceiver;

    /**
     * Caches the underline and name views of one strip item so clicks can restyle the old and new
     * selection without looking them up again.
     */
    private class ViewHolder{
        private View bomPic;
        private TextView name;
    }

    public HomeFragmentNew() {
    }


    /**
     * param1 becomes firstEnter and param2 becomes mParam2 when onCreate reads the arguments back.
     */
    public static HomeFragmentNew newInstance(boolean param1, String param2) {
        HomeFragmentNew fragment = new HomeFragmentNew();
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
        // Registered here and unregistered in onDestroy, so events reach this instance for its
        // whole life, even while its view is hidden.
        EventBus.getDefault().register(this);
        registerTimePrompt();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Uses getActivity() because the receiver was registered on the activity in onCreate;
        // registering and unregistering must use the same context.
        getActivity().unregisterReceiver(mTimeReceiver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The steps below run in a fixed order: bindView must fill the view fields before anything
        // touches them, and initData must create the lists and the child fragment manager before a
        // request reply can reach drawCategory or initViewPagerData.
        View view = inflater.inflate(R.layout.fragment_home_fragment_new, container, false);
        bindView(view);
        initView();
        initData();
        doGetData();
        doGetDialogData();
        addViewPagerListener();
        setListener();
        return view;
    }

    // Resets the sign-in animation when the day changes at midnight
    private void registerTimePrompt(){
        // ACTION_TIME_TICK is delivered once a minute and only to receivers registered in code.
        // Checking for hour 0 and minute 0 therefore reacts to the first tick of a new day.
        mTimeReceiver = new BroadcastReceiver(){
                @Override
                public void onReceive(Context context, Intent intent) {
                    try{
                        Calendar cal=Calendar.getInstance();
                        int hour = cal.get(Calendar.HOUR_OF_DAY);
                        int min = cal.get(Calendar.MINUTE);
                        if (min == 0 && hour == 0){
                            if (UserLoginHelper.getUserId() != null){
                                RegisterModel.Data data = SPUtil.getLoginInfo();
                            }
                            // Forces the unsigned animated image for the new day whether or not a
                            // user is logged in. The next refreshSignStatus call replaces it with
                            // the server's status.
                            signAnimation(false);

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

        };
        // The receiver is registered on the host activity, so getActivity() must be non-null when
        // onCreate runs.
        IntentFilter timeFilter = new IntentFilter();
        timeFilter.addAction(Intent.ACTION_TIME_TICK);
        getActivity().registerReceiver(mTimeReceiver, timeFilter);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hide and show through a FragmentTransaction do not call onPause or onResume, so this
        // mirrors those two callbacks: it stops the flipper when hidden and refreshes like
        // onResume when shown.
        if (hidden) {
            stopFlipping();
        } else {
            startFlipping();
            checkRefreshHomeCategory();
            refreshSignStatus();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        startFlipping();
        checkRefreshHomeCategory();
        refreshSignStatus();
    }

    /**
     * Asks the server for today's sign-in status and updates catIV. An empty reply, a parse
     * failure or a code other than 200 leaves the image as it is.
     */
    private void refreshSignStatus(){
        MineLogic.requestSignStatus(new ITaskListener() {
            @Override
            public void taskFinished(ResultData result) {
                try{
                    if (result == null || TextUtils.isEmpty(result.getOriginalJsonStr())){
                        return;
                    }
                    SignStatusModel model = JsonUtil.toJavaModel(result.getOriginalJsonStr(), SignStatusModel.class);
                    if (model == null || model.getCode() != 200){
                        return;
                    }
                    // When no stored login info exists, the server flag is ignored and the
                    // unsigned animation is shown.
                    RegisterModel.Data data = SPUtil.getLoginInfo();
                    if (data != null){
                        boolean signin = model.getContent().isSignin();
                        signAnimation(signin);
                    }else{
                        signAnimation(false);
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }, null);
    }

    /**
     * Chooses between a static signed image and a looping frame animation. Any exception, such as
     * a failed cast, is only printed.
     */
    private void signAnimation(boolean signed){
        try{

            // Stops the animation that is running before the image is replaced, so an old
            // AnimationDrawable does not keep cycling in the background.
            Drawable drawable = catIV.getDrawable();
            if (drawable != null && drawable instanceof AnimationDrawable){
                AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                animationDrawable.stop();
            }
            if (signed){
                catIV.setImageResource(R.drawable.signed);
            }else{
                catIV.setImageResource(R.drawable.animation_home_sign_in);
                // The cast expects animation_home_sign_in to inflate to an AnimationDrawable;
                // start() is needed because an animation drawable does not play on its own.
                AnimationDrawable animationDrawable = (AnimationDrawable) catIV.getDrawable();
                animationDrawable.start();
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopFlipping();
    }


    /**
     * Skips an empty flipper, which happens before the home-init reply has added keywords.
     */
    private void startFlipping() {
        if (viewFlipper != null && viewFlipper.getChildCount() > 0) {
            viewFlipper.startFlipping();
        }
    }

    private void stopFlipping() {
        if (viewFlipper != null && viewFlipper.getChildCount() > 0) {
            viewFlipper.stopFlipping();
        }
    }

    private void bindView(View view){
        searchLayout = (RelativeLayout) view.findViewById(R.id.search_top);
        container = (LinearLayout) view.findViewById(R.id.container);
        firstCategory = (LinearLayout) view.findViewById(R.id.firstCategory);
        search = (LinearLayout) view.findViewById(R.id.search_type);
        homeCategoryLinear = (RelativeLayout) view.findViewById(R.id.home_category_linear);
        homeCategoryViewContainer = (LinearLayout) view.findViewById(R.id.home_category_view_container);
        netError = (LinearLayout) view.findViewById(R.id.netError);
        fabLinear = (LinearLayout) view.findViewById(R.id.fabLinear);
        contentViewPager = (ViewPager) view.findViewById(R.id.contentViewPager);

        homeCategoryScroller = (HorizontalScrollView) view.findViewById(R.id.home_category_scroller);
        viewFlipper = (ViewFlipper) view.findViewById(R.id.viewFlipper);
        refreshContent = (TextView) view.findViewById(R.id.refresh_home_btn);
        catIV = (ImageView) view.findViewById(R.id.catIV);

    }

    private void initView(){
        container.setBackgroundResource(R.color._f2f2f2);
        setViewPagerScrollSpeed();

        // Shows the static sign-in button until refreshSignStatus or the midnight tick calls
        // signAnimation.
        GlideRequestOptionHelper.bindSource(catIV,
                R.drawable.button_sign_in, getActivity(), 3);
    }

    /**
     * Converts the dp sizes to pixels with the activity's density, so it needs an attached
     * activity. It also resets curCategory to 0.
     */
    private void initData(){

        moveLengthList = new ArrayList<Integer>();
        viewHolders = new ArrayList<ViewHolder>();
        hotSearchs = new ArrayList<String>();
        mCategories = new ArrayList<CouponDailyUpdateModel.Category>();
        mFragments = new ArrayList<Fragment>();

        curCategory = 0;

        mFragmentManager = getChildFragmentManager();

        itemWPadding = ViewHelper.dipToPixels(getActivity(), 36);
        itemW = ViewHelper.dipToPixels(getActivity(), 15);
        titleH = ViewHelper.dipToPixels(getActivity(), 33);
    }

    private void setListener(){

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves all four views and routes each click by view id.
                switch (v.getId()){
                    case R.id.search_top:
                       clickSearchTop();
                        break;
                    case R.id.search_type:
                        clickSearchType();
                        break;
                    case R.id.refresh_home_btn:
                        doGetData();
                        break;
                    case R.id.catIV:
                        ViewHelper.onTagClick("YQ132");
                        BaseActivity baseActivity = (BaseActivity) getActivity();
                        // Opens the sign-in destination through BaseActivity.clickToJump with an
                        // empty JumpModel and code 19. The cast expects the host to be a
                        // BaseActivity.
                        baseActivity.clickToJump(new JumpModel(), 19);
                        break;
                    default:
                        break;
                }
            }
        };
        refreshContent.setOnClickListener(listener);
        searchLayout.setOnClickListener(listener);
        search.setOnClickListener(listener);
        catIV.setOnClickListener(listener);
    }

    private void clickSearchTop(){
        ViewHelper.onTagClick("Y004");

        // Opens the search page with the hot keyword shown at the moment of the click. It passes
        // an empty string when no keywords are loaded or the flipper index is outside hotSearchs.
        String s = "";
        if (viewFlipper != null && hotSearchs != null && !hotSearchs.isEmpty()){
            int index = viewFlipper.getDisplayedChild();
            if (index < hotSearchs.size()){
                s = hotSearchs.get(index);
            }
        }
        ViewHelper.startsActivity(getActivity(), s,
                SearchActivity.class);
    }

    private void clickSearchType(){
        ViewHelper.onTagClick("YQ71");
        ViewHelper.startsActivity(getActivity(),
                SearchTypeActivity.class);
    }

    /**
     * Public so other code can reload the home data. It is also called by the refresh button,
     * event 2001 and checkRefreshHomeCategory; the reply is handled in doCompleteGetData.
     */
    public void doGetData(){
        ITaskListener listener = new ITaskListener() {
            @Override
            public void taskFinished(ResultData resultData) {
                doCompleteGetData(resultData);
            }
        };
        HomeLogic.reqHomeInit(listener, getActivity());
    }

    public void doGetDialogData(){
        ITaskListener listener = new ITaskListener() {
            @Override
            public void taskFinished(ResultData resultData) {
                initDialogData(resultData);
            }
        };
        HomeLogic.reqHomeDialog(listener, getActivity());
    }

    /**
     * Reads the popup config and picks at most one popup per reply. showPageUser is shown with
     * type 1 and takes priority; showPage, type 2, is checked only when no showPageUser popup was
     * tried.
     */
    private void initDialogData(ResultData resultData){
        if (resultData==null || TextUtils.isEmpty(resultData.getOriginalJsonStr())){
            return;
        }

        DialogModel model = JsonUtil.toJavaModel(resultData.getOriginalJsonStr(), DialogModel.class);
        if (model == null || model.getContent() == null){
            return;
        }
        DialogModel.Content data = model.getContent();

        int showType;
        if (data.getShowPageUser() != null){
            CouponTopModel.SharePageUser sharePageUser = data.getShowPageUser();
            showType = data.getShowPageUser().getShowType();
            // Show type 3 allows the popup once per day, tracked by ViewHelper under the
            // "show_type" key. Both blocks share this key, so only one of them can pass it per
            // day.
            if (showType == 3){
                if (ViewHelper.isJustTodayFist(getActivity(), "show_type") && !isShowNewPop){
                    ViewHelper.saveTodayFist(getActivity(), "show_type");
                    showHomePop(getActivity(), sharePageUser, 1);
                    isShowNewPop = true;
                }
            }else if (showType == 2){
                if (ViewHelper.isTodayFistLoadUrl(getActivity(), sharePageUser.getPic(),"day_homepicurl") && !isShowNewPop){
                    SharePrefData.saveStrToPref(getActivity(), "day_homepicurl",
                            sharePageUser.getPic());
                    showHomePop(getActivity(), sharePageUser, 1);
                    isShowNewPop = true;
                }
            }else {
                if (!isShowNewPop) {
                    showHomePop(getActivity(), sharePageUser, 1);
                    isShowNewPop = true;
                }
            }
        }

        // The !isShowNewPop condition gives the showPageUser popup priority: once it has been
        // tried, the showPage block is skipped for the rest of this instance.
        if (data.getShowPage() != null && !isShowNewPop) {
            showType = data.getShowPage().getShowType();
            if (showType == 3){
                if (ViewHelper.isJustTodayFist(getActivity(), "show_type")&& !isShowPop){
                    ViewHelper.saveTodayFist(getActivity(), "show_type");
                    showHomePop(getActivity(), data.getShowPage(), 2);
                    isShowPop = true;
                }
            }else if (showType == 2){
                if (ViewHelper.isTodayFistLoadUrl(getActivity(), data.getShowPage().getPic(), "day_homepicurl")&& !isShowPop){
                    SharePrefData.saveStrToPref(getActivity(), "day_homepicurl",
                            data.getShowPage().getPic());
                    showHomePop(getActivity(), data.getShowPage(), 2);
                    isShowPop = true;
                }
            }else {
                if(!isShowPop){
                    showHomePop(getActivity(), data.getShowPage(), 2);
                    isShowPop = true;
                }
            }
        }
    }

    /**
     * Sizes and shows the promotional dialog with its image. A tap on the image closes the dialog,
     * records a tag built from the type and position, and jumps to the target.
     */
    public void showHomePop(Context context, final CouponTopModel.SharePageUser bean, final int type) {

        // The guards below return without showing: if a popup was already shown, if more than one
        // MainActivity instance is counted, if GlobalData.upVersion is nonzero, or if the bean is
        // missing or a picture dimension is zero. A zero dimension would break the width/height
        // ratios below.
        if (!firstEnter){
            return;
        }

        if (AtyContainer.atyCount(MainActivity.class)>1){
            return;
        }
        if(GlobalData.upVersion != 0){
            return;
        }
        if (null == bean || bean.getPicWidth() == 0 || bean.getPicHeight() == 0) {
            return;
        }

        GlobalData.upVersion = 0;

        // ViewHelper.getDialog receives 0.8f. The dialog can be closed by back, by a tap outside,
        // or by the quit view.
        final Dialog dialog = ViewHelper.getDialog(context, 0.8f);
        dialog.setContentView(R.layout.pop_homesurprise);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // The server gives the image size in pixels, and half of each value is converted as dp to
        // this screen's pixels.
        float width = DensityUtil.dip2px(getActivity(), bean.getPicWidth() / 2.0f);
        float height = DensityUtil.dip2px(getActivity(), bean.getPicHeight() / 2.0f);
        int h;
        int w;
        float screenW = WindowUtils.getWindowWidth();
        float screenH = WindowUtils.getWindowHeight();
        // Fits an image larger than the screen inside it while keeping its aspect ratio; the side
        // that overflows most is pinned to the screen. Example: 1800 x 2400 on a 1080 x 1920
        // screen gives ratios 1.67 and 1.25, so w = 1080 and h = 1080 * 2400 / 1800 = 1440.
        if (width > screenW || height > screenH) {
            if (width / screenW > height / screenH) {
                h = (int) (screenW * height / width);
                w = (int) screenW;
            } else {
                w = (int) (screenH * width / height);
                h = (int) screenH;
            }
        } else {
            w = (int) width;
            h = (int) height;
        }
        FrameLayout relayoutview = (FrameLayout) dialog.findViewById(R.id.relayoutview);
        relayoutview.setLayoutParams((new LinearLayout.LayoutParams(w,
                h)));
        ImageView itempic = (ImageView) dialog.findViewById(R.id.itempic);
        // Glide loads the picture URL on its own, and the image view gets the same size as its
        // frame.
        Glide.with(getActivity()).load(bean.getPic()).into(itempic);
        itempic.setLayoutParams((new FrameLayout.LayoutParams(w, h)));
        dialog.findViewById(R.id.quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        itempic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The tag prefix depends on the type: 1 is the showPageUser popup and 2 is the
                // showPage popup.
                ViewHelper.onTagClick((type == 1 ? "YQ21" : "YQ70") + bean.getPos());
                doBannerClick(bean.getTopos(), bean);
            }
        });
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.scale_home);
        itempic.setAnimation(animation);
        animation.start();
        dialog.show();
        firstEnter = false;
    }

    /**
     * Builds a JumpModel from the bean's target type, extra content and title, and hands it to the
     * host's clickToJump with code 0. The host must be a BaseActivity.
     */
    protected void doBannerClick(int type, CouponTopModel.SharePageUser bean) {
        BaseActivity activity = (BaseActivity) getActivity();
        JumpModel jumpModel = new JumpModel();
        jumpModel.setType(type);
        jumpModel.setIdOrUrl(bean.getExtraContent());
        jumpModel.setTitle(bean.getTitle());
        activity.clickToJump(jumpModel, 0);
    }

    /**
     * Handles the home-init reply. An empty body, a parse failure or a code other than 200 hides
     * the pager and shows the network error view; a success swaps them back and clears the grey
     * background.
     */
    private void doCompleteGetData(ResultData resultData){
        if (resultData==null|| TextUtils.isEmpty(resultData.getOriginalJsonStr())){
            contentViewPager.setVisibility(View.GONE);
            netError.setVisibility(View.VISIBLE);
            return;
        }

        HomeNewInitModel model = JsonUtil.toJavaModel(resultData.getOriginalJsonStr(), HomeNewInitModel.class);
        if (model == null || model.getCode()!=200){
            contentViewPager.setVisibility(View.GONE);
            netError.setVisibility(View.VISIBLE);
            return;
        }
        netError.setVisibility(View.GONE);
        contentViewPager.setVisibility(View.VISIBLE);
        container.setBackgroundResource(R.color.alibc_transparent);

        HomeNewInitModel.Content content = model.getContent();

        // initViewFlipper adds keywords only once, so later reloads do not change the rotating
        // keywords.
        if(content.getKeywords() != null && !content.getKeywords().isEmpty()){
            initViewFlipper(content.getKeywords());
        }

        // The strip and the pages are rebuilt only for a non-empty category list; otherwise the
        // previous categories and pages stay.
        if (content.getCategoryList() != null && !content.getCategoryList().isEmpty()){
            mCategories = content.getCategoryList();
            drawCategory(mCategories);
            initViewPagerData();
        }

        initWholeData(content);
    }

    /**
     * Copies server switches and script strings into the static GlobalData that other screens
     * read.
     */
    private void initWholeData(HomeNewInitModel.Content data){
        GlobalData.androidTBCouponCheckJs = data.getAndroidTaoBaoJs();
        GlobalData.androidShoppingCartJsSwitch = data.getAndroidShoppingCartJsSwitch();
        // A flag of "1" turns isGoBaichuan off, any other non-empty value turns it on, and a
        // missing or empty flag turns it off.
        if(!TextUtils.isEmpty(data.getAndroidBaichuanFlag())){
            if("1".equals(data.getAndroidBaichuanFlag())){
                GlobalData.isGoBaichuan = false;
            }else{
                GlobalData.isGoBaichuan = true;
            }
        }else{
            GlobalData.isGoBaichuan = false;
        }
        GlobalData.pidMap=data.getPidMap();
        GlobalData.searchOpenWindowSwitch=data.isSearchOpenWindowSwitch();
        GlobalData.androidTaobaoDataJs = data.getAndroidCrawlTaoBaoJs();
        GlobalData.tbAuthorizeSwitch = data.isTbAuthorizeSwitch();
        // The script and status fields in the next three checks keep their earlier values when the
        // reply leaves them empty.
        if(!TextUtils.isEmpty(data.getAndroidJs())){
            GlobalData.popBomJs=data.getAndroidJs();
        }
        if(!TextUtils.isEmpty(data.getAndroidCouponJs())){
            GlobalData.android_coupon_js=data.getAndroidCouponJs();
        }
        if(!TextUtils.isEmpty(data.getTbAndroidStatus())){
            GlobalData.tb_status=data.getTbAndroidStatus();
        }
        // The next three switches fall back to defaults when empty: "1" for the client switch and
        // "0" for the other two.
        if(!TextUtils.isEmpty(data.getTbAndroidClientSwitch())){
            GlobalData.tbClientSwitch=data.getTbAndroidClientSwitch();
        }else{
            GlobalData.tbClientSwitch="1";
        }
        if(!TextUtils.isEmpty(data.getTbSwitch())){
            GlobalData.tbSwitch=data.getTbSwitch();
        }else{
            GlobalData.tbSwitch="0";
        }
        if(!TextUtils.isEmpty(data.getShoppingCartSwitch())){
            GlobalData.shoppingCartSwitch=  data.getShoppingCartSwitch();
        }else{
            GlobalData.shoppingCartSwitch= "0";
        }
        GlobalData.tbDetailPageSwitch=  data.getTbDetailPageSwitch() ;
    }

    /**
     * Rebuilds the pager pages from mCategories. Position 0 gets a HomeCategoryAllFragment that
     * receives firstEnter, and every other position gets a HomeCategoryFragment for its category
     * id.
     */
    private void initViewPagerData(){

        if (mCategories == null || mCategories.isEmpty()){
            return;
        }
        // Old page fragments are detached and removed in one transaction that runs at once. The
        // new adapter then starts with no pages from the previous load left in the child fragment
        // manager.
        removeFragment();
        mFragments.clear();
        contentViewPager.removeAllViews();
        for (int i = 0;i < mCategories.size();i ++){
            if (i == 0){
                mFragments.add(HomeCategoryAllFragment.newInstance(firstEnter, ""));
            }else{
                CouponDailyUpdateModel.Category category = mCategories.get(i);
                mFragments.add(HomeCategoryFragment.newInstance(category.getCategoryId(),""));
            }
        }

        mCategoryAdapter = new HomeCategoryAdapter(mFragmentManager, mFragments);

        contentViewPager.setAdapter(mCategoryAdapter);
        contentViewPager.setCurrentItem(0);
        // Page 0 is shown first, and category 1, its neighbour, is sent the 2006 event. This
        // matches what onPageScrollStateChanged does for the neighbours of a settled page.
        sendMessageToFragment(1);
    }

    /**
     * executePendingTransactions makes the removal finish before the new adapter is set, instead
     * of on a later main-thread pass.
     */
    private void removeFragment(){
        if (mFragments== null || mFragments.isEmpty()){
            return;
        }
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        for (Fragment f : mFragments){
            ft.detach(f);
            ft.remove(f);
        }
        ft.commit();
        mFragmentManager.executePendingTransactions();
    }
    private void addViewPagerListener(){
        contentViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                try{
                    // Records a tag with the category id, updates curCategory, tells the page it
                    // is shown, then scrolls and restyles the strip. Page fragments must implement
                    // Showable; a failed cast is caught and only printed.
                    ViewHelper.onTagClick("YQ01" + mCategories.get(position).getCategoryId());
                    curCategory = position;
                    Showable fragment = (Showable)mFragments.get(position);
                    fragment.show();
                    smoothScroll();
                    viewPagerSelected(position);

                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // When scrolling settles, the 2006 event is sent for the current page and its two
                // neighbours. For curCategory 0 the positions are -1, 0 and 1, and -1 is dropped
                // by the range check in sendMessageToFragment.
                if (state == ViewPager.SCROLL_STATE_IDLE){
                    for (int i = -1;i < 2;i ++){
                        int position = curCategory + i;
                        sendMessageToFragment(position);
                    }
                }
            }
        });
    }

    /**
     * Posts an EventModel with position code 2006 and the category id of the given position.
     * Positions outside the list and categories with an empty id are skipped.
     */
    private void sendMessageToFragment(int position){
        if (position < 0 || position >= mCategories.size()){
            return;
        }
        if (mCategories == null || TextUtils.isEmpty(mCategories.get(position).getCategoryId())){
            return;
        }
        EventModel eventModel = new EventModel();
        eventModel.setPosition(2006);
        eventModel.setData(mCategories.get(position).getCategoryId());
        EventBus.getDefault().post(eventModel);
    }

    /**
     * Restyles the strip to match the pager. Page 0 highlights the separate first label in the
     * theme colour, bold at 15; other pages highlight the strip item with the same index. Strip
     * item 0 is never highlighted.
     */
    private void viewPagerSelected(int position){
        if (position == 0){
            firstCtyBomPic.setVisibility(View.VISIBLE);
            firstCtyName.setTextColor(getActivity().getResources().getColor(R.color.themeColor));
            firstCtyName.setTextSize(15);
            firstCtyName.getPaint().setFakeBoldText(true);
        }else{
            firstCtyBomPic.setVisibility(View.GONE);
            firstCtyName.setTextColor(getActivity().getResources().getColor(R.color._ff333333));
            firstCtyName.getPaint().setFakeBoldText(false);
            firstCtyName.setTextSize(13);
        }
        for(int i=0; i < homeCategoryViewContainer.getChildCount(); i++){
            View view = homeCategoryViewContainer.getChildAt(i);
            View bomPic = view.findViewById(R.id.bomPic);
            TextView name = (TextView)view.findViewById(R.id.name);
            if(i == position && i != 0){
                bomPic.setVisibility(View.VISIBLE);
                name.setTextColor(getActivity().getResources().getColor(R.color.themeColor));
                name.getPaint().setFakeBoldText(true);
                name.setTextSize(15);
            }else{
                bomPic.setVisibility(View.GONE);
                name.setTextColor(getActivity().getResources().getColor(R.color._ff333333));
                name.setTextSize(13);
                name.getPaint().setFakeBoldText(false);
            }
        }
    }

    /**
     * Runs only while the flipper is empty. The keyword list is reversed in place and kept as
     * hotSearchs, so each child index matches the same keyword in hotSearchs.
     */
    private void initViewFlipper(List<String> searchKeys){
        if(viewFlipper.getChildCount() == 0 && searchKeys != null && !searchKeys.isEmpty()){
            Collections.reverse(searchKeys);
            hotSearchs = searchKeys;
            for (String searchKey : searchKeys) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_flipper, null);
                TextView textView = (TextView) view.findViewById(R.id.tip);
                textView.setText(searchKey);
                viewFlipper.addView(view);
            }
            viewFlipper.startFlipping();

        }
    }

    /**
     * Draws the fixed first label in firstCategory and one strip item per category, then resets
     * the selection to 0 and scrolls back to the start. An empty list hides the whole strip.
     */
    private void drawCategory(List<CouponDailyUpdateModel.Category> categories){
        if(categories.size() == 0){
            homeCategoryLinear.setVisibility(View.GONE);
            return;
        }
        homeCategoryLinear.setVisibility(View.VISIBLE);

        // The first label is a separate view placed outside the strip. Strip item 0 stays as an
        // invisible placeholder, so strip indexes still match category positions.
        firstCategory.removeAllViews();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_category, null);
        firstCtyName = (TextView)view.findViewById(R.id.name);
        firstCtyBomPic = view.findViewById(R.id.bomPic);
        firstCtyName.setText("精选");
        firstCtyBomPic.setVisibility(View.VISIBLE);
        firstCtyName.setTextColor(getActivity().getResources().getColor(R.color.themeColor));
        firstCtyName.setTextSize(15);
        firstCtyName.getPaint().setFakeBoldText(true);
        // Label width is the character count times itemW. For this two-character label at 30 px
        // per character the width is 60 px.
        int w = "精选".length() * itemW;
        firstCategory.addView(view);
        firstCtyName.setLayoutParams((new LinearLayout.LayoutParams(w, titleH)));

        // Read after addView because a view inflated with a null parent has no layout params until
        // a parent assigns defaults. The height is then set to 36 dp.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = DensityUtil.dip2px(getActivity(), 36);
        // Selecting the first label restyles the previously selected strip item, highlights the
        // first label, moves the pager to page 0 and sends the 2006 event to category 1. It does
        // nothing when page 0 is already selected.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyLog.print("点击了分类");
                if(curCategory != 0){
                    int prePos = curCategory;
                    curCategory = 0;
                    smoothScroll();
                    viewHolders.get(prePos).bomPic.setVisibility(View.GONE);
                    viewHolders.get(prePos).name.setTextColor(getActivity().getResources().getColor(R.color._ff333333));
                    TextPaint tp = viewHolders.get(prePos).name.getPaint();
                    tp.setFakeBoldText(false);

                    viewHolders.get(prePos).name.getPaint().setFakeBoldText(false);
                    viewHolders.get(prePos).name.setTextSize(13);

                    firstCtyBomPic.setVisibility(View.VISIBLE);
                    firstCtyName.setTextColor(getActivity().getResources().getColor(R.color.themeColor));
                    firstCtyName.setTextSize(15);
                    firstCtyName.getPaint().setFakeBoldText(true);
                    contentViewPager.setCurrentItem(0);
                    sendMessageToFragment(1);
                }
            }
        });

        // The strip views, holders and offsets are cleared together so they can be rebuilt in
        // category order with matching indexes.
        homeCategoryViewContainer.removeAllViews();
        viewHolders.clear();
        moveLengthList.clear();
        curCategory = 0;
        for(int i=0; i < categories.size(); i++){
            homeCategoryViewContainer.addView(drawCategoryItemView(i,categories));
        }
        smoothScroll();
    }

    /**
     * Inflates one strip item, records its offset and holder, and wires its click. The caller must
     * add items in ascending position with moveLengthList cleared, or the offsets read the wrong
     * entry.
     */
    private View drawCategoryItemView(final int position, List<CouponDailyUpdateModel.Category> categories){
        final ViewHolder holder = new ViewHolder();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_category, null);
        holder.bomPic = view.findViewById(R.id.bomPic);
        holder.name = (TextView)view.findViewById(R.id.name);

        CouponDailyUpdateModel.Category bean = categories.get(position);
        String str = bean.getCategoryName();
        int w = str.length() * itemW;

        // moveLengthList holds the cumulative right edge of each strip item, including padding. It
        // is only extended while its size differs from the category count, and drawCategory
        // clears it before each redraw. Example at density 2: padding 72 px and 30 px per
        // character. Names of 2 and 4 characters give 0+72+60 = 132, then 132+72+120 = 324.
        if(moveLengthList.size() != categories.size()){
            int prevMoveLength = position == 0 ? 0 : moveLengthList.get(position-1);
            moveLengthList.add(prevMoveLength + itemWPadding + w);
        }

        holder.name.setText(str);
        holder.name.setLayoutParams((new LinearLayout.LayoutParams(w, titleH)));

        // Item 0 stays INVISIBLE rather than GONE, so it keeps its place in the row while the
        // separate first label is shown instead.
        if(position == 0){
            holder.name.setVisibility(View.INVISIBLE);
            holder.bomPic.setVisibility(View.INVISIBLE);
        }
        else{
            holder.bomPic.setVisibility(View.GONE);
            holder.name.setTextColor(getActivity().getResources().getColor(R.color._ff333333));
            holder.name.setTextSize(13);
            holder.name.getPaint().setFakeBoldText(false);
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyLog.print("点击了分类");
                // A click on an unselected item moves the underline and bold style from the old
                // index to this one, clears the first label's highlight when leaving position 0,
                // and moves the pager. onPageSelected then runs its own restyle and tag.
                if(position != curCategory){
                    int prePos = curCategory;
                    curCategory = position;
                    smoothScroll();
                    viewHolders.get(prePos).bomPic.setVisibility(View.GONE);
                    viewHolders.get(prePos).name.setTextColor(getActivity().getResources().getColor(R.color._ff333333));
                    viewHolders.get(prePos).name.setTextSize(13);
                    viewHolders.get(prePos).name.getPaint().setFakeBoldText(false);

                    if(prePos == 0){
                        firstCtyBomPic.setVisibility(View.INVISIBLE);
                        firstCtyName.setTextColor(getActivity().getResources().getColor(R.color._ff333333));
                        firstCtyName.getPaint().setFakeBoldText(false);
                        firstCtyName.setTextSize(13);
                    }

                    viewHolders.get(position).bomPic.setVisibility(View.VISIBLE);
                    viewHolders.get(position).name.setTextColor(getActivity().getResources().getColor(R.color.themeColor));
                    viewHolders.get(position).name.getPaint().setFakeBoldText(true);
                    viewHolders.get(position).name.setTextSize(15);
                    contentViewPager.setCurrentItem(position);
                }
            }
        });

        // Added after the click listener is set but before any click can happen, so
        // viewHolders.get(position) is valid inside the listener.
        viewHolders.add(holder);
        return view;
    }

    /**
     * Scrolls the strip so the selected item sits near the middle. Positions 0 and 1 scroll back
     * to the start, and any failure, such as a missing offset, is only printed.
     */
    private void smoothScroll(){
        try {

            int itemWPadding = ViewHelper.dipToPixels(getActivity(), 36);
            int itemW = ViewHelper.dipToPixels(getActivity(), 15);
            ViewHelper.dipToPixels(getActivity(), 33);
            // getWinW on GlobalData.dataBean gives the window width used for centering; a null
            // dataBean ends in the catch below.
            int winW = GlobalData.dataBean.getWinW(getActivity());

            if (mCategories.size() > curCategory && curCategory > 1){
                String str = mCategories.get(curCategory).getCategoryName();
                int w = str.length() * itemW;
                // Target offset is the left item's right edge, minus a third of this item's width
                // plus padding, minus half the window. Example: entry 1500, a 3-character name (90
                // + 72 = 162, third 54), window 1080: 1500 - 54 - 540 = 906.
                homeCategoryScroller.scrollTo(moveLengthList.get(curCategory-1) - (w+itemWPadding)/3 - winW/2,0);
            }else{
                homeCategoryScroller.scrollTo(0,0);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Runs on the main thread. Event 2000 defers a reload until the screen is shown again, 2001
     * reloads at once, and 2003 shows the network error view in place of the pager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealEvents(EventModel model){
        switch (model.getPosition()){
            case 2000:
                refreshCategory = true;
                break;
            case 2001:
                doGetData();
                break;
            case 2003:
                netError.setVisibility(View.VISIBLE);
                contentViewPager.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Reloads at most once per pending flag; the flag is cleared right after the request starts,
     * not when it returns.
     */
    private void checkRefreshHomeCategory(){
        if(refreshCategory){
            doGetData();
            refreshCategory = false;
        }
    }

    /**
     * Public entry that moves the pager to page 0 and sends the 2006 event to category 1, the same
     * steps as a tap on the first label. Exceptions are caught and printed.
     */
    public void jumpToAllCategory(){
        try {
            contentViewPager.setCurrentItem(0);
            sendMessageToFragment(1);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // Swaps ViewPager's private scroller to change the page scroll speed
    private void setViewPagerScrollSpeed() {
        // If the field lookup or assignment fails, the exception is swallowed and the ViewPager
        // keeps its default scroller. contentViewPager must already be bound, so this runs from
        // initView.
        try {
            Field mScroller = null;
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            ViewPagerSpeedScroller scroller = new ViewPagerSpeedScroller(contentViewPager.getContext());
            mScroller.set(contentViewPager, scroller);
        } catch (NoSuchFieldException e) {

        }
        catch (IllegalArgumentException e) {

        }
        catch (IllegalAccessException e) {

        }
    }

    /**
     * Passes the stick-to-top request to the page fragment currently shown, which must implement
     * StickTopable. It does nothing before any pages exist.
     */
    @Override
    public void stickTop() {
        if (mFragments == null || mFragments.isEmpty()){
            return;
        }
        int currentItem = contentViewPager.getCurrentItem();
        StickTopable stickTopable = (StickTopable)mFragments.get(currentItem);
        if (stickTopable != null){
            stickTopable.stickTop();
        }
    }
}
