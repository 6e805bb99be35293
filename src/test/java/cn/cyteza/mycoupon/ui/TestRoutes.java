package cn.cyteza.mycoupon.ui;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * ARouter under Robolectric: ARouter initialises once per JVM and starts pages from the Application
 * it kept then, so each test hands it its own; route groups are registered by name until the whole
 * ARouter$$Root$$app compiles (APPApplication registers that one).
 */
public final class TestRoutes {

    public static void use(String... groups) throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        for (String group : groups) {
            LogisticsCenter.addRouteGroupDynamic(group, (IRouteGroup) Class
                    .forName("com.alibaba.android.arouter.routes.ARouter$$Group$$" + group).getConstructor().newInstance());
        }
    }
}
