/*
 * Single-column single-choice list that reports the clicked option straight away. It also holds
 * setFilterList, a static helper shared with DoubleListView and GridDoubleGridView. The helper
 * copies options into a backing list and shows their names in rows that highlight the checked one.
 */
package cn.cyteza.mycoupon.ui.view.discount_sort.typeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.cyteza.mycoupon.ui.view.discount_sort.entity.FilterType;
import cn.cyteza.mycoupon.ui.view.discount_sort.interfaces.OnFilterDoneListener;

/**
 * 单列筛选：点击一项即选中并完成筛选
 */
public class SingleListView extends ListView implements AdapterView.OnItemClickListener {
    /**
     * Kept in the adapter's order so click positions index into it.
     */
    private final List<FilterType> list = new ArrayList<>();
    private OnFilterDoneListener listener;
    private int type;

    public SingleListView(Context context) {
        this(context, null);
    }

    public SingleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChoiceMode(CHOICE_MODE_SINGLE);
        setOnItemClickListener(this);
    }

    /**
     * @param checkedPosition 默认选中项，-1 为不选
     */
    public SingleListView setList(List<FilterType> list, int checkedPosition) {
        setFilterList(this, this.list, list, checkedPosition);
        return this;
    }

    public SingleListView setListener(OnFilterDoneListener listener) {
        this.listener = listener;
        return this;
    }

    public SingleListView setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (listener != null) {
            // Delivered as a one-item list, matching the list shape of the two-level views.
            listener.onFilterDone(type, Collections.singletonList(list.get(position)));
        }
    }

    /**
     * 把 list 的名称填入单选的 listView
     */
    static void setFilterList(AbsListView listView, List<FilterType> target, List<FilterType> list, int checkedPosition) {
        // Clearing first means list must not be target itself; callers that reuse the target pass
        // a copy.
        target.clear();
        if (list != null) {
            target.addAll(list);
        }
        List<String> names = new ArrayList<>();
        for (FilterType filterType : target) {
            names.add(filterType.getName());
        }
        // The activated row layout lets the checked row, set by the choice mode, show as
        // highlighted.
        listView.setAdapter(new ArrayAdapter<>(listView.getContext(), android.R.layout.simple_list_item_activated_1, names));
        // Drops the previous check; then a position outside 0..size-1, such as -1, or 5 with three
        // items, leaves nothing checked.
        listView.clearChoices();
        if (checkedPosition >= 0 && checkedPosition < target.size()) {
            listView.setItemChecked(checkedPosition, true);
        }
    }
}
