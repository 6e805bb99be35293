/*
 * Checks the app's Gson converter on wrapped responses. Status 0 unwraps data into the requested
 * type. Statuses 1, 400 and 405 throw HttpError carrying the server's message and raw body, and
 * 400 and 405 each also post a String on the default EventBus, the first being LOGOUT.
 */
package cn.cyteza.mycoupon.ui.utils.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.xcheng.retrofit.HttpError;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import cn.cyteza.mycoupon.ui.bean.http.LoginResultBean;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
public class GsonResponseBodyConverterTest {
    private final List<String> events = new ArrayList<>();

    @Subscribe
    public void onEvent(String event) {
        events.add(event);
    }

    /**
     * Runs the converter on its own, with no Retrofit instance, over a JSON body.
     */
    private Object convert(Type type, String json) throws Exception {
        return GsonConverterFactory.create().responseBodyConverter(type, new Annotation[0], null)
                .convert(ResponseBody.create(MediaType.get("application/json"), json));
    }

    @Test
    public void statusZeroGivesTheData() throws Exception {
        LoginResultBean bean = (LoginResultBean) convert(LoginResultBean.class,
                "{\"status\":0,\"message\":\"success\",\"data\":{\"token\":\"abc\",\"is_vip\":1}}");
        assertEquals("abc", bean.getToken());
        assertEquals(1, bean.getIs_vip());
        // With String as the type, the data value itself is returned.
        assertEquals("ok", convert(String.class, "{\"status\":0,\"data\":\"ok\"}"));
    }

    @Test
    public void otherStatusIsAnErrorWithTheServersMessage() throws Exception {
        EventBus.getDefault().register(this);
        try {
            String body = "{\"status\":1,\"message\":\"验证码错误\"}";
            assertEquals("验证码错误", error(body).getMessage());
            assertEquals(body, error(body).body);
            // Status 1 posts nothing on the bus.
            assertEquals(0, events.size());

            assertEquals("登录失效", error("{\"status\":400,\"message\":\"登录失效\"}").getMessage());
            error("{\"status\":405,\"message\":\"x\"}");
            // Only the 400 and 405 errors posted events, one each.
            assertEquals(2, events.size());
            assertEquals("LOGOUT", events.get(0));
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    private HttpError error(String body) throws Exception {
        try {
            convert(LoginResultBean.class, body);
        } catch (HttpError e) {
            return e;
        }
        // fail throws, so the null return below is never reached.
        fail("no HttpError for " + body);
        return null;
    }
}
