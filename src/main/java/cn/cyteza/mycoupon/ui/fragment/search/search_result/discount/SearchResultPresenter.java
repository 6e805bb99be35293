/*
 * Loads the discount categories for a search and turns each one into a pager tab. initData sends
 * one request, bound to the view's lifecycle. On success, reflashViewPager copies the categories
 * into navigatorDataList, builds a new page adapter and tab navigator, wires pager events to the
 * indicator and selects the first tab, and then the status view shows content. On error, the
 * status view shows its error state. Pager and indicator setup happens only after the response
 * arrives.
 */
package cn.cyteza.mycoupon.ui.fragment.search.search_result.discount;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import cn.cyteza.mycoupon.ui.activity.search.SearchActivity;
import cn.cyteza.mycoupon.ui.adapter.DiscountFragmentPagerAdapter;
import cn.cyteza.mycoupon.ui.adapter.DiscountNavigatorAdapter;
import cn.cyteza.mycoupon.ui.api.ApiService;
import cn.cyteza.mycoupon.ui.bean.discount.DiscountBigTypeBean;
import cn.cyteza.mycoupon.ui.bean.http.DiscountTopResultBean;
import cn.cyteza.mycoupon.ui.mvp.BasePresenterImpl;
import cn.cyteza.mycoupon.ui.utils.Tools;
import cn.cyteza.mycoupon.ui.utils.http.HttpCallback;

import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.HttpError;
import com.xcheng.retrofit.LifecycleProvider;
import com.xcheng.retrofit.RetrofitFactory;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class SearchResultPresenter extends BasePresenterImpl<SearchResultContract.View> implements SearchResultContract.Presenter {
    private DiscountFragmentPagerAdapter fragmentPagerAdapter;
    private CommonNavigator commonNavigator;
    private DiscountNavigatorAdapter navigatorAdapter;
    /**
     * The same list instance goes to the page adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<DiscountBigTypeBean> navigatorDataList = new ArrayList<>();

    @Override
    public void initViewPager() {

    }

    public void initData(LifecycleProvider lifecycleProvider) {
        // City id and token are read from Tools when the request is built, not when the response
        // returns.
        RetrofitFactory.create(ApiService.class)
                .getDiscountTopData("search", Tools.getDiscountLocationCity().getCityId(), Tools.getToken())
                .bindUntilDestroy(lifecycleProvider)
                .enqueue(new HttpCallback<DiscountTopResultBean>() {
                    @Override
                    public void onError(Call<DiscountTopResultBean> call, HttpError e) {
                        mView.getStatusDiscountView().showError();
                    }

                    @Override
                    public void onSuccess(Call<DiscountTopResultBean> call, DiscountTopResultBean bean) {
                        // The view may already be detached when the response arrives; skipping
                        // then avoids touching a null view.
                        if (mView != null) {
                            reflashViewPager(bean.getCategories());
                            mView.getStatusDiscountView().showContent();
                        }
                    }

                    @Override
                    public void onCompleted(Call<DiscountTopResultBean> call, @Nullable Throwable t) {
                        super.onCompleted(call, t);
                    }
                });
    }

    private void reflashViewPager(List<DiscountBigTypeBean> discountBigTypeBeans) {
        navigatorDataList.clear();
        navigatorDataList.addAll(discountBigTypeBeans);
        // Pages receive the current search text from SearchActivity's static searchValue, read
        // once here when the adapter is built.
        this.fragmentPagerAdapter = new DiscountFragmentPagerAdapter(mView.getMyFragmentManager(), null, null, navigatorDataList, true, SearchActivity.searchValue);
        this.mView.getViewPager().setAdapter(fragmentPagerAdapter);
        // Keeps up to four pages on each side of the current one alive, so switching to nearby
        // tabs does not recreate them.
        mView.getViewPager().setOffscreenPageLimit(4);
        this.commonNavigator = new CommonNavigator(mView.getContext());
        this.navigatorAdapter = new DiscountNavigatorAdapter(mView.getViewPager(), discountBigTypeBeans);
        // Five or fewer tabs fit across the strip, so adjust mode spreads them evenly; with six or
        // more, for example eight categories, the strip stays scrollable.
        if (discountBigTypeBeans.size()<=5){
            this.commonNavigator.setAdjustMode(true);
        }else {
            this.commonNavigator.setAdjustMode(false);
        }
        this.commonNavigator.setAdapter(navigatorAdapter);
        mView.getMagicIndicator().setNavigator(commonNavigator);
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
        // Both the indicator and the pager are reset to the first tab, since a new category list
        // may have fewer pages than the old selection.
        mView.getMagicIndicator().onPageSelected(0);
        mView.getViewPager().setCurrentItem(0);
        fragmentPagerAdapter.notifyDataSetChanged();
    }
}
