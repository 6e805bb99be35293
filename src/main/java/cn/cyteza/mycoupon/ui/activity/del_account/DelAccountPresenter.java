/*
 * Presenter for account deletion that adds nothing to the base presenter.
 */
package cn.cyteza.mycoupon.ui.activity.del_account;

import cn.cyteza.mycoupon.ui.mvp.BasePresenterImpl;

public class DelAccountPresenter extends BasePresenterImpl<DelAccountContract.View> implements DelAccountContract.Presenter {

}
