package cn.cyteza.youquan.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import cn.cyteza.youquan.data.GlobalData;
import cn.cyteza.youquan.model.RegisterModel;
import cn.cyteza.youquan.ui.main.MainActivity;
import cn.cyteza.youquan.utils.JsonUtil;

/**
 * Helpers of the mine tab's tests: the hub on its 我的 tab, the signed-in user, and waiting
 * for the server's answers on the main looper.
 */
public final class MineTesting {
    private MineTesting() {
    }

    /** the seeded user of stubs/server's "yq_mine", signed in as the app saves a login */
    public static void signInSeededUser() {
        GlobalData.initUserData(RuntimeEnvironment.getApplication(), JsonUtil.toJavaModel(
                "{\"userId\":\"1\",\"token\":\"yq-demo-token-1\"}", RegisterModel.Data.class));
    }

    /** the hub showing its 我的 tab */
    public static ActivityController<MainActivity> mineTab() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra(MainActivity.TAB, MainActivity.TAB_MINE);
        ActivityController<MainActivity> hub = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        return hub;
    }

    /** a screen started on its own, created and resumed */
    public static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** idles the main looper until condition holds (answers arrive from the server's thread) */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(10);
        }
    }

    /** lets the requests a screen sent come back */
    public static void idle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(10);
        }
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
