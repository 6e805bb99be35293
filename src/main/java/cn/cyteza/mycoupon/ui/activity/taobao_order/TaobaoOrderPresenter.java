/*
 * Presenter for the Taobao order screen; it adds nothing to the shared base implementation.
 */
package cn.cyteza.mycoupon.ui.activity.taobao_order;

import cn.cyteza.mycoupon.ui.mvp.BasePresenterImpl;

public class TaobaoOrderPresenter extends BasePresenterImpl<TaobaoOrderContract.View> implements TaobaoOrderContract.Presenter {


}
