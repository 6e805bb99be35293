/*
 * Spaces a vertical list: every item gets the same left and right margin, each item after the
 * first gets the item gap above it, and the first and last items get the edge gap above and below.
 */
package cn.cyteza.mycoupon.ui.utils.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @description: 竖向列表的间距: 左右边距, item 之间的间距, 首尾的上下边距(单位 dp)
 */
public class CommonVListDecoration extends RecyclerView.ItemDecoration {
    private int leftRight, space, edge;

    public CommonVListDecoration(Context context, int leftRightDp, int spaceDp, int edgeDp) {
        float density = context.getResources().getDisplayMetrics().density;
        this.leftRight = (int) (leftRightDp * density + 0.5f);
        this.space = (int) (spaceDp * density + 0.5f);
        this.edge = (int) (edgeDp * density + 0.5f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = leftRight;
        outRect.right = leftRight;
        // For example, with edge 12 and space 8, item 0 gets top 12, later items get top 8, and
        // only the last item gets bottom 12. The gap between items is space alone, and a single
        // item gets 12 above and below.
        outRect.top = position == 0 ? edge : space;
        outRect.bottom = position == state.getItemCount() - 1 ? edge : 0;
    }
}
