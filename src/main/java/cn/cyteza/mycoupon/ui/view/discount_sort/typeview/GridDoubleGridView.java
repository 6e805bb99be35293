/*
 * Two stacked four-column single-choice grids with a confirm button below. The selection is read
 * only when the button is tapped: the checked cell of each grid, top first, goes to the listener
 * together with type. setTopGridList and setBottomGridList only store data; build must be called
 * afterwards to create the adapters and clear selections, otherwise the grids keep showing the old
 * items or none.
 */
package cn.cyteza.mycoupon.ui.view.discount_sort.typeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.cyteza.mycoupon.ui.view.discount_sort.entity.FilterType;
import cn.cyteza.mycoupon.ui.view.discount_sort.interfaces.OnFilterDoneListener;

/**
 * 上下两组宫格（如价格、类型），每组单选；点“确定”完成筛选，结果为两组中选中的项（上组在前）
 */
public class GridDoubleGridView extends LinearLayout {
    /**
     * Backing lists; positions from getCheckedItemPosition index into them, so they must match
     * what the adapters show.
     */
    private final List<FilterType> topList = new ArrayList<>();
    private final List<FilterType> bottomList = new ArrayList<>();
    private final GridView topGridView;
    private final GridView bottomGridView;
    private final TextView confirmView;
    private OnFilterDoneListener listener;
    private int type;

    public GridDoubleGridView(Context context) {
        this(context, null);
    }

    public GridDoubleGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        topGridView = addGrid();
        bottomGridView = addGrid();
        confirmView = new TextView(context);
        confirmView.setText("确定");
        confirmView.setGravity(Gravity.CENTER);
        // 12dp converted to pixels; at density 3 this gives 36 px above and below the text.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        confirmView.setPadding(0, padding, 0, padding);
        confirmView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                List<FilterType> selected = new ArrayList<>();
                // A grid with nothing checked adds nothing, so the list may hold zero, one or two
                // options, and an empty list is still delivered.
                addChecked(selected, topGridView, topList);
                addChecked(selected, bottomGridView, bottomList);
                if (listener != null) {
                    listener.onFilterDone(type, selected);
                }
            }
        });
        addView(confirmView);
    }

    private GridView addGrid() {
        GridView gridView = new GridView(getContext());
        gridView.setNumColumns(4);
        gridView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return gridView;
    }

    private static void addChecked(List<FilterType> selected, GridView gridView, List<FilterType> list) {
        int position = gridView.getCheckedItemPosition();
        // getCheckedItemPosition returns -1 when nothing is checked; the upper bound guards
        // against the list having changed since build.
        if (position >= 0 && position < list.size()) {
            selected.add(list.get(position));
        }
    }

    public GridView getTopGridView() {
        return topGridView;
    }

    public GridView getBottomGridView() {
        return bottomGridView;
    }

    public TextView getConfirmView() {
        return confirmView;
    }

    public GridDoubleGridView setTopGridList(List<FilterType> list) {
        setList(topList, list);
        return this;
    }

    public GridDoubleGridView setBottomGridList(List<FilterType> list) {
        setList(bottomList, list);
        return this;
    }

    /**
     * A null list just clears the target.
     */
    private static void setList(List<FilterType> target, List<FilterType> list) {
        target.clear();
        if (list != null) {
            target.addAll(list);
        }
    }

    public GridDoubleGridView setListener(OnFilterDoneListener listener) {
        this.listener = listener;
        return this;
    }

    public GridDoubleGridView setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * 按设置的两组数据生成宫格，清除选中
     */
    public void build() {
        // Passes a copy because setFilterList clears its target before adding; passing topList
        // itself would empty it first.
        SingleListView.setFilterList(topGridView, topList, new ArrayList<>(topList), -1);
        SingleListView.setFilterList(bottomGridView, bottomList, new ArrayList<>(bottomList), -1);
    }
}
