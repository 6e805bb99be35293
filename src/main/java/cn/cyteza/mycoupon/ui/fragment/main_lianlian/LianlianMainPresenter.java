/*
 * Drives the main list screen. initViewPager sets up a fragment pager and a tab navigator that
 * reads navigatorDataList. Data then flows getCitysData → getData → reflashViewPager. getCitysData
 * fetches city data by the stored coordinates and caches it, then seeds a stored city from the
 * server's answer or a fixed default. getData loads the menu and lists for the stored city and
 * fills the pager and tabs. Both requests are bound to the view's lifecycle, show the error state
 * on failure and stop the refresh animation on completion.
 */
package cn.cyteza.mycoupon.ui.fragment.main_lianlian;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.cyteza.mycoupon.ui.adapter.LianlianFragmentPagerAdapter;
import cn.cyteza.mycoupon.ui.adapter.LianlianNavigatorAdapter;
import cn.cyteza.mycoupon.ui.api.ApiService;
import cn.cyteza.mycoupon.ui.bean.LianlianListBean;
import cn.cyteza.mycoupon.ui.bean.LocationCityBean;
import cn.cyteza.mycoupon.ui.bean.LocationTudeBean;
import cn.cyteza.mycoupon.ui.bean.discount.DiscountCityItemBean;
import cn.cyteza.mycoupon.ui.bean.http.CityResultBean;
import cn.cyteza.mycoupon.ui.fragment.main_lianlian.lianlian_list.LianlianListFragment;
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

public class LianlianMainPresenter extends BasePresenterImpl<LianlianMainContract.View> implements LianlianMainContract.Presenter {

    private CommonNavigator commonNavigator;
    private LianlianNavigatorAdapter homeNavigatorAdapter;
    /**
     * The navigator adapter holds this same list instance, so reflashViewPager refills it in place
     * rather than replacing it.
     */
    private List<LianlianListBean.MenuDTO> navigatorDataList = new ArrayList<>();
    private LianlianFragmentPagerAdapter fragmentPagerAdapter;
    /**
     * Null until the first city request succeeds. While it is non-null, getCitysData skips
     * straight to getData and the city page can be opened.
     */
    private CityResultBean cityResultBean = null;

    @Override
    public void attachView(LianlianMainContract.View view) {
        super.attachView(view);
    }


    /**
     * The coordinates bean is dereferenced without a check, so a location must already be stored.
     */
    public void getCitysData(LifecycleProvider lifecycleProvider) {
        if (getCityResultBean() == null) {
            LocationTudeBean bean = Tools.getLocationTude();
            RetrofitFactory.create(ApiService.class).getLianlianLocationCity(String.valueOf(bean.getmLongitude()), String.valueOf(bean.getmLatitude())).
                    bindUntilDestroy(lifecycleProvider).
                    enqueue(new HttpCallback<CityResultBean>() {
                        @Override
                        public void onError(Call<CityResultBean> call, HttpError e) {
                            mView.getMultipleStatusView().showError();
                        }

                        @Override
                        public void onSuccess(Call<CityResultBean> call, CityResultBean bean) {
                            setCityResultBean(bean);
                            // A city is seeded only when none is stored, so a city already saved,
                            // such as one picked through the event, is kept.
                            if (Tools.getLianlianLocationCity() == null) {
                                DiscountCityItemBean bean2 = bean.getUser_city();
                                LocationCityBean city;
                                // fall back to the default city when the server returns none
                                if (bean2 == null || TextUtils.isEmpty(bean2.getName())) {
                                    // Fixed default id and name, used when the server returns no
                                    // city or a city with an empty name.
                                    city = new LocationCityBean("60", "上海站");
                                } else {
                                    city = new LocationCityBean(bean2.getId(), bean2.getName());
                                }
                                Tools.saveLianlianLocationCity(city);
                            }
                            // Runs after a stored city is guaranteed to exist, because getData
                            // reads its id.
                            mView.returnDiscountUserCity();
                            getData(lifecycleProvider);
                        }

                        @Override
                        public void onCompleted(Call<CityResultBean> call, @Nullable Throwable error) {
                            super.onCompleted(call, error);
                            // Stops the refresh animation after success or error. After a success,
                            // getData stops it again when its own request ends.
                            mView.getRefreshLayout().finishRefresh();
                        }
                    });
        } else {
            getData(lifecycleProvider);
        }
    }

