// Stand-in for AppUpdate (com.azhon.appupdate): the download callbacks, all empty by default;
// DownloadManager calls them on the main thread.
package com.azhon.appupdate.listener;

import java.io.File;

public abstract class OnDownloadListenerAdapter {
    public void start() {
    }

    public void downloading(int max, int progress) {
    }

    public void done(File apk) {
    }

    public void error(Exception e) {
    }
}
