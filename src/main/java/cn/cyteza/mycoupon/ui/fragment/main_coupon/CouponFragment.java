/*
 * Shows the coupon tab by reusing the offline coupon contract and presenter. The fragment supplies
 * its pager, indicator, status view and child fragment manager, and the presenter's getData fills
 * them. getTypeId always returns 0, so this screen asks the shared presenter for type 0.
 */
package cn.cyteza.mycoupon.ui.fragment.main_coupon;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.activity.offline_coupon.OfflineCouponContract;
import cn.cyteza.mycoupon.ui.activity.offline_coupon.OfflineCouponPresenter;
import cn.cyteza.mycoupon.ui.mvp.MVPBaseFragment;

import com.android.baselib.common.MultipleStatusView;
import com.gyf.immersionbar.ImmersionBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CouponFragment extends MVPBaseFragment<OfflineCouponContract.View, OfflineCouponPresenter>
        implements OfflineCouponContract.View {

    @BindView(R.id.titleBar)
    View titleBar;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.statusView)
    MultipleStatusView statusView;

    @Override
    protected void initView() {
        // Moves the title bar below the status bar so content does not sit under it.
        ImmersionBar.setTitleBar(this, titleBar);
    }


    @Override
    protected int getlayout() {
        return R.layout.fragment_main_coupon;
    }

    @Override
    protected void lazyLoad() {
        // Retry shows the loading state first, then repeats the same request that lazyLoad makes;
        // both calls pass the lifecycleProvider held by the base fragment.
        statusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                statusView.showLoading();
                mPresenter.getData(lifecycleProvider);
            }
        });
        mPresenter.getData(lifecycleProvider);
    }

    @Override
    public int getTypeId() {
        return 0;
    }

    @Override
    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public MagicIndicator getMagicIndicator() {
        return magicIndicator;
    }

    @Override
    public FragmentManager getMyFragmentManager() {
        // The child manager is returned, so fragments placed in the pager are nested inside this
        // fragment rather than in its activity.
        return getChildFragmentManager();
    }

    @Override
    public MultipleStatusView getStatusView() {
        return statusView;
    }

}
