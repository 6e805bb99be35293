package cn.cyteza.youquan.ui.search;

import static cn.cyteza.youquan.ListsSupport.click;
import static cn.cyteza.youquan.ListsSupport.find;
import static cn.cyteza.youquan.ListsSupport.next;
import static cn.cyteza.youquan.ListsSupport.settle;
import static cn.cyteza.youquan.ListsSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import java.time.Duration;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.data.GlobalData;
import cn.cyteza.youquan.ui.QuanSearchDetailActivity;
import cn.cyteza.youquan.ui.SearchActivity;
import cn.cyteza.youquan.ui.SearchTypeActivity;
import cn.cyteza.youquan.ui.main.MainActivity;
import cn.cyteza.youquan.view.ViewHelper;
import server.MockServer;

/**
 * The older hub's search tab, the search page with its history, the results pages, the
 * search home's clipboard popup and the clipboard check for Taobao links, against stubs/server
 * ("yq_search").
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    private ActivityController<MainActivity> mainController;
    private MainActivity main;

    @Before
    public void openHub() {
        MockServer.start();
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
    }

    /** the search tab lists the server's categories with their keys; a key opens its goods */
    @Test
    public void searchTabShowsTheServersCategories() {
        main.findViewById(R.id.tabSearch).performClick();
        waitFor(() -> find(main, "数码") != null && find(main, "连衣裙") != null);
        assertNotNull(find(main, "女装"));
        assertNotNull(find(main, "口红"));

        click(find(main, "连衣裙"));
        SearchDetailActivity results = next(SearchDetailActivity.class);
        waitFor(() -> find(results, "夏季新款韩版收腰显瘦雪纺连衣裙") != null);
        assertNotNull(find(results, "法式复古碎花连衣裙中长款"));
        // the related keys are those that find goods: 牛仔裤, not 雪纺衫
        waitFor(() -> find(results, "牛仔裤") != null);
        assertNull(find(results, "雪纺衫"));
    }

    /** two keywords searched one after the other each show their own goods, and both stay in the history */
    @Test
    public void twoKeywordsShowTheirGoodsAndStayInTheHistory() {
        main.findViewById(R.id.tabSearch).performClick();
        waitFor(() -> find(main, "搜索商品名称，领券省钱") != null);
        click(find(main, "搜索商品名称，领券省钱"));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class, intent).setup();
        SearchActivity search = controller.get();

        SearchDetailActivity first = search(controller, "连衣裙");
        waitFor(() -> find(first, "夏季新款韩版收腰显瘦雪纺连衣裙") != null);
        assertNull(find(first, "蓝牙耳机无线降噪"));

        SearchDetailActivity second = search(controller, "耳机");
        waitFor(() -> find(second, "蓝牙耳机无线降噪") != null);
        assertNull(find(second, "夏季新款韩版收腰显瘦雪纺连衣裙"));

        LinearLayout history = search.findViewById(R.id.historyContainer);
        assertEquals(2, history.getChildCount());
        assertEquals("耳机", ((TextView) history.getChildAt(0)).getText().toString());
        assertEquals("连衣裙", ((TextView) history.getChildAt(1)).getText().toString());
    }

    /** the search home offers a copied title once; the offer searches it */
    @Test
    public void clipboardPopupOffersACopiedTitle() {
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "碎花连衣裙"));
        waitFor(() -> main.findViewById(R.id.search_type).isShown());
        click(main.findViewById(R.id.search_type));
        ActivityController<SearchTypeActivity> controller =
                Robolectric.buildActivity(SearchTypeActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView offer = popup.getContentView().findViewById(R.id.preSearchText);
        assertEquals("搜索“碎花连衣裙”", offer.getText().toString());

        offer.performClick();
        // the keyword has no landing page of its own: the results page opens
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        SearchDetailActivity results = next(SearchDetailActivity.class);
        assertEquals("碎花连衣裙", results.getIntent().getStringExtra(ViewHelper.STRTYPE));
        waitFor(() -> find(results, "法式复古碎花连衣裙中长款") != null);

        // the offer cleared the clip, so coming back offers nothing
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(popup, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    /** a keyword with no goods: the notice and the recommendations, in the grid and in the list */
    @Test
    public void noResultShowsTheNoticeAndRecommendations() {
        SearchDetailActivity results = results("保温杯");
        waitFor(() -> find(results, "抱歉，没有找到相关的商品") != null);
        assertNotNull(find(results, "—— 为你推荐 ——"));
        assertNotNull(find(results, "全脂纯牛奶整箱"));

        results.findViewById(R.id.change_layout).performClick();
        waitFor(() -> find(results, "销量:41200") != null);
        assertNotNull(find(results, "全脂纯牛奶整箱"));
    }

    /** a page with an odd number of goods shows each of them in the two-a-row grid */
    @Test
    public void gridShowsEveryGoodsOfAnOddPage() {
        SearchDetailActivity results = results("裙");
        waitFor(() -> find(results, "夏季新款韩版收腰显瘦雪纺连衣裙") != null);
        assertNotNull(find(results, "法式复古碎花连衣裙中长款"));
        assertNotNull(find(results, "高腰A字半身裙百搭"));
    }

    /** a goods name finds its exact-match card and related keys; a related key searches itself */
    @Test
    public void exactMatchCardAndRelatedKeys() {
        SearchDetailActivity results = results("蓝牙耳机无线降噪");
        waitFor(() -> results.findViewById(R.id.accurateLayout).isShown());
        assertEquals("蓝牙耳机无线降噪", ((TextView) results.findViewById(R.id.goodsName)).getText().toString());
        assertEquals(View.VISIBLE, results.findViewById(R.id.searchHeader2).getVisibility());
        waitFor(() -> find(results, "充电宝") != null);

        click(find(results, "充电宝"));
        waitFor(() -> find(results, "20000毫安充电宝快充") != null);
        assertEquals("充电宝", results.getSearchKey());
        assertEquals(View.GONE, results.findViewById(R.id.accurateLayout).getVisibility());
    }

    /** a copied Taobao link shows its goods, a copied long title the goods it names; the clip is then cleared */
    @Test
    public void copiedTaobaoLinkOrTitleShowsTheGoodsDialog() throws ReflectiveOperationException {
        waitFor(() -> GlobalData.searchOpenWindowSwitch);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "https://item.taobao.com/item.htm?id=610000000016"));
        // a screen left at once checks nothing; back on it, it checks the clip
        mainController.pause().resume().pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://item.taobao.com/item.htm?id=610000000016", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        mainController.resume();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.goodsName) != null);
        Dialog accurate = ShadowDialog.getLatestDialog();
        assertEquals("蓝牙耳机无线降噪", ((TextView) accurate.findViewById(R.id.goodsName)).getText().toString());
        assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        accurate.findViewById(R.id.close).performClick();

        clipboard.setPrimaryClip(ClipData.newPlainText(null, "夏季新款女装韩版宽松显瘦中长款雪纺碎花连衣裙女生穿搭上衣"));
        mainController.pause().resume();
        waitFor(() -> ShadowDialog.getLatestDialog() != accurate && ShadowDialog.getLatestDialog().isShowing());
        View list = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitFor(() -> find(list, "法式复古碎花连衣裙中长款") != null);
        assertNotNull(find(list, "夏季新款韩版收腰显瘦雪纺连衣裙"));

        // a screen closed before the answer arrives shows no dialog
        Dialog shown = ShadowDialog.getLatestDialog();
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "https://item.taobao.com/item.htm?id=610000000016"));
        mainController.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        main.finish();
        waitFor(() -> clipboard.getPrimaryClip().getItemAt(0).getText().length() == 0);
        assertEquals(shown, ShadowDialog.getLatestDialog());
    }

    /** the older results screen, when the host starts it, lists the keyword's goods */
    @Test
    public void olderResultsScreenListsTheGoods() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuanSearchDetailActivity.class).putExtra(ViewHelper.STRTYPE, "连衣裙");
        QuanSearchDetailActivity older = Robolectric.buildActivity(QuanSearchDetailActivity.class, intent).setup().get();
        waitFor(() -> find(older, "夏季新款韩版收腰显瘦雪纺连衣裙") != null);
        assertNotNull(find(older, "法式复古碎花连衣裙中长款"));
    }

    /** the results page as the search page opens it, with the keyword */
    private static SearchDetailActivity results(String keyword) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchDetailActivity.class).putExtra(ViewHelper.STRTYPE, keyword);
        return Robolectric.buildActivity(SearchDetailActivity.class, intent).setup().get();
    }

    /** types the keyword on the search page, taps 搜索, and comes back from the results as the back key does */
    private static SearchDetailActivity search(ActivityController<SearchActivity> controller, String keyword) {
        ((EditText) controller.get().findViewById(R.id.edit)).setText(keyword);
        controller.get().findViewById(R.id.search).performClick();
        SearchDetailActivity results = next(SearchDetailActivity.class);
        controller.pause().stop();
        waitFor(() -> find(results, "综合") != null);
        controller.restart().start().resume();
        return results;
    }
}
