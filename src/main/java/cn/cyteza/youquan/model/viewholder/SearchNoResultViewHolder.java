package cn.cyteza.youquan.model.viewholder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

/**
 * The "no results" row at the top of an empty search. Its layout is fixed, so nothing is bound.
 */
public class SearchNoResultViewHolder extends RecyclerView.ViewHolder {
    public SearchNoResultViewHolder(View itemView) {
        super(itemView);
    }
}
