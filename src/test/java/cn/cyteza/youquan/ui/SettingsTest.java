/*
 * Runs two tests from the 我的 tab, each starting the mock server and signing in the seeded user
 * first. The first writes a 2048-byte file into a cache subdirectory and checks that the settings
 * screen shows its size, clears it and removes the file, and that the about page shows a version.
 * The second checks that a blank nickname is not saved and that a real one is saved and appears on
 * the hub after it resumes.
 */
package cn.cyteza.youquan.ui;

import static cn.cyteza.youquan.ListsSupport.next;
import static cn.cyteza.youquan.ui.MineTesting.await;
import static cn.cyteza.youquan.ui.MineTesting.mineTab;
import static cn.cyteza.youquan.ui.MineTesting.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.ui.main.MainActivity;
import server.MockServer;

/**
 * Settings from the 我的 tab: the cache's size and clearing it, the about page, and the user's own
 * record saved to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void showsAndClearsTheCache() throws Exception {
        MockServer.start();
        MineTesting.signInSeededUser();
        Activity main = mineTab().get();
        // The file sits in a subdirectory of the cache, so both the size count and the clearing
        // must reach nested files.
        File cached = new File(main.getCacheDir(), "images/goods.jpg");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 2048 bytes is expected to read as "2.0KB", that is, 2048 / 1024 = 2 with one
            // decimal.
            out.write(new byte[2048]);
        }
        main.findViewById(R.id.setting).performClick();
        Activity settings = next(NumSetActivity.class);
        assertEquals("2.0KB", text(settings, R.id.cache));

        settings.findViewById(R.id.cleardata).performClick();
        assertEquals("0", text(settings, R.id.cache));
        // Clearing must delete the file itself, not only reset the shown size.
        assertTrue(!cached.exists());

        settings.findViewById(R.id.aboutyq).performClick();
        Activity about = next(AboutActivity.class);
        assertTrue(text(about, R.id.version).startsWith("For Android V"));
    }

    @Test
    public void savesTheUsersOwnRecord() throws Exception {
        MockServer.start();
        MineTesting.signInSeededUser();
        ActivityController<MainActivity> hub = mineTab();
        Activity main = hub.get();
        // The test waits for the seeded name first so that the later change to the new name can be
        // observed.
        await(() -> text(main, R.id.username).equals("有券用户8000"));
        main.findViewById(R.id.setting).performClick();
        Activity settings = next(NumSetActivity.class);
        settings.findViewById(R.id.selflayout).performClick();
        Activity self = next(SelfActivity.class);
        // The self screen opens filled with the seeded user's birthday.
        assertEquals("1995-06-01", text(self, R.id.birthday));

        ((EditText) self.findViewById(R.id.nickname)).setText("  ");
        self.findViewById(R.id.title_right_tx).performClick();
        // A nickname of only spaces keeps the screen open, so whitespace counts as empty.
        assertTrue(!self.isFinishing());
        ((EditText) self.findViewById(R.id.nickname)).setText("省钱小能手");
        self.findViewById(R.id.title_right_tx).performClick();
        await(self::isFinishing);
        assertTrue(self.isFinishing());

        // The hub shows the new name only after a pause and resume makes it read the user again.
        hub.pause().resume();
        await(() -> text(main, R.id.username).equals("省钱小能手"));
        assertEquals("省钱小能手", text(main, R.id.username));
    }
}
