/*
 * ListView adapter over a list of suggestion strings and the current search text, both swapped
 * together by update. Each bound row either highlights the search text in the theme colour or
 * shows plain text, and its tap handler calls the search method of whichever of three search
 * activities the context is.
 */
package cn.cyteza.youquan.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.ui.QuanSearchDetailActivity;
import cn.cyteza.youquan.ui.SearchActivity;
import cn.cyteza.youquan.ui.search.SearchDetailActivity;
import cn.cyteza.youquan.utils.RichTextViewUtil;

import java.util.List;

/**
 * 联想词列表：the typed text is coloured inside each suggestion, and a tapped suggestion is
 * searched by the screen that shows the list.
 */
public class ExtendKeysAdapter extends BaseAdapter {

    private String searchKey;
    private List<String> keys;
    private Context context;

    public ExtendKeysAdapter(String searchKey, List<String> keys, Context context) {
        this.searchKey = searchKey;
        this.keys = keys;
        this.context = context;
    }

    /**
     * Replacing both values together keeps the highlighting in step with the list shown; keys must
     * not be null, since getCount calls size on it.
     */
    public void update(String searchKey, List<String> keys) {
        this.searchKey = searchKey;
        this.keys = keys;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return keys.size();
    }

    @Override
    public Object getItem(int position) {
        return keys.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_text, parent, false);
        }
        TextView text = (TextView) convertView.findViewById(R.id.text);
        final String key = keys.get(position);
        // Highlighting needs a non-empty search text found inside the key; otherwise plain text is
        // set, which also clears styling left on a recycled row.
        if (searchKey != null && !searchKey.isEmpty() && key.contains(searchKey)) {
            RichTextViewUtil.styleRichText(text, searchKey, key, context.getResources().getColor(R.color.themeColor));
        } else {
            text.setText(key);
        }
        // A new listener is set on every bind, so a recycled row searches its current key rather
        // than the one it first showed.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context's type picks the handler; with any other context the tap does
                // nothing.
                if (context instanceof SearchDetailActivity) {
                    ((SearchDetailActivity) context).clickRelativeSearch(key);
                } else if (context instanceof QuanSearchDetailActivity) {
                    ((QuanSearchDetailActivity) context).clickSearch(key);
                } else if (context instanceof SearchActivity) {
                    ((SearchActivity) context).clickSearch(key);
                }
            }
        });
        return convertView;
    }
}
