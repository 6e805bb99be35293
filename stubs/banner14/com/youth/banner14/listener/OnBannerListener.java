package com.youth.banner14.listener;

/**
 * Stand-in for banner 1.4's com.youth.banner.listener.OnBannerListener: a click on page position.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
