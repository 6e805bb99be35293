/*
 * Presenter for the city picker; adds nothing beyond the base implementation.
 */
package cn.cyteza.mycoupon.ui.activity.city.lianlian;

import cn.cyteza.mycoupon.ui.mvp.BasePresenterImpl;

public class CityPresenter extends BasePresenterImpl<CityContract.View> implements CityContract.Presenter {

}
