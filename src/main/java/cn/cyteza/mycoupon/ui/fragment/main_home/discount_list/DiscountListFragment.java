/*
 * Shows discount shops in a list, loads more pages as the user nears the end, and lets the user
 * narrow the results through a filter dialog. Every load goes through the presenter's refreshList
 * with the current keyword, id and pageNo. The presenter answers through refreshData, which
 * replaces the rows on page 1 and appends them on later pages, and then through finishLoadMore or
 * noMoreData. Filter choices are set as presenter fields before page 1 is reloaded. When an app
 * bar is given, the dialog opens only after the bar has fully collapsed, and list scrolling is
 * reported to a tips listener.
 */
package cn.cyteza.mycoupon.ui.fragment.main_home.discount_list;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.adapter.DiscountListAdapter;
import cn.cyteza.mycoupon.ui.bean.http.DiscountAllListResultBean;
import cn.cyteza.mycoupon.ui.mvp.MVPBaseFragment;
import cn.cyteza.mycoupon.ui.utils.IInterface;
import cn.cyteza.mycoupon.ui.utils.decoration.CommonVListDecoration;
import cn.cyteza.mycoupon.ui.view.DiscountCollectionGroupView;
import cn.cyteza.mycoupon.ui.view.PreEmptyLoadMoreView;
import cn.cyteza.mycoupon.ui.view.discount_sort.entity.FilterType;
import cn.cyteza.mycoupon.ui.view.discount_sort.interfaces.OnFilterDoneListener;

import com.alibaba.ariver.kernel.common.utils.CollectionUtils;
import com.android.baselib.common.MultipleStatusView;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

