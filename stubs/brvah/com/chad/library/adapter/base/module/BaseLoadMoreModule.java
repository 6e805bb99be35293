// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library): BaseLoadMoreModule, the
// paging row at the end of a BaseQuickAdapter. When a row within preLoadNumber of the end is bound
// it asks the listener for the next page; loadMoreComplete/loadMoreEnd/loadMoreFail set its state.
package com.chad.library.adapter.base.module;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BaseLoadMoreModule {
    private final BaseQuickAdapter<?, ?> adapter;
    private OnLoadMoreListener listener;
    private BaseLoadMoreView loadMoreView;
    private LoadMoreStatus status = LoadMoreStatus.Complete;
    private boolean endGone;
    private int preLoadNumber = 1;

    public BaseLoadMoreModule(BaseQuickAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    public void setLoadMoreView(@NonNull BaseLoadMoreView loadMoreView) {
        this.loadMoreView = loadMoreView;
    }

    public BaseLoadMoreView getLoadMoreView() {
        return loadMoreView;
    }

    public void setPreLoadNumber(int preLoadNumber) {
        if (preLoadNumber > 1) this.preLoadNumber = preLoadNumber;
    }

    public LoadMoreStatus getLoadMoreStatus() {
        return status;
    }

    public boolean isLoading() {
        return status == LoadMoreStatus.Loading;
    }

    /** Whether the adapter shows the load-more row after its items. */
    public boolean hasLoadMoreView() {
        if (listener == null || loadMoreView == null || adapter.getData().isEmpty()) return false;
        return !(status == LoadMoreStatus.End && endGone);
    }

    public int getLoadMoreViewPosition() {
        return adapter.getItemCount() - 1;
    }

    /** Called as the adapter binds a position: near the end, the next page is requested. */
    public void autoLoadMore(int position) {
        if (listener == null || status != LoadMoreStatus.Complete || adapter.getData().isEmpty()) return;
        if (position < adapter.getItemCount() - preLoadNumber) return;
        status = LoadMoreStatus.Loading;
        if (adapter.getRecyclerView() != null) {
            adapter.getRecyclerView().post(new Runnable() {
                @Override
                public void run() {
                    listener.onLoadMore();
                }
            });
        } else {
            listener.onLoadMore();
        }
    }

    public void loadMoreComplete() {
        setStatus(LoadMoreStatus.Complete, false);
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    public void loadMoreEnd(boolean gone) {
        setStatus(LoadMoreStatus.End, gone);
    }

    public void loadMoreFail() {
        setStatus(LoadMoreStatus.Fail, false);
    }

    private void setStatus(LoadMoreStatus newStatus, boolean gone) {
        status = newStatus;
        endGone = gone;
        adapter.notifyDataSetChanged();
    }

    /** Binds the row; a tap on the fail view retries. */
    public void convert(@NonNull BaseViewHolder holder, int position) {
        loadMoreView.convert(holder, position, status);
        loadMoreView.getLoadFailView(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status == LoadMoreStatus.Fail && listener != null) {
                    status = LoadMoreStatus.Loading;
                    adapter.notifyDataSetChanged();
                    listener.onLoadMore();
                }
            }
        });
    }
}
