/*
 * Shows a member page built from a MemberCommonResultBean: a header with title, description and
 * saving amount, a list of TopMemberBean rows, and a bottom bar with the VIP price and a login or
 * open-VIP button chosen by login state. The bean and the toolbar alpha are saved to and restored
 * from the instance state bundle. lazyLoad builds the adapter and fills the views, then hands the
 * list and bottom bar to the presenter. The presenter reads back getToolbar and
 * getLinearLayoutManager while scrolling to slide the bar and fade the toolbar.
 */
package cn.cyteza.mycoupon.ui.fragment.main_member.common;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.bean.WebParamBean;
import cn.cyteza.mycoupon.ui.bean.http.MemberCommonResultBean;
import cn.cyteza.mycoupon.ui.bean.member.TopMemberBean;
import cn.cyteza.mycoupon.ui.mvp.MVPBaseFragment;
import cn.cyteza.mycoupon.ui.provider.member.TopMemberProvider;
import cn.cyteza.mycoupon.ui.utils.IntentTools;
import cn.cyteza.mycoupon.ui.utils.Tools;

import com.alibaba.ariver.kernel.common.utils.CollectionUtils;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.gyf.immersionbar.ImmersionBar;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class MemberCommonFragment extends MVPBaseFragment<MemberCommonContract.View, MemberCommonPresenter> implements MemberCommonContract.View {

    @BindView(R.id.main_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    View toolbar;
    @BindView(R.id.title)
    View title;
    @BindView(R.id.vipPrice)
    TextView vipPrice;
    @BindView(R.id.vipPriceInfo)
    TextView vipPriceInfo;
    @BindView(R.id.bottomLayout)
    View bottomLayout;
    @BindView(R.id.login)
    View login;
    @BindView(R.id.openVip)
    View openVip;
    /**
     * Source of all texts and list rows; set by the one-argument constructor or restored from
     * saved state, and it must be non-null by the time lazyLoad runs.
     */
    private MemberCommonResultBean commonResultBean;

    private BaseBinderAdapter adapter;
    private LinearLayoutManager layoutManager;
    private float alpha;

    public MemberCommonFragment(){
    }

    public MemberCommonFragment(MemberCommonResultBean commonResultBean) {
        this.commonResultBean = commonResultBean;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The bean is stored under the key read back in onViewStateRestored, along with the
        // toolbar's current fade level, so a recreated page keeps both.
        outState.putSerializable("commonResultBean",commonResultBean);
        outState.putFloat("alpha",toolbar.getAlpha());
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Nothing to restore on first creation; each key is checked on its own, so a bundle
        // holding only one of them still restores that one.
        if(savedInstanceState==null)return;
        if(savedInstanceState.get("commonResultBean")!=null){
            Object serializable = savedInstanceState.get("commonResultBean");
            if(serializable!=null&&serializable instanceof MemberCommonResultBean){
                this.commonResultBean = (MemberCommonResultBean) serializable;
            }
        }
        if(savedInstanceState.get("alpha")!=null){
           float alpha = savedInstanceState.getFloat("alpha");
           // The toolbar field may not be bound at this point, so the alpha is applied only when
           // the view exists.
           if(toolbar!=null){
               toolbar.setAlpha(alpha);
           }
        }

    }

    @Override
    protected void initView() {
        ImmersionBar.setTitleBar(this, toolbar, title);
    }

    @Override
    protected void lazyLoad() {
        // A null login result counts as signed out: only the login button shows; otherwise only
        // the open-VIP button shows.
        if (Tools.getLoginResult() == null) {
            openVip.setVisibility(View.GONE);
            login.setVisibility(View.VISIBLE);
        } else {
            openVip.setVisibility(View.VISIBLE);
            login.setVisibility(View.GONE);
        }

        adapter = new BaseBinderAdapter();
        adapter.addItemBinder(TopMemberBean.class, new TopMemberProvider(getContext()));
        View footerView = new View(getContext());
        // Blank footer 100dp tall adds empty space after the last row.
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dip2px(getContext(), 100)));
        adapter.addFooterView(footerView);
        //头部
        View headerView = View.inflate(getContext(), R.layout.view_member_common_top, null);
        TextView topTitle = headerView.findViewById(R.id.topTitle);
        TextView topDesc = headerView.findViewById(R.id.topDesc);
        TextView topMoney = headerView.findViewById(R.id.topMoney);
        // getOther() is used without a check, so the bean must carry that part or the header
        // cannot be filled.
        topTitle.setText(commonResultBean.getOther().getTop_title());
        topDesc.setText(commonResultBean.getOther().getTop_desc());
        topMoney.setText(commonResultBean.getOther().getTop_kesheng());
        adapter.addHeaderView(headerView);

        layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        // A null or empty list is skipped, leaving only the header and footer in the adapter.
        if (!CollectionUtils.isEmpty(commonResultBean.getUn_vip_list())) {
            adapter.setList(commonResultBean.getUn_vip_list());
        }

        vipPrice.setText(commonResultBean.getOther().getVip_price());
        // For a unit such as "month" this builds "/month" followed by the fixed
        // discount-and-cashback suffix.
        vipPriceInfo.setText("/" + commonResultBean.getOther().getVip_price_unit() + "，即享折扣和返现");

        // Runs after layoutManager is assigned, because the presenter's scroll listener reads it
        // through getLinearLayoutManager.
        mPresenter.addScrollListener(mRecyclerView, bottomLayout);
    }

    @OnClick({R.id.openVip,R.id.login})
    public void onOrderViewClick(View view) {
        // Both buttons share this handler; the view id picks between opening the VIP web page and
        // the fast login screen.
        switch (view.getId()) {
            case R.id.openVip:
                IntentTools.startIntentWebviewActivity(new WebParamBean("https://wap.shop.example/#/pages/vip/home?type=vip"));
                break;
            case R.id.login:
                IntentTools.startIntentFastLoginActivity(getActivity());
                break;
        }
    }

    @Override
    protected int getlayout() {
        return R.layout.fragment_member_common;
    }

    @Override
    public android.view.View getToolbar() {
        return toolbar;
    }

    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        return layoutManager;
    }
}
