/*
 * Tracks live activities in one static list, so code can count, test for or finish activities by
 * their exact class. Registration and removal go through the singleton, while the queries are
 * static and read the same list.
 */
package cn.cyteza.youquan.conf;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开着的页面 (BaseActivity 创建时加入, 销毁时移除)
 */
public class AtyContainer {

    private static final AtyContainer INSTANCE = new AtyContainer();
    private static final List<Activity> activities = new ArrayList<>();

    public static AtyContainer getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** 该类的页面个数 */
    public static int atyCount(Class<?> clz) {
        int count = 0;
        for (Activity activity : activities) {
            // The comparison is on the exact class, so subclasses of clz are not counted.
            if (activity.getClass() == clz) {
                count++;
            }
        }
        return count;
    }

    public static boolean isExistAty(Class<?> clz) {
        return atyCount(clz) > 0;
    }

    /** 关闭该类的页面 */
    public static void finishByType(Class<?> clz) {
        // Iterates over a copy, so the list can change while activities finish without breaking
        // the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == clz) {
                activity.finish();
            }
        }
    }

    /** 关闭该类以外的页面 */
    public static void removeOtherAty(Class<?> clz) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() != clz) {
                activity.finish();
            }
        }
    }
}
