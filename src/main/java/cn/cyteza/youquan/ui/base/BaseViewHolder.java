/*
 * A ViewHolder that finds each child id in itemView once and caches it, so later binds of a
 * recycled row skip findViewById.
 */
package cn.cyteza.youquan.ui.base;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 缓存子控件的 ViewHolder
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public <T extends View> T getView(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        // Unchecked cast: the caller's expected type must match the view behind the id, or a
        // ClassCastException appears at the call site.
        return (T) view;
    }
}
