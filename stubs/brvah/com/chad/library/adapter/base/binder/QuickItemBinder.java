// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library): QuickItemBinder, the binder
// of one item class in a BaseBinderAdapter; it inflates getLayoutId() and binds items in convert.
package com.chad.library.adapter.base.binder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class QuickItemBinder<T> {
    private BaseBinderAdapter adapter;
    private Context context;

    public abstract int getLayoutId();

    public abstract void convert(@NonNull BaseViewHolder holder, T data);

    @NonNull
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new BaseViewHolder(LayoutInflater.from(context).inflate(getLayoutId(), parent, false));
    }

    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
    }

    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
    }

    public void bindAdapter(BaseBinderAdapter adapter) {
        this.adapter = adapter;
    }

    public BaseBinderAdapter getAdapter() {
        return adapter;
    }

    public Context getContext() {
        return context != null ? context : adapter.getContext();
    }
}
