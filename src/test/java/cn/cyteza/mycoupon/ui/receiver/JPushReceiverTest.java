/*
 * Feeds opened-notification broadcasts of each push type to the receiver the manifest declares and
 * checks what each one opens. Type 2 posts a sticky tab switch on EventBus. The later types start
 * activities whose class or extras are compared with the push's value. A DemoActivity is set up
 * before the first push.
 */
package cn.cyteza.mycoupon.ui.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cn.cyteza.mycoupon.ui.activity.coupon_detail.CouponDetailActivity;
import cn.cyteza.mycoupon.ui.activity.demo.DemoActivity;
import cn.cyteza.mycoupon.ui.activity.offline_coupon.OfflineCouponActivity;
import cn.cyteza.mycoupon.ui.activity.order.OrderActivity;
import cn.cyteza.mycoupon.ui.activity.taobao_detail.TaobaoDetailActivity;
import cn.cyteza.mycoupon.ui.activity.taobao_main.TaobaoMainActivity;
import cn.cyteza.mycoupon.ui.activity.webview.WebviewActivity;
import cn.cyteza.mycoupon.ui.bean.MainSwitchIndexBean;
import cn.cyteza.mycoupon.ui.bean.WebParamBean;
import cn.jpush.android.api.JPushInterface;

@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Tab index received from the sticky event; it stays -1 until one arrives.
     */
    private int tab = -1;

    /**
     * The subscription is sticky, so registering also delivers a MainSwitchIndexBean that was
     * posted as sticky earlier.
     */
    @Subscribe(sticky = true)
    public void onTab(MainSwitchIndexBean bean) {
        tab = bean.getIndex();
    }

    @Test
    public void openingAPushOfEachTypeOpensItsScreen() throws Exception {
        Robolectric.buildActivity(DemoActivity.class).setup();
        EventBus.getDefault().register(this);
        // A type 2 push is expected to post a MainSwitchIndexBean with index 2 rather than start a
        // screen.
        open("{\"type\":2}");
        EventBus.getDefault().unregister(this);
        // The sticky event is removed so it is not left on the default bus for later subscribers.
        EventBus.getDefault().removeStickyEvent(MainSwitchIndexBean.class);
        assertEquals(2, tab);

        assertEquals(TaobaoMainActivity.class.getName(), open("{\"type\":3}").getComponent().getClassName());
        // Type 4 carries the item id as a string, and it is expected unchanged in the itemId
        // extra.
        Intent detail = open("{\"type\":4,\"value\":{\"id\":\"600000000051\",\"commission_rate\":5,\"pid\":\"mm_1\"}}");
        assertEquals(TaobaoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("600000000051", detail.getStringExtra("itemId"));
        Intent offline = open("{\"type\":5,\"value\":{\"id\":2}}");
        assertEquals(OfflineCouponActivity.class.getName(), offline.getComponent().getClassName());
        assertEquals(2, offline.getIntExtra("id", 0));
        Intent coupon = open("{\"type\":6,\"value\":{\"id\":101}}");
        assertEquals(CouponDetailActivity.class.getName(), coupon.getComponent().getClassName());
        assertEquals(101, coupon.getIntExtra("id", 0));
        assertEquals(WebviewActivity.class.getName(), open("{\"type\":7}").getComponent().getClassName());
        // The url of a type 8 push is expected to reach the web screen inside the serialized
        // WebParamBean extra.
        Intent web = open("{\"type\":8,\"value\":{\"url\":\"http://127.0.0.1:8765/files/bridge.html\"}}");
        assertEquals("http://127.0.0.1:8765/files/bridge.html", ((WebParamBean) web.getSerializableExtra("webParamBean")).getUrl());
        Intent order = open("{\"type\":9,\"value\":{\"status\":3}}");
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
        // The status value 3 becomes the index extra that selects the order tab.
        assertEquals(3, order.getIntExtra("index", 0));
    }

    /** the notification opened, handed to the receiver the manifest declares for it */
    private Intent open(String extras) throws Exception {
        Intent intent = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .setPackage(app.getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA, extras);
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(intent, 0);
        assertEquals(1, receivers.size());
        ((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).getConstructor().newInstance()).onReceive(app, intent);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }
}
