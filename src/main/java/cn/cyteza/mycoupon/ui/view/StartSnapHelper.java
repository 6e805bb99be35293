/*
 * Makes a RecyclerView come to rest with an item flush against its start edge. findSnapView picks
 * the item: the first visible one if at least half of it shows, otherwise the next one, and none
 * once the last item is fully visible. calculateDistanceToFinalSnap then returns how far to scroll
 * so that item's decorated start meets the start padding. Both methods go through getHelper, which
 * caches one OrientationHelper per direction and rebuilds it when a different layout manager is
 * passed.
 */
package cn.cyteza.mycoupon.ui.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 滑动停止后让最靠近起始边的条目对齐到起始边（LinearSnapHelper 对齐的是中心）
 */
public class StartSnapHelper extends LinearSnapHelper {

    /**
     * Cached per direction; getHelper replaces a helper whose layout manager is not the one now
     * passed.
     */
    private OrientationHelper verticalHelper;
    private OrientationHelper horizontalHelper;

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            OrientationHelper helper = getHelper(layoutManager);
            // Distance is the decorated start minus the padded start: an item starting at 40 with
            // padding 16 gives 24, a forward scroll; an item partly scrolled off gives a negative
            // value.
            out[0] = helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        }
        if (layoutManager.canScrollVertically()) {
            OrientationHelper helper = getHelper(layoutManager);
            out[1] = helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return super.findSnapView(layoutManager);
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        int first = linearLayoutManager.findFirstVisibleItemPosition();
        // NO_POSITION means nothing is laid out, so there is no item to snap.
        if (first == RecyclerView.NO_POSITION) {
            return null;
        }
        // 已滑到最后一项时不再对齐，否则末尾条目无法完整显示
        if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
            return null;
        }
        View firstView = layoutManager.findViewByPosition(first);
        OrientationHelper helper = getHelper(layoutManager);
        // 第一项露出超过一半时对齐它，否则对齐下一项
        int visible = helper.getDecoratedEnd(firstView) - helper.getStartAfterPadding();
        // Example: for an item 200 tall whose end is 120 past the padded start, 120 >= 100, so it
        // is kept; at 80 the next item is chosen instead.
        if (visible >= helper.getDecoratedMeasurement(firstView) / 2) {
            return firstView;
        }
        // findViewByPosition gives null when the next item is not laid out, and a null snap view
        // means no snap.
        return layoutManager.findViewByPosition(first + 1);
    }

    private OrientationHelper getHelper(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager.canScrollVertically()) {
            // Compared by identity so that a helper built for an earlier layout manager is not
            // reused.
            if (verticalHelper == null || verticalHelper.getLayoutManager() != layoutManager) {
                verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
            }
            return verticalHelper;
        }
        if (horizontalHelper == null || horizontalHelper.getLayoutManager() != layoutManager) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }
}
