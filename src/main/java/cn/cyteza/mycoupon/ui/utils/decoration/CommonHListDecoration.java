/*
 * Spaces a horizontal list by giving each item half the gap on both sides and the full gap at the
 * outer ends; the dp value is converted to pixels once.
 */
package cn.cyteza.mycoupon.ui.utils.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @description: 横向列表的间距(单位 dp), 首尾也留出同样的间距
 */
public class CommonHListDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public CommonHListDecoration(Context context, int spaceDp) {
        this.space = (int) (spaceDp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // For example, with space 16, the first item gets left 16, middle items get 8 on each side
        // to form 16-pixel gaps, and the last item gets right 16. An odd space of 15 gives halves
        // of 7, so the gaps are 14. A single item counts as both first and last.
        outRect.left = position == 0 ? space : space / 2;
        outRect.right = position == state.getItemCount() - 1 ? space : space / 2;
    }
}
