package com.github.jdsjlzx.interfaces;

/**
 * Stand-in for LRecyclerView's (com.github.jdsjlzx) OnLoadMoreListener: the list was scrolled to its end.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
