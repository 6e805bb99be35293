// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library): marker that gives a
// BaseQuickAdapter its BaseLoadMoreModule (see BaseQuickAdapter.getLoadMoreModule()).
package com.chad.library.adapter.base.module;

public interface LoadMoreModule {
}
