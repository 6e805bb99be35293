/*
 * Shows one tab of the order list. The tab index picks a header image and goes to the presenter,
 * which loads orders and hands them back to fill the adapter. Loading starts in lazyLoad, and
 * pull-to-refresh and the status view's retry button call the same fetch.
 */
package cn.cyteza.mycoupon.ui.fragment.order;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.adapter.OrderAdapter;
import cn.cyteza.mycoupon.ui.bean.OrderBean;
import cn.cyteza.mycoupon.ui.mvp.MVPBaseFragment;
import cn.cyteza.mycoupon.ui.utils.decoration.CommonVListDecoration;

import com.android.baselib.common.MultipleStatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class OrderChildFragment extends MVPBaseFragment<OrderChildContract.View, OrderChildPresenter> implements OrderChildContract.View, OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.statusView)
    MultipleStatusView statusView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.topImage)
    ImageView topImage;

    private List<OrderBean> data = new ArrayList<>();
    private OrderAdapter adapter;
    /**
     * Tab number sent to the presenter; it stays 0 when the no-argument constructor is used.
     */
    private int index;

    public OrderChildFragment(int index) {
        this.index = index;
    }

    public OrderChildFragment() {

    }

    @Override
    protected int getlayout() {
        return R.layout.fragment_taobao_order;
    }

    @Override
    protected void initView() {
        // Only tab 2 gets the second header image; every other index, including the default 0,
        // gets the first.
        if(index==2){
            topImage.setImageResource(R.mipmap.order_top_image_02);
        }else{
            topImage.setImageResource(R.mipmap.order_top_image_01);
        }
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new CommonVListDecoration(getContext(), 12, 12, 10));
        // The adapter starts on the fragment's own list, which returnResultBean later refills.
        adapter = new OrderAdapter(getContext(), data);
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void lazyLoad() {
        // The retry listener shows the loading state before refetching, so progress is visible
        // while the request is out.
        statusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusView.showLoading();
                mPresenter.getData(index,lifecycleProvider);
            }
        });
        mPresenter.getData(index,lifecycleProvider);
    }

    @Override
    public MultipleStatusView getStatusView() {
        return statusView;
    }

    @Override
    public void returnResultBean(List<OrderBean> data) {
        // Clearing before adding replaces the held orders instead of appending, so a reload of 3
        // orders after 5 leaves 3.
        this.data.clear();
        this.data.addAll(data);
        adapter.setList(data);
        // Stops the pull-to-refresh spinner once new data has arrived.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getData(index,lifecycleProvider);
    }
}
