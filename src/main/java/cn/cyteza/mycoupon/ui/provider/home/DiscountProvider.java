/*
 * Renders the home discount section as a nested three-column grid. Each section holder owns its
 * own RecyclerView and MultiTypeAdapter, registered with a DiscountItemProvider that shares this
 * provider's Context. onBindViewHolder turns each union-list entry into a DiscountItemBean
 * carrying its icon and equal value. It then hands the new list to the inner adapter and refreshes
 * it.
 */
package cn.cyteza.mycoupon.ui.provider.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.bean.home.DiscountBean;
import cn.cyteza.mycoupon.ui.bean.home.DiscountItemBean;
import cn.cyteza.mycoupon.ui.bean.http.HomeBotResultBean;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class DiscountProvider extends ItemViewBinder<DiscountBean, DiscountProvider.ViewHolder> {

    private Context context;

    public DiscountProvider(Context ctx) {
        context = ctx;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.layout_home_discount, parent, false);
        ViewHolder holder = new ViewHolder(root);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull DiscountBean item) {
        // When the union list is null the inner adapter is left untouched, so a recycled holder
        // keeps showing the tiles from its previous bind.
        if(item.getUnionList() != null) {
            // A fresh list is built on every bind, so the inner adapter never shares a list with
            // an earlier bind.
            List<DiscountItemBean> list = new ArrayList<>();

            for(HomeBotResultBean.UnionListDTO union : item.getUnionList()){
                list.add(new DiscountItemBean(union.getIcon(), union.getEqual_value()));
            }

            holder.adapter.setItems(list);
            // The whole item list was swapped, so every tile is redrawn rather than individual
            // changes being reported.
            holder.adapter.notifyDataSetChanged();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView recyclerView;
        private MultiTypeAdapter adapter;

        /**
         * Adapter and layout manager are wired once per holder; binding only swaps items, so
         * scrolling the outer list never recreates them.
         */
        ViewHolder(View itemView) {
            super(itemView);

            recyclerView = itemView.findViewById(R.id.recycler_view);

            //初始化适配器
            adapter = new MultiTypeAdapter();
            adapter.register(DiscountItemBean.class, new DiscountItemProvider(context));

            //设置适配器
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            recyclerView.setAdapter(adapter);

        }
    }
}
