/*
 * Shows coupons for one material id in a two-column grid, adding each new page to the end. Items
 * passed to the constructor are shown without a first request; otherwise lazyLoad asks the
 * presenter for page 1. pageNo is the page last requested and loadedPageNo the page last received.
 * refreshData reads pageNo to choose between replacing and appending, so pageNo must be set before
 * each request. Scrolling near the end calls startLoadMore through the adapter's load-more module,
 * and the presenter ends each round with finishLoadMore or noMoreData.
 */
package cn.cyteza.mycoupon.ui.fragment.main_taobao.taobao_list;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.adapter.HomeListAdapter;
import cn.cyteza.mycoupon.ui.bean.CouponBean;
import cn.cyteza.mycoupon.ui.mvp.MVPBaseFragment;
import cn.cyteza.mycoupon.ui.view.PreEmptyLoadMoreView;

import com.android.baselib.common.MultipleStatusView;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class TaobaoListFragment extends MVPBaseFragment<TaobaoListContract.View, TaobaoListPresenter>
        implements TaobaoListContract.View {
    @BindView(R.id.child_recycler_view)
    RecyclerView childRecyclerView;
    @BindView(R.id.statusView)
    MultipleStatusView statusView;


    /**
     * Backing list given to the adapter through setList; it holds every page received since the
     * last page-1 load.
     */
    private List<CouponBean> couponDTOList = new ArrayList<>();
    private int pageNo = 1;
    // Last page whose items arrived in refreshData.
    private int loadedPageNo = 1;
    private int pageSize = 50;

    private int material_id;

    private GridLayoutManager layoutManager;

    private HomeListAdapter homeListAdapter;

    public TaobaoListFragment() {
    }

    /**
     * Prefilled items are copied into the list; null or empty leaves it empty, so lazyLoad fetches
     * page 1.
     */
    public TaobaoListFragment(List<CouponBean> list, int material_id) {
        if (list != null && list.size() != 0) {
            couponDTOList.addAll(list);
        }
        this.material_id = material_id;
    }

    /**
     * Sets the material id and reruns lazyLoad; when items are already held, lazyLoad shows them
     * again instead of sending a request.
     */
    public void initData(int material_id) {
        this.material_id = material_id;
        lazyLoad();
    }


    @Override
    protected int getlayout() {
        return R.layout.fragment_taobao_list;
    }

    @Override
    protected void initView() {
        // Two columns; getGridLayoutManager returns this same instance.
        layoutManager = new GridLayoutManager(getContext(), 2);
        childRecyclerView.setLayoutManager(layoutManager);
        homeListAdapter = new HomeListAdapter();
        childRecyclerView.setAdapter(homeListAdapter);
        homeListAdapter.getLoadMoreModule().setLoadMoreView(new PreEmptyLoadMoreView());
        // Load-more fires once the list is scrolled to within 9 items of its end.
        homeListAdapter.getLoadMoreModule().setPreLoadNumber(9);
        homeListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                startLoadMore();
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Retry always restarts from page 1 with the loading view shown.
        statusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNo = 1;
                statusView.showLoading();
                mPresenter.refreshList(material_id, pageNo, pageSize, lifecycleProvider);
            }
        });
        // With no items a request goes out and refreshData fills the grid later; otherwise the
        // held items are shown directly.
        if (couponDTOList.size() == 0) {
            mPresenter.refreshList(material_id, pageNo, pageSize, lifecycleProvider);
        } else {
            homeListAdapter.setList(couponDTOList);
            // Fewer than 10 held items counts as the last page, the same rule the presenter
            // applies to fetched pages.
            if (couponDTOList == null || couponDTOList.size() < 10) {
                homeListAdapter.getLoadMoreModule().loadMoreEnd();
            }
            statusView.showContent();
        }
        //回到首部
        childRecyclerView.smoothScrollToPosition(0);
    }

    /**
     * 重新加载数据
     */
    public void reLoadData() {
//        刷新vip状态
        homeListAdapter.changeVipState();
        // Resetting to 1 makes refreshData replace the list instead of appending.
        pageNo = 1;
        mPresenter.refreshList(material_id, pageNo, pageSize, lifecycleProvider);
    }

    @Override
    public void refreshData(List<CouponBean> data) {
        // A null page leaves the list as it is but still switches to the content view; page 1
        // clears the list before adding.
        if (data != null) {
            if (pageNo == 1) {
                couponDTOList.clear();
            }
            // Example: pages 1 and 2 of 50 items each give 100 items and loadedPageNo 2, so the
            // next startLoadMore asks for page 3.
            loadedPageNo = pageNo;
            couponDTOList.addAll(data);
            homeListAdapter.setList(couponDTOList);
        }
        statusView.showContent();
    }

    @Override
    public MultipleStatusView getMultipleStatusView() {
        return statusView;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return childRecyclerView;
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    @Override
    public void startLoadMore() {
        // Requests the page after the last one that arrived, so a page that did not arrive is
        // requested again.
        pageNo = loadedPageNo + 1;
        mPresenter.refreshList(material_id, pageNo, pageSize, lifecycleProvider);
    }

    @Override
    public void scrollToTop() {
        // Null-checked because the view field is unset before binding and after unbind.
        if (childRecyclerView != null) {
            childRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void noMoreData() {
        // Stops further load-more triggers; finishLoadMore below instead leaves the next trigger
        // enabled.
        homeListAdapter.getLoadMoreModule().loadMoreEnd();
    }

    @Override
    public void finishLoadMore() {
        homeListAdapter.getLoadMoreModule().loadMoreComplete();
    }
}
