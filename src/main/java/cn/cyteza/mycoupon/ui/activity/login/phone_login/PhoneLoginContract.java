/*
 * Declares the phone-login screen's presenter and view interfaces. The presenter covers sending
 * codes, phone-code login, third-party login and the WeChat and QQ user-info steps. The view adds
 * starCountDown, which PhoneLoginActivity implements by restarting its countdown.
 */
package cn.cyteza.mycoupon.ui.activity.login.phone_login;

import cn.cyteza.mycoupon.ui.mvp.BasePresenter;
import cn.cyteza.mycoupon.ui.mvp.BaseView;

public class PhoneLoginContract {
    interface Presenter extends BasePresenter<View> {
        /**
         * 发送验证码
         */
        public void sendCode(String mobile);

        /**
         * 手机号 + 验证码登录, isAgree: 是否同意用户协议
         */
        public void login(String mobile, String code, boolean isAgree);

        public void thirdLogin(int type, String qq, String accessToken, String nickName);

        public void getWeixinToken(String code);

        public void getWeixinUserInfo(String token, String openID);

        public void getQQUserInfo(Object object);
    }

    interface View extends BaseView {
        /**
         * 开始获取验证码按钮的倒计时
         */
        public void starCountDown();
    }
}