    @Override
    public void getData(LifecycleProvider provider) {
        LocationTudeBean bean = Tools.getLocationTude();
        // Precondition: a stored city must exist. The success path of getCitysData ensures this
        // before calling here.
        RetrofitFactory.create(ApiService.class).lianlianList(Tools.getLianlianLocationCity().getCityId(), 1, 1, String.valueOf(bean.getmLongitude()), String.valueOf(bean.getmLatitude())
                , "").bindUntilDestroy(provider).
                enqueue(new HttpCallback<LianlianListBean>() {
                    @Override
                    public void onError(Call<LianlianListBean> call, HttpError e) {
                        mView.getMultipleStatusView().showError();
                    }

                    @Override
                    public void onSuccess(Call<LianlianListBean> call, LianlianListBean bean) {
                        // Content is shown even when the menu is empty; in that case
                        // reflashViewPager returns early and the existing pages stay.
                        reflashViewPager(bean.getMenu(), bean.getList());
                        mView.getMultipleStatusView().showContent();
                    }

                    @Override
                    public void onCompleted(Call<LianlianListBean> call, @Nullable Throwable error) {
                        super.onCompleted(call, error);
                        mView.getRefreshLayout().finishRefresh();
                    }
                });
    }

    @Override
    public void reflashViewPager(List<LianlianListBean.MenuDTO> dataList, List<LianlianListBean.ListDTO> list) {
        // An empty menu list returns early, leaving the previous pages and tabs in place.
        if (CollectionUtils.isEmpty(dataList))
            return;
        // The pager and the tab strip both take the same menu list, so pages and tabs are built
        // from one source.
        fragmentPagerAdapter.setPagerData(dataList, list);
        fragmentPagerAdapter.notifyDataSetChanged();
        navigatorDataList.clear();
        navigatorDataList.addAll(dataList);
        homeNavigatorAdapter.notifyDataSetChanged();
    }

    @Override
    public void initViewPager() {
        fragmentPagerAdapter = new LianlianFragmentPagerAdapter(mView.getMyFragmentManager());
        mView.getViewPager().setAdapter(fragmentPagerAdapter);
        // Keeps up to four pages on each side of the current one alive, so nearby tab switches
        // reuse their fragments.
        mView.getViewPager().setOffscreenPageLimit(4);
        commonNavigator = new CommonNavigator(mView.getContext());
        // 4 dp of padding at each end of the tab strip, converted to pixels for the current
        // screen.
        commonNavigator.setRightPadding(UIUtil.dip2px(mView.getContext(), 4));
        commonNavigator.setLeftPadding(UIUtil.dip2px(mView.getContext(), 4));
        homeNavigatorAdapter = new LianlianNavigatorAdapter(mView.getViewPager(),navigatorDataList);
        commonNavigator.setAdapter(homeNavigatorAdapter);
        mView.getMagicIndicator().setNavigator(commonNavigator);
        // Forwards each pager scroll callback to the indicator so the tab highlight follows
        // swipes.
        mView.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mView.getMagicIndicator().onPageScrolled(position, positionOffset, positionOffsetPixels);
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
        // With a null adapter, meaning initViewPager has not run, count is 0 and nothing happens.
        int count = fragmentPagerAdapter == null ? 0 : fragmentPagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            Fragment item = (Fragment) fragmentPagerAdapter.instantiateItem(mView.getViewPager(), i);
            // Pages that are not list fragments are skipped.
            if (item != null && item instanceof LianlianListFragment) {
                ((LianlianListFragment) item).scrollToTop();
            }
        }
    }

    public CityResultBean getCityResultBean() {
        return cityResultBean;
    }

    public void setCityResultBean(CityResultBean cityResultBean) {
        this.cityResultBean = cityResultBean;
    }
}
