package cn.cyteza.youquan.model.viewholder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

/**
 * The tip row above the recommended goods. Its layout is fixed, so nothing is bound.
 */
public class SearchRemViewHolder extends RecyclerView.ViewHolder {
    public SearchRemViewHolder(View itemView) {
        super(itemView);
    }
}
