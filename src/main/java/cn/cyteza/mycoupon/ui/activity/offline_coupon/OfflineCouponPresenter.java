/*
 * Loads the offline coupon data and turns it into one tab page per store: a view pager of
 * OfflineCouponFragment pages and a MagicIndicator tab strip built from a CommonNavigator. On
 * success, getData passes the store and commodity lists to initViewPager and then shows the
 * content state; on failure it shows the error state. initViewPager builds the pages once, links
 * tab clicks to the pager and pager events to the indicator, and opens on the store whose id
 * equals the view's type id.
 */
package cn.cyteza.mycoupon.ui.activity.offline_coupon;

import android.content.Context;
import android.graphics.Color;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.adapter.FragmentPagerAdapter;
import cn.cyteza.mycoupon.ui.api.ApiService;
import cn.cyteza.mycoupon.ui.bean.http.CouponListResultBean;
import cn.cyteza.mycoupon.ui.fragment.offline_coupon.OfflineCouponFragment;
import cn.cyteza.mycoupon.ui.mvp.BasePresenterImpl;
import cn.cyteza.mycoupon.ui.utils.http.HttpCallback;
import cn.cyteza.mycoupon.ui.view.CustomTransitionPagerTitleView;

import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.HttpError;
import com.xcheng.retrofit.LifecycleProvider;
import com.xcheng.retrofit.RetrofitFactory;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class OfflineCouponPresenter extends BasePresenterImpl<OfflineCouponContract.View> implements OfflineCouponContract.Presenter {

    /**
     * Filled by initViewPager and handed to the pager adapter; the early return there keeps a
     * second call from adding more pages.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    public void getData(LifecycleProvider provider) {
        RetrofitFactory.create(ApiService.class).getCouponList()
                .bindUntilDestroy(provider)
                .enqueue(new HttpCallback<CouponListResultBean>() {
                    @Override
                    public void onError(Call<CouponListResultBean> call, HttpError httpError) {
                        mView.getStatusView().showError();
                    }

                    @Override
                    public void onSuccess(Call<CouponListResultBean> call, CouponListResultBean couponListResultBean) {
                        // The pager is built before showContent, so the tabs and pages exist when
                        // the content state appears.
                        initViewPager(couponListResultBean.getStoreList(), couponListResultBean.getCommoditiy());
                        mView.getStatusView().showContent();
                    }
                });
    }

    @Override
    public void initViewPager(List<CouponListResultBean.StoreListDTO> storeList, List<CouponListResultBean.CommoditiyDTO> commoditiyList) {
        // Returns early when the pager already has an adapter, so pages are built only once, and
        // when there is no store list, so the pager stays empty.
        if (mView.getViewPager().getAdapter() != null || storeList == null) {
            return;
        }

        int index = 0;

        for (int i = 0; i < storeList.size(); i++) {

            // Only the first page receives the commodity list; every other page gets null plus its
            // own store id.
            if (i == 0) {
                fragmentList.add(new OfflineCouponFragment(commoditiyList, storeList.get(i).getId()));
            } else {
                fragmentList.add(new OfflineCouponFragment(null, storeList.get(i).getId()));
            }

            // Chooses the starting page: with store ids [3, 7, 9] and type id 7, index becomes 1.
            // With no match it stays 0, and with duplicate ids the last match wins.
            if (storeList.get(i).getId() == mView.getTypeId()) {
                index = i;
            }
        }

        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(mView.getMyFragmentManager(), fragmentList);
        mView.getViewPager().setAdapter(fragmentPagerAdapter);
        // A limit equal to the page count keeps every page alive instead of destroying and
        // rebuilding pages as the user swipes.
        mView.getViewPager().setOffscreenPageLimit(fragmentList.size());

        CommonNavigator commonNavigator = new CommonNavigator(mView.getContext());
        // For example, 3 stores use adjust mode, where the tabs share the strip's width; 5 or more
        // stores make the strip scrollable.
        if (fragmentList.size() < 5) {
            commonNavigator.setAdjustMode(true);
        } else {
            commonNavigator.setAdjustMode(false);
        }
        commonNavigator.setRightPadding(UIUtil.dip2px(mView.getContext(), 4));
        commonNavigator.setLeftPadding(UIUtil.dip2px(mView.getContext(), 4));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // One page was made per store, so this count matches the number of pages.
                return storeList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CustomTransitionPagerTitleView simplePagerTitleView = new CustomTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                // Here index is the method parameter, which shadows the local start index, so each
                // tab uses its own position both for its label and for the page its click opens.
                simplePagerTitleView.setText(storeList.get(index).getS_name());

                simplePagerTitleView.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View view) {
                        mView.getViewPager().setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 20));
                linePagerIndicator.setYOffset(UIUtil.dip2px(context, 8));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 14));
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 14));

                linePagerIndicator.setColors(context.getResources().getColor(R.color.indicatorColor));
                linePagerIndicator.setMode(2);

                return linePagerIndicator;
            }
        });
        mView.getMagicIndicator().setNavigator(commonNavigator);

        mView.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The listener below forwards every pager event to the indicator, so the tab
                // highlight follows swipes as well as tab clicks.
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

        // The listener is registered first, so when index is not 0 the indicator is told about the
        // jump to the starting page.
        mView.getViewPager().setCurrentItem(index);
    }
}
