/*
 * Gathers the data for one main page: top banners, a list of menu icons, and a footer made of
 * CouponBean items with a separate list of IndicatorTypeBean titles.
 */
package cn.cyteza.mycoupon.ui.bean.http;

import cn.cyteza.mycoupon.ui.bean.CouponBean;
import cn.cyteza.mycoupon.ui.bean.IndicatorTypeBean;
import cn.cyteza.mycoupon.ui.bean.home.BannerBean;
import cn.cyteza.mycoupon.ui.bean.home.MenuItemBean;

import java.util.List;

public class TaobaoMainResultBean {

    private List<BannerBean> banner_top;
    /**
     * footerCoupon and footerTitle are separate lists with no link kept between them, so nothing
     * here checks that their sizes or orders match.
     */
    private List<CouponBean> footerCoupon;
    private List<IndicatorTypeBean> footerTitle;
    /**
     * Uses the same MenuItemBean element type as the home menu icon list, so one icon renderer can
     * take either list.
     */
    private List<MenuItemBean> tbkIndexIcons;

    public List<MenuItemBean> getTbkIndexIcons() {
        return tbkIndexIcons;
    }

    public void setTbkIndexIcons(List<MenuItemBean> tbkIndexIcons) {
        this.tbkIndexIcons = tbkIndexIcons;
    }

    public List<IndicatorTypeBean> getFooterTitle() {
        return footerTitle;
    }

    public void setFooterTitle(List<IndicatorTypeBean> footerTitle) {
        this.footerTitle = footerTitle;
    }

    public List<CouponBean> getFooterCoupon() {
        return footerCoupon;
    }

    public void setFooterCoupon(List<CouponBean> footerCoupon) {
        this.footerCoupon = footerCoupon;
    }

    public List<BannerBean> getBanner_top() {
        return banner_top;
    }

    public void setBanner_top(List<BannerBean> banner_top) {
        this.banner_top = banner_top;
    }
}
