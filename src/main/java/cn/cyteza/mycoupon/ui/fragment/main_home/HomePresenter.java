/*
 * Loads and drives the home screen: getAllData fetches the menu and banner list, then the city and
 * discount categories, and hands each result to the view. Both fetches run as cold observables on
 * the IO scheduler. Observable.concat starts the second only after the first completes, and
 * results reach the observer on the main thread, where each is routed by its type. initViewPager
 * must run before any categories arrive, because reflashViewPager uses the adapters and navigator
 * it creates. navigatorDataList and the cached cityResultBean are the state shared between calls.
 */
package cn.cyteza.mycoupon.ui.fragment.main_home;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.adapter.DiscountFragmentPagerAdapter;
import cn.cyteza.mycoupon.ui.adapter.DiscountNavigatorAdapter;
import cn.cyteza.mycoupon.ui.api.ApiService;
import cn.cyteza.mycoupon.ui.bean.BannerListBean;
import cn.cyteza.mycoupon.ui.bean.LocationCityBean;
import cn.cyteza.mycoupon.ui.bean.LocationTudeBean;
import cn.cyteza.mycoupon.ui.bean.discount.DiscountBigTypeBean;
import cn.cyteza.mycoupon.ui.bean.discount.DiscountCityItemBean;
import cn.cyteza.mycoupon.ui.bean.home.MenuBean;
import cn.cyteza.mycoupon.ui.bean.http.CityResultBean;
import cn.cyteza.mycoupon.ui.bean.http.DiscountTopResultBean;
import cn.cyteza.mycoupon.ui.bean.http.HomeMenuResultBean;
import cn.cyteza.mycoupon.ui.fragment.main_home.discount_list.DiscountListFragment;
import cn.cyteza.mycoupon.ui.mvp.BasePresenterImpl;
import cn.cyteza.mycoupon.ui.utils.IInterface;
import cn.cyteza.mycoupon.ui.utils.Tools;
import cn.cyteza.mycoupon.ui.utils.decoration.CommonVListDecoration;

