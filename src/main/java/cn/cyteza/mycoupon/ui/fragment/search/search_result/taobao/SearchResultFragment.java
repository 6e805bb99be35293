/*
 * Shows search results as a two-column grid of store entries above a list of coupon rows, with
 * sort buttons and pull-up paging. Each new search or sort change scrolls to the top, resets
 * pageNo to 1 and asks the presenter for a page. The presenter passes the response to searchResult
 * and then sets the status view. Every request reads the query and coupon filter from
 * SearchActivity's static fields. sortByCount and the price icon's state decide the sort value
 * that later pages reuse.
 */
package cn.cyteza.mycoupon.ui.fragment.search.search_result.taobao;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.activity.search.SearchActivity;
import cn.cyteza.mycoupon.ui.adapter.SearchListAdapter;
import cn.cyteza.mycoupon.ui.adapter.SearchResultTopAdapter;
import cn.cyteza.mycoupon.ui.bean.CouponBean;
import cn.cyteza.mycoupon.ui.bean.LoginStatuBean;
import cn.cyteza.mycoupon.ui.bean.http.SearchAppResultBean;
import cn.cyteza.mycoupon.ui.mvp.MVPBaseFragment;
import cn.cyteza.mycoupon.ui.utils.decoration.CommonGridDecoration;
import cn.cyteza.mycoupon.ui.utils.decoration.CommonVListDecoration;
import cn.cyteza.mycoupon.ui.view.CollectionImageView;

