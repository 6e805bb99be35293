/*
 * Opens ShareActivity with Robolectric and checks that tapping the WeChat chat share, with WeChat
 * absent, shows the not-installed toast.
 */
package cn.cyteza.mycoupon.ui.activity.webview.share;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.cyteza.mycoupon.ui.R;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    @Test
    public void sharingToWeChatWithoutWeChatSaysItIsNotInstalled() {
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class).setup().get();
        activity.findViewById(R.id.shareWeixinChat).performClick();
        // ShadowToast returns the text of the most recent toast shown.
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }
}
