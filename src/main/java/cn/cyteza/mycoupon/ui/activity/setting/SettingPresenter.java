/*
 * Presenter for settings that only inherits the base implementation.
 */
package cn.cyteza.mycoupon.ui.activity.setting;

import cn.cyteza.mycoupon.ui.mvp.BasePresenterImpl;

public class SettingPresenter extends BasePresenterImpl<SettingContract.View> implements SettingContract.Presenter {

}
