/*
 * Builds Glide request options and uses them to bind a URL or a drawable resource into an
 * ImageView. The type argument decides whether the default placeholder and error image apply: type
 * 3 gets neither, and every other type gets both.
 */
package cn.cyteza.youquan.conf;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import cn.cyteza.mycoupon.ui.R;

/**
 * 图片加载: 网络图片与本地图片, 按类型给出占位图 (类型 3 为本地图标, 不用占位图)
 */
public class GlideRequestOptionHelper {

    public static RequestOptions getDefaultOption(int type) {
        RequestOptions options = new RequestOptions();
        if (type != 3) {
            options = options.placeholder(R.drawable.yq_default_img).error(R.drawable.yq_default_img);
        }
        return options;
    }

    /** 头像: 圆形, 默认头像占位 */
    public static RequestOptions getAvatarOption() {
        // circleCrop crops the image to a circle. The same default logo shows while the image
        // loads and when it fails.
        return new RequestOptions().circleCrop().placeholder(R.drawable.default_logo).error(R.drawable.default_logo);
    }

    public static void bindUrl(ImageView imageView, String url, Context context, int type) {
        Glide.with(context).load(url).apply(getDefaultOption(type)).into(imageView);
    }

    public static void bindSource(ImageView imageView, int resId, Context context, int type) {
        Glide.with(context).load(resId).apply(getDefaultOption(type)).into(imageView);
    }
}
