/*
 * Shows a vertical list of coupons for one id: pull-to-refresh loads page 1, and pull-up loads the
 * next page. The adapter is built over the commoditiy list itself, so refreshData changes that
 * list in place and then calls notifyDataSetChanged. pageNo is passed with each request, and
 * refreshData reads it to decide whether a result replaces or extends the list.
 */
package cn.cyteza.mycoupon.ui.fragment.offline_coupon;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.adapter.OfflineCouponAdapter;
import cn.cyteza.mycoupon.ui.bean.http.CouponListResultBean;
import cn.cyteza.mycoupon.ui.mvp.MVPBaseFragment;
import cn.cyteza.mycoupon.ui.utils.decoration.CommonVListDecoration;

import com.android.baselib.common.MultipleStatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class OfflineCouponFragment extends MVPBaseFragment<OfflineCouponContract.View, OfflineCouponPresenter>
        implements OfflineCouponContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.child_recycler_view)
    RecyclerView childRecyclerView;
    @BindView(R.id.statusView)
    MultipleStatusView statusView;

    private List<CouponListResultBean.CommoditiyDTO> commoditiy = new ArrayList<>();
    private int pageNo = 1;
    /**
     * Matches the presenter's threshold of 10, so any shorter page marks no more data.
     */
    private int pageSize = 10;
    private OfflineCouponAdapter offlineCouponAdapter;
    private int id;


    public OfflineCouponFragment() {
    }

    /**
     * Items passed here are shown at once and skip the first request. Null or empty means lazyLoad
     * fetches page 1. The id is kept in the arguments too, which come back when the system
     * recreates the page through the no-arg constructor.
     */
    public OfflineCouponFragment(List<CouponListResultBean.CommoditiyDTO> data, int id) {
        if (data != null && data.size() != 0) {
            commoditiy.addAll(data);
        }
        this.id = id;
        Bundle arguments = new Bundle();
        arguments.putInt("id", id);
        setArguments(arguments);
    }

    @Override
    protected int getlayout() {
        return R.layout.fragment_offline_coupon;
    }

    @Override
    protected void initView() {
        // The id is read back from the arguments; on a recreated instance the list starts empty,
        // so lazyLoad fetches again.
        if (getArguments() != null) {
            id = getArguments().getInt("id");
        }
        // Retry restarts from page 1 with the loading view shown.
        statusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                pageNo = 1;
                statusView.showLoading();
                mPresenter.refreshList(id, pageNo, pageSize, lifecycleProvider);
            }
        });
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        childRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        childRecyclerView.addItemDecoration(new CommonVListDecoration(getContext(), 12, 2, 0));
        // The adapter gets this same list instance, so clearing or appending in refreshData
        // changes what it shows.
        offlineCouponAdapter = new OfflineCouponAdapter(getContext(), commoditiy);
        childRecyclerView.setAdapter(offlineCouponAdapter);
        // Prefilled items switch straight to the content view, without waiting for a request.
        if (commoditiy.size() != 0) {
            statusView.showContent();
        }
    }

    @Override
    protected void lazyLoad() {
        //没有数据时加载
        if (commoditiy.size() == 0) {
            mPresenter.refreshList(id, pageNo, pageSize, lifecycleProvider);
        } else {
            // A prefilled list under 10 items counts as a single page, so pull-up is turned off.
            if (commoditiy == null || commoditiy.size() < 10) {
                getRefreshLayout().setNoMoreData(true);
            }
        }
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public MultipleStatusView getStatusView() {
        return statusView;
    }

    @Override
    public OfflineCouponAdapter getAdapter() {
        return offlineCouponAdapter;
    }

    @Override
    public void refreshData(List<CouponListResultBean.CommoditiyDTO> data) {
        // Page 1 replaces the list and later pages append to it. Example: pages of 10 and then 4
        // items leave 14 rows.
        if (pageNo == 1) {
            commoditiy.clear();
        }
        if (data != null) {
            commoditiy.addAll(data);
        }
        offlineCouponAdapter.notifyDataSetChanged();

        // The empty view appears only when the whole list is empty, so an empty later page keeps
        // the content shown.
        if (commoditiy.size() == 0) {
            statusView.showEmpty();
        } else {
            statusView.showContent();
        }
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageNo goes up before the request, so refreshData sees a value above 1 and appends.
        pageNo++;
        mPresenter.refreshList(id, pageNo, pageSize, lifecycleProvider);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Setting 1 makes refreshData clear the list and makes the presenter finish the refresh
        // rather than the load-more.
        pageNo = 1;
        mPresenter.refreshList(id, pageNo, pageSize, lifecycleProvider);
    }
}
