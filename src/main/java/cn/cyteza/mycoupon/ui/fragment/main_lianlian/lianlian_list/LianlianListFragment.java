/*
 * Shows one category's items page by page. lazyLoad either shows items handed in at construction
 * or asks the presenter for page 1, and reaching the footer triggers startLoadMore, which advances
 * pageNo before requesting the next page. The presenter answers through refreshData, which appends
 * to listDTOS and gives the whole list to the adapter, and through noMoreData, finishLoadMore or
 * loadMoreFail, which steer the footer. initData and the retry button restart from page 1 with an
 * emptied list.
 */
package cn.cyteza.mycoupon.ui.fragment.main_lianlian.lianlian_list;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.adapter.LianlianListAdapter;
import cn.cyteza.mycoupon.ui.bean.LianlianListBean;
import cn.cyteza.mycoupon.ui.mvp.MVPBaseFragment;
import cn.cyteza.mycoupon.ui.utils.decoration.CommonVListDecoration;
import cn.cyteza.mycoupon.ui.view.PreEmptyLoadMoreView;

import com.android.baselib.common.MultipleStatusView;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class LianlianListFragment extends MVPBaseFragment<LianlianListContract.View, LianlianListPresenter> implements LianlianListContract.View {
    @BindView(R.id.child_recycler_view)
    RecyclerView childRecyclerView;
    @BindView(R.id.statusView)
    MultipleStatusView statusView;
    private LianlianListAdapter lianlianListAdapter;
    /**
     * Accumulates every page received, and the adapter is always given this whole list, so it must
     * be cleared whenever paging restarts at page 1.
     */
    private List<LianlianListBean.ListDTO> listDTOS = new ArrayList<>();
    /**
     * Page last requested. It is incremented before a load-more request and decremented again on
     * failure, so a retry asks for the same page.
     */
    private int pageNo = 1;
    private int pageSize = 50;
    private int material_id;

    public LianlianListFragment() {

    }

    /**
     * Items passed here are shown by lazyLoad without a request; a null or empty list makes
     * lazyLoad fetch page 1 instead.
     */
    public LianlianListFragment(List<LianlianListBean.ListDTO> listDTOS, int categaryId) {
        if (listDTOS != null && listDTOS.size() != 0) {
            this.listDTOS.addAll(listDTOS);
        }
        this.material_id = categaryId;
    }

    /**
     * The order matters: the new id and reset page must be in place before lazyLoad, which
     * requests page 1 only because the list is now empty.
     */
    public void initData(int categaryId) {
        this.material_id = categaryId;
        pageNo = 1;
        listDTOS.clear();
        lazyLoad();
    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setRecycleChildrenOnDetach(true);
        childRecyclerView.setLayoutManager(linearLayoutManager);
        /**item的间距*/
        childRecyclerView.addItemDecoration(new CommonVListDecoration(getContext(), 12, 2, 0));
        lianlianListAdapter = new LianlianListAdapter();
        childRecyclerView.setAdapter(lianlianListAdapter);
        lianlianListAdapter.getLoadMoreModule().setLoadMoreView(new PreEmptyLoadMoreView());

        /**加载更多的监听器*/
        lianlianListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                startLoadMore();
            }
        });
    }

    @Override
    protected void lazyLoad() {
        statusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry restarts paging, so the list is cleared first; otherwise page 1 would be
                // appended after the old items.
                pageNo = 1;
                listDTOS.clear();
                statusView.showLoading();
                mPresenter.refreshList(material_id, pageNo, pageSize, lifecycleProvider);
            }
        });
        // Preloaded items skip the first request. Fewer than 10 of them mark the footer as
        // finished, so 8 preloaded items never trigger a page 2 request.
        if (listDTOS.size() == 0)
            mPresenter.refreshList(material_id, pageNo, pageSize, lifecycleProvider);
        else {
            lianlianListAdapter.setList(listDTOS);
            if (listDTOS == null || listDTOS.size() < 10) {
                lianlianListAdapter.getLoadMoreModule().loadMoreEnd();
            }
            statusView.showContent();
        }
        childRecyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void refreshData(List<LianlianListBean.ListDTO> o) {
        if (o != null) {
            listDTOS.addAll(o);
            lianlianListAdapter.setList(listDTOS);
        }
    }

    @Override
    public MultipleStatusView getMultipleStatusView() {
        return statusView;
    }

    @Override
    protected int getlayout() {
        return R.layout.fragment_lianlian_list;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return childRecyclerView;
    }

    @Override
    public void startLoadMore() {
        pageNo++;
        mPresenter.refreshList(material_id, pageNo, pageSize, lifecycleProvider);
    }

    @Override
    public void scrollToTop() {
        if (childRecyclerView != null) {
            childRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void noMoreData() {
        lianlianListAdapter.getLoadMoreModule().loadMoreEnd();
    }

    @Override
    public void finishLoadMore() {
        lianlianListAdapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void loadMoreFail() {
        pageNo--;
        lianlianListAdapter.getLoadMoreModule().loadMoreFail();
    }
}
