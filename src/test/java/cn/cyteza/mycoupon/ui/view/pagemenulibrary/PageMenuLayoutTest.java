/*
 * Checks that PageMenuLayout splits twelve strings into pages of ten. It builds the layout with a
 * holder creator whose holder writes "position:data" into a stock one-line row. It then
 * instantiates the second page through the view pager's adapter and binds that page's second row.
 * The expected text shows that bindView receives the item's index in the whole list, not its index
 * within the page.
 */
package cn.cyteza.mycoupon.ui.view.pagemenulibrary;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.cyteza.mycoupon.ui.view.pagemenulibrary.holder.AbstractHolder;
import cn.cyteza.mycoupon.ui.view.pagemenulibrary.holder.PageMenuViewHolderCreator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PageMenuLayoutTest {

    @Test
    public void itemsArePagedTenPerPage() {
        List<String> items = new ArrayList<>();
        // Twelve items fill page 0 with ten and leave two for page 1, hence a page count of 2 and
        // an item count of 2 below.
        for (int i = 0; i < 12; i++) {
            items.add("菜单" + i);
        }
        PageMenuLayout<String> layout = new PageMenuLayout<>(RuntimeEnvironment.getApplication());
        layout.setPageDatas(items, new PageMenuViewHolderCreator() {
            @Override
            public AbstractHolder createHolder(View itemView) {
                return new AbstractHolder<String>(itemView) {
                    @Override
                    protected void initView(View itemView) {
                    }

                    @Override
                    public View bindView(RecyclerView.ViewHolder holder, String data, int position) {
                        ((TextView) holder.itemView).setText(position + ":" + data);
                        // The test reads the text back from holder.itemView, so the returned view
                        // plays no part in its assertions.
                        return null;
                    }
                };
            }

            @Override
            public int getLayoutId() {
                // The root of simple_list_item_1 is a TextView, which is why bindView and the
                // final assertion can cast itemView to TextView.
                return android.R.layout.simple_list_item_1;
            }
        });

        assertEquals(2, layout.getPageCount());
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        // Index 1 asks the pager adapter for the second page, and the FrameLayout serves as its
        // container argument.
        RecyclerView page = (RecyclerView) layout.getViewPager().getAdapter().instantiateItem(container, 1);
        RecyclerView.Adapter adapter = page.getAdapter();
        assertEquals(2, adapter.getItemCount());
        RecyclerView.ViewHolder holder = adapter.createViewHolder(page, 0);
        // Adapter position 1 on page 1 is item 10 + 1 = 11, so the row must read "11:菜单11".
        adapter.bindViewHolder(holder, 1);
        assertEquals("11:菜单11", ((TextView) holder.itemView).getText().toString());
    }
}
