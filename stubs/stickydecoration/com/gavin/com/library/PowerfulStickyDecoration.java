/*
 * Reserves groupHeight pixels above the first row of each group, found by comparing getGroupName
 * with the previous position, and draws that row's header view there. The header of the top
 * visible row is drawn too and stays pinned until the next group's header pushes it upward. In
 * this stub the Builder only takes the listener and a group height.
 */
package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gavin.com.library.listener.PowerGroupListener;

/**
 * Stand-in for PowerfulStickyDecoration (com.gavin.com.library, not served): the first row of each
 * group gets room above it for the group's header view, drawn there; the header of the group at the
 * top stays on top of the list until the next group's header pushes it up.
 */
public class PowerfulStickyDecoration extends RecyclerView.ItemDecoration {

    private final PowerGroupListener listener;
    private final int groupHeight;

    private PowerfulStickyDecoration(PowerGroupListener listener, int groupHeight) {
        this.listener = listener;
        this.groupHeight = groupHeight;
    }

    private boolean firstInGroup(int position) {
        String name = listener.getGroupName(position);
        return name != null && (position == 0 || !name.equals(listener.getGroupName(position - 1)));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && firstInGroup(position)) {
            outRect.top = groupHeight;
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        String drawn = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            String name = position == RecyclerView.NO_POSITION ? null : listener.getGroupName(position);
            if (name == null || name.equals(drawn)) {
                continue;
            }
            drawn = name;
            int bottom = Math.max(groupHeight, child.getTop());
            if (i + 1 < parent.getChildCount()) {
                View next = parent.getChildAt(i + 1);
                int nextPosition = parent.getChildAdapterPosition(next);
                if (nextPosition != RecyclerView.NO_POSITION && firstInGroup(nextPosition)
                        && next.getTop() - groupHeight < bottom) {
                    bottom = next.getTop() - groupHeight;
                }
            }
            if (firstInGroup(position) || i == 0) {
                draw(c, parent, listener.getGroupView(position), bottom);
            }
        }
    }

    private void draw(Canvas c, RecyclerView parent, View header, int bottom) {
        if (header == null) {
            return;
        }
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(groupHeight, View.MeasureSpec.EXACTLY));
        header.layout(0, 0, width, groupHeight);
        c.save();
        c.translate(parent.getPaddingLeft(), bottom - groupHeight);
        header.draw(c);
        c.restore();
    }

    public static class Builder {
        private final PowerGroupListener listener;
        private int groupHeight;

        private Builder(PowerGroupListener listener) {
            this.listener = listener;
        }

        public static Builder init(PowerGroupListener listener) {
            return new Builder(listener);
        }

        public Builder setGroupHeight(int groupHeight) {
            this.groupHeight = groupHeight;
            return this;
        }

        public PowerfulStickyDecoration build() {
            return new PowerfulStickyDecoration(listener, groupHeight);
        }
    }
}
