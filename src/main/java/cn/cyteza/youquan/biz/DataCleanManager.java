/*
 * Reports the total size of the application's cache directory as a short readable string. It walks
 * the directory tree recursively and sums the lengths of every regular file it reaches.
 */
package cn.cyteza.youquan.biz;

import java.io.File;
import java.util.Locale;

import cn.cyteza.mycoupon.ui.APPApplication;

/**
 * 缓存大小
 */
public class DataCleanManager {

    /** 缓存目录的大小, 如 "1.5MB" */
    public static String getCacheSize() {
        double size = size(APPApplication.getInstance().getCacheDir());
        if (size < 1024) {
            return (long) size + "B";
        }
        // Example: 1536 bytes is at least 1024 and below 1048576, so it prints as 1.5KB. Locale.US
        // keeps the decimal separator a dot.
        if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.1fKB", size / 1024);
        }
        return String.format(Locale.US, "%.1fMB", size / 1024 / 1024);
    }

    private static long size(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        // listFiles returns null for a path that is missing or cannot be listed, and that path
        // then counts as zero bytes.
        if (files != null) {
            for (File child : files) {
                size += size(child);
            }
        }
        return size;
    }
}
