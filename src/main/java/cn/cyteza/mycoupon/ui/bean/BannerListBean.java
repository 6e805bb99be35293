/*
 * Holds one banner row: a ratio and a BannerBean list, both fixed by the constructor, plus a flag
 * that only the setter changes.
 */
package cn.cyteza.mycoupon.ui.bean;

import cn.cyteza.mycoupon.ui.bean.home.BannerBean;

import java.util.List;

/**
 * 首页广告行: 宽高比与广告列表, showShapBg 为顶部渐变背景
 */
public class BannerListBean {
    private float ratio;
    private List<BannerBean> bannerBeans;
    /**
     * Starts false; the constructor leaves it alone, so it stays false unless setShowShapBg(true)
     * is called.
     */
    private boolean showShapBg;

    public BannerListBean(float ratio, List<BannerBean> bannerBeans) {
        this.ratio = ratio;
        this.bannerBeans = bannerBeans;
    }

    public float getRatio() {
        return ratio;
    }

    public List<BannerBean> getBannerBeans() {
        return bannerBeans;
    }

    public boolean isShowShapBg() {
        return showShapBg;
    }

    public void setShowShapBg(boolean showShapBg) {
        this.showShapBg = showShapBg;
    }
}
