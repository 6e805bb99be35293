/*
 * Installs MultiDex on a background task while showing a plain layout, then ends its own process.
 * On success it first stores DEXOPTDONE as true in preferences. If the install throws, the process
 * is killed without writing that flag, so the flag marks only a completed install.
 */
package cn.cyteza.youquan.ui.dex;

import android.os.Bundle;
import androidx.multidex.MultiDex;
import androidx.appcompat.app.AppCompatActivity;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.data.ExecutorServiceManager;
import cn.cyteza.youquan.utils.PreferencesUtil;

public class PreLoadDexActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_load);
        ExecutorServiceManager.execute(() -> {
            try {
                System.currentTimeMillis();
                MultiDex.install(getApplication());
                PreferencesUtil.putBoolean(PreLoadDexActivity.this, "DEXOPTDONE",true);
                killCurrentProcess();
            } catch (Exception e) {
                killCurrentProcess();
            }
        });
    }

    private void killCurrentProcess() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
