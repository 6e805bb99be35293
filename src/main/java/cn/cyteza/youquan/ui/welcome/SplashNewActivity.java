/*
 * Runs the launch screen: it resets badges and app-wide state and sets up push notifications. It
 * then requests the user's coupon summary and shows a greeting with animated numbers. After that
 * it either sends first-time users to WelcomeActivity or requests a launch advert. A single
 * in-date advert is shown with a skip counter ticked from a background thread; every other outcome
 * falls back to a delayed jump to MainActivity. All timing goes through one Handler, and the flags
 * noOutoLoad, isGoWelView and mThreadTag decide which path may still leave the screen.
 */
package cn.cyteza.youquan.ui.welcome;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import cn.cyteza.mycoupon.ui.GlideApp;
import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.bean.ResultData;
import cn.cyteza.youquan.biz.ITaskListener;
import cn.cyteza.youquan.biz.LocalFileStore;
import cn.cyteza.youquan.biz.SharePrefData;
import cn.cyteza.youquan.conf.AtyContainer;
import cn.cyteza.youquan.conf.GlideRequestOptionHelper;
import cn.cyteza.youquan.data.GlobalData;
import cn.cyteza.youquan.model.RegisterModel;
import cn.cyteza.youquan.model.UserLoginHelper;
import cn.cyteza.youquan.model.home.LoadingModel;
import cn.cyteza.youquan.model.logic.HomeLogic;
import cn.cyteza.youquan.model.logic.WelcomeLogic;
import cn.cyteza.youquan.model.mine.JumpModel;
import cn.cyteza.youquan.model.welcome.UserCouponModel;
import cn.cyteza.youquan.receiver.NetworkChangeReceiver;
import cn.cyteza.youquan.ui.BaseActivity;
import cn.cyteza.youquan.ui.WelcomeActivity;
import cn.cyteza.youquan.ui.main.MainActivity;
import cn.cyteza.youquan.utils.JsonUtil;
import cn.cyteza.youquan.utils.SPUtil;
import cn.cyteza.youquan.utils.badge.BadgeUtil;
import cn.cyteza.youquan.utils.number.NumAnim;
import cn.cyteza.youquan.view.DataHelper;
import cn.cyteza.youquan.view.ViewHelper;
import cn.cyteza.youquan.view.ui.GradientTextView;

import com.alibaba.baichuan.trade.common.utils.network.NetworkUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 新首页启动页
 *
 */
public class SplashNewActivity extends BaseActivity{

    private SplashNewActivity activity = this;
    /**
     * Set to true once the advert image is ready; it then stops countDown from scheduling and
     * makes message 0 do nothing, leaving the tick thread to end the screen.
     */
    private boolean noOutoLoad = false;//控制应用初始化后是否自动进入主页
    /**
     * Read by the tick thread and cleared on the main thread by onDestroy and doBannerClick;
     * volatile so the thread sees the change on its next loop.
     */
    private volatile boolean mThreadTag = true;//启动页倒计时线程的状态标志
    
    /**
     * When true, the handler ignores every message, so nothing reopens MainActivity after
     * WelcomeActivity was started.
     */
    private boolean isGoWelView = false; //是否进入新手引导页面
    private String status="";
    /**
     * Seconds left on the skip counter. The tick thread decrements it and the handler reads it,
     * hence volatile. On the advert path it keeps its initial 5, because countDown, which
     * overwrites it, is not called when the image loads.
     */
    private volatile int loadTime = 5;

    private NetworkChangeReceiver mNetworkChangeReceiver;

    @BindView(R.id.logo)
    CircleImageView logo;
    @BindView(R.id.logoBg)
    View logoBg;
    @BindView(R.id.unit)
    TextView unit;
    @BindView(R.id.hi)
    TextView hi;
    @BindView(R.id.money)
    GradientTextView money;
    /**
     * Order matters: index 0 is the old-user stub and index 1 the new-user stub, and renderData
     * picks between them by isNewUser.
     */
    @BindViews({R.id.oldDesc,R.id.newDesc})
    List<ViewStub> descs;
    @BindView(R.id.loadingPic)
    ImageView loadingPic;
    @BindView(R.id.waitingTime)
    TextView waitingTime;

    @Override
    protected int showView() {
        return R.layout.activity_splash_new;
    }

