package com.github.jdsjlzx.interfaces;

/**
 * Stand-in for LRecyclerView's (com.github.jdsjlzx) OnRefreshListener: a pull to refresh was released.
 */
public interface OnRefreshListener {
    void onRefresh();
}
