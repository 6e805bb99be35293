package com.android.baselib.loading;

import com.android.baselib.R;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class LoadingUtil {
    private static LoadingUtil loadingUtil;
    private Layer anyLayer;

    private LoadingUtil() {
    }

    /**
     * Lazy creation is not synchronized, so call this from one thread.
     */
    public static LoadingUtil getInstance() {
        if (loadingUtil == null) {
            loadingUtil = new LoadingUtil();
        }
        return loadingUtil;
    }

    /**
     * 显示加载动画，可以点击返回按钮取消，不可以点击外部取消
     */
    public void showLoading() {
        showLoading(false);
    }

    /**
     * 显示加载动画，是否可以点击外部取消
     *
     * @param cancel （能否点击外部取消）
     */
    public void showLoading(boolean cancel) {
        // Each call dismisses any layer still shown and replaces the stored layer, so at most one
        // loading layer is on screen for dismisLoading to close.
        dismisLoading();
        anyLayer = AnyLayer.dialog().contentView(R.layout.dialog_loading).backgroundDimDefault()
                .cancelableOnClickKeyBack(true).cancelableOnTouchOutside(cancel);
        anyLayer.show();
    }

    /**
     * 取消加载动画
     */
    public void dismisLoading() {
        // Does nothing if loading was never shown or is already dismissed.
        if (anyLayer != null && anyLayer.isShown()) {
            anyLayer.dismiss();
        }
    }
}