    @Override
    protected void init() {
        Log.e("SplashNewActivity", "init: 初始化 SplashNewActivity"+"" );
        initViewData();
        registerNetworkReceiver();
        
        // 移除其他所有的Activity
        AtyContainer.removeOtherAty(SplashNewActivity.class);
        // 推送的数据清零
        GlobalData.jpushDataCount = 0;
        BadgeUtil.resetBadgeCount(activity);
        AtyContainer.finishByType(MainActivity.class);// 关闭MainActivity
        // 初始化全局数据
        DataHelper.initShareData(activity);
        // 检查缓存文件完整性
        LocalFileStore.checkCacheData();

        // 初始化极光Push
        JPushInterface.init(getApplicationContext());
        // The icon, title and text ids come from the cn.udesk R class, while the layout itself is
        // this app's R.layout.notification.
        CustomPushNotificationBuilder builder = new CustomPushNotificationBuilder(this, R.layout.notification, cn.udesk.R.id.icon, cn.udesk.R.id.title, cn.udesk.R.id.text);
        builder.layoutIconDrawable = R.mipmap.logo;
        builder.statusBarDrawable = R.mipmap.logo;
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;  //设置为自动消失并显示呼吸灯
        builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;  //设置为铃声、震动与呼吸灯都要
        // Registered both under builder id 2 and as the default, so pushes that name builder 2 and
        // pushes that name none get the same look.
        JPushInterface.setPushNotificationBuilder(2, builder);
        JPushInterface.setDefaultPushNotificationBuilder(builder);
        GlobalData.baidu_ChannelId = JPushInterface.getRegistrationID(getApplicationContext());
        // The registration ID is stored only when non-empty, so an empty result leaves any earlier
        // saved value alone.
        if (!TextUtils.isEmpty(GlobalData.baidu_ChannelId)) {
            SharePrefData.saveStrToPref(activity.getApplicationContext(), "baiduchannelid", GlobalData.baidu_ChannelId);
        }
        
        // Without a network MainActivity is opened at once and this activity is finished.
        if(!NetworkUtils.isNetworkAvaiable(activity)) {
            ViewHelper.startsActivity(activity, MainActivity.class);
            activity.finish();
        }
        // Runs in both cases, including after the no-network finish above, since that branch does
        // not return.
        ViewHelper.onTagClick("YQS02");
    }

    private void initViewData() {
        logoBg.setVisibility(View.GONE);
        unit.setVisibility(View.GONE);
    }

    @Override
    protected void doGetData(int showTaskDialog) {
        // The listener hands the coupon response to doUserComplete; the advert request is only
        // made after that.
        WelcomeLogic.reqUserCoupon(new ITaskListener() {
            @Override
            public void taskFinished(ResultData result) {
                doUserComplete(result);
            }
        },null);
    }

    @Override
    public void doCompelt(ResultData result) {

    }

    private void doUserComplete(ResultData result) {
        // Each failure here (no body, unparsable JSON, non-200 code) still moves on to
        // checkWelView and then checkLoadingData, so a bad coupon response does not hold up the
        // launch.
        if(result == null || TextUtils.isEmpty(result.getOriginalJsonStr())){
            if(!checkWelView()){//有新手引导则退出
                checkLoadingData();
            }
            return;
        }
        UserCouponModel model = JsonUtil.toJavaModel(result.getOriginalJsonStr(), UserCouponModel.class);
        if(model == null || model.getCode() != 200){
            if(!checkWelView()){//有新手引导则退出
                checkLoadingData();
            }
            return;
        }
        // Besides getContent() returning null, this catch also takes exceptions escaping
        // renderData, such as a non-numeric register day in Integer.valueOf.
        try{
            boolean isNewUser = model.getContent().isNew();
            renderData(isNewUser,model);
        }catch (Exception e){
            e.printStackTrace();
            if(!checkWelView()){//有新手引导则退出
                checkLoadingData();
            }
        }
    }

