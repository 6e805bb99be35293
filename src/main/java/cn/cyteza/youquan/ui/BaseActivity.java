/*
 * Provides the shared base for the app's screens. onCreate inflates the subclass layout from
 * showView(), binds views, runs init() and then doGetData(0), while the lifecycle methods keep a
 * static foreground flag, page statistics, a partial wake lock and EventBus registration in step.
 * The inner ModelAdapter, BasePagerAdapter and BaseOnPageChangeListener forward to overridable
 * hook methods, so a subclass fills lists and pages by overriding those hooks. clickToJump maps a
 * numeric position and a JumpModel to a destination screen, and dealEvent replays the same
 * positions from EventBus events in the activity class that last clicked. Each resume also checks
 * the clipboard for shop links or product-like text and may show a search result dialog.
 */
package cn.cyteza.youquan.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.udesk.UdeskSDKManager;
import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.bean.ResultData;
import cn.cyteza.youquan.bean.event.EventModel;
import cn.cyteza.youquan.biz.ITaskListener;
import cn.cyteza.youquan.biz.LocalFileStore;
import cn.cyteza.youquan.biz.LoginHelper;
import cn.cyteza.youquan.biz.SharePrefData;
import cn.cyteza.youquan.conf.AtyContainer;
import cn.cyteza.youquan.conf.GlideRequestOptionHelper;
import cn.cyteza.youquan.data.GlobalData;
import cn.cyteza.youquan.model.RegisterModel;
import cn.cyteza.youquan.model.SingleGoodsModel;
import cn.cyteza.youquan.model.UserLoginHelper;
import cn.cyteza.youquan.model.adapter.SearchDetailAdapter;
import cn.cyteza.youquan.model.home.TaobaoSearchModel;
import cn.cyteza.youquan.model.logic.HomeLogic;
import cn.cyteza.youquan.model.mine.JumpModel;
import cn.cyteza.youquan.ui.coupon.GoodsDetailActivity;
import cn.cyteza.youquan.ui.coupon.MyQuanNewActivity;
import cn.cyteza.youquan.ui.dialog.CustomDialog;
import cn.cyteza.youquan.ui.main.MainActivity;
import cn.cyteza.youquan.ui.mine.MineCollectActivity;
import cn.cyteza.youquan.ui.mine.SignInActivity;
import cn.cyteza.youquan.ui.welcome.SplashNewActivity;
import cn.cyteza.youquan.utils.DensityUtil;
import cn.cyteza.youquan.utils.JsonUtil;
import cn.cyteza.youquan.utils.MyLog;
import cn.cyteza.youquan.utils.SPUtil;
import cn.cyteza.youquan.view.ViewHelper;
import cn.cyteza.youquan.view.WaitingDialog;
import cn.cyteza.youquan.widget.CustomLinearManager;

