// Stand-in for cn.udesk.UdeskSDKManager (Udesk customer-service SDK): no chat service is linked
// in, so entering the chat or the message form only tells the user that customer service is unavailable.
package cn.udesk;

import android.content.Context;
import android.widget.Toast;

import java.util.Map;

public class UdeskSDKManager {
    private static final UdeskSDKManager INSTANCE = new UdeskSDKManager();

    public static UdeskSDKManager getInstance() {
        return INSTANCE;
    }

    public void setUserInfo(Context context, String sdkToken, Map<String, String> info) {
    }

    public void entryChat(Context context) {
        Toast.makeText(context, "客服暂不可用", Toast.LENGTH_SHORT).show();
    }

    /** the app's message form, opened when no agent can take the chat: never with no chat service */
    public interface IUdeskFormCallBak {
        void toLuachForm(Context context);
    }

    public void setFormCallBak(IUdeskFormCallBak formCallBak) {
    }

    public void goToForm(Context context) {
        Toast.makeText(context, "客服暂不可用", Toast.LENGTH_SHORT).show();
    }
}
