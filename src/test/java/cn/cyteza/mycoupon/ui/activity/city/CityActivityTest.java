/*
 * Robolectric test of the deals city picker. It fetches the city list from the mock server through
 * a local Retrofit interface, opens the picker with that list as an extra, searches, and clicks
 * the first result. It then checks that the picked city arrives on EventBus and that the page
 * finishes. Finally it checks that a reopened picker lists the pick in its second group. The test
 * object subscribes to the default EventBus itself and unregisters after the test.
 */
package cn.cyteza.mycoupon.ui.activity.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.RetrofitFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.activity.city.discount.CityActivity;
import cn.cyteza.mycoupon.ui.adapter.DiscountCityAdapter;
import cn.cyteza.mycoupon.ui.bean.discount.DiscountCityItemBean;
import cn.cyteza.mycoupon.ui.bean.http.CityResultBean;
import retrofit2.http.GET;
import retrofit2.http.Query;
import server.MockServer;

/**
 * Job 5: the deals city picker; a searched pick is posted, closes the page and shows in the history.
 */
@RunWith(RobolectricTestRunner.class)
public class CityActivityTest {
    /**
     * Filled by onEvent with each city the picker posts.
     */
    public final List<DiscountCityItemBean> picked = new ArrayList<>();

    /** ApiService's declaration of the call (ApiService compiles once its beans exist) */
    interface CityApi {
        @GET("v1/ambitus/citys")
        Call<CityResultBean> getDiscountLocationCity(@Query("lng") String lng, @Query("lat") String lat);
    }

    /**
     * Default thread mode delivers on the posting thread, so the assertions right after the click
     * already see the pick.
     */
    @Subscribe
    public void onEvent(DiscountCityItemBean bean) {
        picked.add(bean);
    }

    @After
    public void tearDown() {
        // Unregister so this test object stops receiving events once the test is over.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void searchedCityIsPostedAndKeptInHistory() throws Exception {
        MockServer.start();
        EventBus.getDefault().register(this);
        // Longitude and latitude go as strings, as the query parameters are declared; the parsed
        // answer becomes the page's city list extra.
        CityResultBean cities = RetrofitFactory.create(CityApi.class).getDiscountLocationCity("121.47", "31.23").execute();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CityActivity.class).putExtra("cityResultBean", cities);

        CityActivity page = Robolectric.buildActivity(CityActivity.class, intent).setup().get();
        ((EditText) page.findViewById(R.id.editText)).setText("北");
        RecyclerView results = page.findViewById(R.id.recyclerViewSearch);
        // Measure and lay out by hand so the list creates view holders; without a layout,
        // findViewHolderForAdapterPosition would find none.
        results.measure(0, 0);
        results.layout(0, 0, 480, 800);
        // Runs the work queued on the main looper before the first result is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        results.findViewHolderForAdapterPosition(0).itemView.performClick();

        // Expects exactly one event, for the city with id "1" and type 0, and the picker closing
        // itself.
        assertEquals(1, picked.size());
        assertEquals("1", picked.get(0).getId());
        assertEquals(0, picked.get(0).getType());
        assertTrue(page.isFinishing());

        // 再次打开: 第二组"历史搜索"里是刚选的城市
        CityActivity again = Robolectric.buildActivity(CityActivity.class, intent).setup().get();
        DiscountCityAdapter adapter = (DiscountCityAdapter) ((RecyclerView) again.findViewById(R.id.recyclerView)).getAdapter();
        // Group 1 is the history group, which should hold only the city picked above.
        assertEquals(1, adapter.getChildrenCount(1));
    }
}
