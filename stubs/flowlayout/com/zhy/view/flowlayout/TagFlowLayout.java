// Stand-in for FlowLayout (com.zhy.view.flowlayout): TagFlowLayout, a FlowLayout of the adapter's
// tag views. A tap reports the tag to OnTagClickListener and toggles its selection (View
// selected state), keeping at most maxSelectCount tags selected (-1: no limit, 0: none).
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;
    private int maxSelectCount = -1;
    private final Set<Integer> selected = new LinkedHashSet<>();

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Going over the new limit drops the earliest-selected tags, one at a time, until the count
     * fits. The library's TagFlowLayout instead clears the whole selection when more tags than the
     * new count are selected.
     */
    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
        while (maxSelectCount >= 0 && selected.size() > maxSelectCount) {
            Integer first = selected.iterator().next();
            selected.remove(first);
        }
        applySelection();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    public Set<Integer> getSelectedList() {
        return new LinkedHashSet<>(selected);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        selected.clear();
        adapter.setOnDataChangedListener(new Runnable() {
            @Override
            public void run() {
                rebuild();
            }
        });
        rebuild();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void rebuild() {
        removeAllViews();
        TagAdapter raw = adapter;
        for (int i = 0; i < raw.getCount(); i++) {
            View view = raw.getView(this, i, raw.getItem(i));
            final int position = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(position);
                    if (onTagClickListener != null) onTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                }
            });
            // The adapter's view is added as the direct child here. The library wraps each tag
            // view in a TagView container, so getChildAt and the selected state land on the
            // adapter's own view only in this stub.
            addView(view);
        }
        for (java.util.Iterator<Integer> it = selected.iterator(); it.hasNext(); ) {
            if (it.next() >= raw.getCount()) it.remove();
        }
        applySelection();
    }

    private void toggle(int position) {
        if (selected.remove(position)) {
            applySelection();
            return;
        }
        if (maxSelectCount == 0) return;
        if (maxSelectCount > 0 && selected.size() >= maxSelectCount) {
            if (maxSelectCount != 1) return;
            selected.clear();
        }
        selected.add(position);
        applySelection();
    }

    private void applySelection() {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(selected.contains(i));
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
