/*
 * Presenter for the demo screen; it adds nothing to the base implementation.
 */
package cn.cyteza.mycoupon.ui.activity.demo;

import cn.cyteza.mycoupon.ui.mvp.BasePresenterImpl;

public class DemoPresenter extends BasePresenterImpl<DemoContract.View> implements DemoContract.Presenter {

    public DemoPresenter() {
    }
}
