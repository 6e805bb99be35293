/*
 * Presenter for the city picker with no behavior beyond its base class.
 */
package cn.cyteza.mycoupon.ui.activity.city.discount;

import cn.cyteza.mycoupon.ui.mvp.BasePresenterImpl;

public class CityPresenter extends BasePresenterImpl<CityContract.View> implements CityContract.Presenter {
}
