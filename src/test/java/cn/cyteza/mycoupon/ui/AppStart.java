package cn.cyteza.mycoupon.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import server.MockServer;

/**
 * The README's start command (mvn -q test -Dtest=AppStart): starts stubs/server, launches the
 * manifest's launcher activity under Robolectric, follows the activities it starts, and prints the screen that shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        MockServer.start();
        android.app.Application app = RuntimeEnvironment.getApplication();
        // -Dstart=<activity class> starts another start screen, e.g. the older classes' SplashNewActivity
        String start = System.getProperty("start");
        Intent intent = start == null ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent(Intent.ACTION_MAIN).setClassName(app, start);
        Activity shown = null;
        for (int i = 0; intent != null && intent.getComponent() != null && i < 5; i++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            System.out.println("started " + type.getName() + (activity.isFinishing() ? " (finished)" : ""));
            if (shown == null || shown.isFinishing()) {
                shown = activity;
            }
            intent = shadowOf(app).getNextStartedActivity();
            // a start screen may open the next one only after the server's answer and its delays
            for (int wait = 0; intent == null && wait < 150; wait++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(20);
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
        // let the screen load its data from the server
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        System.out.println("screen: " + shown.getClass().getName() + (shown.isFinishing() ? " (finished)" : ""));
        print(shown.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
