/*
 * Shows a vertical list of footer coupons for one material id, optionally seeded with coupons
 * handed to its constructor. On first lazy load it asks the presenter for page 1 only when no seed
 * was given, and each load-more gesture advances pageNo and requests the next page. The presenter
 * pushes each page back through refreshData, which appends to the same list the adapter was built
 * on.
 */
package cn.cyteza.mycoupon.ui.fragment.home_coupon_list;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.adapter.HomeListAdapter;
import cn.cyteza.mycoupon.ui.bean.http.HomeBotResultBean;
import cn.cyteza.mycoupon.ui.mvp.MVPBaseFragment;
import cn.cyteza.mycoupon.ui.utils.decoration.CommonVListDecoration;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表fragment
 */
public class HomeListFragment extends MVPBaseFragment<HomeListContract.View, HomeListPresenter> implements HomeListContract.View, OnLoadMoreListener {



    @BindView(R.id.child_recycler_view)
    RecyclerView childRecyclerView;

    /**
     * Backing list for the adapter; it is only ever appended to and never replaced, so the adapter
     * built in initView keeps seeing it.
     */
    private List<HomeBotResultBean.FooterCouponDTO> couponDTOList = new ArrayList<>();
    private HomeListAdapter homeListAdapter;

    /**
     * Page last requested; starts at 1 and grows by one on each load-more.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    private int material_id;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    public HomeListFragment() {
    }

    /**
     * Copies the seed coupons into the owned list; a null or empty seed leaves it empty, so
     * lazyLoad will fetch page 1 itself.
     */
    public HomeListFragment(List<HomeBotResultBean.FooterCouponDTO> couponDTOList, int material_id) {
        if (couponDTOList != null && couponDTOList.size() != 0) {
            this.couponDTOList.addAll(couponDTOList);
        }
        this.material_id = material_id;
    }


    @Override
    protected int getlayout() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected void initView() {
        refreshLayout.setOnLoadMoreListener(this);
        childRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        childRecyclerView.addItemDecoration(new CommonVListDecoration(getContext(), 8, 10, 0));
        homeListAdapter = new HomeListAdapter(getContext(), couponDTOList);
        childRecyclerView.setAdapter(homeListAdapter);
    }

    @Override
    protected void lazyLoad() {
        if (couponDTOList.size() == 0) {
            mPresenter.refreshList(material_id, pageNo, pageSize, lifecycleProvider);
        } else {
            // A seed shorter than one full page (fewer than 10, e.g. 6) is taken as all there is,
            // so load-more is switched off.
            if (couponDTOList == null || couponDTOList.size() < 10) {
                getRefreshLayout().setNoMoreData(true);
            }
        }

    }

    @Override
    public void refreshData(List<HomeBotResultBean.FooterCouponDTO> couponDTOList) {
        if (couponDTOList != null) {
            this.couponDTOList.addAll(couponDTOList);
        }
        homeListAdapter.notifyDataSetChanged();
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNo++;
        mPresenter.refreshList(material_id, pageNo, pageSize, lifecycleProvider);

    }
}
