// Stand-in for GroupedRecyclerViewAdapter (com.donkingliang.groupedadapter): GroupedGridItemDecoration,
// dividers for a grid of groups: a divider under each header and each footer, and between
// children a vertical divider (not after the last column) and a horizontal one under each child.
package com.donkingliang.groupedadapter.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;

public class GroupedGridItemDecoration extends RecyclerView.ItemDecoration {
    private final GroupedRecyclerViewAdapter adapter;
    private final int headerSize;
    private final Drawable headerDivider;
    private final int footerSize;
    private final Drawable footerDivider;
    private final int childColumnSize;
    private final Drawable childColumnDivider;
    private final int childRowSize;
    private final Drawable childRowDivider;

    public GroupedGridItemDecoration(GroupedRecyclerViewAdapter adapter,
                                     int headerDividerSize, Drawable headerDivider,
                                     int footerDividerSize, Drawable footerDivider,
                                     int childColumnDividerSize, Drawable childColumnDivider,
                                     int childRowDividerSize, Drawable childRowDivider) {
        this.adapter = adapter;
        this.headerSize = headerDividerSize;
        this.headerDivider = headerDivider;
        this.footerSize = footerDividerSize;
        this.footerDivider = footerDivider;
        this.childColumnSize = childColumnDividerSize;
        this.childColumnDivider = childColumnDivider;
        this.childRowSize = childRowDividerSize;
        this.childRowDivider = childRowDivider;
    }

    private boolean lastColumn(View view, RecyclerView parent) {
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)) return true;
        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        return lp.getSpanIndex() + lp.getSpanSize() >= manager.getSpanCount();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        int type = adapter.judgeType(position);
        if (type == GroupedRecyclerViewAdapter.TYPE_HEADER) {
            outRect.set(0, 0, 0, headerSize);
        } else if (type == GroupedRecyclerViewAdapter.TYPE_FOOTER) {
            outRect.set(0, 0, 0, footerSize);
        } else {
            outRect.set(0, 0, lastColumn(view, parent) ? 0 : childColumnSize, childRowSize);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);
            if (position == RecyclerView.NO_POSITION) continue;
            int type = adapter.judgeType(position);
            int left = view.getLeft();
            int right = view.getRight();
            int bottom = view.getBottom();
            if (type == GroupedRecyclerViewAdapter.TYPE_HEADER) {
                draw(c, headerDivider, left, bottom, right, bottom + headerSize);
            } else if (type == GroupedRecyclerViewAdapter.TYPE_FOOTER) {
                draw(c, footerDivider, left, bottom, right, bottom + footerSize);
            } else {
                draw(c, childRowDivider, left, bottom, right + (lastColumn(view, parent) ? 0 : childColumnSize), bottom + childRowSize);
                if (!lastColumn(view, parent)) draw(c, childColumnDivider, right, view.getTop(), right + childColumnSize, bottom);
            }
        }
    }

    private static void draw(Canvas c, Drawable drawable, int left, int top, int right, int bottom) {
        if (drawable == null || right <= left || bottom <= top) return;
        drawable.setBounds(left, top, right, bottom);
        drawable.draw(c);
    }
}
