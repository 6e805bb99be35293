/*
 * Opens SearchActivity on result tab 2 with an empty keyword, after starting MockServer and saving
 * city 10. Each test then searches the way a user does and inspects the fragment the page shows.
 * page returns the history or results fragment. tab selects a result tab and returns its view
 * through fragment. title binds a fresh row at any position, so rows can be read without laying
 * the list out. await mixes real sleeps with looper time, so both server answers and delayed posts
 * arrive. The history tests check order, duplicates and clearing through the views and
 * SearchHistoryManager's DAO.
 */
package cn.cyteza.mycoupon.ui.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.bean.LocationCityBean;
import cn.cyteza.mycoupon.ui.fragment.search.search_history.SearchHistoryFragment;
import cn.cyteza.mycoupon.ui.utils.Tools;
import cn.cyteza.mycoupon.ui.utils.db.SearchHistoryManager;
import server.MockServer;

/**
 * The search page against stubs/server: history, the result tabs, sorting and paging.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    /**
     * openSearchPage rebuilds this before each test.
     */
    private SearchActivity activity;

    @Before
    public void openSearchPage() {
        MockServer.start();
        // the home page saves the deals city when the app starts
        Tools.saveDiscountLocationCity(new LocationCityBean("10", "上海"));
        // as IntentTools.startIntentSearchActivity(2) from the Taobao home
        Intent intent = new Intent().putExtra("searchValue", "").putExtra("isNeedCoupon", false).putExtra("currentIndex", 2);
        // The intent's extras set an empty keyword, isNeedCoupon false and tab 2.
        activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    @Test
    public void keywordShowsTaobaoResultsSortedAndPaged() {
        // The keyword matches more items than one page holds, so page 1 shows 50.
        search("款");
        View taobao = tab(2);
        RecyclerView list = taobao.findViewById(R.id.bottomRecyclerView);
        await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(50, list.getAdapter().getItemCount());
        assertEquals("纯棉短袖T恤 第1款", title(list, 0));

        // Each sort click reloads the list, and the wait is for the expected new first title.
        taobao.findViewById(R.id.sortCount).performClick();
        await(() -> "保鲜袋 第38款".equals(title(list, 0)));

        taobao.findViewById(R.id.sortPrice).performClick();
        await(() -> "连衣裙 第34款".equals(title(list, 0)));
        assertEquals(50, list.getAdapter().getItemCount());

        // the footer's load-more: page 2 holds the last three, cheapest last
        SmartRefreshLayout refreshLayout = taobao.findViewById(R.id.refreshLayout);
        ((OnLoadMoreListener) fragment(2)).onLoadMore(refreshLayout);
        // onLoadMore is called on the tab fragment directly rather than by scrolling. Page 2 adds
        // three rows, so 50 + 3 = 53, and index 52 holds the last of them.
        await(() -> list.getAdapter().getItemCount() == 53);
        assertEquals("速干毛巾 第39款", title(list, 52));

        // sorted by sales, page 2 keeps that order: the three least sold come last
        taobao.findViewById(R.id.sortCount).performClick();
        // Switching back to sales order reloads page 1, so the count returns to 50 before the next
        // load-more.
        await(() -> "保鲜袋 第38款".equals(title(list, 0)) && list.getAdapter().getItemCount() == 50);
        ((OnLoadMoreListener) fragment(2)).onLoadMore(refreshLayout);
        await(() -> list.getAdapter().getItemCount() == 53);
        // Index 50 is the first row of page 2, which continues the sales order.
        assertEquals("酸奶 第40款", title(list, 50));
    }

    @Test
    public void discountTabListsTheCitysShopsOfTheKeyword() {
        search("咖啡");
        View discount = tab(0);
        // the category pages come with the server's categories
        await(() -> discount.findViewById(R.id.recyclerView) != null
                && ((BaseQuickAdapter<?, ?>) ((RecyclerView) discount.findViewById(R.id.recyclerView)).getAdapter()).getData().size() > 0);
        // The shop rows also carry a title view, so title reads the shop names here.
        RecyclerView shops = discount.findViewById(R.id.recyclerView);
        assertEquals(2, ((BaseQuickAdapter<?, ?>) shops.getAdapter()).getData().size());
        assertEquals("街角咖啡", title(shops, 0));
        assertEquals("早安咖啡", title(shops, 1));

        // 清空搜索框: 搜索历史, 不带结果页的分类页
        activity.findViewById(R.id.clearIcon).performClick();
        // A full second of looper time lets the delayed posts from clearing run before the page is
        // inspected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After clearing, the page is the history fragment with no child tabs. The keyword
        // searched above is the first history tag.
        assertTrue(page() instanceof SearchHistoryFragment);
        assertTrue(page().getChildFragmentManager().getFragments().isEmpty());
        assertEquals("咖啡", ((TextView) ((ViewGroup) page().getView().findViewById(R.id.flowlayout)).getChildAt(0)).getText().toString());
    }

    @Test
    public void lianlianTabShowsMatchesElseRecommendations() {
        search("蛋糕");
        View lianlian = tab(1);
        RecyclerView list = lianlian.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() > 0);
        // The empty notice stays hidden while there are matches.
        assertEquals(View.GONE, lianlian.findViewById(R.id.emptyLayout).getVisibility());
        assertEquals("海盐芝士蛋糕 6 寸", title(list, 0));

        // nothing matches: the notice, then the city's products as recommendations
        search("保温杯");
        // The second search replaces the results fragment, so the tab and its list are looked up
        // again.
        View other = tab(1);
        RecyclerView recommended = other.findViewById(R.id.recyclerView);
        // The three rows are recommendations, since the keyword matched nothing.
        await(() -> ((BaseQuickAdapter<?, ?>) recommended.getAdapter()).getData().size() == 3);
        assertEquals(View.VISIBLE, other.findViewById(R.id.emptyLayout).getVisibility());
    }

    @Test
    public void blankKeywordIsRefused() {
        // A keyword of spaces starts no search: the history page stays, and the DAO stays empty.
        search("   ");
        assertTrue(page() instanceof SearchHistoryFragment);
        assertEquals(0, SearchHistoryManager.getInstance().getUserDao().count());
    }

    @Test
    public void historyListsNewestFirstAndClearsAfterConfirm() {
        search("咖啡");
        search("奶茶");
        // Emptying the search box brings back the history page with its tags.
        activity.findViewById(R.id.clearIcon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View history = page().getView();
        ViewGroup tags = history.findViewById(R.id.flowlayout);
        // The later search comes first.
        assertEquals("奶茶", ((TextView) tags.getChildAt(0)).getText().toString());
        assertEquals("咖啡", ((TextView) tags.getChildAt(1)).getText().toString());

        // The clear button opens a confirmation dialog in the activity's window, and rightBtn
        // confirms it.
        history.findViewById(R.id.clear).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = activity.getWindow().getDecorView();
        assertEquals("是否清空最近搜索历史记录?", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        dialog.findViewById(R.id.rightBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tags on screen and the stored rows are both gone.
        assertEquals(0, tags.getChildCount());
        assertEquals(0, SearchHistoryManager.getInstance().getUserDao().count());
    }

    @Test
    public void aKeywordSearchedAgainOrTappedMovesFirstOnce() {
        search("咖啡");
        search("奶茶");
        // Searching 咖啡 again moves it to the front instead of adding a second entry, so two tags
        // remain.
        search("咖啡");
        activity.findViewById(R.id.clearIcon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup tags = page().getView().findViewById(R.id.flowlayout);
        assertEquals("咖啡", ((TextView) tags.getChildAt(0)).getText().toString());
        assertEquals(2, tags.getChildCount());

        // 点历史标签: 用它再搜一次
        tags.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the tag puts its text into the search box and runs the search, which moves it to
        // the front.
        assertEquals("奶茶", activity.searchEdit.getText().toString());
        activity.findViewById(R.id.clearIcon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tags = page().getView().findViewById(R.id.flowlayout);
        assertEquals("奶茶", ((TextView) tags.getChildAt(0)).getText().toString());
        assertEquals("咖啡", ((TextView) tags.getChildAt(1)).getText().toString());
        assertEquals(2, SearchHistoryManager.getInstance().getUserDao().count());
    }

    /** searches as the user does: types the text and taps 搜索 */
    private void search(String text) {
        // searchEdit is reached directly as a field of the activity.
        activity.searchEdit.setText(text);
        activity.findViewById(R.id.searchBtn).performClick();
        // The idle runs what the click posted, but server answers may still be pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** the search page's one page: history or results */
    private Fragment page() {
        // The first fragment that has a view and is not being removed is taken, so a page that is
        // being replaced is skipped.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getView() != null && !fragment.isRemoving()) {
                return fragment;
            }
        }
        throw new AssertionError("no page");
    }

    /** selects the result tab and answers its view */
    private View tab(int index) {
        ViewPager pager = page().getView().findViewById(R.id.view_pager);
        // Passing false switches pages at once, and the idle lets the pager attach that page.
        pager.setCurrentItem(index, false);
        shadowOf(Looper.getMainLooper()).idle();
        return fragment(index).getView();
    }

    private Fragment fragment(int index) {
        // The first child fragment with getUserVisibleHint true and a view is returned. index is
        // used only in the failure message.
        for (Fragment fragment : page().getChildFragmentManager().getFragments()) {
            if (fragment.getUserVisibleHint() && fragment.getView() != null) {
                return fragment;
            }
        }
        throw new AssertionError("no tab " + index);
    }

    /** binds the row as the list does and reads its title */
    private static String title(RecyclerView list, int position) {
        // Creates and binds a holder outside the RecyclerView, so any position can be read whether
        // or not it is laid out. The row must have a TextView with id title.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(R.id.title)).getText().toString();
    }

    private static void await(BooleanSupplier condition) {
        // real time for the server's answer, looper time for what the screens post with a delay
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
