/*
 * MVP contract for the home screen: the view exposes its pager, indicator, fragment manager, menu
 * adapter and status view so the presenter can fill them, while the presenter offers pager setup,
 * data loading and a pager refresh.
 */
package cn.cyteza.mycoupon.ui.activity.taobao_main;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.cyteza.mycoupon.ui.bean.CouponBean;
import cn.cyteza.mycoupon.ui.bean.IndicatorTypeBean;
import cn.cyteza.mycoupon.ui.mvp.BasePresenter;
import cn.cyteza.mycoupon.ui.mvp.BaseView;

import com.android.baselib.common.MultipleStatusView;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.xcheng.retrofit.LifecycleProvider;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TaobaoMainContract {

    interface View extends BaseView {
        ViewPager getViewPager();

        MagicIndicator getMagicIndicator();

        FragmentManager getMyFragmentManager();

        BaseBinderAdapter getMenuAdapter();

        MultipleStatusView getMultipleStatusView();
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Replaces tab titles and pager pages together; relies on initViewPager having already
         * created the adapters.
         */
        void reflashViewPager(List<IndicatorTypeBean> navigatorNamesList, List<CouponBean> firstDatas);

        void initViewPager();

        /**
         * The lifecycle provider ties the request to the caller's lifetime.
         */
        void getData(LifecycleProvider lifecycleProvider);
    }
}
