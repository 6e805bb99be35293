// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library): the load-more callback.
package com.chad.library.adapter.base.listener;

public interface OnLoadMoreListener {
    void onLoadMore();
}
