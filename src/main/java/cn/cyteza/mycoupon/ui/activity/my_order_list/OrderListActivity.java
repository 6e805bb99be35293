/*
 * Shows a pull-to-refresh list of orders fetched by OrderListPresenter, inside a status view that
 * switches between loading, error, empty and content. bindUI shows loading, binds the adapter to
 * the shared data list and asks the presenter for the list. Retry and pull-to-refresh ask again.
 * The presenter answers through returnOrderList, which refills the list in place and ends the
 * refresh, and it drives the status view through getStatusView. The title bar's left button closes
 * the screen; the right one opens another order screen and records an event.
 */
package cn.cyteza.mycoupon.ui.activity.my_order_list;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.adapter.MyOrderListAdapter;
import cn.cyteza.mycoupon.ui.bean.http.TradResultBean;
import cn.cyteza.mycoupon.ui.mvp.MVPBaseActivity;
import cn.cyteza.mycoupon.ui.utils.IntentTools;
import cn.cyteza.mycoupon.ui.utils.Tools;
import cn.cyteza.mycoupon.ui.utils.decoration.CommonVListDecoration;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.classic.common.MultipleStatusView;
import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @className OrderListActivity
 **/
@ParallaxBack
@Route(path = "/order/OrderListActivity")
public class OrderListActivity extends MVPBaseActivity<OrderListContract.View, OrderListPresenter> implements OrderListContract.View, OnTitleBarListener, OnRefreshListener {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.child_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.statusView)
    MultipleStatusView statusView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The adapter holds this same list instance, so replies refill it in place rather than
     * replacing it; assigning a new list here would leave the adapter showing old rows.
     */
    private List<TradResultBean> data = new ArrayList<>();
    private MyOrderListAdapter adapter;

    @Override
    protected int getlayout() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initView() {
        // Lets the layout draw under the status bar with dark status icons, and setTitleBar then
        // pads the title bar so it clears the status bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .init();
        ImmersionBar.setTitleBar(this, titleBar);
        titleBar.setOnTitleBarListener(this);
    }

    @Override
    protected void bindUI() {
        // Loading is shown here and on retry rather than in the presenter's onStart, so a
        // pull-to-refresh keeps the current rows visible while the request runs.
        statusView.showLoading();
        refreshLayout.setOnRefreshListener(this);

        statusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusView.showLoading();
                mPresenter.getTradList(lifecycleProvider);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new CommonVListDecoration(getContext(), 12, 12, 12));
        adapter = new MyOrderListAdapter(getContext(), data);
        recyclerView.setAdapter(adapter);

        // First fetch; the adapter is already set, so returnOrderList always has one to notify.
        mPresenter.getTradList(lifecycleProvider);
    }

    @Override
    public void onLeftClick(View v) {
        finish();
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onRightClick(View v) {
        IntentTools.startIntentTaobaoOrderActivity();
        Tools.umengEvent("my_order_taoke_order");
    }

    @Override
    public MultipleStatusView getStatusView() {
        return statusView;
    }

    @Override
    public void returnOrderList(List<TradResultBean> list) {
        // Clearing first makes each reply a full replacement: a refresh returning 3 orders after 5
        // leaves 3 rows, not 8.
        data.clear();
        data.addAll(list);
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The status view is left as it is here; the presenter's callbacks update it, and
        // returnOrderList stops the refresh animation.
        mPresenter.getTradList(lifecycleProvider);
    }
}