    private void renderData(boolean isNewUser, UserCouponModel model) {
        try{
            unit.setVisibility(View.VISIBLE);
            logoBg.setVisibility(View.VISIBLE);
            String hiStr = getResources().getString(isNewUser ? R.string.hi_new_friend : R.string.hi_old_friend);
            hi.setText(hiStr);
            ViewStub stub;
            if(isNewUser){
                stub = descs.get(1);
            }else {
                stub = descs.get(0);
            }
            // A ViewStub loses its parent once inflated and a second inflate throws, so the parent
            // check makes a repeat call skip inflation.
            if(stub.getParent() != null){
                View view = stub.inflate();
                if(!isNewUser){
                    TextView dayNum = view.findViewById(R.id.dayNum);
                    // Only the old-user layout has a day counter; the register day string is
                    // parsed here, and a non-numeric value throws NumberFormatException, which
                    // doUserComplete catches.
                    NumAnim.startAnim(dayNum, Integer.valueOf(model.getContent().getRegisterDay()),250);
                }
            }
            NumAnim.startAnim(money, model.getContent().getCouponMoney(),250);
            String logo = UserLoginHelper.getLogo();
            // A new user with no stored logo gets the default drawable; otherwise the stored logo
            // string is loaded.
            GlideApp.with(this).load(isNewUser && TextUtils.isEmpty(logo) ? R.drawable.default_logo : logo).into(this.logo);
            // The greeting stays on screen for one second before the welcome check and advert
            // request run.
            this.logo.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(!checkWelView()){//有新手引导则退出
                        checkLoadingData();
                    }
                }
            },1000);
        }catch (Resources.NotFoundException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        unregisterNetworkReceiver();
        mThreadTag = false;// 把线程停止标志设为停止
        // Dropping queued jump (0) and tick (1) messages and then nulling the field makes
        // countDown schedule nothing and the tick thread exit on its next check.
        handler.removeMessages(0);
        handler.removeMessages(1);
        handler = null;
        super.onDestroy();
    }

    @OnClick({R.id.waitingTime})
    public void click(View view){
        switch (view.getId()){
            case R.id.waitingTime:
                //点击跳过倒计时
                startHomeAty(null);
                break;
        }
    }

    /**
     * 判断是否有欢迎界面
     *
     */
    private boolean checkWelView(){
        // A stored 0 means the guide has not been shown; it is set to 100 before leaving, so later
        // launches skip it. Returning true tells callers the activity is finishing, so they skip
        // the advert request.
        if(SharePrefData.getIntFromPref(activity, "wel_sex") == 0){
            firstLoad = true;
            SharePrefData.saveIntToPref(activity, "wel_sex", 100);// 100表示已显示
            isGoWelView = true;
            ViewHelper.startsActivity(activity, WelcomeActivity.class);
            activity.finish();
            return true;
        }
        return false;
    }

    /**
     * 广告画面
     */
    private void checkLoadingData() {
        // The response goes to doLoadingComplet; each branch there either starts loading an advert
        // or calls countDown.
        HomeLogic.reqLoading(new ITaskListener() {
            @Override
            public void taskFinished(ResultData result) {
                doLoadingComplet(result);
            }
        },null);
    }
    
    protected void doLoadingComplet(ResultData result) {
        LoadingModel model;
        try {
            if (result == null || TextUtils.isEmpty(result.getOriginalJsonStr())) {
                countDown();
                return;
            }
            // A null model throws a NullPointerException on getCode(), which the catch below turns
            // into countDown.
            model = JsonUtil.toJavaModel(result.getOriginalJsonStr(), LoadingModel.class);
            if (model.getCode() != 200) {
                countDown();
                return;
            }
        } catch (Exception e) {
            countDown();
            e.printStackTrace();
            return;
        }
        List<LoadingModel.LoadingData> list = model.getContent();
        if (list == null || list.size() == 0) {
            countDown();
            return;
        }
        for (LoadingModel.LoadingData bean : list) {// 预加载所有的图片缓存
            if (!TextUtils.isEmpty(bean.getPic1())) {
                // Each URL is bound to a fresh ImageView that is never added to the layout, so it
                // only warms the cache before initJsonData loads pic1 again.
                ImageView si = new ImageView(activity);
                GlideRequestOptionHelper.bindUrl(si, bean.getPic1(), this, 2);
            }
            if (!TextUtils.isEmpty(bean.getPic2())) {
                ImageView si = new ImageView(activity);
                GlideRequestOptionHelper.bindUrl(si, bean.getPic2(), this, 2);
            }
        }
        initJsonData(model);
    }

    /**
     * 倒计时
     */
    private void countDown() {
        // Nothing is scheduled once an advert image is showing, or after onDestroy nulled the
        // handler.
        if (!noOutoLoad && handler != null) {//阻止倒计时线程与初始化后的自动跳转
            // Message 0 is the automatic jump: 5 seconds after when firstLoad is set, otherwise 1
            // second. loadTime is reset to match but is only displayed by tick messages.
            if (firstLoad) {
                loadTime = 5;
                handler.sendEmptyMessageDelayed(0, 5000);
            } else {
                loadTime = 3;
                handler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    }

    /**
     * Set only by checkWelView; countDown reads it to choose the 5 second delay over the 1 second
     * one.
     */
    private boolean firstLoad;//是否第一次 使用
    /**
     * Built as a field during construction on the main thread, so messages run there. Message 1 is
     * a counter tick; any other message is the automatic jump.
     */
    private volatile Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!isGoWelView) {
                int what = msg.what;
                if (what == 1) {
                    waitingTime.setVisibility(View.VISIBLE);
                    // With loadTime starting at 5 the ticks show 4, 3, 2 and 1, so the fourth
                    // tick, about three seconds in, opens MainActivity; a later tick reading 0
                    // does not navigate.
                    waitingTime.setText(loadTime + "s跳过");
                    if (loadTime == 1) {
                        // If MainActivity already exists the jump is skipped and this activity is
                        // not finished either.
                        if (AtyContainer.isExistAty(MainActivity.class)) {
                            return;
                        }
                        ViewHelper.startsActivity(activity, MainActivity.class);
                        activity.finish();
                    }
                } else {
                    if (!noOutoLoad) {//自动进入应用
                        // The welcome branch needs both firstLoad and status "2"; otherwise
                        // MainActivity opens unless one is already open.
                        if (firstLoad && status.equals("2")) {
                            isGoWelView = true;
                            ViewHelper.startsActivity(activity, WelcomeActivity.class);
                            activity.finish();
                        } else {
                            if (AtyContainer.isExistAty(MainActivity.class)) {
                                return;
                            }
                            ViewHelper.startsActivity(activity, MainActivity.class);
                            activity.finish();
                        }

                    }
                }
                super.handleMessage(msg);
            }
        }
    };

    /**
     * Used by the skip button; unlike the handler it does not check whether a MainActivity already
     * exists.
     */
    private void startHomeAty(LoadingModel.LoadingData data) {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
    
    /**
     * Only a list with exactly one entry can show an image; other lists go to the countdown.
     */
    private void initJsonData(LoadingModel model) {
        if(model == null || model.getCode() != 200){
            countDown();
            return;
        }
        List<LoadingModel.LoadingData> list = model.getContent();
        if(list == null){
            countDown();
            return;
        }
        if (list.size() == 1) {
            final LoadingModel.LoadingData bean = list.get(0);
            // A zero or negative start or end time means the advert has no usable time window.
            if (bean.getStartTime() <= 0 || bean.getEndTime() <= 0) {
                countDown();
                return;
            }
            long time = System.currentTimeMillis();
            long start_time = bean.getStartTime();
            long end_time = bean.getEndTime();
            // Times are compared with System.currentTimeMillis(), so they are epoch milliseconds;
            // with start 1000 and end 5000 the advert shows only strictly between them, not at
            // exactly 1000 or 5000.
            if (time > start_time && time < end_time) {
                // A tap runs doBannerClick, which stops the tick thread and jumps to the advert's
                // target.
                loadingPic.setOnClickListener(v -> doBannerClick( bean));

                RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        countDown();
                        // Returning false lets Glide go on with its normal failure handling after
                        // the fallback countdown is scheduled.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Only a loaded image switches off the automatic jump; the tick thread
                        // then ends the screen.
                        noOutoLoad = true;
                        if (bean.getShowType() != 1) {
                        }
                        createLoadingThread();
                        // Returning false lets Glide place the drawable into loadingPic as usual.
                        return false;
                    }
                };
                // Types 1 and 3 always show; type 2 shows a URL not among the last five recorded;
                // type 4 shows a URL once per user; any other type falls back to countDown.
                if (bean.getShowType() == 1) {
                    Glide.with(this).load(bean.getPic1()).listener(requestListener).into(loadingPic);
                } else if (bean.getShowType() == 2) {
                    // The URL is recorded as shown inside this check, before the image has loaded.
                    if (isTodayFistLoadUrl(activity, bean.getPic1(), "day_loadpicurl")) {
                        Glide.with(this).load(bean.getPic1()).listener(requestListener).into(loadingPic);
                    }else{
                        countDown();
                    }
                }else if(bean.getShowType() == 3){
                    Glide.with(this).load(bean.getPic1()).listener(requestListener).into(loadingPic);
                }else if(bean.getShowType() == 4){
                    RegisterModel.Data loginInfo = SPUtil.getLoginInfo();
                    // Without login info the id stays empty, isUserFirstLoadUrl returns false for
                    // it, and type 4 falls back to countDown.
                    String userId = "";
                    if (loginInfo != null) {
                        userId = loginInfo.getUserId();
                    }
                    if(isUserFirstLoadUrl(activity,userId,bean.getPic1())){
                        Glide.with(this).load(bean.getPic1()).listener(requestListener).into(loadingPic);
                        // Saved right after the load starts, keyed by the user id itself, so a
                        // failed load still counts as shown.
                        SharePrefData.saveStrToPref(activity, userId, bean.getPic1());
                    }else{
                        countDown();
                    }
                }else{
                    countDown();
                }
            } else {
                countDown();
            }
        } else {
            countDown();
        }
    }

    private void createLoadingThread() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Five ticks roughly one second apart.
                for (int i = 0; i < 5; i++) {
                    // The field is copied once per loop because onDestroy may null it on the main
                    // thread between the null check and the send.
                    Handler h = handler;
                    if (!mThreadTag || h == null) {
                        return;
                    }
                    // Decremented here and read later on the main thread when the tick is handled.
                    loadTime--;
                    h.sendEmptyMessage(1);
                    try {
                        Thread.sleep(999);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * 海报的点击事情
     *
     * @param bean
     */
    private void doBannerClick(LoadingModel.LoadingData bean) {
        // A non-positive target type means the banner has no destination, so a tap does nothing
        // and the counter keeps running.
        if (bean.getTopos() <= 0) {
            return;
        }
        mThreadTag = false;// 把线程停止标志设为停止

        int type = bean.getTopos();
        JumpModel model = new JumpModel();
        model.setType(type);
        model.setIdOrUrl(bean.getToUrl());
        model.setTitle(bean.getContent());
        // Some types pack extra fields into idOrUrl with "|": for 121, toUrl "u", productId "p"
        // and content "c" give "u|p|c"; 122 and 123 give "u|c". Other types keep the plain toUrl.
        switch (type) {
            case 121:
                model.setIdOrUrl(bean.getToUrl()+"|"+bean.getProductId() + "|" + bean.getContent());
                break;
            case 122:
                model.setIdOrUrl(bean.getToUrl()+"|"+bean.getContent());
                break;
            case 123:
                model.setIdOrUrl(bean.getToUrl()+"|"+bean.getContent());
                break;
        }
        activity.clickToJump(model, 0);
    }

    /**
     * 判断图片地址是否未在最近记录的5个地址中出现，未出现则记录该地址
     * */
    public static boolean isTodayFistLoadUrl(Context context, String url, String key){
        boolean isFirstLoad = true;
        // The stored value is a ';'-joined list of recently shown URLs.
        String timeStr = SharePrefData.getStrFromPref(context, key);
        if(TextUtils.isEmpty(timeStr)){
            SharePrefData.saveStrToPref(context, key,url);
            return isFirstLoad;
        }
        String[] strings = timeStr.split(";");
        for(int i=0;i<strings.length;i++){
            // A URL already in the list returns false and leaves the stored list unchanged.
            if(strings[i].equals(url)){
                isFirstLoad = false;
                return isFirstLoad;
            }
        }

        // At exactly five entries the oldest is dropped before appending: "a;b;c;d;e" plus "f"
        // becomes "b;c;d;e;f".
        if(strings.length == 5){//只保存5个
            timeStr = timeStr.substring(strings[0].length()+1,timeStr.length());
        }
        timeStr = timeStr + ";" + url;

        SharePrefData.saveStrToPref(context, key, timeStr);
        return isFirstLoad;
    }

    /**
     * Returns true only for a non-empty user id whose stored URL is empty or differs from imgUrl.
     * It only reads; the caller saves the new URL under the same key.
     */
    public static boolean isUserFirstLoadUrl(Context context, String userId, String imgUrl){
        boolean isFirstLoad = false;
        if(!"".equals(userId)){
            String timeStr = SharePrefData.getStrFromPref(context, userId);
            if("".equals(timeStr)){
                isFirstLoad = true;
            }else if(!timeStr.equals(imgUrl)){
                isFirstLoad = true;
            }
        }
        return isFirstLoad;
    }

    private void registerNetworkReceiver() {
        // The null check keeps a repeat call from registering a second receiver.
        if (mNetworkChangeReceiver == null) {
            IntentFilter intentFilter = new IntentFilter();
            // Listens for connectivity and Wi-Fi state broadcasts; what happens on them is up to
            // NetworkChangeReceiver.
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
            intentFilter.addAction("android.net.wifi.STATE_CHANGE");
            mNetworkChangeReceiver = new NetworkChangeReceiver();
            registerReceiver(mNetworkChangeReceiver, intentFilter);
        }
    }

    private void unregisterNetworkReceiver() {
        // Called from onDestroy; the guard skips unregistering when nothing was registered.
        if(mNetworkChangeReceiver != null){
            unregisterReceiver(mNetworkChangeReceiver);
        }
    }
}
