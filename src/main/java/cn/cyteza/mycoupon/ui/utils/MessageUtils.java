package cn.cyteza.mycoupon.ui.utils;

import android.text.TextUtils;

import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.HttpError;
import com.xcheng.retrofit.RetrofitFactory;

import org.greenrobot.eventbus.EventBus;

import cn.cyteza.mycoupon.ui.api.ApiService;
import cn.cyteza.mycoupon.ui.bean.MessageBean;
import cn.cyteza.mycoupon.ui.utils.http.HttpCallback;

/**
 * 未读消息数: 登录后请求 v1/msgnum, 结果以 MessageBean 广播给显示角标的页面
 */
public class MessageUtils {

    public static void getMessage() {
        if (TextUtils.isEmpty(Tools.getToken())) {
            return;
        }
        RetrofitFactory.create(ApiService.class).getMessageCount(Tools.getToken()).enqueue(new HttpCallback<MessageBean>() {
            @Override
            public void onError(Call<MessageBean> call, HttpError error) {
            }

            @Override
            public void onSuccess(Call<MessageBean> call, MessageBean messageBean) {
                EventBus.getDefault().post(messageBean);
            }
        });
    }
}
