/*
 * Shows the free-benefit section. Each entry of the bound FreeMemberBean list is wrapped in a
 * FreeMemberItemBean and handed to an inner MultiTypeAdapter, which draws it with
 * FreeMemberItemProvider in a two-row horizontal grid. The header shows the entry count with a
 * fixed suffix, plus the canGetAll text. The ViewHolder builds the inner list, its snap helper and
 * a scroll listener once, so a bind only swaps the data. The scroll listener keeps the seek bar in
 * step with how far the grid has been scrolled.
 */
package cn.cyteza.mycoupon.ui.provider.member;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.bean.http.MemberMainDefaultResultBean;
import cn.cyteza.mycoupon.ui.bean.member.FreeMemberBean;
import cn.cyteza.mycoupon.ui.bean.member.FreeMemberItemBean;
import cn.cyteza.mycoupon.ui.view.StartSnapHelper;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class FreeMemberProvider extends ItemViewBinder<FreeMemberBean, FreeMemberProvider.ViewHolder> {

    private Context context;

    public FreeMemberProvider(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public FreeMemberProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        View view = inflater.inflate(R.layout.layout_member_free_member, root, false);
        FreeMemberProvider.ViewHolder viewHolder = new FreeMemberProvider.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull FreeMemberBean item) {
        // A null list skips the whole bind, including the count and canGetAll texts.
        if(null == item.getFreeList()) return;

        // A new wrapper list is built on every bind, so setItems followed by notifyDataSetChanged
        // redraws the inner grid as a whole.
        List<FreeMemberItemBean> items = new ArrayList<>();
        for(MemberMainDefaultResultBean.FreeListDTO bean : item.getFreeList()){
            items.add(new FreeMemberItemBean(bean));
        }

        holder.adapter.setItems(items);
        holder.adapter.notifyDataSetChanged();
        // Counts the entries of the source list, so three entries show as 3 followed by the fixed
        // suffix.
        holder.count.setText(item.getFreeList().size()+"项");
        holder.canGetAll.setText(item.getCanGetAll());
    }

    /**
     * Declared as an inner, non-static class because its constructor uses the provider's context
     * for the item provider and the layout manager.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView count;
        private TextView canGetAll;
        private RecyclerView recyclerView;
        private MultiTypeAdapter adapter;
        private SeekBar seekBar;


        ViewHolder(View itemView) {
            super(itemView);

            count = itemView.findViewById(R.id.count);
            canGetAll = itemView.findViewById(R.id.canGetAll);

            recyclerView = itemView.findViewById(R.id.recycler_view);
            adapter = new MultiTypeAdapter();
            adapter.register(FreeMemberItemBean.class, new FreeMemberItemProvider(context));

            seekBar = itemView.findViewById(R.id.seekBar);

            // A span count of 2 with HORIZONTAL orientation lays the entries out column by column
            // in two rows that scroll sideways.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            StartSnapHelper helper = new StartSnapHelper();
            helper.attachToRecyclerView(recyclerView);

            RecyclerView.OnScrollListener onScrollListener =    new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int dx1 = recyclerView.computeHorizontalScrollOffset();
                    int dx2 = recyclerView.computeHorizontalScrollRange();
                    int dx3 = recyclerView.computeHorizontalScrollExtent();
                    // Offset divided by the scrollable distance gives the fraction scrolled. For
                    // offset 150, range 1000 and extent 400 it is 150 / 600 = 0.25, so progress
                    // becomes 25.
                    float scrolledFraction = dx1 * 1.0f / (dx2 - dx3);

                    // map the horizontal scroll position onto a 0-100 progress bar
                    seekBar.setMax(100);
                    seekBar.setProgress((int)(scrolledFraction * 100));
                }

            };
            recyclerView.addOnScrollListener(onScrollListener);

        }
    }

}
