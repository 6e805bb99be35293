/*
 * Adds only left and right spacing, converted from dp, to items of a RecyclerView that must use a
 * GridLayoutManager, since the layout manager is cast without a check.
 */
package cn.cyteza.mycoupon.ui.utils.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class HotSellListDecoration extends RecyclerView.ItemDecoration {

    private int mSpace;

    /**
     * @param context 上下文
     * @param space   每个ITEMview间的间距
     */
    public HotSellListDecoration(Context context, int space) {
        this.mSpace = UIUtil.dip2px(context, space);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        int spanCount = layoutManager.getSpanCount();
        int column = parent.getChildLayoutPosition(view) % spanCount;

        // With 2 spans and 20 px: column 0 gets left 20 and right 10, column 1 gets left 10 and
        // right 20, so outer edges and the middle gap are all 20.
        outRect.left = mSpace - column * mSpace / spanCount;
        outRect.right = (column + 1) * mSpace / spanCount;
    }
}
