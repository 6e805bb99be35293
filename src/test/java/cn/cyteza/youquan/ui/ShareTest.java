/*
 * Starts the splash screen against the mock server so that the share data lands in
 * GlobalData.SHARE, then opens the 我的 tab. For each of three targets it opens the share panel,
 * taps the target, and checks that the panel closes and a toast reports the client as not
 * installed. targets and answers are parallel arrays matched by index.
 */
package cn.cyteza.youquan.ui;

import static cn.cyteza.youquan.ui.MineTesting.await;
import static cn.cyteza.youquan.ui.MineTesting.idle;
import static cn.cyteza.youquan.ui.MineTesting.mineTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.data.GlobalData;
import cn.cyteza.youquan.ui.welcome.SplashNewActivity;
import server.MockServer;

/**
 * Sharing from the 我的 tab: the start loads the share data from the server, the tab's share entry
 * shows the share panel, and each target answers as a phone without WeChat, QQ or Weibo.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Test
    public void showsThePanelAndEachTargetSaysItIsNotInstalled() throws Exception {
        MockServer.start();
        Robolectric.buildActivity(SplashNewActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        // GlobalData.SHARE is filled by a request the splash screen makes, so the test waits for
        // it before the share entry is used.
        await(() -> GlobalData.SHARE != null);
        assertEquals("有券：先领券再购物", GlobalData.SHARE.getShareTitle());
        Activity main = mineTab().get();

        int[] targets = {R.id.weixin_fri, R.id.qq_fri, R.id.xina};
        String[] answers = {"您还没有安装微信客户端", "您的设备未安装QQ客户端", "您还没有安装微博客户端"};
        for (int i = 0; i < targets.length; i++) {
            // The panel is opened again on each pass because tapping a target dismisses it.
            main.findViewById(R.id.shareBg).performClick();
            Dialog panel = ShadowDialog.getLatestDialog();
            assertTrue(panel.isShowing());
            panel.findViewById(targets[i]).performClick();
            // idle runs the dismissal and the toast that were posted to the main looper, so both
            // can be checked.
            idle();
            assertFalse(panel.isShowing());
            assertEquals(answers[i], ShadowToast.getTextOfLatestToast());
        }
    }
}
