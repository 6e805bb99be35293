// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library): BaseLoadMoreView, the
// load-more row; subclasses give the root and one child per state, and convert shows the one
// matching the current status.
package com.chad.library.adapter.base.loadmore;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class BaseLoadMoreView {

    @NonNull
    public abstract View getRootView(@NonNull ViewGroup parent);

    @NonNull
    public abstract View getLoadingView(@NonNull BaseViewHolder holder);

    @NonNull
    public abstract View getLoadComplete(@NonNull BaseViewHolder holder);

    @NonNull
    public abstract View getLoadEndView(@NonNull BaseViewHolder holder);

    @NonNull
    public abstract View getLoadFailView(@NonNull BaseViewHolder holder);

    public void convert(@NonNull BaseViewHolder holder, int position, @NonNull LoadMoreStatus status) {
        show(getLoadingView(holder), status == LoadMoreStatus.Loading);
        show(getLoadComplete(holder), status == LoadMoreStatus.Complete);
        show(getLoadEndView(holder), status == LoadMoreStatus.End);
        show(getLoadFailView(holder), status == LoadMoreStatus.Fail);
    }

    private static void show(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
