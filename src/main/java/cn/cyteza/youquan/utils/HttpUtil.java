/*
 * Downloads an image from a URL into a Bitmap; the stream closes automatically.
 */
package cn.cyteza.youquan.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;

/**
 * 下载网络图片 (在后台线程调用), 失败时为 null
 */
public class HttpUtil {

    public static Bitmap getImageBitmap(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
