/*
 * Signs users in with a third-party account. Each public entry point maps its provider to a
 * numeric type and funnels into one request through LoginLogic.thirdLogin. The response JSON is
 * parsed into a RegisterModel. Only code 200 stores the profile through GlobalData.initUserData
 * and passes the result on; any other outcome hands the listener null. A separate method opens a
 * pending web link after the login page closes, if a user id is now stored.
 */
package cn.cyteza.youquan.biz;

import android.app.Activity;
import android.text.TextUtils;

import cn.cyteza.youquan.bean.ResultData;
import cn.cyteza.youquan.data.GlobalData;
import cn.cyteza.youquan.model.RegisterModel;
import cn.cyteza.youquan.model.UserLoginHelper;
import cn.cyteza.youquan.model.logic.LoginLogic;
import cn.cyteza.youquan.ui.FLWebActivity;
import cn.cyteza.youquan.utils.JsonUtil;
import cn.cyteza.youquan.view.ViewHelper;

/**
 * 第三方账号登录: 用第三方账号在服务器登录, 成功后保存用户资料
 */
public class LoginHelper {

    /** 登录结果, 失败时为 null */
    public interface LoginListener {
        void loginFinished(ResultData result);
    }

    /**
     * Eagerly created single instance. The class holds no per-instance state.
     */
    private static final LoginHelper INSTANCE = new LoginHelper();

    public static LoginHelper instance() {
        return INSTANCE;
    }

    public void doSinaLogin(Activity activity, String name, String avatar, String uid, LoginListener listener) {
        // The entry points pass type codes 1, 2, 4 and 20. Empty strings fill the fields a
        // provider does not supply.
        thirdLogin(activity, 1, uid, name, avatar, "", listener);
    }

    public void doTBLogin(Activity activity, String nick, String openId, LoginListener listener) {
        thirdLogin(activity, 2, openId, nick, "", "", listener);
    }

    public void doLoginQQ(Activity activity, String name, String avatar, String openId, String sex, LoginListener listener) {
        thirdLogin(activity, 4, openId, name, avatar, sex, listener);
    }

    public void doLoginWeixin(Activity activity, String name, String avatar, String openId, String sex, LoginListener listener) {
        thirdLogin(activity, 20, openId, name, avatar, sex, listener);
    }

    private void thirdLogin(final Activity activity, int type, String openId, String name, String avatar, String sex,
                            final LoginListener listener) {
        LoginLogic.thirdLogin(type, openId, name, avatar, sex, new ITaskListener() {
            @Override
            public void taskFinished(ResultData result) {
                // A null result or an empty body skips parsing and reports failure straight away.
                if (result == null || TextUtils.isEmpty(result.getOriginalJsonStr())) {
                    listener.loginFinished(null);
                    return;
                }
                RegisterModel model = JsonUtil.toJavaModel(result.getOriginalJsonStr(), RegisterModel.class);
                if (model.getCode() == 200) {
                    // The profile is written before the listener runs, so the caller hears of
                    // success only after the user data has been saved.
                    GlobalData.initUserData(activity, model.getContent());
                    listener.loginFinished(result);
                } else {
                    listener.loginFinished(null);
                }
            }
        }, activity);
    }

    /** 登录页关闭时: 已登录则打开登录前要去的链接 */
    public void skipUrlCheckLogin(Activity activity, String url, int type) {
        // Both the stored user id and the link must be non-empty; otherwise nothing opens.
        if (!TextUtils.isEmpty(UserLoginHelper.getUserId()) && !TextUtils.isEmpty(url)) {
            ViewHelper.startsActivity(activity, url, type, FLWebActivity.class);
        }
    }
}
