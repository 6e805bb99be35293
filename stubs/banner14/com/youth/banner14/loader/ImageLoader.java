package com.youth.banner14.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for banner 1.4's com.youth.banner.loader.ImageLoader (banner 1.4 is not served; the
 * app's banner 2.x owns the original package): loads one page's picture into its ImageView.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