import com.ali.auth.third.core.model.Session;
import com.alibaba.baichuan.trade.biz.core.config.AlibcConfigAdapter;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.view.LoadingFooter;
import com.umeng.analytics.MobclickAgent;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseActivity extends FragmentActivity
        implements View.OnClickListener
        ,EasyPermissions.PermissionCallbacks
{
    /**
     * Shared by every screen because it is static: onStop clears it when the process is no longer
     * in the foreground, and the next onResume of any screen sets it back and records the wake-up
     * tag once.
     */
    public static boolean isActive = true;
    /**
     * Window width and height, read from GlobalData in onCreate before the layout is set, so
     * subclasses can use them from init() onward.
     */
    protected int  winW;
    protected int  winH;
    //子类布局数据
    protected abstract int showView();
    //初始化控件
    protected abstract void init( );
    //请求数据(页码)
    protected abstract void doGetData(int page);
    //获取view对应的数据（带有正确或错误标识）
    public abstract void doCompelt(ResultData object);

    /**
     * The single dialog slot used by both clipboard search dialogs; showAccurate and showRemList
     * dismiss whatever it holds before replacing it, so this field tracks only the most recent
     * one.
     */
    CustomDialog dialog;


    /**
     * Runs on every resource lookup: a fresh Configuration reset with setToDefaults is pushed into
     * the Resources, so values such as the font scale return to their defaults and the system font
     * size setting does not change this app's text.
     */
    @Override
    public Resources getResources() {
        //强制App禁止App调整字体大小
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics() );
        return res ;

    }

    /**
     * Handles the shared back_icon and closed ids by finishing the screen and ignores other ids
     * and a null view, so a subclass that overrides onClick should call super to keep those two
     * buttons working.
     */
    @Override
    public void onClick(View v )
    {
        if (v != null)
        {
            switch (v.getId())
            {
                case R.id.back_icon:
                case R.id.closed:
                {
                    finish();
                }
                break;
            }
        }
    }
    /**
     * Sets or clears only the translucent status bit in the window flags: OR adds it, AND with its
     * complement removes it, and the params are written back with setAttributes so the window
     * picks up the change.
     */
    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }
    //设置当前界面标题栏名称
    protected void setBaseTitle(String title)
    {
        // Does nothing for a null or empty title or when the layout has no title_tx view;
        // otherwise the text is shown in title_tx and mPageName ends as the class's simple name,
        // the same value onResume uses for page statistics.
        if(!TextUtils.isEmpty(title))
        {
            if(getViewId(R.id.title_tx) != null)
            {
                mPageName=title;
                TextView title_tx=(TextView) getViewId(R.id.title_tx);
                title_tx.setText(title);
                mPageName=getClass().getSimpleName();
            }
        }
    }
    /**
     * Views shown by the default ViewPager hooks, indexed by page position; created empty in
     * onCreate before init() so subclasses can fill it, then cleared and set to null in onDestroy.
     */
    protected List<View> pageListView;//翻页容器
    protected LayoutInflater inflater;
    protected boolean isDestroy = false;
    protected LoginHelper loginHelper = LoginHelper.instance();
    private BaseActivity BA = this;
    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册事件
        EventBus.getDefault().register(this);
        // When this activity is not the root of its task and it is the splash screen started again
        // from the launcher with MAIN and LAUNCHER, it finishes at once and returns, so none of
        // the setup below runs and the existing task comes back instead. EventBus is already
        // registered by then, and onDestroy still unregisters it.
        if (!isTaskRoot()) {
            if (this instanceof SplashNewActivity) {
                Intent intent = getIntent();
                if (intent != null) {
                    String action = intent.getAction();
                    if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                        finish();
                        return;
                    }
                }
            }
        }
        // Recorded in AtyContainer, which finish() queries to see whether a MainActivity is alive;
        // onDestroy removes it again.
        AtyContainer.getInstance().addActivity(this);
        winW=GlobalData.getWinW(this);
        winH=GlobalData.getWinH(this);
        // The order matters: the layout from showView() must be set before ButterKnife binds the
        // fields, and inflater and pageListView must exist before init() runs; the first data
        // request, for page 0, comes last.
        setContentView(showView());
        ButterKnife.bind(this);
        setDecorBg();
        inflater = LayoutInflater.from(this);
        pageListView = new ArrayList<View>();
        init();
        doGetData(0);
    }
    //去掉窗口底色
    private void setDecorBg()
    {
        // With the window background drawable removed, only the layout's own backgrounds are
        // drawn.
        getWindow().setBackgroundDrawable(null);
    }

    /**
     * Unchecked cast to whatever view type the caller assigns to: a wrong target type fails with
     * ClassCastException at the assignment, and an id missing from the layout gives null.
     */
    protected <T extends View> T getViewId(int id) {
        return (T) findViewById(id);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Adds one item titled xxx to the options menu; onMenuOpened below returns false for every
        // feature id.
        menu.add("xxx");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return false;
    }
    /**
     * Created and acquired lazily in onResume with a ten-minute timeout and released in onDestroy;
     * while the field is non-null, later resumes do not create another lock.
     */
    private PowerManager.WakeLock wakeLock = null;

    @Override
    public void onResume(){
        // The first screen to resume after the app went to the background sees isActive false,
        // flips it back and records the wake-up tag; screens resuming after that find it already
        // true and skip this block.
        if (!isActive) {
            isActive = true;//记录当前已经进入前台
            ViewHelper.onTagClick("YQS03");
            MyLog.print("ACTIVITY","程序从后台唤醒");
        }
        super.onResume();
        acquireWakeLock();//申请设备电源锁
        // mPageName is set just before onPageStart so that onPause ends the statistics page under
        // the same name.
        mPageName=getClass().getSimpleName();
        MobclickAgent.onPageStart(mPageName); //统计页面
        MobclickAgent.onResume(this);//手动统计页面
        // The handler is created once per activity on the main thread, so its messages run on the
        // main looper; message 1 starts the clipboard check 300 ms after each resume, and onPause
        // removes it if it has not run yet.
        if(dialogHandler == null){
            dialogHandler = new Handler(){
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if(msg.what == 1){
                        checkTaobaoSearch();
                    }
                }
            };
        }
        dialogHandler.sendEmptyMessageDelayed(1,300);
    }

    @Override
    protected void onStop() {
        // Uses process importance rather than this activity's state, so stopping one screen while
        // another of the app's screens comes to the front leaves isActive true; only when no
        // foreground process with this package name is found is the app marked as backgrounded and
        // the home categories flagged for refresh.
        if(!isAppOnForeground()){
            isActive = false;
            Log.i("ACTIVITY","程序进入后台");
            GlobalData.refreshHomeCategory = true;//刷新主页分类
        }
        super.onStop();
    }

    //友盟统计
    private String mPageName;
    @Override
    public void onPause() {
        // Ends the statistics page that onResume opened under the same mPageName.
        super.onPause();
        // A clipboard check still pending is dropped; the next resume schedules it again.
        dialogHandler.removeMessages(1);
        MobclickAgent.onPageEnd(mPageName);//统计页面
        MobclickAgent.onPause(this);//手动统计页面
    }
    @Override
    protected void onDestroy() {
        //注销事件
        EventBus.getDefault().unregister(this);
        if(WaitingDialog.dialogIsShow())WaitingDialog.hide();
        // References held by this screen are dropped; pageListView is null-checked because the
        // early splash exit in onCreate returns before it is created.
        inflater = null;
        if(pageListView != null)
        {
            pageListView.clear();
            pageListView = null;
        }
        AtyContainer.getInstance().removeActivity(this);
        // Released only while still held; after that the field is null again.
        releaseWakeLock();//释放设备电源锁
        super.onDestroy();
    }

    /**
     * Returns true only when some running process has exactly this package name and foreground
     * importance; a null process list gives false.
     */
    public boolean isAppOnForeground() {
        // Returns a list of application processes that are running on the
        // device
        boolean isForeground = false;
        ActivityManager activityManager = (ActivityManager) getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);

        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        if (appProcesses == null)
            return isForeground;

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                isForeground = true;
                break;
            }
        }

        return isForeground;
    }
    //显示子类
    protected int getFunViewTypeCount()
    {
        // ModelAdapter reports this as getViewTypeCount; ListView expects every value from
        // getItemViewType to lie between 0 and this count minus one, so a subclass returning
        // several row types must raise it and keep getFunItemViewType inside that range.
        return 1;
    }
    //决定显示哪个Item
    protected int getFunItemViewType(int position)
    {
        // Used by ModelAdapter built with type 0; the default hands back the position itself.
        return position;
    }
    //决定显示哪个Item
    protected int getFunItemViewType(int type, int position)
    {
        // Used when the adapter was built with a nonzero type; both values are passed so one
        // override can serve several lists.
        return position;
    }
    protected View drawItemView(int type, int position, View convertView, ViewGroup parent)
    {
        // Row hooks for ModelAdapter: the default returns convertView unchanged, which can be null
        // for a new row, so a subclass that shows rows must override the overload matching its
        // adapter type.
        return convertView;
    }
    protected View drawItemView(int position, View convertView, ViewGroup parent)
    {
        return convertView;
    }
    protected long getFunItemId(int position){
        // Defaults return the position as id and as item; ModelAdapter calls these for every type,
        // since getItem and getItemId have no type-keyed overloads.
        return position;
    }
    protected Object getFunItem(int position){
        return position;
    }
    protected int getFunCount()
    {
        // Zero rows by default, so a ModelAdapter whose subclass overrides no count shows an empty
        // list.
        return 0;
    }
    protected  int getFunCount(int type)
    {
        return 0;
    }
    protected int getPageCount()
    {
        // Default page count for BasePagerAdapter with type 0: the number of views in
        // pageListView.
        return pageListView.size();
    }
    protected void destroyPageItem(int type, ViewGroup container, int position, Object object) {
    }
    /**
     * Type-keyed page hooks default to a null item and, below, zero pages; a subclass using
     * BasePagerAdapter with a nonzero type overrides count, instantiate and destroy together.
     */
    protected Object instantiatePageItem(int type, ViewGroup container, int position) {
        return null;
    }
    protected int getPageCount(int type)
    {
        return 0;
    }
    protected void destroyPageItem(ViewGroup container, int position, Object object) {
        // Positions at or past the list size are skipped, so a page already removed from
        // pageListView is not looked up out of range.
        if(position < pageListView.size()) container.removeView( pageListView.get(position));
    }
    protected Object instantiatePageItem(ViewGroup container, int position) {
        // Adds the view at this position to the pager container and returns the view itself as the
        // page key, which isViewFromPageObject compares by identity; an out-of-range position adds
        // nothing and returns null.
        Object item = null;
        if(position < pageListView.size())
        {
            container.addView( pageListView.get(position));
            item = pageListView.get(position);
        }
        return item;
    }
    protected boolean isViewFromPageObject(View view, Object obj) {
        // Identity check: a page matches only the exact object returned from instantiatePageItem.
        return view == obj;
    }
    /**
     * Empty defaults for the page change callbacks that BaseOnPageChangeListener forwards to.
     */
    protected void basePageScrollStateChanged(int arg0) {}

    protected void basePageSelected(int arg0) {}

    protected void baseonPageScrolled(int arg0, float arg1, int arg2) {}
    /**
     * ListView adapter whose methods all call back into the enclosing activity's hooks; type 0
     * picks the plain overloads and any other value picks the overloads that take the type, so one
     * activity can feed several lists from the same methods.
     */
    public class ModelAdapter extends BaseAdapter{
        private int type = 0;
        public ModelAdapter(){}
        public ModelAdapter(int type)
        {
            this.type = type;
        }
        @Override
        public int getCount() {
            return type == 0 ? getFunCount() : getFunCount(type);
        }
        @Override
        public Object getItem(int position) {
            return getFunItem(position);
        }
        @Override
        public long getItemId(int position) {
            return getFunItemId(position);
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return type == 0 ? drawItemView(position, convertView, parent)
                    : drawItemView(type, position, convertView, parent);
        }
        @Override
        public int getItemViewType(int position) {
            return type == 0 ? getFunItemViewType(position)
                    : getFunItemViewType(type, position);
        }
        @Override
        public int getViewTypeCount() {
            return getFunViewTypeCount();
        }

    }
    /**
     * @Title: ViewPager翻页适配器.
     * @Description: 自定义ViewPager翻页适配器.
     */
    public class BasePagerAdapter extends PagerAdapter{
        /**
         * Zero selects the pageListView-based hooks; any other value is passed to the type-keyed
         * hooks for count, instantiate and destroy, while isViewFromObject ignores it.
         */
        private int type = 0;
        public BasePagerAdapter(){}
        public BasePagerAdapter (int type) { this.type = type; }
        @Override
        public int getCount() {
            return type == 0 ? getPageCount() : getPageCount(type);
        }
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return isViewFromPageObject(arg0, arg1);
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if(type == 0)destroyPageItem(container, position, object);
            else destroyPageItem(type, container, position, object);
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return type == 0 ? instantiatePageItem(container, position)
                    : instantiatePageItem(type, container, position);
        }

        /**
         * Counts down how many getItemPosition calls after a data change still answer
         * POSITION_NONE.
         */
        private int mChildCount = 0;

        @Override
        public void notifyDataSetChanged() {
            // Stores the current page count before the base class notifies the ViewPager, which
            // then asks getItemPosition for each page it holds.
            mChildCount = getCount();
            super.notifyDataSetChanged();
        }
        @Override
        public int getItemPosition(Object object) {
            // While the counter is positive each call consumes one and returns POSITION_NONE, so
            // the pager drops and rebuilds that page instead of keeping the old view. For example,
            // with 3 pages the next 3 calls return POSITION_NONE and the fourth falls back to the
            // base answer, POSITION_UNCHANGED.
            if ( mChildCount > 0) {
                mChildCount --;
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }
    }
    /**
     * @Title: 页面滑动监听器.
     * @Description: 自定义页面滑动监听器.
     */
    public class BaseOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {
            // Each callback forwards its arguments unchanged to the activity's page hooks, so a
            // subclass overrides those hooks instead of writing its own listener.
            basePageScrollStateChanged(arg0);
        }
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
            baseonPageScrolled(arg0, arg1, arg2);
        }
        @Override
        public void onPageSelected(int arg0) {
            basePageSelected(arg0);
        }
    }
    /**
     * Request code 100 ties this method to the request below: once EasyPermissions sees every
     * permission for code 100 granted it calls this method again, which now finds them held and
     * opens the camera. Both camera and external storage write must be held; with only one, the
     * request is made again for both.
     */
    @AfterPermissionGranted(100)
    public void cameraTask()
    {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE))//摄像头调用权限
        {
            //已经申请过权限，做想做的事
            ViewHelper.openCamera(this);
        }
        else
        {
            MyLog.print(AlibcConfigAdapter.TAG, "cameraTask: 没有权限，需要申请权限");
            //没有申请过权限，现在去申请
            /**
             *@param host Context或actvity或fragment.
             *@param rationale 权限弹窗上的提示语。
             *@param requestCode 请求权限的唯一标识码
             *@param perms 一些权限Manifest.permission.CAMERA
             */
            EasyPermissions.requestPermissions(this,"此功能需要开启拍照权限！",100,new String[] { Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MyLog.print(AlibcConfigAdapter.TAG, "onRequestPermissionsResult: requestCode = " + requestCode);
        // Hands the system result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied below and reruns the method annotated with the matching request code
        // once all were granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only logs the request code and how many permissions were granted; the follow-up work
        // happens in the annotated method.
        MyLog.print(AlibcConfigAdapter.TAG, "onPermissionsGranted:" + requestCode + ":" + perms.size());
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        MyLog.print(AlibcConfigAdapter.TAG, "onPermissionsDenied:" + requestCode + ":" + perms.size());
        // (Optional) Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale("如果没有请求的权限，这个应用程序可能无法正常工作。打开应用程序设置界面修改应用程序权限。")
                    .setTitle("权限要求")
                    .setPositiveButton("设置")
                    .setNegativeButton("取消")
                    .build()
                    .show();
        }
    }
    /**
     * Static, so shared by all screens: clickToJump stores the class of the activity that made the
     * last jump, and dealEvent acts only in activities of that class, so an event reaches every
     * registered screen but is handled only where the click happened.
     */
    private static Class CLICK_CLZ = null;
    private static final String TITLE_SETTINGS_DIALOG = "权限要求";
    private static final String RATIONALE_ASK_AGAIN = "如果没有请求的权限，这个应用程序可能无法正常工作。打开应用程序设置界面修改应用程序权限。";
    private static final String SETTING = "设置";
    private static final String CANCEL = "取消";
    private static final String REQUEST_CAMERA_PERMISSION = "此功能需要开启拍照权限！";
    /**
     * Per-instance copy of the last model passed to clickToJump; dealEvent does nothing while it
     * is null, so an activity that never jumped ignores all events.
     */
    private JumpModel jumpModel;
    /**
     * 跳转页面
     *
     * @param model 跳转数据
     * @param pos   跳转位置
     */
    public void clickToJump(final JumpModel model, final int pos) {
        // Runs the cache check first, then records this class and the model so dealEvent can
        // replay the same jump later, before dispatching on pos.
        LocalFileStore.checkCacheData();
        CLICK_CLZ = getClass();
        jumpModel = model;
        // Most cases go on only when ViewHelper.checkLogin(this, pos) returns false, passing the
        // same number that dealEvent switches on; cases with no check, such as 0 and 29, act at
        // once, and a pos with no case, such as 15 or 32, does nothing.
        switch (pos)
        {
            case 0://广告链接
            {
                ViewHelper.skipClick(this,model);
            }
           break;
            // Position 30 opens the customer service chat through clickCustom, which itself needs
            // a non-empty login token.
            case 30:
             {
                if(!ViewHelper.checkLogin(this,pos))
                    clickCustom();
             }
           break;
            // Position 27 re-enters clickToJump through enterMarket at position 0, so CLICK_CLZ
            // and jumpModel are replaced by the new model.
            case 27:
            {
                //进入券币商城
                enterMarket(1);
            }
           break;
            case 2: {//首页 天猫
                ViewHelper.onTagClick("YQ02"+model.getProductId());
                // Without a coupon the model is opened in the web screen as type 1; with a coupon
                // the product id goes to FLWebBomExtActivity once checkLogin(this, 2) returns
                // false.
                if(model.getCouponType() == 0)
                {
                    GlobalData.webTitle="淘宝/天猫";
                    model.setType(1);
                    QuanTwoOneWebActivity.startSelf(this, model);
                }
                else //有券
                {
                    if(!ViewHelper.checkLogin(this, 2))
                    ViewHelper.startsActivity(this,model.getProductId(),FLWebBomExtActivity.class);
                }
            }
            break;

            case 1:
            case 3: {//大淘宝 淘宝
                // model and jumpModel are the same object here because jumpModel was just set from
                // it; in the no-coupon branch the type is left as it came in.
                String productId = jumpModel.getProductId();
                ViewHelper.onTagClick("YQ02"+productId);
                if(jumpModel.getCouponType() == 0)
                {
                    GlobalData.webTitle="淘宝/天猫";
                    QuanTwoOneWebActivity.startSelf(this, model);
                }
                else //有券
                {
                    if(!ViewHelper.checkLogin(this, 3))
                        ViewHelper.startsActivity(this,productId,FLWebBomExtActivity.class);
                }

            }
            break;
            case 4://首页 拼多多
            {
                // Coupon type 0 opens the web screen as type 3; otherwise FLWebBomExtActivity gets
                // the product id with the extra argument 3.
                ViewHelper.onTagClick("YQD9"+jumpModel.getProductId());
                if(jumpModel.getCouponType() == 0)
                {
                    jumpModel.setType(3);
                    QuanTwoOneWebActivity.startSelf(this,jumpModel);
                }
                else
                {
                    if(!ViewHelper.checkLogin(this, 4))
                        ViewHelper.startsActivity(this,jumpModel.getProductId(),3,FLWebBomExtActivity.class);
                }

            }
            break;
            case 5://更多拼多多
            {
                // Same flow as case 4, but the statistics tag is built from the ad id instead of
                // the product id.
                ViewHelper.onTagClick("YQD9"+ model.getQuanAppAdId());
                if(model.getCouponType() == 0)
                {
                    model.setType(3);
                    QuanTwoOneWebActivity.startSelf(this,model);
                }
                else
                {
                    if(!ViewHelper.checkLogin(this, 5))
                        ViewHelper.startsActivity(this,model.getProductId(),3,FLWebBomExtActivity.class);
                }

            }
            break;
            case 6:
            {
                ViewHelper.onTagClick("YQD9"+ jumpModel.getProductId());
                if(jumpModel.getCouponType() == 0)
                {
                    jumpModel.setType(3);
                    QuanTwoOneWebActivity.startSelf(this,jumpModel);
                }
                else
                {
                    if(!ViewHelper.checkLogin(this, 6))
                        ViewHelper.startsActivity(this,jumpModel.getProductId(),3,FLWebBomExtActivity.class);
                }

            }
            break;
            // Positions 7 and 8 both open the browsing history after the login check, differing
            // only in the statistics tag.
            case 7://清除浏览记录
            {
                if(!ViewHelper.checkLogin(this,pos)) {
                    ViewHelper.onTagClick("YQ85");
                    ScanHistoryNewActivity.startSelf(this);
                }
            }
            break;
            case 8: //浏览记录
               {
                   if(!ViewHelper.checkLogin(this,pos)) {
                       ViewHelper.onTagClick("YQ73");
                       ScanHistoryNewActivity.startSelf(this);
                   }
                }
                break;
            case 9: //惊喜详情
            {
                // Only the exact string 1 counts as having a coupon; null or any other value takes
                // the detail branch.
                if("1".equals(jumpModel.getSaleCouponType())) {//有券 跳优惠券界面
                    ViewHelper.onTagClick("YQ75" + jumpModel.getProductId());
                    GlobalData.webTitle="淘宝/天猫";
                    this.jumpModel.setType(4);
                    QuanTwoOneWebActivity.startSelf(this, this.jumpModel);
                }
                else //无券 跳详情页面
                {
                    // This break leaves the whole switch, so when checkLogin returns true the
                    // reqLimitSalesReduce call below is skipped as well; the coupon branch reaches
                    // it in every case.
                    if(ViewHelper.checkLogin(this, 9)) {
                        break;
                    }
                    ViewHelper.onTagClick("YQ76" + jumpModel.getShopId());
                    ViewHelper.startsActivity(this, "" + jumpModel.getShopId(), SurpriseDetailActivity.class);
                }
                // Sends the sale goods id after either branch has started its screen; no listener
                // is passed, so the result is not handled here.
                HomeLogic.reqLimitSalesReduce(jumpModel.getSaleGoodsId(), -1, null,this);
            }
            break;
            case 10://我的优惠券
            {
                if(!ViewHelper.checkLogin(this,pos)) {
                    GlobalData.webTitle="淘宝优惠券";
                    // The coupon id is stored in GlobalData.quanId before the coupon URL is opened
                    // with the extra value 10000.
                    GlobalData.quanId = jumpModel.getCouponId();
                    ViewHelper.startsActivity(this,jumpModel.getItemCouponUrl(),10000,FLWebActivity.class);
                }
            }
            break;
            case 11:
            {//我的券
                if(!ViewHelper.checkLogin(this,pos)) {
                    ViewHelper.startsActivity(this,MyQuanNewActivity.class);
                }
            }
            break;
            case 12:
            {//浏览记录
                if(!ViewHelper.checkLogin(this,pos)) {
                    ViewHelper.startsActivity(this,ScanHistoryNewActivity.class);
                }
            }
            break;
            case 13://圈豆
            {
                if(!ViewHelper.checkLogin(this,pos)) {
                    ViewHelper.startsActivity(this,QuandouDetailAcitity.class);
                }

            }
            break;
            case 14://意见反馈
            {
                if(!ViewHelper.checkLogin(this,pos)) {
                    ViewHelper.startsActivity(this,FeedbackActivity.class);
                }
            }
            break;
            case 16://签到
            {
                if(!ViewHelper.checkLogin(this,pos)) {
                    SignInActivity.startSelf(this);
                }
            }
            break;
            case 17://优惠券   优惠券圈
            {
                if(!ViewHelper.checkLogin(this,pos)) {
                    ViewHelper.startsActivity(this,MyQuanNewActivity.class);
                }
            }
            break;
            case 18://订单
            {
                if(!ViewHelper.checkLogin(this,pos)) {
                    ViewHelper.onTagClick("YQ06");
                    GlobalData.webTitle="淘宝订单";
                    // Here the order URL comes from the model, while dealEvent reads it from the
                    // saved login info.
                    ViewHelper.startsActivity(this,jumpModel.getOrderUrl(),FLWebActivity.class);
                }
            }
            break;
            case 19://免费领取
            {
                if(!ViewHelper.checkLogin(this,pos)) {
                    SignInActivity.startSelf(this);
                }
            }
            break;
            case 20://圈豆
            {
                if(!ViewHelper.checkLogin(this,pos)) {
                    ViewHelper.onTagClick("YQ09");
                    ViewHelper.startsActivity(this,QuandouDetailAcitity.class);
                }
            }
            break;
            case 21://优惠券圈 (问卷调查)
            {
                if(!ViewHelper.checkLogin(this,pos)) {
                    ViewHelper.onTagClick("YQ11");
                    ViewHelper.startsActivity(this,FeedbackActivity.class);
                }
            }
            break;
            case 22://惠卖家
            {
                if(!ViewHelper.checkLogin(this,pos)) {
                    ViewHelper.startsActivity(this,jumpModel.getProductId(),3,FLWebBomExtActivity.class);

                }

            }
            break;
            case 23://收藏的商品
            {
                // An id of 0 opens the web screen as type 1000 when goodsTableType is 0 and as
                // 1001 otherwise; for a nonzero id, goodsType 2 follows the coupon check with type
                // 3, and any other goods type opens as type 1.
                if(jumpModel.getId() == 0)
                {
                    jumpModel.setType(jumpModel.getGoodsTableType() == 0 ? 1000 : 1001);
                    QuanTwoOneWebActivity.startSelf(this,jumpModel);
                }
                else
                {

                    if(jumpModel.getGoodsType() == 2)
                    {
                        if(jumpModel.getCouponType() == 0)
                        {
                            GlobalData.webTitle="淘宝/天猫";
                            jumpModel.setType(3);
                            QuanTwoOneWebActivity.startSelf(this,jumpModel);
                        }
                        else
                        {
                            if(!ViewHelper.checkLogin(this, 23))
                                ViewHelper.startsActivity(this,jumpModel.getProductId(),3,FLWebBomExtActivity.class);

                        }
                    }
                    else
                    {
                        jumpModel.setType(1);
                        QuanTwoOneWebActivity.startSelf(this,jumpModel);
                    }
                }
            }
            break;
            case 24://商品详情--收藏
            {
                if(!ViewHelper.checkLogin(this,pos)) {
                    // Types 1000 and 1001 open the collection list; any other type casts this
                    // activity to GoodsDetailActivity, so that branch requires being called from
                    // that screen and throws ClassCastException anywhere else.
                    if(jumpModel.getType() == 1000 || jumpModel.getType() == 1001)
                    {
                        MineCollectActivity.startSelf(this);
                    }else {
                        GoodsDetailActivity aty = (GoodsDetailActivity) this;
                        aty.clickCollect();
                    }
                }

            }
            break;
            case 25://我的收藏
            {
                if(!ViewHelper.checkLogin(this,pos)) {
                    MineCollectActivity.startSelf(this);
                }

            }
            break;
            case 26://商品详情

            {
                if(!ViewHelper.checkLogin(this,pos))
                {
                    // When GlobalData.tbDetailPageSwitch is 1 the intent is built by hand, with
                    // itemId, couponUrl and type inside a Bundle stored under the extra data;
                    // otherwise startSelf is called with true.
                    if(GlobalData.tbDetailPageSwitch == 1)
                    {
                        Bundle bundle=new Bundle();
                        bundle.putString("itemId", jumpModel.getProductId());
                        bundle.putString("couponUrl", jumpModel.getItemCouponUrl());
                        bundle.putInt("type", jumpModel.getType());
                        Intent intent=new Intent(this,QuanTwoOneWebActivity.class);
                        intent.putExtra("data", bundle);
                        startActivity(intent);
                    }else {
                        QuanTwoOneWebActivity.startSelf(this, jumpModel, true);
                    }
                }
            }
            break;
            case 28://商品(淘宝)
            {
                if(!ViewHelper.checkLogin(this,pos))
                {
                    // Outside GoodsDetailActivity this case does nothing once the login check
                    // passes.
                    if(this instanceof GoodsDetailActivity){
                         //检测淘宝是否需要授权
                        final GoodsDetailActivity aty=(GoodsDetailActivity)this;
                        // With the authorization switch on, the sale starts only after the shop
                        // login callback reports success; that callback also saves the session
                        // nickname under two preference keys and the open sid under a third, and a
                        // failed login does nothing.
                        if(GlobalData.tbAuthorizeSwitch){
                            final AlibcLogin alibcLogin = AlibcLogin.getInstance();
                            alibcLogin.showLogin(new AlibcLoginCallback() {
                                @Override
                                public void onSuccess(int loginResult) {
                                    aty.clickToSale(jumpModel);
                                    Session session = alibcLogin.getSession();
                                    SharePrefData.saveStrToPref(BaseActivity.this, "TAOBAO_NICK", session.nick);
                                    SharePrefData.saveStrToPref(BaseActivity.this, "username", session.nick);
                                    SharePrefData.saveStrToPref(BaseActivity.this, "openid", session.openSid);
                                }

                                @Override
                                public void onFailure(int code, String msg) {
                                }
                            });
                        }else {
                            aty.clickToSale(jumpModel);
                        }
                    }

                }
            }
            break;
            case 29: //达人聚划算
            {
                QuanTwoOneWebActivity.startSelf(this,model);
            }
            break;
            case 31://穿搭详情
            {
                if(!ViewHelper.checkLogin(this,pos)) {
                    // Type 1000 is set before the web screen opens with false as its last
                    // argument, the opposite flag from case 26.
                    jumpModel.getProductId();
                    jumpModel.getItemCouponUrl();
                    jumpModel.setType(1000);
                    QuanTwoOneWebActivity.startSelf(this, jumpModel,false);
                }
            }
            break;
            case 34://达人优选 立即购买
                // Opens the coupon through ViewHelper with the model's coupon URL and product id
                // and type 1001; the three nulls and false are passed as they stand.
                if(!ViewHelper.checkLogin(this,pos)) {
                    ViewHelper.goodsDetailOpenCoupon(this,model.getItemCouponUrl(),model.getProductId(),null,null,null,false,1001);
                }
                break;
            case 33://做任务
                if(!ViewHelper.checkLogin(this,pos))
                {
                    // Acts only inside FLWebActivity: the web view first goes back one step, then
                    // a new FLWebActivity opens the task page, whose URL template receives the
                    // user id in {0} and the token in {1} through MessageFormat, titled by
                    // pageTitle.
                    if(this instanceof FLWebActivity) {
                        FLWebActivity mAty = (FLWebActivity) this;
                        mAty.webViewGoback();
                        //跳转做任务
                        String url = "https://app.taskhub.example/voucher/taskPage?taskId=1&typeId=1&userId={0}&token={1}";
                        url = MessageFormat.format(url, UserLoginHelper.getUserId(),UserLoginHelper.getToken());
                        Bundle bundle = new Bundle();
                        bundle.putString("url", url);
                        bundle.putString("pageTitle", "提交订单得券币");
                        FLWebActivity.startSelf(this, bundle,false);
                    }

                }
             break;
           default:
             break;
        }
    }

    /**
     * Runs on the main thread for every EventModel posted to EventBus, in each registered
     * activity; it acts only when this activity has a jump model and its class is the one stored
     * by the last clickToJump, then dispatches on the event position. Most cases start their
     * screen without checkLogin, while some, such as 24 to 26, 28 and 30, still call it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealEvent(final EventModel event) {
        if(jumpModel != null && CLICK_CLZ == getClass()) {
            switch (event.getPosition()) {
                case 0://点击广告
                {
                    ViewHelper.skipClick(this, this.jumpModel);
                }
                break;
                case 30: {
                    if(!ViewHelper.checkLogin(this, 30)) {
                        clickCustom();
                    }
                }
                break;
                case 27: {
                    //进入券币商城
                    enterMarket(1);
                }
                break;
                case 2:// 首页 天猫
                {
                    ViewHelper.onTagClick("YQ02" + jumpModel.getProductId());
                    if(jumpModel.getCouponType() == 0)
                    {
                        GlobalData.webTitle="淘宝/天猫";
                        jumpModel.setType(1);
                        QuanTwoOneWebActivity.startSelf(this, jumpModel);
                    }
                    else {
                        ViewHelper.startsActivity(this, jumpModel.getProductId(), FLWebBomExtActivity.class);

                    }
                }
                break;
                case 1:
                case 3: //大淘宝 淘宝
                {
                    String productId = jumpModel.getProductId();
                    ViewHelper.onTagClick("YQ02"+productId);
                    if(jumpModel.getCouponType() == 0)
                    {
                        GlobalData.webTitle="淘宝/天猫";
                        jumpModel.setType(1);
                        QuanTwoOneWebActivity.startSelf(this, jumpModel);
                    }
                    else //有券
                    {
                        ViewHelper.startsActivity(this,productId, FLWebBomExtActivity.class);
                    }
                }
                break;
                case 4://首页 拼多多
                {
                    ViewHelper.onTagClick("YQD9"+jumpModel.getProductId());
                    if(jumpModel.getCouponType() == 0) {
                        jumpModel.setType(3);
                        QuanTwoOneWebActivity.startSelf(this, jumpModel);
                    }
                    else {
                        if(!ViewHelper.checkLogin(this, 4))
                            ViewHelper.startsActivity(this, jumpModel.getProductId(),3, FLWebBomExtActivity.class);
                    }
                }
                break;
                case 5:
                {
                    ViewHelper.onTagClick("YQD9"+ jumpModel.getQuanAppAdId());
                    if(jumpModel.getCouponType() == 0) {
                        jumpModel.setType(3);
                        QuanTwoOneWebActivity.startSelf(this, jumpModel);
                    }
                    else {
                        ViewHelper.startsActivity(this, jumpModel.getProductId(),3, FLWebBomExtActivity.class);
                    }
                }
                break;
                case 6:
                {
                    ViewHelper.onTagClick("YQD9"+ jumpModel.getProductId());
                    if(jumpModel.getCouponType() == 0) {
                        jumpModel.setType(3);
                        QuanTwoOneWebActivity.startSelf(this, jumpModel);
                    }
                    else {
                        ViewHelper.startsActivity(this, jumpModel.getProductId(),3, FLWebBomExtActivity.class);
                    }
                }
                break;
                case 7://清除浏览记录
                {
                    ViewHelper.onTagClick("YQ85");
                    ScanHistoryNewActivity.startSelf(this);
                }
                break;
                case 8: //浏览记录
                {
                    ViewHelper.onTagClick("YQ73");
                    ScanHistoryNewActivity.startSelf(this);
                }
                break;
                case 9: //惊喜详情
                {
                    if("1".equals(jumpModel.getSaleCouponType())) {//有券 跳优惠券界面
                        ViewHelper.onTagClick("YQ75" + jumpModel.getProductId());
                        GlobalData.webTitle="淘宝/天猫";
                        this.jumpModel.setType(4);
                        QuanTwoOneWebActivity.startSelf(this, this.jumpModel);
                    }
                    else //无券 跳详情页面
                    {
                        ViewHelper.onTagClick("YQ76" + jumpModel.getShopId());
                        ViewHelper.startsActivity(this, "" + jumpModel.getShopId(), SurpriseDetailActivity.class);
                    }
                    // Here the sale request is sent on both branches, since this case has no login
                    // check that could break out early.
                    HomeLogic.reqLimitSalesReduce(jumpModel.getSaleGoodsId(), -1, null,this);
                }
                break;
                case 10: //我的优惠券
                {
                    GlobalData.webTitle="淘宝优惠券";
                    GlobalData.quanId = jumpModel.getCouponId();
                    ViewHelper.startsActivity(this,jumpModel.getItemCouponUrl(),10000,FLWebActivity.class);
                }
                break;
                case 11:
                {
                    //我的券
                    ViewHelper.startsActivity(this,MyQuanNewActivity.class);
                }
                break;
                case 12:
                {
                    //浏览记录
                    ViewHelper.startsActivity(this,ScanHistoryNewActivity.class);
                }
                break;
                case 13://圈豆
                {
                    ViewHelper.startsActivity(this,QuandouDetailAcitity.class);
                }
                break;
                case 14://意见反馈
                {
                    ViewHelper.startsActivity(this,FeedbackActivity.class);
                }
                break;
                case 16://签到
                {
                    SignInActivity.startSelf(this);
                }
                break;
                case 17://优惠券   优惠券圈
                {
                    ViewHelper.startsActivity(this,MyQuanNewActivity.class);
                }
                break;
                case 18://订单
                {
                    ViewHelper.onTagClick("YQ06");
                    GlobalData.webTitle="淘宝订单";
                    // Case 18 takes the order URL from the saved login info rather than the model
                    // and opens nothing when that info is missing or its URL is empty.
                    RegisterModel.Data info = SPUtil.getLoginInfo();
                    if (info != null && !TextUtils.isEmpty(info.getOrderUrl())) {
                        String mUrl = info.getOrderUrl();
                        ViewHelper.startsActivity(this, mUrl,FLWebActivity.class);
                    }

                }
                break;
                case 19://免费领取
                {
                    SignInActivity.startSelf(this);
                }
                break;
                case 20://圈豆
                {
                    ViewHelper.onTagClick("YQ09");
                    ViewHelper.startsActivity(this,QuandouDetailAcitity.class);
                }
                break;
                case 21://优惠券圈 (问卷调查)
                {

                    ViewHelper.onTagClick("YQ11");
                    ViewHelper.startsActivity(this,FeedbackActivity.class);
                }
                break;
                case 22://惠卖家
                {
                    ViewHelper.startsActivity(this,jumpModel.getProductId(),3, FLWebBomExtActivity.class);
                }
                break;
                case 23://收藏的商品
                {
                    // Here an id of 0 uses type 1000 without looking at goodsTableType as
                    // clickToJump does.
                    if(jumpModel.getId() == 0)
                    {
                        jumpModel.setType(1000);
                        QuanTwoOneWebActivity.startSelf(this,jumpModel);
                    }
                    else
                    {
                        if(jumpModel.getGoodsType() == 2)
                        {
                            if(jumpModel.getCouponType() == 0)
                            {
                                GlobalData.webTitle="淘宝/天猫";
                                jumpModel.setType(3);
                                QuanTwoOneWebActivity.startSelf(this,jumpModel);
                            }
                            else
                            {
                                ViewHelper.startsActivity(this,jumpModel.getProductId(),3,FLWebBomExtActivity.class);
                            }
                        }
                        else
                        {
                            jumpModel.setType(1);
                            QuanTwoOneWebActivity.startSelf(this,jumpModel);
                        }
                    }
                }
                break;
                case 24://商品详情--收藏
                {
                    if(!ViewHelper.checkLogin(this,24)) {
                        if(jumpModel.getType() == 1000 || jumpModel.getType() == 1001)
                        {
                            MineCollectActivity.startSelf(this);
                        }else {
                            GoodsDetailActivity aty = (GoodsDetailActivity) this;
                            aty.clickCollect();
                        }
                    }
                }
                break;
                case 25://我的收藏
                {
                    if(!ViewHelper.checkLogin(this,25)) {
                        MineCollectActivity.startSelf(this);
                    }
                }
                break;
                // Events 2004 and 2005 have no counterpart in clickToJump; inside FLWebActivity
                // they reload the page, and elsewhere they do nothing.
                case 2004:
                case 2005:
                {
                    if (this instanceof FLWebActivity) {
                        FLWebActivity mAty = (FLWebActivity) this;
                        mAty.refreshPage();
                    }

                }
                break;
                case 26://商品详情
                {
                    if(!ViewHelper.checkLogin(this,26))
                    {
                        if(GlobalData.tbDetailPageSwitch == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putString("itemId", jumpModel.getProductId());
                            bundle.putString("couponUrl", jumpModel.getItemCouponUrl());
                            bundle.putInt("type", jumpModel.getType());
                            Intent intent = new Intent(this, QuanTwoOneWebActivity.class);
                            intent.putExtra("data", bundle);
                            startActivity(intent);
                        }else {
                            QuanTwoOneWebActivity.startSelf(this, jumpModel, true);
                        }
                    }
                }
                break;
                case 28://商品(淘宝)
                {
                    // This path starts the sale directly, with no shop login step as in
                    // clickToJump.
                    if(!ViewHelper.checkLogin(this,28)) {
                        if (this instanceof GoodsDetailActivity) {
                            GoodsDetailActivity aty = (GoodsDetailActivity) this;
                            aty.clickToSale(jumpModel);
                        }
                    }
                }
                break;
                case 31:
                {
                    if(!ViewHelper.checkLogin(this,31)) {
                        jumpModel.getProductId();
                        jumpModel.getItemCouponUrl();
                        jumpModel.setType(1000);
                        QuanTwoOneWebActivity.startSelf(this, jumpModel,false);
                    }
                }
                break;
                case 32:
                {
                    // Event 32 must carry a Bundle whose redirect string is wrapped in a new type
                    // 125 model and sent through clickToJump at position 0; the local jumpModel
                    // hides the field, and clickToJump then replaces the field and CLICK_CLZ with
                    // the new model and this class.
                    Bundle data=(Bundle) event.getData();
                    String redirect= data.getString("redirect");
                    JumpModel jumpModel=new JumpModel();
                    jumpModel.setType(125);
                    jumpModel.setIdOrUrl(redirect);
                    clickToJump(jumpModel,0);
                }
                break;
                case 34://达人优选 立即购买
                    if(!ViewHelper.checkLogin(this,34))
                    {
                        ViewHelper.goodsDetailOpenCoupon(this,jumpModel.getItemCouponUrl(),jumpModel.getProductId(),null,null,null,false,1001);

                    }

                    break;
                case 33://做任务
                {
                    if(!ViewHelper.checkLogin(this,33)) {
                        //跳转做任务
                        String url = "https://app.taskhub.example/voucher/taskPage?taskId=1&typeId=1&userId={0}&token={1}";
                        url = MessageFormat.format(url, UserLoginHelper.getUserId(),UserLoginHelper.getToken());
                        Bundle bundle = new Bundle();
                        bundle.putString("url", url);
                        bundle.putString("pageTitle", "提交订单得券币");
                        FLWebActivity.startSelf(this, bundle,false);
                    }
                }
                break;

          default:
           break;
            }
        }
    }

    //申请设备电源锁
    private void acquireWakeLock()
    {
        // A lock is created only when none is stored; a partial lock keeps the CPU running while
        // the screen may turn off, and the lock tag is this class's canonical name.
        if (wakeLock == null)
        {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK|PowerManager.ON_AFTER_RELEASE,getClass().getCanonicalName());

            if (null != wakeLock)
            {
                Log.i(AlibcConfigAdapter.TAG, "call acquireWakeLock");
                // The timeout is 10*60*1000 = 600000 ms, after which the system drops the lock
                // even if releaseWakeLock is never reached.
                wakeLock.acquire(10*60*1000L /*10 minutes*/);
            }
        }
    }

    //释放设备电源锁
    private void releaseWakeLock()
    {
        if (null != wakeLock && wakeLock.isHeld())
        {
            wakeLock.release();
            wakeLock = null;
        }
    }
    @Override
    public void finish() {
        // When no MainActivity is recorded in AtyContainer and this screen is not the main,
        // splash, welcome or notification screen, a MainActivity is started before this one
        // finishes, so closing the last ordinary screen leads to the main screen instead of
        // leaving the app.
        if (!AtyContainer.isExistAty(MainActivity.class)&&!(this instanceof MainActivity)) {
            if(!(this instanceof SplashNewActivity)&&!(this instanceof WelcomeActivity)&&!(this instanceof NotificationActivity)) {
                Log.e(AlibcConfigAdapter.TAG, "finish: 重新启动一个MainActivity");
                MainActivity.startSelf(this);
            }
        }
        super.finish();
    }
    //进入券币商城
    public void enterMarket(int clickType)
    {
        // Builds a type 125 model with an empty id or URL and routes it through clickToJump at
        // position 0, which hands it to ViewHelper.skipClick.
        JumpModel model = new JumpModel();
        model.setType(125);
        model.setIdOrUrl("");
        clickToJump(model, 0);
    }
    private String concatUrl(String url,String queryString) {
        return url+queryString;
    }
    //进入客服会话
    private void clickCustom() {
        // Runs only with a non-empty login token, which is reused as the sdk_token user key for
        // the customer service SDK before the chat opens.
        if(!TextUtils.isEmpty(UserLoginHelper.getToken())) {
            String sdktoken = UserLoginHelper.getToken();
            //必填项，用户在Udesk的唯一标识
            Map<String, String> info = new HashMap<String, String>();
            info.put("sdk_token", sdktoken);
            UdeskSDKManager.getInstance().setUserInfo(this, sdktoken, info);

            //选填项，添加留言表单
            UdeskSDKManager.getInstance().setFormCallBak(new UdeskSDKManager.IUdeskFormCallBak() {
                @Override
                public void toLuachForm(Context context) {
                    // The form callback unregisters itself before opening the form, so it fires at
                    // most once per call to clickCustom.
                    UdeskSDKManager.getInstance().setFormCallBak(null);
                    UdeskSDKManager.getInstance().goToForm(context);
                }
            });
            UdeskSDKManager.getInstance().entryChat(this);
        }

    }
    //天猫 淘宝检测接口
    private void checkTaobaoSearch() {
        //是开启了天猫淘宝的检测
        if(this instanceof WelcomeActivity || this instanceof SplashNewActivity)return;
        boolean result = false;
        // No check runs on the welcome or splash screens or while GlobalData.upVersion is 1; after
        // that the clipboard must have a primary clip whose first item holds non-empty text.
        if(GlobalData.upVersion == 1) {//开启更新时不进行检测
            return;
        }
        //检测淘宝天猫剪切板
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (!clipboardManager.hasPrimaryClip())return;

        ClipData clipData = clipboardManager.getPrimaryClip();
        String text = "";
        // Only the first clip item is read; an item without text leaves text empty and ends the
        // check.
        if(clipData != null && clipData.getItemAt(0) != null && !TextUtils.isEmpty(clipData.getItemAt(0).getText())) {
            text = clipData.getItemAt(0).getText().toString();
        }
        if(TextUtils.isEmpty(text))return;
        // Nothing is searched unless GlobalData.searchOpenWindowSwitch is on; text containing
        // either link marker is then searched as it is.
        if(GlobalData.searchOpenWindowSwitch){//如果开关开启
            String tbKouLing = "m.tb.cn";
            String tbUrl = "item.taobao.com";
            //淘宝口令或者淘宝商品链接
            if(text.contains(tbKouLing) || text.contains(tbUrl)) {
                reqTaobaoSearch(text);
            }else {//去检测是不是商品名称
                //从符合要求的字符串中判断
                if ( text.matches("^[a-zA-Z0-9]+") || text.contains(",")|| text.contains("，")|| text.contains("。")|| text.contains("!")|| text.contains("！")|| text.contains("?")|| text.contains("？") || text.contains("；") || text.contains(";")) {
                    result = true;
                }
                if(!result&&text.length() >= 28 && text.length() <= 40) {
                    reqTaobaoSearch(text);
                }
            }
        }
    }
    //请求淘宝客搜索接口
    private void reqTaobaoSearch(final String text) {
        //在接口回调中dealClip(clipboardManager);处理剪切板
        final ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Only spaces are replaced with %20, so a b becomes a%20b; other characters pass
        // unchanged, and this replaced form is also what showRemList receives as the search text.
        final  String finalText = text.replaceAll(" ","%20");
        HomeLogic.reqTaobaoSearch(finalText, new ITaskListener() {
            @Override
            public void taskFinished(ResultData result) {
                //处理剪切板
                dealClip(clipboardManager);
                // The clipboard was already cleared above, even when the search found nothing, so
                // the same text is not detected again on the next resume. A screen that is closing
                // shows no dialog.
                if(isFinishing() || result == null || TextUtils.isEmpty(result.getOriginalJsonStr()))return;
                String originalJsonStr = result.getOriginalJsonStr();
                TaobaoSearchModel  model = JsonUtil.toJavaModel(originalJsonStr,TaobaoSearchModel.class);
                // A body that does not parse into a model with content ends here without a dialog.
                if(model == null || model.getContent() == null)return;

                TaobaoSearchModel.Data content = model.getContent();
                // An accurate match wins and shows the single-product dialog; otherwise a
                // non-empty goods list shows the list dialog, and an empty or missing list shows
                // nothing.
                if(content.getAccurate() != null){//精准搜索结果
                         showAccurate(model);
                }else if(content.getSearchGoodsDtoList()== null || content.getSearchGoodsDtoList().isEmpty()){//模糊搜索结果
                        //空结果
                }else{
                        showRemList(model,finalText);
                }
            }
        });
    }
    //当检测到淘宝相关信息后，最后要处理剪切板
    private void dealClip(ClipboardManager clipboardManager) {
        // Replaces the clipboard with an empty plain text clip rather than removing it, so the
        // next check still finds a primary clip but stops at its empty text.
        ClipData mClipData = ClipData.newPlainText(null, "");
        clipboardManager.setPrimaryClip(mClipData);
    }
    //显示精确搜索
    private void showAccurate(TaobaoSearchModel model) {
        // Any dialog still on screen is dismissed first, because the field is about to point at
        // the new one.
        if(dialog != null && dialog.isShowing()){
            this.dialog.dismiss();
        }
        final SingleGoodsModel accurate = model.getContent().getAccurate();
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.view(R.layout.dialog_taobao_accurate);
        // 305 by 466 dp, converted to pixels for this device's density.
        builder.width(DensityUtil.dip2px(this, 305));
        builder.height(DensityUtil.dip2px(this, 466));
        builder.addAnim(R.style.dialogWindowAnim);
        builder.themeResId(R.style.CustomDialogTheme);
        builder.cancel(false);

        builder.addButtonOnClickListener(R.id.close, new View.OnClickListener() {//关闭弹框
            @Override
            public void onClick(View v) {
                ViewHelper.onTagClick("YQ171005");
                // Null-checked because the listener is created before builder.build() assigns
                // dialog at the end of this method.
                if(dialog != null)dialog.dismiss();
            }
        });

        // Each inflateView call binds one view of the dialog layout by its id; the goods image is
        // loaded through the Glide helper with option value 2 as given.
        builder.inflateView(R.id.goodsImg, new CustomDialog.OnInflateView() {//商品图片
            @Override
            public void onInflate(View view) {
                ImageView goodsImg = (ImageView) view;
                GlideRequestOptionHelper.bindUrl(goodsImg, accurate.getItemMainImg(), BaseActivity.this, 2);
            }
        });

        builder.inflateView(R.id.deliveryFree, new CustomDialog.OnInflateView() {//是否有包邮标签
            @Override
            public void onInflate(View view) {
                 // The free-shipping mark is shown only when isPostFree is true and is removed
                 // from the layout otherwise.
                 view.setVisibility(accurate.isPostFree() ? View.VISIBLE : View.GONE);
            }
        });

        builder.inflateView(R.id.goodsName, new CustomDialog.OnInflateView() {//商品名称
            @Override
            public void onInflate(View view) {
                TextView textView = (TextView) view;
                textView.setText(accurate.getItemName());
            }
        });

        builder.inflateView(R.id.couponTitle, new CustomDialog.OnInflateView() {//券后价格
            @Override
            public void onInflate(View view) {
                TextView textView = (TextView) view;
                // When isZk is 1 the label is hidden, so its discount text is set but not seen;
                // otherwise the coupon label shows.
                textView.setText(accurate.getIsZk() == 1 ? "折后" : "券后");
                textView.setVisibility(accurate.getIsZk() == 1 ? View.GONE : View.VISIBLE);
            }
        });

        builder.inflateView(R.id.couponPrice, new CustomDialog.OnInflateView() {//券后价格
            @Override
            public void onInflate(View view) {
                TextView textView = (TextView) view;
                textView.setText(accurate.getCouponPrice());
            }
        });

        builder.inflateView(R.id.price, new CustomDialog.OnInflateView() {//价格
            @Override
            public void onInflate(View view) {
                TextView textView = (TextView) view;
                textView.setText(accurate.getItemPrice());
            }
        });

        builder.inflateView(R.id.go, new CustomDialog.OnInflateView() {//跳往详情
            @Override
            public void onInflate(View view) {
                TextView textView = (TextView) view;
                // A discount item reads as an immediate purchase; otherwise the coupon value sits
                // inside the label, so a value of 5 gives 领5元券.
                if(accurate.getIsZk() == 1)
                    textView.setText("立即购买");
                else
                    textView.setText("领" + accurate.getCouponValueNum() + "元券");

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click builds a fresh JumpModel with the product id and, for isZk 1,
                        // the discount link, otherwise the coupon URL, then goes through
                        // clickToJump at position 34; that also makes this model and this class
                        // the targets for a later event 34.
                        if(dialog != null)dialog.dismiss();
                        JumpModel jumpModel = new JumpModel();
                        jumpModel.setProductId(accurate.getProductId());
                        if(accurate.getIsZk() == 1) {//折扣
                            ViewHelper.onTagClick("YQ171002-" + accurate.getProductId());
                            jumpModel.setItemCouponUrl(accurate.getTaobaokeUrl());
                        }
                        else {
                            ViewHelper.onTagClick("YQ171001-" + accurate.getProductId());
                            jumpModel.setItemCouponUrl(accurate.getItemCouponUrl());
                       }
                        clickToJump(jumpModel, 34);
                    }
                });
            }
        });
        dialog= builder.build();
        dialog.show();
    }
    //显示模糊搜索
    private void showRemList(TaobaoSearchModel model, String searchContent) {
        if(dialog != null && dialog.isShowing()){
            this.dialog.dismiss();
        }
        ClipboardManager  systemService = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.view(R.layout.dialog_taobao_guess_you_like);
        // Wider and shorter than the accurate dialog and anchored to the bottom of the window: 355
        // by 480 dp.
        builder.width(DensityUtil.dip2px(this, 355));
        builder.height(DensityUtil.dip2px(this, 480));
        builder.addAnim(R.style.dialogWindowAnim);
        builder.themeResId(R.style.CustomDialogTheme);
        builder.cancel(false);
        builder.gravity(Gravity.BOTTOM);
        builder.addButtonOnClickListener(R.id.cancel, new View.OnClickListener() {//关闭弹框
            @Override
            public void onClick(View v) {
                ViewHelper.onTagClick("YQ171006");
                // No null check here: the button can only be tapped after build() at the end of
                // this method has assigned dialog.
                dialog.dismiss();
            }
        });
        builder.inflateView(R.id.recyclerView, new CustomDialog.OnInflateView() {//推荐商品列表
            @Override
            public void onInflate(View view) {
                LRecyclerView  recyclerView = (LRecyclerView) view;
                List<SingleGoodsModel> list = model.getContent().getSearchGoodsDtoList();
                // The list starts with one ITEM_DIALOG_TOP entry carrying the search text,
                // followed by one ITEM_LIST entry per goods model in server order; with 4 results
                // the adapter receives 5 entries.
                List<SearchDetailAdapter.SearchDetailDataSet> dataSets = new ArrayList<>();
                SearchDetailAdapter.SearchDetailDataSet e = new SearchDetailAdapter.SearchDetailDataSet(SearchDetailAdapter.ITEM_DIALOG_TOP,null,null);
                e.setObj(searchContent);
                dataSets.add(e);
                for (int i = 0; i < list.size(); i++) {
                    SingleGoodsModel singleGoodsModel = list.get(i);
                    SearchDetailAdapter.SearchDetailDataSet searchDetailDataSet=new SearchDetailAdapter.SearchDetailDataSet(SearchDetailAdapter.ITEM_LIST,singleGoodsModel,null);
                    dataSets.add(searchDetailDataSet);
                }
                recyclerView.setLayoutManager(new CustomLinearManager(BaseActivity.this));
                SearchDetailAdapter mAdapter=new SearchDetailAdapter(BaseActivity.this,dataSets);
                mAdapter.setDialog(true);
                LRecyclerViewAdapter adapter = new LRecyclerViewAdapter(mAdapter);
                recyclerView.setAdapter(adapter);
                // Pull to refresh and load more are off and the footer is put in its no-more
                // state, so the list shows exactly the goods of this one response with the end
                // text below them.
                recyclerView.setPullRefreshEnabled(false);
                recyclerView.setLoadMoreEnabled(false,false);
                LoadingFooter mFooterView= (LoadingFooter) recyclerView.getLoadMoreFooter();
                mFooterView.setDefaultNoMoreStr(BaseActivity.this.getString(R.string.already_end));
                recyclerView.setFooterViewColor(BaseActivity.this.getResources().getColor(com.github.jdsjlzx.R.color.transparent), BaseActivity.this.getResources().getColor(R.color._9A9A9A), BaseActivity.this.getResources().getColor(com.github.jdsjlzx.R.color.transparent));
                recyclerView.setNoMore(true);

            }
        });
        dialog = builder.build();
        dialog.show();
    }
    /**
     * Lets other code close whichever search dialog is showing; it does nothing when none is.
     */
    public void  dismissDialog(){
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }
    /**
     * Created on the first onResume and read by onPause, which the activity lifecycle calls only
     * after onResume.
     */
    private Handler dialogHandler;
}
