/*
 * Logs in through ApiService against MockServer, then calls taobaoAuth twice with the same body
 * and timestamp and token arguments. The first call uses a deliberately wrong sign and must be
 * refused. The second uses the MD5 digest of the sorted parameters and must return a non-empty
 * relation_id. The user info fetched with the cached token must then show that same relation id.
 */
package cn.cyteza.mycoupon.ui.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import cn.cyteza.mycoupon.ui.bean.http.LoginResultBean;
import cn.cyteza.mycoupon.ui.utils.MD5Utils;
import cn.cyteza.mycoupon.ui.utils.Tools;

import com.google.gson.JsonObject;
import com.haohaohu.cachemanage.CacheUtil;
import com.xcheng.retrofit.HttpError;
import com.xcheng.retrofit.RetrofitFactory;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.MockServer;

/**
 * Linking the Taobao account: v1/relation-ship signed as the app signs it records the relation id
 * for the token; a request whose sign does not match is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class TaobaoRelationShipTest {

    @Test
    public void aSignedSessionKeyRecordsTheRelationIdAndAWrongSignIsRefused() throws Exception {
        MockServer server = MockServer.start();
        ApiService api = RetrofitFactory.create(ApiService.class);
        api.sendCode("13900007777").execute();
        LoginResultBean login = api.login("13900007777", server.sentCode("13900007777"), "1", "official", "").execute();
        CacheUtil.put("CACHE_USER_LOGIN_RESULT", login);

        // params holds only tb_session_key, so it is the only value the sign covers.
        JSONObject params = new JSONObject().put("tb_session_key", "session-1");
        String sign = MD5Utils.digest(Tools.sort(params));
        JsonObject body = new JsonObject();
        body.addProperty("tb_session_key", "session-1");

        try {
            // params has no timestamp or token, so optLong gives 0 and optString gives an empty
            // string. The sign is the digest of "x", which is not the sorted parameters' digest.
            api.taobaoAuth(params.optLong("timestamp"), params.optString("token"), MD5Utils.digest("x"), body).execute();
            fail("a wrong sign was accepted");
        } catch (HttpError e) {
            assertEquals("签名错误", e.getMessage());
        }

        // The reply is a JSON string, parsed here to read relation_id.
        String relationId = new JSONObject(api.taobaoAuth(params.optLong("timestamp"), params.optString("token"), sign, body).execute()).getString("relation_id");
        assertFalse(relationId.isEmpty());
        // The server must have stored the relation id against the logged-in user.
        assertEquals(relationId, api.getUserInfo("2", Tools.getToken()).execute().getUserinfo().getRelation_id());
    }
}
