/*
 * Contract for the offline coupon screen. The view only exposes its indicator, view pager, status
 * view, fragment manager and the type id to preselect. The presenter fetches the coupon data in
 * getData, and initViewPager builds the pager and tabs from the store list and commodity list.
 */
package cn.cyteza.mycoupon.ui.activity.offline_coupon;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.cyteza.mycoupon.ui.bean.http.CouponListResultBean;
import cn.cyteza.mycoupon.ui.mvp.BasePresenter;
import cn.cyteza.mycoupon.ui.mvp.BaseView;

import com.android.baselib.common.MultipleStatusView;
import com.xcheng.retrofit.LifecycleProvider;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OfflineCouponContract {

    interface Presenter extends BasePresenter<View> {
        void initViewPager(List<CouponListResultBean.StoreListDTO> list, List<CouponListResultBean.CommoditiyDTO> commoditiyList);

        void getData(LifecycleProvider provider);
    }

    public interface View extends BaseView {
        MagicIndicator getMagicIndicator();

        ViewPager getViewPager();

        MultipleStatusView getStatusView();

        FragmentManager getMyFragmentManager();

        int getTypeId();

    }
}
