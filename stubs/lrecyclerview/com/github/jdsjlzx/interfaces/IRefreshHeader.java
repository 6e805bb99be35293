package com.github.jdsjlzx.interfaces;

import android.view.View;

/**
 * Stand-in for LRecyclerView's (com.github.jdsjlzx) IRefreshHeader: the pull-to-refresh header that
 * LRecyclerView drives: onMove while pulled, onRelease (true: refresh now), refreshComplete.
 */
public interface IRefreshHeader {
    void onReset();

    void onPrepare();

    void onRefreshing();

    void onMove(float offSet, float sumOffSet);

    boolean onRelease();

    void refreshComplete();

    View getHeaderView();

    int getVisibleHeight();

    int getVisibleWidth();
}
