/*
 * Lays out a GroupedRecyclerViewAdapter in a grid where headers, footers and any other non-child
 * item fill a whole row and each child takes getChildSpanSize spans, and scrolls to a position
 * with an AdjustLinearSmoothScroller whose speed comes from time. Every constructor installs its
 * own span lookup and the public setter ignores later ones, so the grouping rule cannot be
 * replaced from outside.
 */
package cn.cyteza.mycoupon.ui.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;

public class MemberLayoutManager extends GridLayoutManager {

    private GroupedRecyclerViewAdapter mAdapter;
    /**
     * Passed to AdjustLinearSmoothScroller before each smooth scroll, so a change through setTime
     * takes effect from the next scroll on.
     */
    private float time = 20;


    public MemberLayoutManager(Context context, int spanCount,
                               int orientation, boolean reverseLayout, GroupedRecyclerViewAdapter adapter) {
        super(context, spanCount, orientation, reverseLayout);
        mAdapter = adapter;
        setSpanSizeLookup();
    }

    public MemberLayoutManager(Context context, int spanCount,GroupedRecyclerViewAdapter adapter) {
        super(context, spanCount);
        mAdapter = adapter;
        setSpanSizeLookup();
    }

    public MemberLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, GroupedRecyclerViewAdapter adapter) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mAdapter = adapter;
        setSpanSizeLookup();
    }


    /**
     * Goes through super because this class's own setSpanSizeLookup override discards its
     * argument.
     */
    private void setSpanSizeLookup() {
        super.setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int spanCount = getSpanCount();
                // With a null adapter or a non-child item the full spanCount is returned; for
                // example with 3 spans a group header fills its row while children at 1 span each
                // sit three to a row.
                if (mAdapter != null &&
                        mAdapter.judgeType(position) == GroupedRecyclerViewAdapter.TYPE_CHILD) {
                    int groupPosition = mAdapter.getGroupPositionForPosition(position);
                    int childPosition = mAdapter.getChildPositionForPosition(groupPosition, position);
                    return getChildSpanSize(groupPosition, childPosition);
                }
                return spanCount;
            }
        });
    }

    @Override
    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        // 不允许外部设置SpanSizeLookup。
    }

    /**
     * @param groupPosition 某个组的位置。
     * @param childPosition 某个组中的某个孩子的位置。
     * @return 该孩子占用的SpanSize。
     */
    public int getChildSpanSize(int groupPosition, int childPosition) {
        return 1;
    }


    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView,RecyclerView.State state,final int position) {
        // setTime is called on the class, so the value is shared by all such scrollers; it is set
        // right before this one is built so it uses this manager's time.
        AdjustLinearSmoothScroller.setTime(time);

        // SNAP_TO_START ends the scroll with the target item aligned to the start edge.
        AdjustLinearSmoothScroller linearSmoothScroller = new AdjustLinearSmoothScroller(recyclerView.getContext(),LinearSmoothScroller.SNAP_TO_START);
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }


    //修改单次滑动的速率
    public void setTime(float time) {
        this.time = time;
    }
}
