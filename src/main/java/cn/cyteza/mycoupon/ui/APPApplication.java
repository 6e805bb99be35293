/*
 * Sets up process-wide state when the app starts. It keeps itself in a static field for
 * getInstance and registers the route tables of the listed modules with ARouter before
 * ARouter.init. It then initializes the database, cache, push, dialog-layer and HTTP libraries and
 * stores the WeChat and QQ SDK handles in static fields. The static clipboardExcludeList is shared
 * with MainActivity, which adds each clipboard text it searches so the same text is not offered
 * again while the process lives.
 */
package cn.cyteza.mycoupon.ui;

import android.app.Application;

import cn.cyteza.mycoupon.ui.utils.db.DaoManager;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.openlib.qq.QQConstants;
import com.android.openlib.wechat.WeChatConstants;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.haohaohu.cachemanage.CacheUtil;
import per.goweii.anylayer.AnyLayer;
import com.xcheng.retrofit.RetrofitFactory;

import cn.cyteza.mycoupon.ui.utils.ActivityStackManager;
import cn.cyteza.mycoupon.ui.utils.http.GsonConverterFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class APPApplication extends Application {

    /**
     * 复制到剪切板的内容(订单号等)不触发快速搜索
     */
    public static List<String> clipboardExcludeList = new ArrayList<>();

    /**
     * Null until onCreate runs, so getInstance returns null before the application object is
     * created.
     */
    private static APPApplication instance;

    public static APPApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // ARouter 通过扫描 dex 或 Gradle 插件找到生成的路由表; 没有 dex 时(JVM 上)先通过公开 API 注册
        registerRoutes("arouterapi", "app");
        ARouter.init(this);
        DaoManager.getInstance().init(this);
        CacheUtil.init(this);
        JPushInterface.init(this);
        AnyLayer.init(this);
        registerActivityLifecycleCallbacks(ActivityStackManager.getInstance());
        // The HTTP base URL comes from the base_url string resource, and responses are converted
        // by this app's own GsonConverterFactory.
        RetrofitFactory.init(getString(R.string.base_url), GsonConverterFactory.create());
        WeChatConstants.wx_api = WXAPIFactory.createWXAPI(this, WeChatConstants.APP_ID, true);
        WeChatConstants.wx_api.registerApp(WeChatConstants.APP_ID);
        QQConstants.mTencent = Tencent.createInstance(QQConstants.APP_ID, this);
    }

    /**
     * 按模块名加载生成的 ARouter$$Root$$模块名, 与 ARouter 自己加载路由表的方式相同
     */
    private static void registerRoutes(String... modules) {
        // Each module is handled separately: a module whose root class cannot be found is skipped,
        // while any other reflection failure stops startup.
        for (String module : modules) {
            try {
                // For module "app" this loads
                // com.alibaba.android.arouter.routes.ARouter$$Root$$app through its public
                // no-argument constructor.
                IRouteRoot root = (IRouteRoot) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Root$$" + module)
                        .getConstructor().newInstance();
                Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
                // The root fills the map from group name to group class; each group class is then
                // instantiated and added to LogisticsCenter one at a time.
                root.loadInto(groups);
                for (Map.Entry<String, Class<? extends IRouteGroup>> group : groups.entrySet()) {
                    LogisticsCenter.addRouteGroupDynamic(group.getKey(), group.getValue().getConstructor().newInstance());
                }
            } catch (ClassNotFoundException e) {
                // 该模块的路由表还未编入
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
