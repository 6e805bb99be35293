/*
 * Loads the Taobao home data and keeps the banner, the tab strip and the pager of list pages in
 * step with it. initViewPager must run before any request succeeds, because the success path uses
 * the adapters it creates. It also links pager scroll events to the indicator. Each getData
 * request sends page 1 with the current token. On success the banner is always refreshed, while
 * tabs and pages are rebuilt only when forced or when the tab count differs from the page count.
 * viewPagerScrollToTop walks the pages and scrolls each list page up.
 */
package cn.cyteza.mycoupon.ui.fragment.main_taobao;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.cyteza.mycoupon.ui.adapter.HomeFragmentPagerAdapter;
import cn.cyteza.mycoupon.ui.adapter.HomeNavigatorAdapter;
import cn.cyteza.mycoupon.ui.api.ApiService;
import cn.cyteza.mycoupon.ui.bean.CouponBean;
import cn.cyteza.mycoupon.ui.bean.IndicatorTypeBean;
import cn.cyteza.mycoupon.ui.bean.http.TaobaoMainResultBean;
import cn.cyteza.mycoupon.ui.fragment.main_taobao.taobao_list.TaobaoListFragment;
import cn.cyteza.mycoupon.ui.mvp.BasePresenterImpl;
import cn.cyteza.mycoupon.ui.utils.Tools;
import cn.cyteza.mycoupon.ui.utils.http.HttpCallback;

import com.alibaba.ariver.kernel.common.utils.CollectionUtils;
import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.HttpError;
import com.xcheng.retrofit.LifecycleProvider;
import com.xcheng.retrofit.RetrofitFactory;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class TaobaoMainPresenter extends BasePresenterImpl<TaobaoMainContract.View> implements TaobaoMainContract.Presenter {

    private CommonNavigator commonNavigator;
    private HomeNavigatorAdapter homeNavigatorAdapter;
    private HomeFragmentPagerAdapter fragmentPagerAdapter;
    /**
     * The navigator adapter is given this very list instance, so it is cleared and refilled in
     * place rather than replaced.
     */
    private List<IndicatorTypeBean> navigatorDataList = new ArrayList<>();

    @Override
    public void attachView(TaobaoMainContract.View mView) {
        super.attachView(mView);
    }

    @Override
    public void getData(boolean reFlashViewPager, LifecycleProvider lifecycleProvider) {
        RetrofitFactory.create(ApiService.class).getHomeBotData(1, Tools.getToken())
                .bindUntilDestroy(lifecycleProvider)
                .enqueue(new HttpCallback<TaobaoMainResultBean>() {
                    @Override
                    public void onError(Call<TaobaoMainResultBean> call, HttpError httpError) {
                        // Failure only switches the status view to error; the current banner and
                        // pages stay as they were.
                        mView.getMultipleStatusView().showError();
                    }

                    @Override
                    public void onSuccess(Call<TaobaoMainResultBean> call, TaobaoMainResultBean data) {
                        mView.returnBanner(data.getBanner_top());
                        // Example: 5 tabs returned while the pager holds 5 pages, with no forced
                        // reload, skips the rebuild; 6 tabs, or a forced reload, rebuilds pages
                        // and tabs.
                        if(reFlashViewPager || data.getFooterTitle().size() != fragmentPagerAdapter.getCount()){
                            reflashViewPager(data.getFooterTitle(),data.getFooterCoupon());
                        }
                        // Content is shown after any success, including when reflashViewPager
                        // ignores an empty title list.
                        mView.getMultipleStatusView().showContent();
                    }

                    @Override
                    public void onCompleted(Call<TaobaoMainResultBean> call, @Nullable Throwable t) {
                        // Runs after success and failure alike, so the pull-to-refresh indicator
                        // always stops.
                        super.onCompleted(call, t);
                        mView.getRefreshLayout().finishRefresh();
                    }
                });
    }

    @Override
    public void reflashViewPager(List<IndicatorTypeBean> navigatorTitleList, List<CouponBean> pagerList) {
        // An empty title list leaves pages and tabs unchanged instead of blanking the pager.
        if(!CollectionUtils.isEmpty(navigatorTitleList)){

            fragmentPagerAdapter.setPagerData(navigatorTitleList,pagerList);
            fragmentPagerAdapter.notifyDataSetChanged();

            //数据源
            navigatorDataList.clear();
            // Refills the shared list in place, then notifies the navigator so the tab strip
            // redraws.
            navigatorDataList.addAll(navigatorTitleList);
            homeNavigatorAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void initViewPager() {
        fragmentPagerAdapter = new HomeFragmentPagerAdapter(mView.getMyFragmentManager());
        mView.getViewPager().setAdapter(fragmentPagerAdapter);
        // Keeps up to 4 pages on each side of the current one alive, so moving between nearby tabs
        // does not recreate list pages.
        mView.getViewPager().setOffscreenPageLimit(4);
        commonNavigator = new CommonNavigator(mView.getContext());
        commonNavigator.setRightPadding(UIUtil.dip2px(mView.getContext(),4));
        commonNavigator.setLeftPadding(UIUtil.dip2px(mView.getContext(),4));
        // The navigator adapter gets the pager and the shared list that reflashViewPager later
        // fills.
        homeNavigatorAdapter = new HomeNavigatorAdapter(mView.getViewPager(),navigatorDataList);
        commonNavigator.setAdapter(homeNavigatorAdapter);
        mView.getMagicIndicator().setNavigator(commonNavigator);
        // Every pager scroll callback is forwarded so the indicator's tab highlight follows swipes
        // and selections.
        mView.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mView.getMagicIndicator().onPageScrolled(position,positionOffset,positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mView.getMagicIndicator().onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mView.getMagicIndicator().onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    public void viewPagerScrollToTop() {
        Fragment fragment;
        // Zero pages when initViewPager has not run, so the loop is skipped.
        int pagerSize = fragmentPagerAdapter == null ? 0 : fragmentPagerAdapter.getCount();
        for(int i = 0 ; i < pagerSize;i++){
            // Asks the adapter for the page at each position; only pages that are
            // TaobaoListFragment are scrolled, and others are skipped.
            fragment = (Fragment) fragmentPagerAdapter.instantiateItem(mView.getViewPager(),i);
            if (fragment != null){
                if(fragment instanceof TaobaoListFragment){
                    ((TaobaoListFragment)fragment).scrollToTop();
                }

            }
        }
    }

}
