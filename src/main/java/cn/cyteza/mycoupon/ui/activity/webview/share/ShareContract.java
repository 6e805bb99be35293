/*
 * Declares an empty presenter and view contract for the share screen; neither side adds methods
 * beyond its base interface.
 */
package cn.cyteza.mycoupon.ui.activity.webview.share;

import cn.cyteza.mycoupon.ui.mvp.BasePresenter;
import cn.cyteza.mycoupon.ui.mvp.BaseView;

public class ShareContract {

    interface Presenter extends BasePresenter<View>{

    }

    interface View extends BaseView{

    }
}
