/*
 * Shows one status tab of the order list as a pull-to-refresh list whose first request waits for
 * lazyLoad. The fragment keeps the list the adapter draws. The presenter fetches orders for this
 * fragment's status, then calls back into returnResultBean and the status view. The first load,
 * retry and pull-to-refresh all issue the same getData call, and returnResultBean both refills the
 * list and ends the refresh animation.
 */
package cn.cyteza.mycoupon.ui.fragment.taobao_order;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.adapter.TaobaoOrderAdapter;
import cn.cyteza.mycoupon.ui.bean.http.TaobaoOrderResultBean;
import cn.cyteza.mycoupon.ui.mvp.MVPBaseFragment;
import cn.cyteza.mycoupon.ui.utils.decoration.CommonVListDecoration;

import com.android.baselib.common.MultipleStatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TaobaoOrderFragment extends MVPBaseFragment<TaobaoOrderContract.View, TaobaoOrderPresenter> implements TaobaoOrderContract.View, OnRefreshListener
{
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.statusView)
    MultipleStatusView statusView;

    private TaobaoOrderAdapter adapter;
    private ArrayList<TaobaoOrderResultBean> data = new ArrayList<>();
    /**
     * Status code sent with every request; it stays 0 when the no-argument constructor is used.
     */
    private int status;

    /**
     * Android needs a public no-argument constructor to recreate a fragment; this one leaves
     * status at 0.
     */
    public TaobaoOrderFragment()
    {
    }

    public TaobaoOrderFragment(int status)
    {
        this.status = status;
    }

    @Override
    protected int getlayout()
    {
        return R.layout.fragment_taobao_order;
    }

    @Override
    protected void initView()
    {
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new CommonVListDecoration(getContext(), 12, 12, 12));
        // The adapter is built on data, the same list that returnResultBean later clears and
        // refills before notifying the adapter.
        adapter = new TaobaoOrderAdapter(getContext(), data);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void lazyLoad()
    {
        statusView.showLoading();

        // The presenter switches to the error state on a failed request; this listener is the way
        // out of it, showing loading again and reissuing the same request.
        statusView.setOnRetryClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                statusView.showLoading();
                mPresenter.getData(status, lifecycleProvider);
            }
        });

        mPresenter.getData(status, lifecycleProvider);
    }

    @Override
    public MultipleStatusView getStatusView()
    {
        return statusView;
    }

    @Override
    public void returnResultBean(List<TaobaoOrderResultBean> resultBeans)
    {
        // Clear then addAll replaces the previous orders entirely.
        data.clear();
        data.addAll(resultBeans);
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout)
    {
        // The refresh spinner keeps running until returnResultBean calls finishRefresh.
        mPresenter.getData(status, lifecycleProvider);
    }
}
