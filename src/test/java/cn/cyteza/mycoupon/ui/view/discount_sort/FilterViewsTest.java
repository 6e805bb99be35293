/*
 * Checks the two filter views with a recording listener. The double list opens an item's child
 * list and finishes once a leaf is chosen. The double grid's confirm button sends the checked item
 * of each grid. The listener keeps the last position and list passed to onFilterDone, and each
 * view's type comes back as that position.
 */
package cn.cyteza.mycoupon.ui.view.discount_sort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import cn.cyteza.mycoupon.ui.view.discount_sort.entity.FilterType;
import cn.cyteza.mycoupon.ui.view.discount_sort.interfaces.OnFilterDoneListener;
import cn.cyteza.mycoupon.ui.view.discount_sort.typeview.DoubleListView;
import cn.cyteza.mycoupon.ui.view.discount_sort.typeview.GridDoubleGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FilterViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Last list sent to onFilterDone; null until the first call.
     */
    private List<FilterType> done;
    private int donePosition = -1;

    private final OnFilterDoneListener listener = new OnFilterDoneListener() {
        @Override
        public void onFilterDone(int position, List<FilterType> list) {
            donePosition = position;
            done = list;
        }

        @Override public void onShowing() { }
        @Override public void onShown() { }
        @Override public void onDismissing() { }
        @Override public void onDismissed() { }
    };

    /**
     * Uses the name for both of the first two constructor arguments.
     */
    private static FilterType item(String name, String type, List<FilterType> circles) {
        return new FilterType(name, name, type, circles);
    }

    private static void click(ListView listView, int position) {
        // The item's id is given the same value as its position.
        listView.performItemClick(new View(listView.getContext()), position, position);
    }

    @Test
    public void doubleListOpensCirclesThenFinishesWithLeftAndRight() {
        FilterType km3 = item("3km", "radii", null);
        FilterType nearby = item("附近", "radii", Arrays.asList(item("1km", "radii", null), km3));
        FilterType region = item("东城区", "region_id", new ArrayList<>());
        DoubleListView view = new DoubleListView(context);
        // setType(1) is the value expected back as the done position.
        view.setLeftList(Arrays.asList(region, nearby), 0).setRightList(null, -1).setListener(listener).setType(1);

        // The nearby item has two children, so clicking it fills the right list and does not
        // finish.
        click(view.getLeftListView(), 1);
        assertNull(done);
        assertEquals(2, view.getRightListView().getAdapter().getCount());
        click(view.getRightListView(), 1);
        assertEquals(1, donePosition);
        // The finished list holds the left item, then the chosen right item.
        assertEquals(Arrays.asList(nearby, km3), done);

        // The region's child list is empty, so clicking it finishes at once with only the left
        // item and clears the right list.
        click(view.getLeftListView(), 0);
        assertEquals(Arrays.asList(region), done);
        assertEquals(0, view.getRightListView().getAdapter().getCount());
    }

    @Test
    public void gridConfirmSendsTheCheckedItemOfEachGrid() {
        FilterType price = item("50-100", "filter", null);
        FilterType dealType = item("团购", "deal_type", null);
        GridDoubleGridView view = new GridDoubleGridView(context);
        view.setTopGridList(Arrays.asList(item("0-50", "filter", null), price))
                .setBottomGridList(Arrays.asList(dealType)).setListener(listener).setType(3).build();

        view.getConfirmView().performClick();
        // Confirming with nothing checked sends an empty list.
        assertEquals(new ArrayList<>(), done);
        view.getTopGridView().performItemClick(new View(context), 1, 1);
        view.getBottomGridView().performItemClick(new View(context), 0, 0);
        view.getConfirmView().performClick();
        // Position 3 comes from setType(3).
        assertEquals(3, donePosition);
        assertEquals(Arrays.asList(price, dealType), done);
    }
}
