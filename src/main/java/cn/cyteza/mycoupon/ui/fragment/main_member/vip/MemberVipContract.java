/*
 * Declares the view and presenter pair for this membership screen; the presenter receives a
 * clicked benefit entity and performs its jump.
 */
package cn.cyteza.mycoupon.ui.fragment.main_member.vip;

import cn.cyteza.mycoupon.ui.bean.MemberChildEntity;
import cn.cyteza.mycoupon.ui.mvp.BasePresenter;
import cn.cyteza.mycoupon.ui.mvp.BaseView;

public class MemberVipContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {

        void jumpType(MemberChildEntity jumpType);
    }

}
