// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library): BaseBinderAdapter, a list of
// mixed items where each item class is bound by the QuickItemBinder registered for it.
package com.chad.library.adapter.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BaseBinderAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    private final List<Class<?>> classes = new ArrayList<>();
    private final List<QuickItemBinder<?>> binders = new ArrayList<>();

    public BaseBinderAdapter() {
        this(null);
    }

    public BaseBinderAdapter(List<Object> list) {
        super(0, list);
    }

    public <T> BaseBinderAdapter addItemBinder(Class<T> clazz, QuickItemBinder<T> binder) {
        int index = classes.indexOf(clazz);
        if (index >= 0) {
            binders.set(index, binder);
        } else {
            classes.add(clazz);
            binders.add(binder);
        }
        binder.bindAdapter(this);
        return this;
    }

    @Override
    protected int getDefItemViewType(int position) {
        Class<?> clazz = getData().get(position).getClass();
        int index = classes.indexOf(clazz);
        if (index < 0) throw new IllegalStateException("getItemBinder: please add item binder first: " + clazz);
        return index;
    }

    @SuppressWarnings("unchecked")
    private QuickItemBinder<Object> binder(int viewType) {
        return (QuickItemBinder<Object>) binders.get(viewType);
    }

    /**
     * The library also wires each binder's item click, long-click and child-click handlers to the
     * new holder, but this stub wires none of them.
     */
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        return binder(viewType).onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Object item) {
        binder(holder.getItemViewType()).convert(holder, item);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (!isFixedViewType(holder.getItemViewType())) binder(holder.getItemViewType()).onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (!isFixedViewType(holder.getItemViewType())) binder(holder.getItemViewType()).onViewDetachedFromWindow(holder);
    }
}
