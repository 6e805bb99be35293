/*
 * Presenter for the shop list screen. Everything it does comes from BasePresenterImpl.
 */
package cn.cyteza.mycoupon.ui.activity.lianlian.shop;

import cn.cyteza.mycoupon.ui.mvp.BasePresenterImpl;

public class ShopPresenter extends BasePresenterImpl<ShopContract.View> implements ShopContract.Presenter {
}
