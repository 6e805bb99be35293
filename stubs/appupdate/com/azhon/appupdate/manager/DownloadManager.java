// Stand-in for AppUpdate (com.azhon.appupdate): DownloadManager downloads the APK at apkUrl with
// okhttp into the app's cache directory as apkName on a background thread, reporting start,
// progress, done or error to the configuration's listener on the main thread; when done it opens
// the installer if jumpInstallPage is set. With showBgdToast a toast says the download runs in the
// background. One download at a time.
package com.azhon.appupdate.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListenerAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadManager {
    private static final String TAG = "AppUpdate";
    private static DownloadManager instance;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String apkName;
    private String apkUrl;
    private int smallIcon;
    private UpdateConfiguration configuration = new UpdateConfiguration();
    private volatile boolean downloading;

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) instance = new DownloadManager(context);
        return instance;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public int getSmallIcon() {
        return smallIcon;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration == null ? new UpdateConfiguration() : configuration;
        return this;
    }

    public boolean isDownloading() {
        return downloading;
    }

    /**
     * The small icon and showNotification are stored but never read, so no notification appears
     * while this stub downloads. AppUpdate itself shows the download's progress in a notification
     * when showNotification is set.
     */
    public void download() {
        if (downloading || apkUrl == null || apkName == null) return;
        downloading = true;
        final UpdateConfiguration config = configuration;
        final OnDownloadListenerAdapter listener = config.getOnDownloadListener();
        final File apk = new File(context.getCacheDir(), apkName);
        if (config.isShowBgdToast()) Toast.makeText(context, "正在后台下载新版本…", Toast.LENGTH_SHORT).show();
        if (listener != null) listener.start();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    fetch(apk, listener);
                    finish(apk, listener, config, null);
                } catch (final Exception e) {
                    if (config.isEnableLog()) Log.e(TAG, "download failed", e);
                    apk.delete();
                    finish(apk, listener, config, e);
                }
            }
        }, "app-update").start();
    }

    private void fetch(File apk, final OnDownloadListenerAdapter listener) throws IOException {
        Request request = new Request.Builder().url(apkUrl).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            ResponseBody body = response.body();
            final int max = (int) body.contentLength();
            byte[] buffer = new byte[8192];
            int total = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    total += read;
                    final int progress = total;
                    if (listener != null && max > 0) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.downloading(max, progress);
                            }
                        });
                    }
                }
            }
        }
    }

    private void finish(final File apk, final OnDownloadListenerAdapter listener, final UpdateConfiguration config, final Exception error) {
        main.post(new Runnable() {
            @Override
            public void run() {
                downloading = false;
                if (error != null) {
                    if (listener != null) listener.error(error);
                    return;
                }
                if (listener != null) listener.done(apk);
                if (config.isJumpInstallPage()) install(apk);
            }
        });
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            Log.e(TAG, "cannot open the installer", e);
        }
    }
}
