// Stand-in for AnyLayer 3.x (per.goweii.anylayer): entry point of the layers. dialog() opens a
// dialog layer over the activity in front (tracked once init(Application) has registered the
// activity callbacks), popup(view) a layer under the given view.
package per.goweii.anylayer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import per.goweii.anylayer.dialog.DialogLayer;
import per.goweii.anylayer.popup.PopupLayer;

import java.util.ArrayList;
import java.util.List;

public final class AnyLayer {
    private static final List<Activity> ACTIVITIES = new ArrayList<>();
    /** the application whose activities are tracked (tests create a new one per test) */
    private static Application initialized;

    private AnyLayer() {
    }

    /** Registers the activity tracking that dialog() uses to find the activity in front. */
    public static void init(@NonNull Application application) {
        if (initialized == application) return;
        initialized = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
                toFront(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                toFront(activity);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                ACTIVITIES.remove(activity);
            }
        });
    }

    private static void toFront(Activity activity) {
        ACTIVITIES.remove(activity);
        ACTIVITIES.add(activity);
    }

    static Activity frontActivity() {
        if (ACTIVITIES.isEmpty()) throw new IllegalStateException("AnyLayer: no activity (call AnyLayer.init(application))");
        return ACTIVITIES.get(ACTIVITIES.size() - 1);
    }

    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalArgumentException("AnyLayer needs an activity context");
    }

    @NonNull
    public static DialogLayer dialog() {
        return new DialogLayer(frontActivity());
    }

    @NonNull
    public static DialogLayer dialog(@NonNull Context context) {
        return new DialogLayer(getActivity(context));
    }

    @NonNull
    public static PopupLayer popup(@NonNull View target) {
        return new PopupLayer(target);
    }
}
