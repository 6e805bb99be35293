/*
 * Shows a list of membership rights entries loaded by MyRightsPresenter, inside a status view that
 * switches between loading, error, empty and content. bindUI wires the retry action, inflates a
 * custom empty view, binds the adapter to the shared data list and starts the first fetch. The
 * presenter then calls returnMessageList with entries, or asks getEmptyView for the view to show
 * when there are none. The empty view's button opens a web page that carries the current token and
 * then closes this screen.
 */
package cn.cyteza.mycoupon.ui.activity.my_rights;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.adapter.MyRightsAdapter;
import cn.cyteza.mycoupon.ui.bean.WebParamBean;
import cn.cyteza.mycoupon.ui.bean.http.MemberMainMemberResultBean;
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

import java.util.ArrayList;
import java.util.List;

/**
 * @className MyRightsActivity
 * @description 普通会员权益页面
 **/
@ParallaxBack
@Route(path = "/user/MyRightsActivity")
public class MyRightsActivity extends MVPBaseActivity<MyRightsContract.View, MyRightsPresenter> implements MyRightsContract.View, OnTitleBarListener {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.statusView)
    MultipleStatusView statusView;

    /**
     * Inflated once and handed to the presenter on every empty reply, so the button listener set
     * in bindUI stays attached.
     */
    private View emptyView;
    /**
     * Shared with the adapter by reference; returnMessageList adds to it and then notifies the
     * adapter.
     */
    private List<MemberMainMemberResultBean.FreeListDTO.ContentDTO> data = new ArrayList<>();

    private MyRightsAdapter adapter;

    @Override
    protected int getlayout() {
        return R.layout.activity_my_rights;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .init();
        ImmersionBar.setTitleBar(this, titleBar);
        titleBar.setOnTitleBarListener(this);
    }

    @Override
    protected void bindUI() {

        statusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry shows loading at once; the presenter's onStart shows it again when the new
                // request starts.
                statusView.showLoading();
                mPresenter.getRightsList(lifecycleProvider);
            }
        });

        // Inflated without a parent because the status view receives it later, together with the
        // presenter's layout parameters.
        emptyView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_empty_rights_view, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new CommonVListDecoration(getContext(), 10, 10, 10));

        adapter = new MyRightsAdapter(getContext(), data);
        recyclerView.setAdapter(adapter);

        // The empty view's listener below is still attached before any reply, since enqueue
        // delivers results on a later callback.
        mPresenter.getRightsList(lifecycleProvider);

        emptyView.findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token goes in as a query parameter beside a fixed type value; the screen
                // then finishes, so going back from the page skips this screen.
                IntentTools.startIntentWebviewActivity(new WebParamBean("https://wap.shop.example/#/pages/vip/order?token=" + Tools.getToken() + "&type=vip"));
                finish();
            }
        });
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

    }

    @Override
    public MultipleStatusView getStatusView() {
        return statusView;
    }


    @Override
    public void returnMessageList(List<MemberMainMemberResultBean.FreeListDTO.ContentDTO> list) {
        // an empty item goes first, ahead of the received entries
        data.add(new MemberMainMemberResultBean.FreeListDTO.ContentDTO());
        // With 4 received entries the adapter ends up with 5 rows: the blank leading item plus the
        // 4 entries.
        data.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public View getEmptyView() {
        return emptyView;
    }

}
