/*
 * Pull-to-refresh and load-more share the refreshing, loadingData and noMore flags, so each
 * gesture blocks the other while it runs. setAdapter must get an LRecyclerViewAdapter for either
 * feature to work: it receives the footer there and the header through updateHeader. Without that
 * adapter, loadMoreIfAtEnd returns at once and no header row appears.
 */
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.interfaces.IRefreshHeader;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.view.LoadingFooter;

/**
 * Stand-in for LRecyclerView (com.github.jdsjlzx, not served): a RecyclerView whose
 * LRecyclerViewAdapter shows the refresh header first and a LoadingFooter last. Pulling down at the
 * top moves the header (half the finger's way) and a release that the header accepts calls
 * OnRefreshListener; scrolling down to the last row calls OnLoadMoreListener (once, until
 * refreshComplete or setNoMore). setNoMore(true) shows the footer's no-more text.
 */
public class LRecyclerView extends RecyclerView {

    private static final float DRAG_RATE = 2f;

    private final LoadingFooter footer;
    /**
     * Starts null, so there is no header row and pull to refresh does nothing until
     * setRefreshHeader is called. The public LRecyclerView installs a default ArrowRefreshHeader
     * while pull to refresh is on.
     */
    private IRefreshHeader refreshHeader;
    private LRecyclerViewAdapter wrapper;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean noMore;
    private boolean loadingData;
    private boolean refreshing;
    private float lastY = -1;
    private float sumOffSet;

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        footer = new LoadingFooter(context);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (adapter instanceof LRecyclerViewAdapter) {
            wrapper = (LRecyclerViewAdapter) adapter;
            wrapper.footer = footer;
            updateHeader();
        }
        super.setAdapter(adapter);
    }

    public void setRefreshHeader(IRefreshHeader refreshHeader) {
        this.refreshHeader = refreshHeader;
        updateHeader();
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
        updateHeader();
    }

    private void updateHeader() {
        if (wrapper != null) {
            View header = pullRefreshEnabled && refreshHeader != null ? refreshHeader.getHeaderView() : null;
            if (wrapper.header != header) {
                wrapper.header = header;
                wrapper.notifyDataSetChanged();
            }
        }
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /** notify: the adapter shows the change at once */
    public void setLoadMoreEnabled(boolean enabled, boolean notify) {
        loadMoreEnabled = enabled;
        if (notify && wrapper != null) {
            wrapper.notifyDataSetChanged();
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public View getLoadMoreFooter() {
        return footer;
    }

    public void setFooterViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        footer.setIndicatorColor(indicatorColor);
        footer.setHintColor(hintColor);
        footer.setBackgroundColor(backgroundColor);
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadingData = false;
        footer.setState(noMore ? LoadingFooter.State.NoMore : LoadingFooter.State.Normal);
    }

    public void setLoadingData(boolean loadingData) {
        this.loadingData = loadingData;
    }

    /** the page (of pageSize rows) has come: ends the refresh or the loading */
    public void refreshComplete(int pageSize) {
        if (refreshing) {
            refreshing = false;
            refreshHeader.refreshComplete();
        }
        loadingData = false;
        if (!noMore) {
            footer.setState(LoadingFooter.State.Normal);
        }
    }

    private boolean onTop() {
        return refreshHeader != null && refreshHeader.getHeaderView().getParent() != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!pullRefreshEnabled || refreshHeader == null || refreshing) {
            return super.onTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                sumOffSet = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (lastY == -1) {
                    lastY = e.getRawY();
                }
                float offSet = (e.getRawY() - lastY) / DRAG_RATE;
                lastY = e.getRawY();
                sumOffSet += offSet;
                if (onTop() && (offSet > 0 || refreshHeader.getVisibleHeight() > 0)) {
                    refreshHeader.onMove(offSet, sumOffSet);
                    return false;
                }
                break;
            default:
                lastY = -1;
                if (onTop() && refreshHeader.onRelease()) {
                    refreshing = true;
                    noMore = false;
                    footer.setState(LoadingFooter.State.Normal);
                    if (refreshListener != null) {
                        refreshListener.onRefresh();
                    }
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0) {
            loadMoreIfAtEnd();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            loadMoreIfAtEnd();
        }
    }

    private void loadMoreIfAtEnd() {
        if (!loadMoreEnabled || noMore || loadingData || refreshing || loadMoreListener == null
                || wrapper == null || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        if (last >= wrapper.getItemCount() - 1 && wrapper.getItemCount() > 1) {
            loadingData = true;
            footer.setState(LoadingFooter.State.Loading);
            loadMoreListener.onLoadMore();
        }
    }
}
