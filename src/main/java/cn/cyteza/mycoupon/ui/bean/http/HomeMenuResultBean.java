/*
 * Collects the home screen's configuration in one object: rebate rules, a list of menu icons, and
 * two banner lists for the top and bottom positions.
 */
package cn.cyteza.mycoupon.ui.bean.http;

import cn.cyteza.mycoupon.ui.bean.home.BannerBean;
import cn.cyteza.mycoupon.ui.bean.home.MenuItemBean;
import cn.cyteza.mycoupon.ui.bean.home.RebateBean;

import java.util.List;

public class HomeMenuResultBean {

    /**
     * Single RebateBean rather than a list, so there is at most one set of rebate rules per
     * result, and it is null until set.
     */
    private RebateBean rebate_rules;
    private List<MenuItemBean> index_icon;
    /**
     * Both banner positions share BannerBean, so one rendering path can serve either list; each
     * list is independent and may be null.
     */
    private List<BannerBean> banner_top;
    private List<BannerBean> banner_bottom;

    public List<MenuItemBean> getIndex_icon() {
        return index_icon;
    }

    public void setIndex_icon(List<MenuItemBean> index_icon) {
        this.index_icon = index_icon;
    }

    public List<BannerBean> getBanner_top() {
        return banner_top;
    }

    public void setBanner_top(List<BannerBean> banner_top) {
        this.banner_top = banner_top;
    }

    public List<BannerBean> getBanner_bottom() {
        return banner_bottom;
    }

    public void setBanner_bottom(List<BannerBean> banner_bottom) {
        this.banner_bottom = banner_bottom;
    }

    public RebateBean getRebate_rules() {
        return rebate_rules;
    }

    public void setRebate_rules(RebateBean rebate_rules) {
        this.rebate_rules = rebate_rules;
    }

}
