/*
 * Holds the single nested RecyclerView found by R.id.recyclerView in the row; binding code must
 * supply its adapter and layout manager.
 */
package cn.cyteza.youquan.model.viewholder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import cn.cyteza.mycoupon.ui.R;

public class SearchRelativeViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView recyclerView;
    public SearchRelativeViewHolder(View itemView) {
        super(itemView);
        recyclerView = (RecyclerView)itemView.findViewById(R.id.recyclerView);
    }
}
