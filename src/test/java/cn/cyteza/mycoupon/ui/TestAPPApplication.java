package cn.cyteza.mycoupon.ui;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

/**
 * The app under Robolectric (robolectric.properties): each test gets a new Application, but ARouter
 * and EventBus keep static state from the first one. Each test starts with a fresh default EventBus
 * (pages left open by earlier tests stay on the old one) and ARouter starting pages from this
 * test's Application.
 */
public class TestAPPApplication extends APPApplication {

    @Override
    public void onCreate() {
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            super.onCreate();
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
