/*
 * Shows the membership benefits screen. A left list of benefit groups sits beside a grouped grid
 * with sticky headers holding each group's child items, and both are fed from the same
 * MemberCommonBean. Tapping a group in the left list smooth-scrolls the grid to that group.
 * Scrolling the grid by hand moves the highlight in the left list, and the isClick flag stops the
 * two from fighting while a tap-driven scroll runs. Tapping a grid child hands its entity to the
 * presenter, which performs the jump. The bean arrives through the constructor or the saved Bundle
 * and must be set before lazyLoad builds the lists.
 */
package cn.cyteza.mycoupon.ui.fragment.main_member.vip;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.adapter.MemberTypeAdapter;
import cn.cyteza.mycoupon.ui.adapter.MemberVariousAdapter;
import cn.cyteza.mycoupon.ui.bean.MemberChildEntity;
import cn.cyteza.mycoupon.ui.bean.WebParamBean;
import cn.cyteza.mycoupon.ui.bean.member.MemberCommonBean;
import cn.cyteza.mycoupon.ui.mvp.MVPBaseFragment;
import cn.cyteza.mycoupon.ui.utils.IInterface;
import cn.cyteza.mycoupon.ui.utils.IntentTools;
import cn.cyteza.mycoupon.ui.utils.MemberLayoutManager;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.decoration.GroupedGridItemDecoration;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.gyf.immersionbar.ImmersionBar;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class MemberVipFragment extends MVPBaseFragment<MemberVipContract.View, MemberVipPresenter> implements MemberVipContract.View, GroupedRecyclerViewAdapter.OnChildClickListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.titleBar)
    View titleBar;
    @BindView(R.id.recyclerType)
    RecyclerView recyclerType;
    @BindView(R.id.sticky_layout)
    StickyHeaderLayout stickyLayout;
    @BindView(R.id.vipLayout)
    View vipLayout;
    @BindView(R.id.lastTime)
    TextView lastTime;
    /**
     * Source of both adapters and of the expiry banner. It is null after the no-argument
     * constructor until it is restored from the Bundle, and lazyLoad dereferences it without a
     * check.
     */
    private MemberCommonBean datas;
    private MemberVariousAdapter adapterItems;
    /**
     * True while a smooth scroll started by a left-list tap is running. While it is set,
     * onScrolled stops recomputing the highlighted group, so the tapped group stays selected; it
     * is cleared once the grid goes idle.
     */
    private boolean isClick = false;
    private MemberTypeAdapter memberTypeAdapter;

    /**
     * Group index highlighted when lazyLoad builds the left list. Because it is static, it is
     * shared by every instance of this fragment.
     */
    public static int currtentItem = 0;

    /**
     * With this constructor datas stays null, so it can come only from the saved Bundle.
     */
    public MemberVipFragment() {
    }

    public MemberVipFragment(MemberCommonBean datas) {
        this.datas = datas;
    }

    @Override
    protected int getlayout() {
        return R.layout.fragment_member_vip;
    }

    @Override
    protected void initView() {
        ImmersionBar.setTitleBar(MemberVipFragment.this, titleBar);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle saveInstanceState) {
        super.onViewStateRestored(saveInstanceState);
        // Reads the same "datas" key that onSaveInstanceState writes. A missing key, or a value of
        // another type, leaves datas unchanged.
        if (saveInstanceState != null && saveInstanceState.get("datas") != null) {
            Object vipDatas = saveInstanceState.get("datas");
            if (vipDatas != null && vipDatas instanceof MemberCommonBean) {
                datas = (MemberCommonBean) vipDatas;
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // putSerializable accepts only a Serializable, so MemberCommonBean must implement it for
        // this to compile.
        outState.putSerializable("datas", datas);
    }

    @Override
    protected void lazyLoad() {
        // The left list and the grid both take datas.getBenefit(), so left-list position N is the
        // same group as grid group N.
        memberTypeAdapter = new MemberTypeAdapter(getContext(), datas.getBenefit(), new IInterface.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                isClick = true;
                // Converts the group index to the flat adapter position of that group's header,
                // which is the position smoothScrollToPosition expects.
                int scrollToPosition = adapterItems.getPositionForGroup(position);
                recyclerView.smoothScrollToPosition(scrollToPosition);
                memberTypeAdapter.setCurrtentItem(position);
            }
        });
        recyclerType.setAdapter(memberTypeAdapter);
        recyclerType.setLayoutManager(new LinearLayoutManager(getContext()));
        adapterItems = new MemberVariousAdapter(getContext(), datas.getBenefit());
        adapterItems.setOnChildClickListener(this);
        recyclerView.setAdapter(adapterItems);
        // Divider sizes are converted from dp to pixels for the device density. The first two
        // pairs use 12dp with the top and bottom drawables, and the last two use 2dp with the pink
        // drawable.
        GroupedGridItemDecoration gridDecoration = new GroupedGridItemDecoration(adapterItems,
                UIUtil.dip2px(getContext(), 12), getResources().getDrawable(R.drawable.member_top_divider),
                UIUtil.dip2px(getContext(), 12), getResources().getDrawable(R.drawable.member_bottom_divider),
                UIUtil.dip2px(getContext(), 2), getResources().getDrawable(R.drawable.member_pink_divider),
                UIUtil.dip2px(getContext(), 2), getResources().getDrawable(R.drawable.member_pink_divider)
        );
        recyclerView.addItemDecoration(gridDecoration);
        // Built with 3 and the grid adapter. The scroll listener below reads its first and last
        // visible positions.
        MemberLayoutManager gridLayoutManager = new MemberLayoutManager(getContext(),
                3, adapterItems);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isClick = false;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // An idle state seen during onScrolled also ends the tap-driven phase, so hand
                // scrolling resumes updating the highlight.
                if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    isClick = false;
                } else {
                    if (!isClick) {
                        int lastPosition = gridLayoutManager.findLastVisibleItemPosition();
                        // At the bottom, the last groups may never reach the top of the viewport,
                        // so the first visible item would keep pointing at an earlier group; the
                        // last visible item's group is used instead. For example, with 10 items
                        // and item 9 visible, the group of item 9 is highlighted.
                        if (lastPosition == gridLayoutManager.getItemCount() - 1) {
                            //滑动到底部了
                            int groupPosition = adapterItems.getGroupPositionForPosition(lastPosition);
                            memberTypeAdapter.setCurrtentItem(groupPosition);
                        } else {
                            // Otherwise the group of the item at the top of the viewport is
                            // highlighted.
                            int position = gridLayoutManager.findFirstVisibleItemPosition();
                            int groupPosition = adapterItems.getGroupPositionForPosition(position);
                            memberTypeAdapter.setCurrtentItem(groupPosition);
                        }
                    }
                }
            }
        });
        stickyLayout.updateStickyView();
        memberTypeAdapter.setCurrtentItem(MemberVipFragment.currtentItem);
        // Banner rule: 1 to 7 days shows a countdown (3 gives "expires within 3 days"), 0 or less
        // shows "expired", and above 7 hides the banner.
        int effective_days = datas.getEffective_days();
        if (effective_days > 0 && effective_days <= 7) {
            lastTime.setText("您的会员即将在" + effective_days + "天内到期");
            vipLayout.setVisibility(View.VISIBLE);
        } else if (effective_days <= 0) {
            lastTime.setText("会员已过期");
            vipLayout.setVisibility(View.VISIBLE);
        } else {
            vipLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder,
                             int groupPosition, int childPosition) {
        // Both positions come from the grid adapter, which was built from this same benefit list,
        // so they index straight into it.
        MemberChildEntity jumpType = datas.getBenefit().get(groupPosition).getBenefit().get(childPosition);
        mPresenter.jumpType(jumpType);
    }

    @OnClick({R.id.vipLayout})
    public void onItemViewClick(View view) {
        switch (view.getId()) {
            case R.id.vipLayout: {
                // Opens the membership home page in the in-app web view.
                IntentTools.startIntentWebviewActivity(new WebParamBean("https://app.example/#/pages/vip/home?type=vip"));
            }
            break;

        }
    }
}
