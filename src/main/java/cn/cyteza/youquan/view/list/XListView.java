/*
 * Extends ListView with pull-to-refresh and load-more. A header TextView inside a FrameLayout
 * grows as the finger drags down in onTouchEvent. If it is released taller than mHeaderHeight, it
 * stays at that height, sets mRefreshing and calls onRefresh. A footer TextView calls
 * startLoadMore on click, or when onScroll sees the last row visible; that sets mLoading and calls
 * onLoadMore. Callers must call stopRefresh and stopLoadMore when their work ends, because
 * startLoadMore does nothing while either flag is set. Scroll events still reach an outside
 * listener, which is stored in mScrollListener and forwarded.
 */
package cn.cyteza.youquan.view.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载更多的 ListView：顶部下拉超过 HEADER_HEIGHT 松手即刷新，
 * 滑到底部或点击底部文字即加载更多。
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Given in dp and converted to pixels once in initView. It is both the release-to-refresh
     * threshold and the footer's minimum height.
     */
    private static final int HEADER_HEIGHT = 60;//dp

    private IXListViewListener mListener;
    private OnScrollListener mScrollListener;
    private TextView mHeader;
    private TextView mFooter;
    private boolean mEnablePullRefresh = true;
    private boolean mEnablePullLoad = true;
    /**
     * Set by a release past the threshold and cleared only by stopRefresh. While set, dragging
     * does not resize the header and load-more is blocked.
     */
    private boolean mRefreshing = false;
    /**
     * Set by startLoadMore and cleared by stopLoadMore or by disabling load-more. It keeps
     * repeated bottom scroll events from calling onLoadMore again.
     */
    private boolean mLoading = false;
    /**
     * -1 means no finger position is known yet, for example after a release.
     */
    private float mLastY = -1;
    private int mHeaderHeight;

    public XListView(Context context) {
        super(context);
        initView(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // Pixel value of HEADER_HEIGHT; at density 2 it is 60 * 2 = 120 px.
        mHeaderHeight = (int) (HEADER_HEIGHT * context.getResources().getDisplayMetrics().density);
        mHeader = new TextView(context);
        mHeader.setGravity(Gravity.CENTER);
        mHeader.setText("下拉刷新");
        // 列表把高度为 0 的表头量成内容高度，所以表头放在一层 FrameLayout 里，由它按给定高度摆放
        mHeader.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        FrameLayout headerBox = new FrameLayout(context);
        headerBox.addView(mHeader);
        // The header is added unselectable with no data, so taps on it are not item clicks.
        addHeaderView(headerBox, null, false);
        mFooter = new TextView(context);
        mFooter.setGravity(Gravity.CENTER);
        mFooter.setMinHeight(mHeaderHeight);
        mFooter.setText("查看更多");
        mFooter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        // Registers with super directly, because the override below only stores an outside
        // listener and would not install this class.
        super.setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // 底部只加一次，放在 setAdapter 之前以便包装适配器
        if (getFooterViewsCount() == 0) {
            addFooterView(mFooter, null, false);
        }
        super.setAdapter(adapter);
        // Applies the current load-more setting after the adapter is in place, so a footer
        // disabled earlier stays hidden.
        mFooter.setVisibility(mEnablePullLoad ? VISIBLE : GONE);
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        // Disabling collapses the header at once.
        if (!enable) setHeaderHeight(0);
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        mFooter.setVisibility(enable ? VISIBLE : GONE);
        // Clears the loading flag, so enabling load-more again is not stuck waiting for
        // stopLoadMore.
        if (!enable) mLoading = false;
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    public void stopRefresh() {
        if (mRefreshing) {
            mRefreshing = false;
            mHeader.setText("下拉刷新");
        }
        // Collapses the header even when no refresh was running.
        setHeaderHeight(0);
    }

    public void stopLoadMore() {
        if (mLoading) {
            mLoading = false;
            mFooter.setText("查看更多");
        }
    }

    private void startLoadMore() {
        // Ignored when load-more is disabled, already running or a refresh is in progress. The
        // footer text only changes when a load really starts.
        if (!mEnablePullLoad || mLoading || mRefreshing) return;
        mLoading = true;
        mFooter.setText("正在加载...");
        if (mListener != null) mListener.onLoadMore();
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mHeader.getLayoutParams();
        // Clamps negative heights from dragging up: a 30 px header moved by -90 px gives 30 +
        // (-50) = -20, which becomes 0.
        lp.height = Math.max(0, height);
        mHeader.setLayoutParams(lp);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The first event after a release may not be ACTION_DOWN. Seeding mLastY here makes that
        // event's delta 0 instead of a jump from -1.
        if (mLastY == -1) mLastY = ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves down since the last event.
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // Resizes only with the list scrolled to its top. The header must already be
                // showing (so dragging up can shrink it) or the finger must be moving down.
                if (mEnablePullRefresh && !mRefreshing && getFirstVisiblePosition() == 0
                        && (mHeader.getHeight() > 0 || deltaY > 0)) {
                    // Dividing by 1.8 adds resistance: 90 px of finger travel grows the header by
                    // 50 px. The int cast drops fractions.
                    setHeaderHeight(mHeader.getHeight() + (int) (deltaY / 1.8f));
                    mHeader.setText(mHeader.getHeight() > mHeaderHeight ? "松开刷新数据" : "下拉刷新");
                    // Keeps the first row pinned while the header changes height.
                    setSelection(0);
                }
                break;
            default:
                // Covers ACTION_UP, ACTION_CANCEL and any other action. All of them end the drag,
                // so the stored position is reset.
                mLastY = -1;
                // At density 2, a 130 px header is above the 120 px threshold, so it is fixed at
                // 120 px until stopRefresh.
                if (mEnablePullRefresh && !mRefreshing && mHeader.getHeight() > mHeaderHeight) {
                    mRefreshing = true;
                    mHeader.setText("正在刷新...");
                    setHeaderHeight(mHeaderHeight);
                    if (mListener != null) mListener.onRefresh();
                } else if (!mRefreshing) {
                    // A release below the threshold collapses the header. During a refresh the
                    // header is left at mHeaderHeight.
                    setHeaderHeight(0);
                }
                break;
        }
        // Every event still goes to ListView, so normal scrolling and item taps keep working.
        return super.onTouchEvent(ev);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Only stores the listener; this class stays the real scroll listener and forwards both
        // callbacks.
        mScrollListener = l;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mScrollListener != null) mScrollListener.onScrollStateChanged(view, scrollState);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 最后一行（底部文字）露出时加载更多
        if (totalItemCount > getHeaderViewsCount() + getFooterViewsCount()
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            startLoadMore();
        }
        if (mScrollListener != null) mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }
}
