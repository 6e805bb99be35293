/*
 * Checks that Tools.sort adds a timestamp in seconds and the cached token to the parameters, then
 * joins them all as key=value pairs in key order. It also checks that MD5Utils.digest returns
 * lowercase hex.
 */
package cn.cyteza.mycoupon.ui.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.haohaohu.cachemanage.CacheUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.cyteza.mycoupon.ui.bean.http.LoginResultBean;

@RunWith(RobolectricTestRunner.class)
public class ToolsSignTest {

    @Test
    public void sortAddsTimestampAndTokenAndSignsTheSortedParameters() throws Exception {
        LoginResultBean login = new LoginResultBean();
        login.setToken("tk1");
        CacheUtil.put("CACHE_USER_LOGIN_RESULT", login);

        JSONObject params = new JSONObject();
        params.put("tb_session_key", "abc");
        String sorted = Tools.sort(params);

        long timestamp = params.optLong("timestamp");
        // The timestamp is in seconds, not milliseconds, and must be within 5 of now.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - timestamp) < 5);
        assertEquals("tk1", params.optString("token"));
        // The keys sort as tb_session_key, timestamp, token, because their second letters b, i and
        // o are in that order.
        assertEquals("tb_session_key=abc&timestamp=" + timestamp + "&token=tk1", sorted);
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Utils.digest("abc"));
    }
}
