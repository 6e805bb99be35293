/*
 * Handles callbacks from the JPush service: connection, registration, alias results and custom
 * messages are only logged, and each arriving notification also triggers
 * MessageUtils.getMessage(). When the user opens a notification, its extras are parsed as JSON and
 * the integer "type" chooses a screen, with the nested "value" object supplying ids, a URL or a
 * status. processCustomMessage builds a local notification that opens MainActivity when tapped.
 */
package cn.cyteza.mycoupon.ui.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;
import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.activity.main.MainActivity;
import cn.cyteza.mycoupon.ui.bean.MainSwitchIndexBean;
import cn.cyteza.mycoupon.ui.bean.WebParamBean;
import cn.cyteza.mycoupon.ui.utils.ActivityStackManager;
import cn.cyteza.mycoupon.ui.utils.IntentTools;
import cn.cyteza.mycoupon.ui.utils.MessageUtils;
import cn.cyteza.mycoupon.ui.utils.TaokeTools;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends JPushMessageReceiver {
    @Override
    public void onConnected(Context context, boolean b) {
        super.onConnected(context, b);
        Log.e("jiguang_连接极光服务器",
                 "onConnected");
    }

    @Override
    public void onRegister(Context context, String s) {
        super.onRegister(context, s);
        Log.e("jiguang_注册极光时的回调",
                 "onRegister" + s);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        Log.e("jiguang_注册以及解除注册别名时回调",
                 jPushMessage.toString());
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        // Each notification that arrives triggers MessageUtils.getMessage() before its payload is
        // logged.
        MessageUtils.getMessage();
        Log.e("jiguang_接收到推送下来的通知",
                 notificationMessage.toString());
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        try {
            // A malformed extras string throws JSONException, which is caught below, so nothing is
            // opened and nothing is logged.
            JSONObject jsonObject = new JSONObject(notificationMessage.notificationExtras);
            // optInt returns 0 when "type" is missing or not a number, so such payloads fall into
            // default and do nothing; types 2, 3 and 7 do not read "value", the other types read
            // fields from it.
            int type = jsonObject.optInt("type");
            JSONObject value = jsonObject.optJSONObject("value");
            switch (type) {
                case 2:
                    // Posted as sticky, so a subscriber that registers after this call still
                    // receives the request to switch to index 2.
                    EventBus.getDefault().postSticky(new MainSwitchIndexBean(2));
                    break;
                case 3:
                    IntentTools.startIntentTaobaoMainActivity();
                    break;
                case 4:
                    // The builder is given the activity that ActivityStackManager reports as
                    // current, together with the item id, commission rate and pid from the
                    // payload, and then opens the item detail.
                    new TaokeTools.Builder(ActivityStackManager.getInstance().getCurrentActivity())
                            .setItemId(value.optString("id"))
                            .setRate(value.optDouble("commission_rate"))
                            .setPId(value.optString("pid"))
                            .create()
                            .toTaobaoDetail();
                    break;
                case 5:
                    // Types 5 and 6 pass the payload's "id" to their screens, and optInt gives 0
                    // when it is absent.
                    IntentTools.startIntentOfflineCouponActivity(value.optInt("id"));
                    break;
                case 6:
                    IntentTools.startIntentCouponDetailActivity(value.optInt("id"));
                    break;
                case 7:
                    // Type 7 always opens this fixed page, while type 8 opens the payload's "url",
                    // which optString turns into an empty string when it is missing.
                    IntentTools.startIntentWebviewActivity(new WebParamBean("https://wap.coupons.example/#/pages/ask/home"));
                    break;
                case 8:
                    IntentTools.startIntentWebviewActivity(new WebParamBean(value.optString("url")));
                    break;
                case 9:
                    // Type 9 opens the order screen filtered by the payload's "status", which is 0
                    // when absent.
                    IntentTools.startIntentOrderActivity(value.optInt("status"));
                    break;
                default:
                    break;
            }
            // This log runs only after the extras parsed without error.
            Log.e("jiguang_打开了通知",
                     notificationMessage.notificationExtras);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        Log.d("接收到推送下来的自定义消息", "onMessage: ");
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void processCustomMessage(Context context, String msg) {
        Intent mainAction = new Intent(context, MainActivity.class);
        mainAction.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, mainAction, 0);
        NotificationManager manager = (NotificationManager) context.
                getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("1",
                                                                  "channel_name",
                                                                  NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "1");
        builder.setAutoCancel(true)
                .setContentText(msg)
                .setContentTitle("我鱼")
                .setSmallIcon(R.drawable.ic_launcher_background)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setContentIntent(pendingIntent);
        manager.notify((int) (System.currentTimeMillis() / 1000), builder.build());
    }
}
