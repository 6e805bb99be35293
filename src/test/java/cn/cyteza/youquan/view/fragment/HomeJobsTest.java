package cn.cyteza.youquan.view.fragment;

import static cn.cyteza.youquan.ListsSupport.click;
import static cn.cyteza.youquan.ListsSupport.find;
import static cn.cyteza.youquan.ListsSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.data.GlobalData;
import cn.cyteza.youquan.model.RegisterModel;
import cn.cyteza.youquan.ui.SurpriseDetailActivity;
import cn.cyteza.youquan.ui.brand.NewBrandActivity;
import cn.cyteza.youquan.ui.coupon.GoodsDetailActivity;
import cn.cyteza.youquan.ui.main.MainActivity;
import cn.cyteza.youquan.ui.main.SpecialSaleActivity;
import cn.cyteza.youquan.ui.sales.RealTimeSaleActivity;
import cn.cyteza.youquan.ui.sales.SalesActivity;
import cn.cyteza.youquan.utils.JsonUtil;
import cn.cyteza.youquan.utils.SPUtil;
import server.MockServer;

/**
 * The older hub's home tab and the pages it opens, against stubs/server ("yq_home").
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private MainActivity main;

    @Before
    public void openHome() {
        MockServer.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(main, () -> find(main, "更多品牌") != null);
    }

    /** scrolls the "精选" page past its header to the goods rows */
    private void showGoods() {
        ((RecyclerView) main.findViewById(R.id.recyclerView)).scrollToPosition(3);
        waitFor(main, () -> find(main, "法式复古碎花连衣裙女夏") != null);
    }

    /** the server's switches land in GlobalData, its categories in the strip and its goods on the "精选" page */
    @Test
    public void homeTabShowsTheServersCategoriesAndGoods() {
        assertNotNull(find(main, "美妆"));
        assertNotNull(find(main, "数码"));
        assertNotNull(find(main, "蓝牙耳机"));
        assertEquals("1", GlobalData.tbClientSwitch);
        assertEquals(0, GlobalData.tbDetailPageSwitch);
        // a visitor's sign status: the unsigned animation
        waitFor(main, () -> ((ImageView) main.findViewById(R.id.catIV)).getDrawable() instanceof AnimationDrawable);
        showGoods();
        assertNotNull(find(main, "高腰阔腿牛仔裤女宽松显瘦"));
    }

    /** a tap on another category loads that category's goods and sub-categories */
    @Test
    public void anotherCategoryLoadsItsOwnGoods() {
        assertEquals(null, find(main, "护肤"));
        click(find(main, "美妆"));
        waitFor(main, () -> find(main, "护肤") != null);
        assertNotNull(find(main, "补水保湿面膜30片"));
        assertNotNull(find(main, "彩妆"));
    }

    /** the flash-sale entry of the header opens the sales page with the current session's goods */
    @Test
    public void salesPageOpensWithTheCurrentSession() {
        main.findViewById(R.id.goodsSaleLinear).performClick();
        Activity sales = next(SalesActivity.class);
        waitFor(sales, () -> find(sales, "辣条麻辣零食组合") != null);
        assertNotNull(find(sales, "马上抢"));
    }

    /** the last tile of the real-time pager opens the real-time rank, best selling first */
    @Test
    public void realTimeListOpensWithItsGoods() {
        ((ViewPager) main.findViewById(R.id.realViewPager)).setCurrentItem(2, false);
        waitFor(main, () -> find(main, "查看全部") != null);
        click(find(main, "查看全部"));
        Activity realTime = next(RealTimeSaleActivity.class);
        waitFor(realTime, () -> find(realTime, "辣条麻辣零食组合") != null);
        assertTrue(realTime.findViewById(R.id.countDown).isShown());
    }

    /** a sub-category of a category page opens that category's special sale */
    @Test
    public void specialSaleOpensFromASubCategory() {
        click(find(main, "美食"));
        waitFor(main, () -> find(main, "坚果") != null);
        click(find(main, "坚果"));
        Activity special = next(SpecialSaleActivity.class);
        waitFor(special, () -> find(special, "每日坚果混合果仁30包") != null);
        assertEquals("坚果", ((TextView) special.findViewById(cn.udesk.R.id.title)).getText().toString());
        assertNotNull(find(special, "零食大礼包一整箱"));
    }

    /** a goods row opens the goods detail for a signed-in user */
    @Test
    public void goodsRowOpensItsDetail() {
        SPUtil.saveLoginInfo(JsonUtil.toJavaModel("{\"userId\":\"1\",\"token\":\"yq-demo-token-1\"}", RegisterModel.Data.class));
        showGoods();
        click(find(main, "法式复古碎花连衣裙女夏"));
        Activity detail = next(GoodsDetailActivity.class);
        waitFor(detail, () -> find(detail, "浙江 杭州") != null);
        assertNotNull(find(detail, "119.00"));
        assertNotNull(find(detail, "拉夏贝尔旗舰店"));
        assertNotNull(find(detail, "使用期限：至2099-06-30"));
    }

    /** the 连衣裙特卖 banner opens its keyword's special sale under its title; a related key finds its goods */
    @Test
    public void bannerOpensItsKeywordSpecialSale() {
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.ht_galleryview)).getChildAt(0);
        ((View) banner.getAdapter().instantiateItem(banner, 1)).performClick();
        Activity special = next(SpecialSaleActivity.class);
        waitFor(special, () -> find(special, "法式复古碎花连衣裙女夏") != null);
        assertEquals("连衣裙特卖", ((TextView) special.findViewById(cn.udesk.R.id.title)).getText().toString());
        click(find(special, "牛仔裤"));
        waitFor(special, () -> find(special, "高腰阔腿牛仔裤女宽松显瘦") != null);
    }

    /** the brand section's "more" tile lists the brands, and a brand opens its goods */
    @Test
    public void brandPagesOpenFromTheHome() {
        click(find(main, "更多品牌"));
        Activity brands = next(NewBrandActivity.class);
        waitFor(brands, () -> find(brands, "三只松鼠") != null);
        click(find(brands, "三只松鼠"));
        Activity brand = next(SurpriseDetailActivity.class);
        waitFor(brand, () -> find(brand, "88.00") != null);
        assertEquals("三只松鼠", ((TextView) brand.findViewById(R.id.title_tx)).getText().toString());
        assertNotNull(find(brand, "159.00"));
    }

    /** idles the main looper and draws the screen, as the frames of a device do (pagers scroll as they are drawn) */
    private static void waitFor(Activity shown, BooleanSupplier done) {
        View decor = shown.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            decor.draw(canvas);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