public class DiscountListFragment extends MVPBaseFragment<DiscountListContract.View, DiscountListPresenter> implements
        DiscountListContract.View, AppBarLayout.OnOffsetChangedListener, DiscountCollectionGroupView.OnDiscountClickListener {
    @BindView(R.id.topTypeLayout)
    View topTypeLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.statusView)
    MultipleStatusView statusView;
    @BindView(R.id.collectionGroupView)
    DiscountCollectionGroupView collectionGroupView;

    private DiscountListAdapter discountListAdapter;
    private AppBarLayout appBarLayout;
    /**
     * Sent to the presenter as the plate id on every request.
     */
    private String id;
    private IInterface.OnTipsChangeListener onTipsChangeListener;
    private String keyword;
    /**
     * In search mode the filter tabs are hidden and the list uses the smaller item spacing value.
     */
    private boolean isSearch;

    private LinearLayoutManager layoutManager;
    /**
     * The page being requested: starts at 1, goes up by one per load-more and goes back to 1 when
     * a filter is applied. refreshData reads it to choose between replacing and appending rows.
     */
    private int pageNo = 1;
    /**
     * Set when a filter tab is clicked while an app bar is present; onOffsetChanged uses it to
     * open the dialog once the bar has collapsed.
     */
    private boolean isClick;
    /**
     * All rows shown so far across pages; cleared when a page-1 reply arrives.
     */
    private List<DiscountAllListResultBean.ShopsListDTO> datas = new ArrayList<>();
    /**
     * Type keys that onFilterDone compares with FilterType.getType() to pick which presenter
     * filter to set.
     */
    public static final String DISCOUNT_CID_TWO_LEVEL = "cid_two_level";
    public static final String DISCOUNT_RADII = "radii";
    public static final String DISCOUNT_FILTER = "filter";
    public static final String DISCOUNT_REGION_ID = "region_id";
    public static final String DISCOUNT_SORT_TYPE = "sort_type";
    public static final String DISCOUNT_DEAL_TYPE = "deal_type";

    /**
     * This form leaves appBarLayout null, so a tab click opens the dialog straight away and no
     * scroll or offset listeners are attached. isSearch is false, and keyword and id stay null.
     */
    public DiscountListFragment() {
    }

    public DiscountListFragment(AppBarLayout appBarLayout, String id, IInterface.OnTipsChangeListener onTipsChangeListener, boolean isSearch, String keyword) {
        this.appBarLayout = appBarLayout;
        this.id = id;
        this.onTipsChangeListener = onTipsChangeListener;
        this.isSearch = isSearch;
        this.keyword = keyword;
    }

    @Override
    protected int getlayout() {
        return R.layout.fragment_discount_child;
    }

    @Override
    protected void initView() {
        if (isSearch) {
            collectionGroupView.setVisibility(View.GONE);
        } else {
            collectionGroupView.setVisibility(View.VISIBLE);
        }
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The third argument switches between 2 in search mode and 6 otherwise; the other
        // arguments stay fixed.
        recyclerView.addItemDecoration(new CommonVListDecoration(getContext(), 12, isSearch ? 2 : 6, 0));
        discountListAdapter = new DiscountListAdapter(getContext());
        recyclerView.setAdapter(discountListAdapter);

        // Scroll and offset listeners are attached only when there is an app bar to follow.
        if (appBarLayout != null) {
            appBarLayout.addOnOffsetChangedListener(this);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Any vertical movement, up or down, reports false, and the idle state below
                    // reports true. The tips listener therefore sees false while the list moves
                    // and true once it stops.
                    if (Math.abs(dy) > 0 && onTipsChangeListener != null) {
                        onTipsChangeListener.onChangeListener(false);
                    }
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && onTipsChangeListener != null) {
                        onTipsChangeListener.onChangeListener(true);
                    }
                }
            });
        }
    }

    @Override
    protected void lazyLoad() {
        // With a preload number of 9, the adapter asks for the next page when the user is within 9
        // rows of the end.
        discountListAdapter.getLoadMoreModule().setLoadMoreView(new PreEmptyLoadMoreView());
        discountListAdapter.getLoadMoreModule().setPreLoadNumber(9);
        discountListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // pageNo is raised before the request, so refreshData, which checks pageNo when
                // the reply comes, appends rows rather than replacing them.
                pageNo++;
                mPresenter.refreshList(keyword, id, pageNo, lifecycleProvider);

            }
        });
        statusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry repeats the request for the current pageNo rather than starting again from
                // page 1.
                statusView.showLoading();
                mPresenter.refreshList(keyword, id, pageNo, lifecycleProvider);
            }
        });

        // First request, for the current pageNo, which starts at 1.
        mPresenter.refreshList(keyword, id, pageNo, lifecycleProvider);
        recyclerView.smoothScrollToPosition(0);

        collectionGroupView.getDiscountDialog().setFilterListener(new OnFilterDoneListener() {
            @Override
            public void onFilterDone(int position, List<FilterType> list) {
                // Each chosen FilterType sets the tab title at the same position and, when its
                // type matches a key, the matching presenter field. A type with no match only
                // changes the title. A null list sets nothing, but the list is still reloaded from
                // page 1.
                if (list != null) {
                    for (FilterType bean : list) {
                        collectionGroupView.setTitleText(position, bean.getName());
                        if (DISCOUNT_CID_TWO_LEVEL.equals(bean.getType())) {
                            mPresenter.setCid_two_level(bean.getId());
                        } else if (DISCOUNT_RADII.equals(bean.getType())) {
                            mPresenter.setRadii(bean.getId());
                        } else if (DISCOUNT_REGION_ID.equals(bean.getType())) {
                            mPresenter.setRegion_id(bean.getId());
                        } else if (DISCOUNT_SORT_TYPE.equals(bean.getType())) {
                            mPresenter.setSort_type(bean.getId());
                        } else if (DISCOUNT_FILTER.equals(bean.getType())) {
                            mPresenter.setFilter(bean.getId());
                        } else if (DISCOUNT_DEAL_TYPE.equals(bean.getType())) {
                            mPresenter.setDeal_type(bean.getId());
                        }
                    }
                }
                collectionGroupView.dismissTypeDialog();
                recyclerView.smoothScrollToPosition(0);
                statusView.showLoading();
                // Back to the first page, so refreshData clears the old results before the
                // filtered ones come in. The old rows go now: bound, they would ask for the next
                // page before page 1 arrives, and page 1 would be added to them.
                discountListAdapter.setList(null);
                pageNo = 1;
                mPresenter.refreshList(keyword, id, pageNo, lifecycleProvider);
            }

            @Override
            public void onShowing() {

            }

            @Override
            public void onShown() {

            }

            @Override
            public void onDismissed() {

            }

            @Override
            public void onDismissing() {
                collectionGroupView.onDismissing();
            }
        });
    }

    @Override
    public void refreshData(DiscountAllListResultBean posterResult) {

        // A null result leaves the rows as they are; the status view below is still updated from
        // the rows already held.
        if (posterResult != null) {
            // Example: after pages 1 and 2 are shown, a filter resets pageNo to 1, so the next
            // reply clears datas before adding its shops. A page-3 reply would be appended
            // instead.
            if (pageNo == 1) {
                datas.clear();
            }
            if (!CollectionUtils.isEmpty(posterResult.getShops_list())) {
                datas.addAll(posterResult.getShops_list());
            }

            discountListAdapter.setList(datas);
            discountListAdapter.notifyDataSetChanged();

            // Filter options are refreshed from every non-null reply. The tab click listener is
            // set only here, so onItemClick is wired up only after the first reply has arrived.
            collectionGroupView.getDiscountDialog().setFilterData(posterResult.getChild_cates(), posterResult.getRadii(), posterResult.getRegions(),
                    posterResult.getAi_sort(), posterResult.getFilter_condition().getPrice(), posterResult.getFilter_condition().getDeal_type());
            collectionGroupView.setOnDiscountClickListener(this);
        }

        // On page 1 an empty list shows the empty state. On later pages the content stays shown
        // even if the page added nothing, and noMoreData closes the footer.
        if (pageNo == 1) {
            if (datas.size() == 0) {
                statusView.showEmpty();
            } else {
                statusView.showContent();
            }
        } else {
            statusView.showContent();
        }
    }

    @Override
    public MultipleStatusView getMultipleStatusView() {
        return statusView;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        return layoutManager;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // i 代表最上端的y值 0 ,越往上滑,这个值越往负向发展
        if (topTypeLayout != null) {
            // Example: with a range of 300, i = -300 gives a percent of 1 (fully collapsed), while
            // i = -150 gives 0.5 and takes the else branch.
            int totalScrollRange = appBarLayout.getTotalScrollRange();//CollapsingToolbarLayout中子视图的可折叠的最大范围大小，
            float percent =   (float) Math.abs(i) / totalScrollRange;
            if (percent == 1) {
                // 到达顶端
                collectionGroupView.setLineState(true);
                // As an ARGB int, -1 is opaque white; the 0 below is fully transparent.
                topTypeLayout.setBackgroundColor(-1);
                // With an app bar the dialog opens here and not in onItemClick, so it shows only after the
                // collapse that onItemClick starts has finished. isClick is cleared first so it
                // opens once per click.
                if (isClick) {
                    isClick = false;
                    collectionGroupView.showTypeDialog();
                }
            } else {
                // Any partial expansion closes the dialog, so it is never left open over a bar
                // that has not collapsed.
                collectionGroupView.setLineState(false);
                topTypeLayout.setBackgroundColor(0);
                collectionGroupView.dismissTypeDialog();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Closes the dialog when the page is hidden; the mPresenter check skips calls made before
        // the presenter exists.
        if (!isVisibleToUser && mPresenter != null){
            collectionGroupView.dismissTypeDialog();
        }
    }

    @Override
    public void onItemClick(int position) {
        // Without an app bar there is no collapse to wait for, so the dialog opens at once.
        if (appBarLayout == null) {
            collectionGroupView.showTypeDialog();
            return;
        }
        isClick = true;
        // Collapses with animation; onOffsetChanged opens the dialog when the offset reaches the
        // full range.
        appBarLayout.setExpanded(false, true);
    }

    @Override
    public void onDestroyView() {
        // The app bar is passed in from outside and keeps this listener. Removing it stops offset
        // callbacks from reaching views that are being torn down.
        if (appBarLayout != null) {
            appBarLayout.removeOnOffsetChangedListener(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes the filter dialog whenever the fragment stops.
        collectionGroupView.dismissTypeDialog();
    }

    @Override
    public void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void noMoreData() {
        // Called when a reply has no shops: the footer switches to its end state and stops asking
        // for more pages.
        discountListAdapter.getLoadMoreModule().loadMoreEnd();
    }

    @Override
    public void finishLoadMore() {
        // Called after a reply that has shops: ends the current loading state so that the next
        // approach to the end can request another page.
        discountListAdapter.getLoadMoreModule().loadMoreComplete();
    }
}
