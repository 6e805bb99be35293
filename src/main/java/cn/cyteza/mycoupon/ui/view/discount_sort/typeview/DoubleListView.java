/*
 * Two side-by-side single-choice lists for a two-level filter. Clicking a left option either
 * finishes at once with that option, when it has no children, or loads its children into the right
 * list with nothing checked; a right click then reports the checked left option with the clicked
 * right one. Both lists are filled through SingleListView.setFilterList, which keeps leftList and
 * rightList in the same order as the adapters, so click positions index straight into them.
 */
package cn.cyteza.mycoupon.ui.view.discount_sort.typeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.cyteza.mycoupon.ui.view.discount_sort.entity.FilterType;
import cn.cyteza.mycoupon.ui.view.discount_sort.interfaces.OnFilterDoneListener;

/**
 * 两列筛选：左列选中后右列显示它的下一级（circles）；
 * 左项没有下一级时点击即完成，否则点击右项完成，结果为 [左项, 右项]
 */
public class DoubleListView extends LinearLayout {
    private final ListView leftListView;
    private final ListView rightListView;
    private final List<FilterType> leftList = new ArrayList<>();
    private final List<FilterType> rightList = new ArrayList<>();
    private OnFilterDoneListener listener;
    /**
     * Passed back as the position argument of onFilterDone so the listener can tell which tab
     * finished.
     */
    private int type;

    public DoubleListView(Context context) {
        this(context, null);
    }

    public DoubleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        leftListView = new ListView(context);
        rightListView = new ListView(context);
        leftListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        rightListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Zero width with weight 1 on both lists splits the width evenly.
        addView(leftListView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        addView(rightListView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FilterType left = leftList.get(position);
                if (left.getCircles() == null || left.getCircles().isEmpty()) {
                    // Empties the right list so a second level left over from an earlier left
                    // choice is not shown.
                    setRightList(null, -1);
                    done(Collections.singletonList(left));
                } else {
                    // -1 leaves no right item checked, so the user must still pick one.
                    setRightList(left.getCircles(), -1);
                }
            }
        });
        rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The parent is read from the left list's checked position, which single-choice
                // mode set when that left item was clicked or setLeftList preset.
                FilterType left = leftList.get(leftListView.getCheckedItemPosition());
                done(Arrays.asList(left, rightList.get(position)));
            }
        });
    }

    public ListView getLeftListView() {
        return leftListView;
    }

    public ListView getRightListView() {
        return rightListView;
    }

    /**
     * A checkedPosition of -1 or outside the list leaves nothing checked.
     */
    public DoubleListView setLeftList(List<FilterType> list, int checkedPosition) {
        SingleListView.setFilterList(leftListView, leftList, list, checkedPosition);
        return this;
    }

    public DoubleListView setRightList(List<FilterType> list, int checkedPosition) {
        SingleListView.setFilterList(rightListView, rightList, list, checkedPosition);
        return this;
    }

    public DoubleListView setListener(OnFilterDoneListener listener) {
        this.listener = listener;
        return this;
    }

    public DoubleListView setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * Without a listener the choice is dropped silently.
     */
    private void done(List<FilterType> list) {
        if (listener != null) {
            listener.onFilterDone(type, list);
        }
    }
}
