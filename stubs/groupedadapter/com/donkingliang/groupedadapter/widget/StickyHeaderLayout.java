// Stand-in for GroupedRecyclerViewAdapter (com.donkingliang.groupedadapter): StickyHeaderLayout,
// a frame around a RecyclerView with a GroupedRecyclerViewAdapter that keeps a copy of the top
// group's header pinned over the list, pushed up by the next group's header as it arrives.
package com.donkingliang.groupedadapter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public class StickyHeaderLayout extends FrameLayout {
    private RecyclerView recyclerView;
    private FrameLayout stickyLayout;
    private BaseViewHolder stickyHolder;
    private int stickyViewType;

    public StickyHeaderLayout(Context context) {
        this(context, null);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child == stickyLayout) {
            super.addView(child, index, params);
            return;
        }
        super.addView(child, index, params);
        if (child instanceof RecyclerView && recyclerView == null) {
            recyclerView = (RecyclerView) child;
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                    updateStickyView();
                }
            });
            stickyLayout = new FrameLayout(getContext());
            super.addView(stickyLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** Shows the header of the group at the top of the list (or nothing). */
    public void updateStickyView() {
        if (recyclerView == null || !(recyclerView.getAdapter() instanceof GroupedRecyclerViewAdapter)) return;
        GroupedRecyclerViewAdapter adapter = (GroupedRecyclerViewAdapter) recyclerView.getAdapter();
        View first = recyclerView.getChildCount() > 0 ? recyclerView.getChildAt(0) : null;
        int position = first == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(first);
        int group = position == RecyclerView.NO_POSITION ? -1 : adapter.getGroupPositionForPosition(position);
        if (group < 0 || !adapter.hasHeader(group)) {
            stickyLayout.setVisibility(GONE);
            return;
        }
        int viewType = adapter.getItemViewType(adapter.getPositionForGroupHeader(group));
        if (stickyHolder == null || stickyViewType != viewType) {
            stickyHolder = adapter.onCreateViewHolder(stickyLayout, viewType);
            stickyViewType = viewType;
            stickyLayout.removeAllViews();
            stickyLayout.addView(stickyHolder.itemView);
        }
        adapter.onBindHeaderViewHolder(stickyHolder, group);
        stickyLayout.setVisibility(VISIBLE);
        float offset = 0;
        int next = group + 1 < adapter.getGroupCount() ? adapter.getPositionForGroupHeader(group + 1) : -1;
        RecyclerView.ViewHolder nextHolder = next < 0 ? null : recyclerView.findViewHolderForAdapterPosition(next);
        if (nextHolder != null) {
            int top = nextHolder.itemView.getTop();
            int height = stickyLayout.getHeight();
            if (top < height) offset = top - height;
        }
        stickyLayout.setTranslationY(offset);
    }
}
