/*
 * Opens WebviewActivity through IntentTools with a WebParamBean for a bridge page, after a test
 * login. It then acts as the page would, calling the "__jsbridge" script interface's send method
 * by reflection for three handlers. getToken must answer through the evaluated script with the
 * login's token. changeTitleBar must set the title bar's title, and finishPage must finish the
 * activity.
 */
package cn.cyteza.mycoupon.ui.activity.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.hjq.bar.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.TestLogin;
import cn.cyteza.mycoupon.ui.bean.WebParamBean;
import cn.cyteza.mycoupon.ui.utils.IntentTools;

@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {
    /**
     * ShadowWebView records this as the last loaded URL, and the test compares against it.
     */
    private static final String PAGE = "http://127.0.0.1:8765/files/bridge.html";

    @Test
    public void thePageCallsBridgeHandlersAndGetsTheAppsAnswers() throws Exception {
        String token = TestLogin.login("13800000001").getToken();
        IntentTools.startIntentWebviewActivity(new WebParamBean(PAGE));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WebviewActivity activity = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        BridgeWebView webView = activity.findViewById(R.id.webView);
        ShadowWebView page = shadowOf(webView);
        // The activity must have loaded exactly the URL from the WebParamBean.
        assertEquals(PAGE, page.getLastLoadedUrl());

        call(page, "getToken", "", "cb_1");
        // The answer comes back as script that calls _handleResponse with the callback id and the
        // token as a JSON string.
        assertEquals("WebViewJavascriptBridge._handleResponse(\"cb_1\",\"" + token + "\");", page.getLastEvaluatedJavascript());

        // The data is the JSON the page would send, and here the call passes an empty callback id.
        call(page, "changeTitleBar", "{\"isRelative\":false,\"background\":\"#FF5A3C\",\"titleTheme\":\"white\",\"title\":\"我的账户\"}", "");
        TitleBar titleBar = activity.findViewById(R.id.titleBar);
        assertEquals("我的账户", titleBar.getTitle().toString());

        call(page, "finishPage", "", "");
        assertTrue(activity.isFinishing());
    }

    /** what the page's WebViewJavascriptBridge.callHandler does: calls the bridge's script interface */
    private static void call(ShadowWebView page, String handler, String data, String callbackId) throws Exception {
        // Fails with a NullPointerException on the next line if the activity never added an
        // interface named "__jsbridge".
        Object bridge = page.getJavascriptInterface("__jsbridge");
        Method send = bridge.getClass().getMethod("send", String.class, String.class, String.class);
        // setAccessible lets the reflective call succeed even when the interface's class itself is
        // not public.
        send.setAccessible(true);
        send.invoke(bridge, handler, data, callbackId);
        // Runs whatever the handler posted to the main thread, so the caller's assertions see its
        // effect.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
