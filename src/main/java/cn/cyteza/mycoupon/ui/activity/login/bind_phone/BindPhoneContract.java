/*
 * Declares the phone-binding screen's contract. The presenter sends a verification code and
 * performs the bind, and the view starts its resend countdown when the presenter tells it to.
 */
package cn.cyteza.mycoupon.ui.activity.login.bind_phone;

import cn.cyteza.mycoupon.ui.mvp.BasePresenter;
import cn.cyteza.mycoupon.ui.mvp.BaseView;

public class BindPhoneContract {
    interface Presenter extends BasePresenter<View> {
        public void sendCode(String phone);

        public void bind(int fromPlatform, String openId, String nickName, String headerIcon, String phone, String code);
    }

    interface View extends BaseView {
        public void starCountDown();
    }
}
