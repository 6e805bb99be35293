/*
 * Loads the home screen data and drives its menu grid, tabbed pager and tab indicator.
 * initViewPager creates the fragment pager adapter and navigator adapter once and forwards page
 * events to the indicator. getData then fetches over Retrofit, bound to the given lifecycle; on
 * success it fills the menu and passes tab titles and first coupons to reflashViewPager.
 * navigatorDataList is shared with HomeNavigatorAdapter, so it is changed in place and never
 * replaced.
 */
package cn.cyteza.mycoupon.ui.activity.taobao_main;

import androidx.viewpager.widget.ViewPager;

import cn.cyteza.mycoupon.ui.adapter.HomeFragmentPagerAdapter;
import cn.cyteza.mycoupon.ui.adapter.HomeNavigatorAdapter;
import cn.cyteza.mycoupon.ui.api.ApiService;
import cn.cyteza.mycoupon.ui.bean.CouponBean;
import cn.cyteza.mycoupon.ui.bean.IndicatorTypeBean;
import cn.cyteza.mycoupon.ui.bean.home.MenuItemBean;
import cn.cyteza.mycoupon.ui.bean.http.TaobaoMainResultBean;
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


    /**
     * The same instance is handed to HomeNavigatorAdapter; refill it with clear and addAll, since
     * assigning a new list would leave the adapter showing old titles.
     */
    private List<IndicatorTypeBean> navigatorDataList = new ArrayList<>();
    private HomeFragmentPagerAdapter fragmentPagerAdapter;
    private CommonNavigator commonNavigator;
    private HomeNavigatorAdapter homeNavigatorAdapter;

    @Override
    public void attachView(TaobaoMainContract.View view) {
        super.attachView(view);
    }

    /**
     * Sends the fixed argument 1 with the current token; bindUntilDestroy drops the call when the
     * lifecycle ends, so callbacks do not reach a destroyed view.
     */
    @Override
    public void getData(LifecycleProvider lifecycleProvider) {
        // 获取数据
        RetrofitFactory.create(ApiService.class).getHomeBotData(1, Tools.getToken())
                .bindUntilDestroy(lifecycleProvider)
                .enqueue(new HttpCallback<TaobaoMainResultBean>() {
                    @Override
                    public void onError(Call<TaobaoMainResultBean> call, HttpError error) {
                        // Any failure shows the error state, whose retry button calls getData
                        // again.
                        mView.getMultipleStatusView().showError();
                    }

                    @Override
                    public void onSuccess(Call<TaobaoMainResultBean> call, TaobaoMainResultBean data) {
                        // A null icon list leaves the menu as it was; otherwise the icons are
                        // copied into an Object list, the item type the binder adapter takes.
                        if (data.getTbkIndexIcons() != null) {
                            List<Object> items = new ArrayList<>();
                            for (MenuItemBean menuItemBean : data.getTbkIndexIcons()) {
                                items.add(menuItemBean);
                            }
                            mView.getMenuAdapter().setList(items);
                            mView.getMenuAdapter().notifyDataSetChanged();
                        }
                        // Runs even when the icons are null; reflashViewPager ignores an empty tab
                        // list, and content is shown in either case.
                        reflashViewPager(data.getFooterTitle(), data.getFooterCoupon());
                        mView.getMultipleStatusView().showContent();
                    }
                });
    }

    @Override
    public void reflashViewPager(List<IndicatorTypeBean> navigatorNamesList, List<CouponBean> firstDatas) {
        // Null or empty titles keep the previous pages and tabs; three titles give three pages and
        // three indicator tabs.
        if (!CollectionUtils.isEmpty(navigatorNamesList)) {
            fragmentPagerAdapter.setPagerData(navigatorNamesList, firstDatas);
            fragmentPagerAdapter.notifyDataSetChanged();

            navigatorDataList.clear();
            navigatorDataList.addAll(navigatorNamesList);
            homeNavigatorAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void initViewPager() {
        // 初始化普通数据Fragment
        fragmentPagerAdapter = new HomeFragmentPagerAdapter(mView.getMyFragmentManager());
        mView.getViewPager().setAdapter(fragmentPagerAdapter);
        // Keeps up to four pages on each side of the current one alive, so nearby tabs keep their
        // fragments when switching.
        mView.getViewPager().setOffscreenPageLimit(4);

        // 初始化指示器
        commonNavigator = new CommonNavigator(mView.getContext());
        // 4dp at each end of the tab strip, e.g. 12px on a density-3 screen.
        commonNavigator.setRightPadding(UIUtil.dip2px(mView.getContext(), 4));
        commonNavigator.setLeftPadding(UIUtil.dip2px(mView.getContext(), 4));
        // Shares navigatorDataList with this adapter, which reflashViewPager refills later.
        homeNavigatorAdapter = new HomeNavigatorAdapter(mView.getViewPager(), navigatorDataList);
        commonNavigator.setAdapter(homeNavigatorAdapter);
        mView.getMagicIndicator().setNavigator(commonNavigator);

        // 设置滚动事件
        mView.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Each pager event is forwarded to the indicator so its highlight follows swipes and
            // page changes.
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
}
