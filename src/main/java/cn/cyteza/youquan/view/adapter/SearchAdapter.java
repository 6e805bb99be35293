/*
 * Each bind gives the row's inner RecyclerView a fresh CustomGridManager and a new
 * SearchRemAdapter over that category's keys, and makes the name open SearchDetailActivity with
 * the category's type as its STRTYPE string.
 */
package cn.cyteza.youquan.view.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.model.adapter.SearchRemAdapter;
import cn.cyteza.youquan.model.goods.GoodsCategoryModel;
import cn.cyteza.youquan.ui.search.SearchDetailActivity;
import cn.cyteza.youquan.view.ViewHelper;
import cn.cyteza.youquan.widget.CustomGridManager;

import java.util.List;

/**
 * Right column of the search pages: one row per category, in the order of the left column, with
 * the category's keys three a row. The category name and each key open the results page for it.
 */
public class SearchAdapter extends RecyclerView.Adapter {

    private List<GoodsCategoryModel.GoodsCategory> categories;
    private Context context;

    public SearchAdapter(List<GoodsCategoryModel.GoodsCategory> categories, Context context) {
        this.categories = categories;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_category, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final GoodsCategoryModel.GoodsCategory category = categories.get(position);
        // The cast holds because onCreateViewHolder only ever creates VH.
        VH vh = (VH) holder;
        // The category's type text serves both as the label and as the query.
        vh.name.setText(category.getType());
        vh.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewHelper.startsActivity(context, category.getType(), SearchDetailActivity.class);
            }
        });
        // Layout manager and adapter are rebuilt on every bind, so a recycled row never shows the
        // previous category's keys.
        vh.recyclerView.setLayoutManager(new CustomGridManager(context, 3));
        vh.recyclerView.setAdapter(new SearchRemAdapter(context, category.getKeys()));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return categories == null ? 0 : categories.size();
    }

    private class VH extends RecyclerView.ViewHolder {
        TextView name;
        RecyclerView recyclerView;

        public VH(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
        }
    }
}
