// Stand-in for JPush's CustomPushNotificationBuilder (cn.jpush.android.api): holds the layout and
// flags a notification would be built with; with no push service nothing is built from it.
package cn.jpush.android.api;

import android.content.Context;

public class CustomPushNotificationBuilder {
    public int layoutIconDrawable;
    public int statusBarDrawable;
    public int notificationFlags;
    public int notificationDefaults;

    public CustomPushNotificationBuilder(Context context, int layout, int iconId, int titleId, int textId) {
    }
}
