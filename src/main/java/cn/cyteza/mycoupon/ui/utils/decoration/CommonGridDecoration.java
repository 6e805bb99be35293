/*
 * Spreads equal spacing across a grid of spanCount columns. The dp spacing is converted to pixels
 * once, and each cell's offsets come from its column, worked out from the adapter position. Every
 * cell in a row gets the same total horizontal offset, assuming each item takes one span.
 */
package cn.cyteza.mycoupon.ui.utils.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @description: 网格的间距(单位 dp), includeEdge: 外边缘是否也留间距
 */
public class CommonGridDecoration extends RecyclerView.ItemDecoration {
    private boolean includeEdge;
    private int spanCount, spacing;

    public CommonGridDecoration(Context context, int spanCount, int spacingDp, boolean includeEdge) {
        this.spanCount = spanCount;
        // Converts dp to pixels and rounds to the nearest pixel; for example, 3 dp at density 2.75
        // gives 8.25 + 0.5, which truncates to 8.
        this.spacing = (int) (spacingDp * context.getResources().getDisplayMetrics().density + 0.5f);
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        if (includeEdge) {
            // For example, with 3 columns and spacing 30, column 0 gets left 30 and right 10,
            // column 1 gets 20 and 20, and column 2 gets 10 and 30. Every gap and both outer edges
            // are 30, and each cell loses 40.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // With 3 columns and spacing 30, the columns get 0/20, 10/10 and 20/0, so the inner
            // gaps are 30, the edges are 0 and each cell loses 20.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Only rows after the first get a top gap, so the grid has no space above or below.
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
