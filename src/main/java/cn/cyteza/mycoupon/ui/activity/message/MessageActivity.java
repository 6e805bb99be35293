/*
 * Shows the user's messages in a RecyclerView wrapped by a status view that switches between
 * loading, error, empty and content states. bindUI connects the list to an adapter over the data
 * list and then asks the presenter for messages. The presenter reports back through
 * returnMessageList or through the status view. The title bar's left button closes the screen, and
 * a retry tap on the status view shows loading and sends the same request again.
 */
package cn.cyteza.mycoupon.ui.activity.message;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.adapter.MessageListAdapter;
import cn.cyteza.mycoupon.ui.bean.http.MessageListResultBean;
import cn.cyteza.mycoupon.ui.mvp.MVPBaseActivity;
import cn.cyteza.mycoupon.ui.utils.decoration.CommonVListDecoration;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.baselib.common.MultipleStatusView;
import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

@ParallaxBack
@Route(path = "/user/MessagePage")
public class MessageActivity extends MVPBaseActivity<MessageContract.View, MessagePresenter> implements MessageContract.View, OnTitleBarListener {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.statusView)
    MultipleStatusView statusView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Passed to the adapter in bindUI; returnMessageList appends to this list and then notifies
     * the adapter.
     */
    private List<MessageListResultBean> data = new ArrayList<>();
    private MessageListAdapter adapter;

    @Override
    protected int getlayout() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {

        // Uses dark status-bar text without fitting system windows; setTitleBar then pads the
        // title bar so it sits below the status bar.
        ImmersionBar
                .with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.pageColor)
                .navigationBarDarkIcon(true)
                .init();

        ImmersionBar.setTitleBar(this, titleBar);
        titleBar.setOnTitleBarListener(this);
    }

    @Override
    protected void bindUI() {

        statusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                statusView.showLoading();
                // The retry repeats the first load with the same lifecycle provider, which the
                // presenter uses to bind the call until this activity is destroyed.
                mPresenter.getMessageList(lifecycleProvider);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new CommonVListDecoration(getContext(), 12, 12, 12));
        adapter = new MessageListAdapter(getContext(), data);
        recyclerView.setAdapter(adapter);

        // The first load runs only after the adapter is set, so returnMessageList always has an
        // adapter to notify.
        mPresenter.getMessageList(lifecycleProvider);
    }


    @Override
    public void onLeftClick(android.view.View v) {
        finish();
    }

    @Override
    public void onRightClick(android.view.View v) {

    }

    @Override
    public void onTitleClick(android.view.View v) {

    }

    @Override
    public MultipleStatusView getStatusView() {
        return statusView;
    }

    @Override
    public void returnMessageList(List<MessageListResultBean> list) {
        // Items are appended, not replaced, so a second successful load adds its items after the
        // ones already shown.
        data.addAll(list);
        adapter.notifyDataSetChanged();
    }
}
