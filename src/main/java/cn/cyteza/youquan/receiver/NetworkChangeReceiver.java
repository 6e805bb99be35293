/*
 * Shows a short toast each time it receives a broadcast while the network is unavailable; the
 * intent's action is not read, and when the network is up nothing happens.
 */
package cn.cyteza.youquan.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.alibaba.baichuan.trade.common.utils.network.NetworkUtils;

/**
 * 网络变化: 断网时提示
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!NetworkUtils.isNetworkAvaiable(context)) {
            Toast.makeText(context, "网络不可用，请检查网络设置", Toast.LENGTH_SHORT).show();
        }
    }
}
