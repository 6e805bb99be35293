package cn.cyteza.mycoupon.ui.provider.member;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.adapter.MemberTopItemAdapter;
import cn.cyteza.mycoupon.ui.bean.member.TopMemberBean;
import cn.cyteza.mycoupon.ui.utils.decoration.CommonGridDecoration;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

/**
 * Binds the top member section: title, subtitle and a nested three-column grid of the bean's list.
 */
public class TopMemberProvider extends QuickItemBinder<TopMemberBean> {
    private Context context;

    public TopMemberProvider(Context context) {
        this.context = context;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, TopMemberBean data) {
        holder.setText(R.id.title, data.getTitle());
        holder.setText(R.id.subTitle, data.getSubtitle());

        RecyclerView mRecyclerView = holder.getView(R.id.recycler_view);
        mRecyclerView.setNestedScrollingEnabled(false);

        // The layout manager and decoration are attached only on first bind, so a recycled holder
        // never stacks a second decoration.
        if (mRecyclerView.getAdapter() == null) {
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
            mRecyclerView.setLayoutManager(layoutManager);

            mRecyclerView.addItemDecoration(new CommonGridDecoration(context, 3, 14, false));
        }

        // Runs on every bind, so the grid shows the list of the bean bound now.
        MemberTopItemAdapter mAdapter = new MemberTopItemAdapter(context, data.getList());
        mRecyclerView.setAdapter(mAdapter);
    }

    @NonNull
    @Override
    public int getLayoutId() {
        return R.layout.layout_member_top;
    }
}
