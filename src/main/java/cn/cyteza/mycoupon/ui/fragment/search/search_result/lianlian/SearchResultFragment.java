/*
 * Shows one search's results in a paged list with a load-more footer, and switches to a
 * recommendation list when the first page comes back empty. The fragment owns the page counter and
 * the rows loaded so far. The presenter fetches each page and then calls refreshData followed by
 * finishLoadMore or noMoreData. On failure it calls loadMoreFail, or shows the status view's error
 * state instead. pageNo is raised before a load-more request and lowered again if that request
 * fails. A first page (pageNo 1) replaces the rows and the row spacing.
 */
package cn.cyteza.mycoupon.ui.fragment.search.search_result.lianlian;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.activity.search.SearchActivity;
import cn.cyteza.mycoupon.ui.adapter.LianlianListAdapter;
import cn.cyteza.mycoupon.ui.bean.LianlianListBean;
import cn.cyteza.mycoupon.ui.mvp.MVPBaseFragment;
import cn.cyteza.mycoupon.ui.utils.decoration.CommonVListDecoration;
import cn.cyteza.mycoupon.ui.view.PreEmptyLoadMoreView;

import com.android.baselib.common.MultipleStatusView;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SearchResultFragment extends MVPBaseFragment<SearchResultContract.View, SearchResultPresenter> implements SearchResultContract.View {

    @BindView(R.id.statusView)
    MultipleStatusView statusView;


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.emptyLayout)
    View emptyLayout;

    /**
     * Row spacing. It is created here but only attached when a first page arrives, and refreshData
     * then replaces it to suit normal or recommended rows.
     */
    private CommonVListDecoration decoration;

    private LianlianListAdapter lianlianListAdapter;

    /**
     * Every row loaded so far; the adapter is handed this list again after each page.
     */
    private List<LianlianListBean.ListDTO> listDTOS = new ArrayList<>();

    private int pageNo = 1;
    // Whether the list shows the recommendations that follow an empty search.
    private boolean isRecommend;
    private int pageSize = 50;

    private int material_id;

    @Override
    protected void initView() {
        decoration = new CommonVListDecoration(getContext(), 12, 12, 0);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(manager);

        lianlianListAdapter = new LianlianListAdapter();
        recyclerView.setAdapter(lianlianListAdapter);

        lianlianListAdapter.getLoadMoreModule().setLoadMoreView(new PreEmptyLoadMoreView());
        // Fires when the footer comes into view; each call requests the next page.
        lianlianListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                startLoadMore();
            }
        });

        statusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                statusView.showLoading();
                // A retry always restarts the normal query from page 1, even if recommendations
                // were showing.
                pageNo = 1;
                mPresenter.startSearch(SearchActivity.searchValue, pageNo, lifecycleProvider, false);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        startSearch();
    }

    private void startSearch() {
        pageNo = 1;
        mPresenter.startSearch(SearchActivity.searchValue, pageNo, lifecycleProvider, false);
    }

    @Override
    protected int getlayout() {
        return R.layout.fragment_search_result_lianlian;
    }

    @Override
    public MultipleStatusView getStatusView() {
        return statusView;
    }


    @Override
    public void refreshData(List<LianlianListBean.ListDTO> list, boolean isRecommend) {
        if (list != null) {
            // Only a first page resets. For example, a recommendation first page drops the rows
            // from the empty search and changes the decoration's second argument from 12 to 2.
            if (pageNo == 1) {
                this.isRecommend = isRecommend;
                listDTOS.clear();
                // Removing the old decoration before adding the new one keeps a single decoration
                // on the list, so spacing never stacks.
                recyclerView.removeItemDecoration(decoration);
                if (isRecommend) decoration = new CommonVListDecoration(getContext(), 12, 2, 0);
                else decoration = new CommonVListDecoration(getContext(), 12, 12, 0);
                recyclerView.addItemDecoration(decoration);

            }
            // Later pages append. A null list leaves the rows unchanged but still shows the
            // content state.
            listDTOS.addAll(list);
            lianlianListAdapter.setList(listDTOS);
        }

        statusView.showContent();
    }


    @Override
    public void startLoadMore() {
        // The page number is advanced before the request is issued. Recommendations page with
        // their own empty query.
        pageNo++;
        mPresenter.startSearch(isRecommend ? "" : SearchActivity.searchValue, pageNo, lifecycleProvider, isRecommend);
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
        // Undoes the increment from startLoadMore, so the next load-more asks for the same page: a
        // failed page 3 leaves pageNo at 2, and the retry requests 3 again.
        pageNo--;
        lianlianListAdapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public android.view.View getEmptyLayout() {
        return emptyLayout;
    }
}
