package cn.cyteza.youquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import cn.cyteza.youquan.biz.DM;
import cn.cyteza.youquan.data.GlobalData;
import cn.cyteza.youquan.model.RegisterModel;
import cn.cyteza.youquan.model.logic.RegisterLogic;
import cn.cyteza.youquan.utils.JsonUtil;
import okhttp3.OkHttpClient;
import server.MockServer;

/**
 * Test helpers for the older classes' list and web screens: the password login of
 * stubs/server's user "1" kept as RegistActivity keeps it, the screen an activity started, and
 * waiting for the server's answers on the main looper.
 */
public final class ListsSupport {
    private ListsSupport() {
    }

    /** logs in as yq_mine's user "1" (13800138000) through RegisterLogic, as RegistActivity does */
    public static void login() {
        MockServer.start();
        RegisterModel[] answer = new RegisterModel[1];
        RegisterLogic.login("13800138000", "123456",
                result -> answer[0] = JsonUtil.toJavaModel(result.getOriginalJsonStr(), RegisterModel.class), null);
        waitFor(() -> answer[0] != null);
        assertEquals(200, answer[0].getCode());
        GlobalData.initUserData(RuntimeEnvironment.getApplication(), answer[0].getContent());
    }

    /** waits until the requests the app sent are answered (DM's client has none running) */
    public static void settle() throws ReflectiveOperationException {
        Field client = DM.class.getDeclaredField("CLIENT");
        client.setAccessible(true);
        okhttp3.Dispatcher dispatcher = ((OkHttpClient) client.get(null)).dispatcher();
        waitFor(() -> dispatcher.runningCallsCount() == 0);
    }

    /** builds the activity of the next started intent, which must be of that type */
    public static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** taps the view, or the nearest parent that listens for taps */
    public static void click(View view) {
        assertNotNull(view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    public static View find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /** the shown text view with that text */
    public static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
