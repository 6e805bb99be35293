/*
 * LinearLayoutManager whose onLayoutChildren catches an IndexOutOfBoundsException from the
 * superclass and prints its stack trace instead of letting it propagate.
 */
package cn.cyteza.youquan.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表刷新时数据与界面不一致抛出的越界异常只记录，不让应用崩溃
 */
public class CustomLinearManager extends LinearLayoutManager {
    public CustomLinearManager(Context context) {
        super(context);
    }

    /**
     * Passes orientation and reverse order straight to LinearLayoutManager.
     */
    public CustomLinearManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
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
