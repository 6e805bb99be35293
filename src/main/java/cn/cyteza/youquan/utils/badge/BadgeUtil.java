/*
 * Clears the launcher icon badge indirectly by cancelling the notifications this app has posted.
 */
package cn.cyteza.youquan.utils.badge;

import android.app.NotificationManager;
import android.content.Context;

/**
 * 桌面图标角标: 清除推送通知即清零
 */
public class BadgeUtil {

    public static void resetBadgeCount(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // cancelAll removes only this app's own notifications.
            manager.cancelAll();
        }
    }
}
