/*
 * GridLayoutManager whose onLayoutChildren catches an IndexOutOfBoundsException from the
 * superclass and prints its stack trace instead of letting it propagate.
 */
package cn.cyteza.youquan.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 表格列表，刷新时的越界异常只记录
 */
public class CustomGridManager extends GridLayoutManager {
    public CustomGridManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // If this throws, that layout pass stops at the failure point and only the stack trace
            // is printed.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
