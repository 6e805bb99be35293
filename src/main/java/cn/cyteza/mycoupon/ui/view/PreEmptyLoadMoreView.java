/*
 * Load-more footer for a BaseQuickAdapter list: it inflates view_load_more as the footer root and
 * returns the child view for each state (loading, complete, end, fail) by id. Only the loading
 * state does extra work, setting up an animated progress spinner.
 */
package cn.cyteza.mycoupon.ui.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.cyteza.mycoupon.ui.R;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.drawable.ProgressDrawable;

import org.jetbrains.annotations.NotNull;

public class PreEmptyLoadMoreView extends BaseLoadMoreView {
    @NotNull
    @Override
    public View getRootView(@NotNull ViewGroup parent) {
        // With attachToRoot false, the inflated footer is returned without being added to parent.
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_load_more, parent, false);
    }

    @NotNull
    @Override
    public View getLoadingView(@NotNull BaseViewHolder holder) {
        ImageView pv = holder.getView(R.id.srl_classics_progress);
        // A new grey ProgressDrawable is created and started on every call, replacing whatever the
        // image view showed before.
        ProgressDrawable progressDrawable = new ProgressDrawable();
        progressDrawable.setColor(0xff666666);
        pv.setImageDrawable(progressDrawable);
        progressDrawable.start();
        // The returned view is load_more_loading_view, not the spinner image set up above.
        return holder.findView(R.id.load_more_loading_view);
    }

    @NotNull
    @Override
    public View getLoadComplete(@NotNull BaseViewHolder holder) {
        return holder.findView(R.id.load_more_load_complete_view);
    }

    @NotNull
    @Override
    public View getLoadEndView(@NotNull BaseViewHolder holder) {
        return holder.findView(R.id.load_more_load_end_view);
    }

    @NotNull
    @Override
    public View getLoadFailView(@NotNull BaseViewHolder holder) {
        return holder.findView(R.id.load_more_load_fail_view);
    }
}
