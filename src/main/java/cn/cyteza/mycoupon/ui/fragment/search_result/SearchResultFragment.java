/*
 * Shows search results in two parts: a two-column grid of store rows above and a vertical coupon
 * list below, inside a collapsing app bar with a refresh layout for load-more. A fresh search, a
 * sort tap and a load-more all go through the presenter with the held term, index and page.
 * Results come back through searchResult, which reads pageNo to decide between replacing and
 * appending. Sort state lives in the two CollectionImageView toggles, and getSortValue turns it
 * into a sort key.
 */
package cn.cyteza.mycoupon.ui.fragment.search_result;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.adapter.SearchListAdapter;
import cn.cyteza.mycoupon.ui.adapter.SearchResultTopAdapter;
import cn.cyteza.mycoupon.ui.bean.CouponBean;
import cn.cyteza.mycoupon.ui.bean.http.SearchAppResultBean;
import cn.cyteza.mycoupon.ui.mvp.MVPBaseFragment;
import cn.cyteza.mycoupon.ui.utils.decoration.CommonGridDecoration;
import cn.cyteza.mycoupon.ui.utils.decoration.CommonVListDecoration;
import cn.cyteza.mycoupon.ui.view.CollectionImageView;

import com.classic.common.MultipleStatusView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果展示
 */
public class SearchResultFragment extends MVPBaseFragment<SearchResultContract.View, SearchResultPresenter> implements SearchResultContract.View, OnLoadMoreListener {

    @BindView(R.id.topRecyclerView)
    RecyclerView topRecyclerView;
    @BindView(R.id.bottomRecyclerView)
    RecyclerView bottomRecyclerView;
    @BindView(R.id.collectionViewPrice)
    CollectionImageView collectionViewPrice;
    @BindView(R.id.collectionViewCount)
    CollectionImageView collectionViewCount;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private SearchResultTopAdapter topAdapter;
    private List<SearchAppResultBean.StoreDataDTO> storeData = new ArrayList<>();
    private List<CouponBean> couponDTOList = new ArrayList<>();
    private SearchListAdapter searchListAdapter;

    /**
     * Page of the latest request; a new search or a sort tap resets it to 1, and each load-more
     * raises it by one.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    /**
     * Search term and index from the last startSearch, reused unchanged by sort taps and
     * load-more.
     */
    private String value;
    private int index;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.statusView)
    MultipleStatusView statusView;
    @BindView(R.id.couponLayout)
    View couponLayout;

    @Override
    protected int getlayout() {
        return R.layout.fragment_search_result;
    }

    @Override
    protected void initView() {
        refreshLayout.setOnLoadMoreListener(this);
        // The status view starts in its loading state before any search has run.
        statusView.showLoading();

        topRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        topRecyclerView.addItemDecoration(new CommonGridDecoration(getContext(), 2, 4, false));
        topAdapter = new SearchResultTopAdapter(getContext(), storeData);
        topRecyclerView.setAdapter(topAdapter);

        bottomRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        bottomRecyclerView.addItemDecoration(new CommonVListDecoration(getContext(), 8, 0, 0));
        searchListAdapter = new SearchListAdapter(getContext(), couponDTOList);
        bottomRecyclerView.setAdapter(searchListAdapter);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void startSearch(String value, int index) {
        // Resets to page 1 and sets both sort toggles back to default, so the request goes out
        // with an empty sort key.
        scrollToTop();
        pageNo = 1;
        setValue(value);
        setIndex(index);
        collectionViewPrice.toogleDefault();
        collectionViewCount.toogleDefault();
        mPresenter.startSearch(getValue(), getIndex(), pageNo, pageSize, "", lifecycleProvider);
    }

    @OnClick({R.id.sortNone, R.id.sortPrice, R.id.sortCount})
    public void onViewClick(View view) {
        // Every sort tap restarts at page 1 and resets the toggle that was not tapped; sortNone
        // resets both.
        scrollToTop();
        pageNo = 1;
        switch (view.getId()) {
            case R.id.sortNone:
                collectionViewPrice.toogleDefault();
                collectionViewCount.toogleDefault();
                break;
            case R.id.sortPrice:
                collectionViewPrice.toogleStatus();
                collectionViewCount.toogleDefault();
                break;
            case R.id.sortCount:
                collectionViewPrice.toogleDefault();
                collectionViewCount.toogleStatus();
                break;
        }
        mPresenter.startSearch(getValue(), getIndex(), pageNo, pageSize, getSortValue(), lifecycleProvider);
    }

    @Override
    public MultipleStatusView getStatusView() {
        return statusView;
    }

    @Override
    public void searchResult(SearchAppResultBean resultBean) {
        if (resultBean != null) {
            // Page 1 replaces the store rows, with none when it has no store data; a later page
            // without store data leaves them as they were.
            if (pageNo == 1) {
                storeData.clear();
            }
            if (resultBean.getStoreData() != null) {
                storeData.addAll(resultBean.getStoreData());
            }
            topAdapter.notifyDataSetChanged();
            // Follows the held store rows.
            if (storeData.size() == 0) {
                couponLayout.setVisibility(View.GONE);
            } else {
                couponLayout.setVisibility(View.VISIBLE);
            }
            // Coupons change only when the response has tbk data: page 1 replaces them, and a
            // later page appends to them and collapses the app bar.
            if (resultBean.getTbkData() != null) {
                if (pageNo == 1) {
                    couponDTOList.clear();
                } else {
                    //折叠下tab
                    appBarLayout.setExpanded(false);
                }
                couponDTOList.addAll(resultBean.getTbkData());
                searchListAdapter.notifyDataSetChanged();
                // Fewer than 10 coupons on this page, e.g. 3, ends paging, while a full page
                // re-enables load-more, which matters when a new search follows a short one.
                if (resultBean.getTbkData().size() < 10) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    refreshLayout.setNoMoreData(false);
                }
            }
        }
        // Runs even for a null result, so a pending load-more spinner always stops.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The next page keeps the current term, index and sort key.
        pageNo++;
        mPresenter.startSearch(getValue(), getIndex(), pageNo, pageSize, getSortValue(), lifecycleProvider);

    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }


    public void scrollToTop() {
        // The app bar's parent must be a CoordinatorLayout, or the cast throws ClassCastException.
        // Setting the behavior's offset to 0 moves the app bar back to its fully expanded top
        // position.
        final ViewGroup.LayoutParams layoutParams = appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) layoutParams).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            appBarLayoutBehavior.setTopAndBottomOffset(0);
        }
    }

    /**
     * Count is checked before price, so a count type of 1 or 2 wins whatever the price toggle
     * holds. Type 1 maps to ascending and 2 to descending; e.g. price type 2 with count at neither
     * value gives price_des. Anything else yields the empty key, the same one a fresh search
     * sends.
     */
    private String getSortValue() {
        String value = "";
        if (collectionViewCount.getCollectionType() == 1) {
            value = "total_sales_asc";
        } else if (collectionViewCount.getCollectionType() == 2) {
            value = "total_sales_des";
        } else if (collectionViewPrice.getCollectionType() == 1) {
            value = "price_asc";
        } else if (collectionViewPrice.getCollectionType() == 2) {
            value = "price_des";
        }
        return value;
    }
}
