/*
 * Reports page changes for a RecyclerView that a SnapHelper pages. Scroll callbacks are forwarded
 * unchanged to the listener. When scrolling becomes idle, the view chosen by the SnapHelper gives
 * the current position, and onPageSelected fires only if that position differs from the last one
 * reported. The helper has to be added to the list as its scroll listener to receive these calls.
 */
package cn.cyteza.mycoupon.ui.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * 配合 SnapHelper 把 RecyclerView 当作翻页控件: 停在新的一页时回调 onPageSelected
 */
public class RecyclerViewPageChangeListenerHelper extends RecyclerView.OnScrollListener {
    private final SnapHelper snapHelper;
    private final OnPageChangeListener listener;
    /**
     * Starting at -1 means the first settled page, including page 0, is reported.
     */
    private int oldPosition = -1;

    public interface OnPageChangeListener {
        void onScrollStateChanged(RecyclerView recyclerView, int newState);

        void onScrolled(RecyclerView recyclerView, int dx, int dy);

        void onPageSelected(int position);
    }

    public RecyclerViewPageChangeListenerHelper(SnapHelper snapHelper, OnPageChangeListener listener) {
        this.snapHelper = snapHelper;
        this.listener = listener;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        listener.onScrolled(recyclerView, dx, dy);
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        listener.onScrollStateChanged(recyclerView, newState);
        // Only an idle stop counts, so positions passed during a drag or fling are never reported.
        if (newState != RecyclerView.SCROLL_STATE_IDLE || recyclerView.getLayoutManager() == null) {
            return;
        }
        android.view.View snap = snapHelper.findSnapView(recyclerView.getLayoutManager());
        int position = snap == null ? RecyclerView.NO_POSITION : recyclerView.getLayoutManager().getPosition(snap);
        // For example, settling on page 2 twice in a row reports 2 once; going to 3 and then back
        // to 2 reports both changes.
        if (position != RecyclerView.NO_POSITION && position != oldPosition) {
            oldPosition = position;
            listener.onPageSelected(position);
        }
    }
}
