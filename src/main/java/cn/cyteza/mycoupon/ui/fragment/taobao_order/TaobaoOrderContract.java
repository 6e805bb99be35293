/*
 * Pairs the view and presenter interfaces of the order list screen: the presenter loads orders for
 * a status code, and the view accepts the resulting list and exposes its loading, empty and error
 * switcher.
 */
package cn.cyteza.mycoupon.ui.fragment.taobao_order;

import cn.cyteza.mycoupon.ui.bean.http.TaobaoOrderResultBean;
import cn.cyteza.mycoupon.ui.mvp.BasePresenter;
import cn.cyteza.mycoupon.ui.mvp.BaseView;

import com.android.baselib.common.MultipleStatusView;
import com.xcheng.retrofit.LifecycleProvider;

import java.util.List;

public class TaobaoOrderContract
{
    interface View extends BaseView
    {
        MultipleStatusView getStatusView();

        void returnResultBean(List<TaobaoOrderResultBean> orderList);
    }

    interface Presenter extends BasePresenter<View>
    {
        void getData(int status, LifecycleProvider provider);
    }

}
