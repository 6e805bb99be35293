/*
 * Adds a bottom gap under each RecyclerView item and, when col is above 1, a right gap after each
 * item except the last of its row.
 */
package cn.cyteza.youquan.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 表格条目间距：每行 col 个，条目之间留 space
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private int col = 1;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    public void setCol(int col) {
        this.col = col;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.bottom = space;
        // With col 3, positions 0 and 1 get a right gap and position 2 does not; a position of -1
        // gets only the bottom gap.
        if (col > 1 && position >= 0 && position % col != col - 1) {
            outRect.right = space;
        }
    }
}
