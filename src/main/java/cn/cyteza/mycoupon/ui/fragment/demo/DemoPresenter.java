/*
 * Presenter for the demo contract, adding nothing to the base implementation.
 */
package cn.cyteza.mycoupon.ui.fragment.demo;

import cn.cyteza.mycoupon.ui.mvp.BasePresenterImpl;

public class DemoPresenter extends BasePresenterImpl<DemoContract.View> implements DemoContract.Presenter {
}
