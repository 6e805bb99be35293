/*
 * Gives grid items equal gaps by splitting the spacing, converted from dp to pixels, between the
 * left and right sides of each column so every gap adds up to one full spacing.
 */
package cn.cyteza.mycoupon.ui.utils.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * @description: 普通的Item间距分割线
 */
public class CommonGridHappyDecoration extends RecyclerView.ItemDecoration {
    private boolean includeEdge;//是否包含边缘
    private int rowsCount, columnCount, spacing;//行数、列数、间距

    public CommonGridHappyDecoration(Context context, int rowsCount, int columnCount, int spacingDP, boolean includeEdge) {
        this.rowsCount = rowsCount;
        this.columnCount = columnCount;
        this.spacing = UIUtil.dip2px(context, spacingDP);
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        // Columns come from the adapter position, so a grid filled row by row is assumed.
        int column = itemPosition % columnCount;
        if (includeEdge) {//包含边缘时
            // With 3 columns and spacing 30: column 0 gets left 30 and right 10, column 1 gets 20
            // and 20, column 2 gets 10 and 30, so each inner gap is 10+20=30.
            outRect.left = spacing - column * spacing / columnCount;
            outRect.right = (column + 1) * spacing / columnCount;
            // Only the first row of each block of rowsCount rows gets top spacing; with 2 rows and
            // 3 columns that is positions 0-2, 6-8 and so on.
            if (itemPosition % (rowsCount * columnCount) < columnCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {//不包含边缘时
            // Without edges, 3 columns and spacing 30 give left/right of 0/20, 10/10 and 20/0; top
            // spacing skips the first row.
            outRect.left = column * spacing / columnCount;
            outRect.right = spacing - (column + 1) * spacing / columnCount;
            if (itemPosition >= columnCount) {
                outRect.top = spacing;
            }
        }
    }
}