import com.alibaba.ariver.kernel.common.utils.CollectionUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.RetrofitFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class HomePresenter extends BasePresenterImpl<HomeContract.View>
        implements HomeContract.Presenter, IInterface.OnTipsChangeListener {
    /**
     * Set at the start of getAllData and cleared only in the observer's onError or onComplete, so
     * a second call made while a load is running returns at once.
     */
    private boolean isLoading;
    /**
     * The same list object is given to both adapters in initViewPager; reflashViewPager clears and
     * refills it rather than reassigning it, then notifies those adapters.
     */
    private List<DiscountBigTypeBean> navigatorDataList = new ArrayList<>();
    private DiscountFragmentPagerAdapter fragmentPagerAdapter;
    private DiscountNavigatorAdapter navigatorAdapter;
    private CommonNavigator commonNavigator;
    private boolean isClickGpsClose; //是否点击关闭gps提示按钮
    /**
     * Cached city response; while it is non-null, later loads skip the city request. A failed
     * request stores null, so the next load asks again.
     */
    private CityResultBean cityResultBean;
    /**
     * Kept so setListData can remove the previous decoration before adding a new one; otherwise
     * each refresh would stack another decoration on the list.
     */
    private CommonVListDecoration decoration;

    @Override
    public void attachView(HomeContract.View view) {
        super.attachView(view);
    }

    /**
     * 获取首页数据
     */
    @Override
    public void getAllData(Fragment fragment) {
        if (isLoading) return;
        isLoading = true;

        //首页顶部菜单及广告数据
        Observable<Object> homeMenuObservable = Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Object> emitter) throws Exception {
                List<Object> homeList = new ArrayList<>();
                HomeMenuResultBean menuResultBean = getHomeMenuData();
                if (menuResultBean != null) {
                    //第一个广告
                    if (!CollectionUtils.isEmpty(menuResultBean.getBanner_top())) {
                        BannerListBean banner_top = new BannerListBean(0.2735f, menuResultBean.getBanner_top());
                        // Only the top banner carries this flag; setListData looks for it to
                        // choose the toolbar background and the list decoration.
                        banner_top.setShowShapBg(true);
                        homeList.add(banner_top);
                    }
                    //菜单icon
                    if (!CollectionUtils.isEmpty(menuResultBean.getIndex_icon()))
                        homeList.add(new MenuBean(menuResultBean.getIndex_icon()));
                    //返利收益
                    if (menuResultBean.getRebate_rules() != null && menuResultBean.getRebate_rules().getTitle() != null)
                        homeList.add(menuResultBean.getRebate_rules());
                    //第二个广告
                    if (!CollectionUtils.isEmpty(menuResultBean.getBanner_bottom()))
                        homeList.add(new BannerListBean(0.1994f, menuResultBean.getBanner_bottom()));

                    // Emitted whenever the response is non-null, even if every section was empty,
                    // in which case setListData replaces the adapter data with an empty list.
                    emitter.onNext(homeList);
                }
                Log.e("Observable=", "顶部数据完成");
                // Completes even when the menu request failed, so a menu failure never reaches
                // onError and concat still moves on to the discount observable.
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io());

        //联网刷新周边数据，分类列表
        Observable<Object> homeDiscountObservable = Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Object> emitter) throws Exception {
                // The city request runs only on the first load, or again after an earlier city
                // request returned null.
                if (getCityResultBean() == null) {
                    CityResultBean cityResultBean = getCitysData();

                    setCityResultBean(cityResultBean);

                    Log.e("Observable=", "城市列表数据完成");

                    // A saved location city is kept across loads; only when none exists is it
                    // filled from the response's user_city, or else from the hard-coded default
                    // below. The category request later reads this saved city, so it must exist by
                    // then.
                    if (Tools.getDiscountLocationCity() == null) {
                        DiscountCityItemBean cityItemBean = cityResultBean == null ? null : cityResultBean.getUser_city();

                        if (cityItemBean != null && !TextUtils.isEmpty(cityItemBean.getName())) {
                            Tools.saveDiscountLocationCity(new LocationCityBean(cityItemBean.getId(), cityItemBean.getName()));
                        } else {
                            //默认城市上海
                            Tools.saveDiscountLocationCity(new LocationCityBean("10", "上海"));
                        }
                    }

                    // Sent before the categories so the view updates its city first.
                    if (cityResultBean != null)
                        emitter.onNext(cityResultBean);//先通知Fragment改变城市和地址
                }

                DiscountTopResultBean discountTopResultBean = getDiscountTypes();

                if (discountTopResultBean != null && !CollectionUtils.isEmpty(discountTopResultBean.getCategories())) {
                    emitter.onNext(discountTopResultBean);
                    Log.e("Observable=", "周边分类数据完成");
                }

                // Fails when either the city or the categories are missing, even if categories
                // were already emitted. For example, with a cached city and an empty category
                // list, onError hides the category indicator and shows the empty discount view.
                if (getCityResultBean() == null || discountTopResultBean == null || CollectionUtils.isEmpty(discountTopResultBean.getCategories())) {
                    emitter.onError(new Throwable("周边下线"));
                } else {
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io());

        // Runs on the main thread because of observeOn; the view may already be detached, so each
        // callback checks mView first.
        Observer<Object> observer = new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                if (mView == null) return;

                // The menu observable emits a List, and the discount observable emits the two bean
                // types, which is how each value is routed.
                if (o instanceof List) {
                    setListData(o);
                } else {
                    if (o instanceof CityResultBean) {
                        mView.returnDiscountUserCity();
                    } else if (o instanceof DiscountTopResultBean) {
                        DiscountTopResultBean discountTopResultBean = (DiscountTopResultBean) o;
                        reflashViewPager(discountTopResultBean.getCategories());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Both terminal callbacks reset isLoading, show content and finish the refresh;
                // they differ only in the discount status view and the visibility of the
                // indicator.
                isLoading = false;
                Log.e("Observable=", "error" + e.getMessage());
                if (mView != null) {
                    mView.getStatusView().showContent();
                    mView.getRefreshLayout().finishRefresh();

                    mView.getStatusDiscountView().showEmpty();
                    mView.getMagicIndicator().setVisibility(View.GONE); //顶部分类不显示
                    changeTipLayout();
                }
            }

            @Override
            public void onComplete() {
                isLoading = false;
                Log.e("Observable=", "全部完成");
                if (mView != null) {
                    mView.getStatusView().showContent();
                    mView.getRefreshLayout().finishRefresh();

                    mView.getStatusDiscountView().showContent();
                    mView.getMagicIndicator().setVisibility(View.VISIBLE); //点券顶部分类列表数据
                    changeTipLayout();
                }
            }
        };
        Observable.concat(homeMenuObservable, homeDiscountObservable)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 设置列表背景和分割线
     */
    private void setListData(Object o) {
        // Once the adapter already holds items, animation is turned off before the new list is
        // set.
        if (mView.getAdapter().getItemCount() > 0)
            mView.getAdapter().setAnimationEnable(false);
        List<Object> homeList = (List<Object>) o;
        boolean shadowBg = false;
        for (Object object : homeList) {
            if (object instanceof BannerListBean && ((BannerListBean) object).isShowShapBg()) {
                shadowBg = true;
                break;
            }
        }
        // Removing before adding keeps exactly one decoration of this kind on the RecyclerView.
        mView.getRecyclerView().removeItemDecoration(decoration);
        if (shadowBg) {
            mView.getToolbar().setBackgroundResource(R.drawable.home_toolbar_shap_bg);
            // The two decorations differ only in their second argument, which is 0 with the shaped
            // toolbar background and 12 with the plain color.
            decoration = new CommonVListDecoration(mView.getContext(), 10, 0, 6);
        } else {
            //颜色
            mView.getToolbar().setBackgroundColor(mView.getContext().getResources().getColor(R.color.appColor));
            decoration = new CommonVListDecoration(mView.getContext(), 10, 12, 6);
        }

        mView.getRecyclerView().addItemDecoration(decoration);
        mView.getAdapter().setList(homeList);
    }

    /**
     * 拉取首页菜单数据
     */
    @Override
    public HomeMenuResultBean getHomeMenuData() {
        // execute() blocks the calling thread, so this must not run on the main thread; getAllData
        // calls it inside an IO subscription. Any Throwable becomes a null result.
        Call<HomeMenuResultBean> retrofit = RetrofitFactory.create(ApiService.class).getHomeMenuData(Tools.getToken());
        try {
            return retrofit.execute();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        }
    }

    /**
     * 周边数据刷新城市
     */
    @Override
    public CityResultBean getCitysData() {
        // Uses the stored longitude and latitude, sent to the API as strings.
        LocationTudeBean locationTudeBean = Tools.getLocationTude();
        Call<CityResultBean> citys = RetrofitFactory.create(ApiService.class)
                .getDiscountLocationCity(String.valueOf(locationTudeBean.getmLongitude()),
                        String.valueOf(locationTudeBean.getmLatitude()));
        try {
            return citys.execute();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        }
    }

    /**
     * 周边数据分类
     */
    @Override
    public DiscountTopResultBean getDiscountTypes() {
        // Reads the saved location city and dereferences it without a check; getAllData saves one
        // before it calls this.
        Call<DiscountTopResultBean> types = RetrofitFactory.create(ApiService.class)
                .getDiscountTopData("", Tools.getDiscountLocationCity().getCityId(),
                        Tools.getToken());
        try {
            return types.execute();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        }
    }

    /**
     * 顶部透明度渐变
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (mView == null) return;
        // Uses the ratio of the offset to the total scroll range. With a range of 300, an offset
        // of -300 gives 1, so the indicator turns white; -150 gives 0.5, so it turns transparent.
        // A range of 0 gives NaN or infinity, which is not 1, so it also turns transparent.
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        if ((float) Math.abs(verticalOffset) / totalScrollRange == 1) {
            //不透明
            mView.getMagicIndicator().setBackgroundColor(Color.WHITE);
        } else {
            //透明
            mView.getMagicIndicator().setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * 改变提示语布局
     */
    private void changeTipLayout() {
        //1登陆，2.已是vip，3.未开通vip
        if (Tools.getLoginResult() == null) {
            // A missing login result shows only the login prompt.
            mView.getLoginLayout().setVisibility(View.VISIBLE);
            mView.getVipLayout().setVisibility(View.GONE);
            mView.getTipsView().setVisibility(View.INVISIBLE);
        } else {
            mView.getLoginLayout().setVisibility(View.GONE);
            // A VIP value of 1 shows the tips. Any other value shows the VIP prompt unless the
            // view reports that the user closed it.
            if (Tools.getLoginResult().getIs_vip() == 1) {
                mView.getVipLayout().setVisibility(View.GONE);
                mView.getTipsView().setVisibility(View.VISIBLE);
            } else {
                mView.getTipsView().setVisibility(View.INVISIBLE);
                if (mView.getIsCloseVip()) {
                    mView.getVipLayout().setVisibility(View.GONE);
                } else {
                    mView.getVipLayout().setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 初始化viewPager
     */
    @Override
    public void initViewPager() {
        // The presenter itself is handed to the pager adapter; it implements the tips-change
        // listener whose callback is onChangeListener.
        fragmentPagerAdapter = new DiscountFragmentPagerAdapter(mView.getMyFragmentManager(),
                mView.getAppBarLayout(), this,
                navigatorDataList, false, "");

        mView.getViewPager().setAdapter(fragmentPagerAdapter);
        mView.getViewPager().setOffscreenPageLimit(4);//当前页两侧各保留4个page

        commonNavigator = new CommonNavigator(mView.getContext());
        navigatorAdapter = new DiscountNavigatorAdapter(mView.getViewPager(), navigatorDataList);
        commonNavigator.setAdapter(navigatorAdapter);
        mView.getMagicIndicator().setNavigator(commonNavigator);

        // Forwards every pager event to the indicator so the tab highlight follows swipes and
        // clicks.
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
    public void closeGpsLayout() {
        // The GPS tip stays hidden for the rest of this presenter's life; the flag records that
        // the user closed it.
        isClickGpsClose = true;
        mView.getLayoutGPS().setVisibility(View.GONE);
    }

    /**
     * 加载viewPager数据
     */
    private void reflashViewPager(List<DiscountBigTypeBean> data) {
        // Refilled in place so both adapters see the new categories.
        navigatorDataList.clear();
        navigatorDataList.addAll(data);

        fragmentPagerAdapter.notifyDataSetChanged();

        // With five or fewer categories, the tabs use adjust mode and share the width; with six or
        // more, the navigator scrolls. For example, 5 gives true and 6 gives false.
        if (data.size() <= 5) {
            commonNavigator.setAdjustMode(true);
        } else {
            commonNavigator.setAdjustMode(false);
        }
        // The navigator adapter and the navigator are both notified after the mode change, so the
        // tabs are rebuilt with the new mode and data.
        navigatorAdapter.notifyDataSetChanged();
        commonNavigator.notifyDataSetChanged();
    }

    public CityResultBean getCityResultBean() {
        return cityResultBean;
    }

    public void setCityResultBean(CityResultBean cityResultBean) {
        this.cityResultBean = cityResultBean;
    }

    @Override
    public void viewPagerScrollToTop() {
        // The count is 0 when initViewPager has not run yet, so the loop is skipped.
        int count = fragmentPagerAdapter == null ? 0 : fragmentPagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            Fragment fragment = (Fragment) fragmentPagerAdapter
                    .instantiateItem(mView.getViewPager(), i);
            if (fragment != null) {
                // Only pages that are DiscountListFragment instances are scrolled; other fragments
                // are left as they are.
                if (fragment instanceof DiscountListFragment) {
                    ((DiscountListFragment) fragment).scrollToTop();
                }
            }
        }
    }

    @Override
    public void onChangeListener(boolean isFixState) {
        // Passes the fixed or unfixed state reported by the pager adapter to the view's animation
        // helper.
        mView.getAnimateHelper().toogle(isFixState);
    }
}
