/*
 * Implementations must also provide Parcelable's writeToParcel and describeContents.
 */
package cn.cyteza.youquan.listener;

import android.app.Activity;
import android.os.Parcelable;

/**
 * 登录页完成时的回调, 随 Intent 传给登录页
 */
public interface OnFinishListener extends Parcelable {
    void onFinish(Activity activity);
}
