/*
 * Signs in the seeded user "1" before each test. The first test opens favourites through the hub
 * with jump code 25 and expects the user's goods, their expiry text and the best-seller
 * recommendations. The second shows the second tab's web favourites page and drives its client
 * through a login redirect until the login reports a cancel. The third loads the first page of
 * guess-you-like and pulls the next page by signalling that scrolling has stopped.
 */
package cn.cyteza.youquan.ui.mine;

import static cn.cyteza.youquan.ListsSupport.find;
import static cn.cyteza.youquan.ListsSupport.next;
import static cn.cyteza.youquan.ListsSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.ListsSupport;
import cn.cyteza.youquan.model.mine.JumpModel;
import cn.cyteza.youquan.ui.main.MainActivity;

/**
 * The favourites (yq_lists "collects" of user "1") with the recommended goods below them,
 * the Taobao favourites page and its login through the Baichuan stand-in, and guess-you-like paging.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class FavouritesTest {

    @Before
    public void signIn() {
        // Only the login is shared, because each test builds a different screen.
        ListsSupport.login();
    }

    @Test
    public void favouritesShowTheUsersGoodsThenRecommendations() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Jump code 25 opens favourites.
        main.clickToJump(new JumpModel(), 25);
        MineCollectActivity collect = next(MineCollectActivity.class);
        // The recommendation heading is drawn after the favourites, so waiting for it means both
        // parts are bound.
        waitFor(() -> find(collect, "优券推荐") != null);
        assertNotNull(find(collect, "纯棉水洗四件套简约床单被套"));
        assertNotNull(find(collect, "麦饭石不粘锅炒锅"));
        assertNotNull(find(collect, "毛绒玩具公仔抱枕"));
        assertNotNull(find(collect, "有效期至2099-12-31"));
        // recommendations: the best sellers, two a row
        assertNotNull(find(collect, "不锈钢保温杯大容量"));
        assertNotNull(find(collect, "加厚珊瑚绒四件套床上用品"));
        // The empty-state text must be absent when the user has favourites.
        assertNull(find(collect, "您还没有收藏优惠券"));
    }

    @Test
    public void taobaoFavouritesAskForTheTaobaoLogin() {
        // The screen is built directly, without the hub.
        MineCollectActivity collect = Robolectric.buildActivity(MineCollectActivity.class).setup().get();
        ((ViewPager) collect.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        // The second tab creates its web view lazily, so the test waits both for the view to exist
        // and for it to have loaded a URL.
        waitFor(() -> collect.findViewById(R.id.webView) != null
                && shadowOf((WebView) collect.findViewById(R.id.webView)).getLastLoadedUrl() != null);
        WebView page = collect.findViewById(R.id.webView);
        assertEquals("https://h5.m.taobao.com/fav/index.htm?pid=YOUR_PID", shadowOf(page).getLastLoadedUrl());

        // the favourites page redirects to Taobao's login: no Taobao app here, so the Baichuan login runs
        WebViewClient client = shadowOf(page).getWebViewClient();
        // Calling the client's callbacks by hand walks a load of the favourites page that ends on
        // the login URL, which starts the login flow.
        client.onPageStarted(page, "https://h5.m.taobao.com/fav/index.htm?pid=YOUR_PID", null);
        client.onLoadResource(page, "https://login.m.taobao.com/login.htm?redirectURL=fav");
        client.onPageFinished(page, "https://login.m.taobao.com/login.htm?redirectURL=fav");
        // The login used here answers with a cancel, shown by this toast.
        assertEquals("用户取消登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void guessYouLikeShowsTheServersGoodsPageByPage() {
        GuessYouLikeActivity guess = Robolectric.buildActivity(GuessYouLikeActivity.class).setup().get();
        waitFor(() -> find(guess, "不锈钢保温杯大容量") != null);
        assertNotNull(find(guess, "泡泡机全自动手持"));
        assertNull(find(guess, "拼装小火车轨道套装"));

        // the end of the first page reached: the next page comes
        LRecyclerView list = guess.findViewById(R.id.recyclerView);
        // Reporting an idle scroll state triggers the list's load-more, which asks the server for
        // the second page.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitFor(() -> find(guess, "拼装小火车轨道套装") != null);
        assertNotNull(find(guess, "儿童画板磁性写字板"));
    }
}
