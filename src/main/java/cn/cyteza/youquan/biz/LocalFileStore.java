/*
 * Keeps the application's cache directory in place and empties it. One call recreates the
 * directory when it is missing. The other deletes the directory's contents depth-first and leaves
 * the directory itself.
 */
package cn.cyteza.youquan.biz;

import android.content.Context;

import java.io.File;

import cn.cyteza.mycoupon.ui.APPApplication;

/**
 * 本地缓存目录
 */
public class LocalFileStore {

    /** 缓存目录不在时重建 */
    public static void checkCacheData() {
        File dir = APPApplication.getInstance().getCacheDir();
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /** 清除缓存目录中的文件 */
    public static void deletCache(Context context) {
        delete(context.getCacheDir());
    }

    private static void delete(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // A subdirectory's children are removed first because File.delete fails on a
                // non-empty directory.
                if (file.isDirectory()) {
                    delete(file);
                }
                file.delete();
            }
        }
    }
}
