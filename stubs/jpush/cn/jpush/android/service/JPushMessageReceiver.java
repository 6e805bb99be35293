// Stand-in for JPush's JPushMessageReceiver (cn.jpush.android.service): a BroadcastReceiver that
// turns the intents it receives (JPushInterface's actions, with title, text and extras) into the
// callbacks below. With no push service on this machine no intent is ever sent by the stand-in
// itself; the app's subclass runs on the ones it is handed.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
            CustomMessage message = new CustomMessage();
            message.message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
            message.extra = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
            onMessage(context, message);
            return;
        }
        NotificationMessage message = new NotificationMessage();
        message.notificationTitle = intent.getStringExtra(JPushInterface.EXTRA_TITLE);
        message.notificationContent = intent.getStringExtra(JPushInterface.EXTRA_ALERT);
        message.notificationExtras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)) {
            onNotifyMessageArrived(context, message);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
            onNotifyMessageOpened(context, message);
        }
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onMessage(Context context, CustomMessage message) {
    }
}
