/*
 * Order screen presenter, adding nothing to the base implementation.
 */
package cn.cyteza.mycoupon.ui.activity.order;

import cn.cyteza.mycoupon.ui.mvp.BasePresenterImpl;

public class OrderPresenter extends BasePresenterImpl<OrderContract.View> implements OrderContract.Presenter {
}