import com.android.baselib.common.MultipleStatusView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchResultFragment extends MVPBaseFragment<SearchResultContract.View, SearchResultPresenter>
        implements SearchResultContract.View, OnLoadMoreListener {

    @BindView(R.id.statusView)
    MultipleStatusView statusView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.couponLayout)
    View couponLayout;

    @BindView(R.id.topRecyclerView)
    RecyclerView topRecyclerView;

    @BindView(R.id.bottomRecyclerView)
    RecyclerView bottomRecyclerView;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @BindView(R.id.collectionViewPrice)
    CollectionImageView collectionViewPrice;

    private SearchResultTopAdapter topAdapter;

    private SearchListAdapter searchListAdapter;

    private List<SearchAppResultBean.StoreDataDTO> storeData = new ArrayList<>();
    /**
     * Coupon rows given to searchListAdapter; searchResult edits this list in place and then
     * notifies the adapter.
     */
    private List<CouponBean> couponDTOList = new ArrayList<>();

    private LinearLayoutManager layoutManager;

    private int pageNo = 1;
    private int pageSize = 50;
    /**
     * True only while the sales-count sort is active, so load-more resends "total_sales_des"
     * rather than a price sort.
     */
    private boolean sortByCount = false;

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so login events reach the adapter for the
        // fragment's lifetime.
        EventBus.getDefault().register(this);

        refreshLayout.setOnLoadMoreListener(this);
        topRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        topRecyclerView.addItemDecoration(new CommonGridDecoration(getContext(), 2, 14, false));
        topAdapter = new SearchResultTopAdapter(getContext(), storeData);
        topRecyclerView.setAdapter(topAdapter);
        layoutManager = new LinearLayoutManager(getContext());
        bottomRecyclerView.setLayoutManager(layoutManager);
        bottomRecyclerView.addItemDecoration(new CommonVListDecoration(getContext(), 12, 2, 0));
        searchListAdapter = new SearchListAdapter(getContext(), couponDTOList);
        bottomRecyclerView.setAdapter(searchListAdapter);

        statusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                statusView.showLoading();
                startSearch();
            }
        });
        scrollToTop();
    }

    @Override
    protected void lazyLoad() {
        startSearch();
    }

    /**
     * Every sort button restarts from page 1. "None" and "count" reset the price icon to its
     * default. "Price" toggles the icon and reads its new state through getSortValue.
     */
    @OnClick({R.id.sortNone, R.id.sortCount, R.id.sortPrice})
    public void onViewClick(View view) {
        statusView.showLoading();
        scrollToTop();
        pageNo = 1;
        // Set from the clicked button so that later pages keep the count sort; either other button
        // clears it.
        sortByCount = view.getId() == R.id.sortCount;
        switch (view.getId()) {
            case R.id.sortNone:
                collectionViewPrice.toogleDefault();
                mPresenter.startSearch(getValue(), getIndex(), pageNo, pageSize, "", lifecycleProvider);
                break;
            case R.id.sortCount:
                collectionViewPrice.toogleDefault();
                mPresenter.startSearch(getValue(), getIndex(), pageNo, pageSize, "total_sales_des", lifecycleProvider);
                break;
            case R.id.sortPrice:
                collectionViewPrice.toogleStatus();
                mPresenter.startSearch(getValue(), getIndex(), pageNo, pageSize, getSortValue(), lifecycleProvider);
                break;

        }
    }

    /**
     * Resets to the unsorted first page; used on the first load and on retry after an error.
     */
    private void startSearch() {
        scrollToTop();
        pageNo = 1;
        sortByCount = false;
        collectionViewPrice.toogleDefault();
        mPresenter.startSearch(getValue(), getIndex(), pageNo, pageSize, "", lifecycleProvider);
    }

    @Override
    protected int getlayout() {
        return R.layout.fragment_search_result_taobao;
    }


    @Override
    public MultipleStatusView getStatusView() {
        return statusView;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void searchResult(SearchAppResultBean mSearchAppResultBean) {
        if (mSearchAppResultBean != null) {
            if (mSearchAppResultBean.getStoreData() != null) {
                // Page 1 replaces the store entries; later pages append to them.
                if (pageNo == 1) storeData.clear();
                storeData.addAll(mSearchAppResultBean.getStoreData());
                topAdapter.notifyDataSetChanged();
            }
            // The store block stays hidden while no store entries have accumulated.
            if (storeData.size() == 0) couponLayout.setVisibility(View.GONE);
            else couponLayout.setVisibility(View.VISIBLE);
            if (mSearchAppResultBean.getTbkData() != null) {
                if (pageNo == 1) couponDTOList.clear();
                else appBarLayout.setExpanded(false);
                couponDTOList.addAll(mSearchAppResultBean.getTbkData());
                searchListAdapter.notifyDataSetChanged();
                // A page with fewer than 10 rows ends paging, even though up to pageSize 50 are
                // requested. For example, 7 rows stops paging, while 10 or more leave load-more
                // on.
                if (mSearchAppResultBean.getTbkData().size() < 10) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    refreshLayout.setNoMoreData(false);
                }
            }
        }
        // Runs for every response, including a null one, so the footer's loading state always
        // ends.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances the page and keeps the current sort state.
        pageNo++;
        // With the count sort off, getSortValue returns "price_asc", "price_des" or "" from the
        // price icon, so the sort chosen before paging carries over.
        mPresenter.startSearch(getValue(), getIndex(), pageNo, pageSize, sortByCount ? "total_sales_des" : getSortValue(), lifecycleProvider);
    }

    public String getValue() {
        return SearchActivity.searchValue;
    }

    public int getIndex() {
        return SearchActivity.isNeedCoupon ? 1 : 0;
    }

    public void scrollToTop() {
        bottomRecyclerView.smoothScrollToPosition(0);
        // false expands the bar without animation, so the top block appears at once.
        appBarLayout.setExpanded(true, false);
    }


    // collection type 1 sorts by ascending price, 2 by descending price
    private String getSortValue() {
        // Any other collection type gives "", the same value the unsorted button sends.
        String value = "";
        if (collectionViewPrice.getCollectionType() == 1) {
            value = "price_asc";
        } else if (collectionViewPrice.getCollectionType() == 2) {
            value = "price_des";
        }
        return value;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return bottomRecyclerView;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }


    /**
     * Runs on the main thread, so the adapter can be changed and redrawn directly when login
     * status changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStatuBean statuBean) {
        searchListAdapter.changeVipState();
        searchListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the bus keeps no reference to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
