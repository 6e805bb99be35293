package cn.cyteza.mycoupon.ui.utils;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;

import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions2.RxPermissions;

import es.dmoral.toasty.Toasty;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 截图与保存图片到相册
 */
public class ImageUtils {

    public static Bitmap convertViewToBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static void saveBitmap(final Context context, final Bitmap bitmap, RxPermissions rxPermissions) {
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (!granted) {
                Toasty.normal(context, "请允许存储权限后再保存").show();
                return;
            }
            String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "share_" + System.currentTimeMillis(), null);
            Toasty.normal(context, uri == null ? "保存失败" : "已保存到相册").show();
        });
    }

    /**
     * @param image 图片地址, 或 base64 数据(可带 data:image/...;base64, 前缀)
     */
    public static void saveImage(final Context context, final String image, final RxPermissions rxPermissions) {
        Observable.fromCallable(() -> {
            if (image.startsWith("http")) {
                return Glide.with(context).asBitmap().load(image).submit().get();
            }
            byte[] bytes = Base64.decode(image.substring(image.indexOf(',') + 1), Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> saveBitmap(context, bitmap, rxPermissions),
                        throwable -> Toasty.normal(context, "保存失败").show());
    }
}
