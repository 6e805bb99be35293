/*
 * Recycler adapter showing a list of keyword strings, one tappable text cell each. A flag chosen
 * at construction sets the cell height. The click handler branches on the hosting context: on the
 * search results page it runs a new search in place, and anywhere else it starts that page with
 * the key.
 */
package cn.cyteza.youquan.model.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.ui.search.SearchDetailActivity;
import cn.cyteza.youquan.utils.DensityUtil;
import cn.cyteza.youquan.view.ViewHelper;

import java.util.List;

/**
 * Grid of related keywords inside the result list: three a row between list rows, two a row (and
 * taller) inside a card of the paired list. A tapped key is searched on the results page; anywhere
 * else it opens the results page.
 */
public class SearchRemAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<String> keys;
    private boolean vertical;

    public SearchRemAdapter(Context context, List<String> keys) {
        // The two-argument form uses the shorter 30 dp cells.
        this(context, keys, false);
    }

    public SearchRemAdapter(Context context, List<String> keys, boolean vertical) {
        this.context = context;
        this.keys = keys;
        this.vertical = vertical;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_key, parent, false);
        // The height is fixed in dp and converted to pixels: 40 dp when vertical is set, 30 dp
        // otherwise.
        view.getLayoutParams().height = DensityUtil.dip2px(context, vertical ? 40 : 30);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final String key = keys.get(position);
        VH vh = (VH) holder;
        vh.textView.setText(key);
        vh.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch depends on instanceof, so for an in-page search the adapter must be
                // built with the activity itself rather than another context.
                if (context instanceof SearchDetailActivity) {
                    ((SearchDetailActivity) context).clickRelativeSearch(key);
                } else {
                    ViewHelper.startsActivity(context, key, SearchDetailActivity.class);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is not called for it.
        return keys == null ? 0 : keys.size();
    }

    /**
     * Holder that caches the text view, so binding skips findViewById.
     */
    private class VH extends RecyclerView.ViewHolder {
        TextView textView;

        public VH(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.text);
        }
    }
}
