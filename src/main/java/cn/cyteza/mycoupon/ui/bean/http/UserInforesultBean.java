/*
 * Pairs a list of top banners with the user's LoginResultBean so both travel as one value.
 */
package cn.cyteza.mycoupon.ui.bean.http;

import cn.cyteza.mycoupon.ui.bean.home.BannerBean;

import java.util.List;

public class UserInforesultBean {
    private List<BannerBean> banner_top;
    private LoginResultBean userinfo;

    /**
     * The only constructor needs both values and stores the references without copying or null
     * checks; the setters can replace either value later.
     */
    public UserInforesultBean(List<BannerBean> banner_top, LoginResultBean userinfo) {
        this.banner_top = banner_top;
        this.userinfo = userinfo;
    }

    public List<BannerBean> getBanner_top() {
        return banner_top;
    }

    public void setBanner_top(List<BannerBean> banner_top) {
        this.banner_top = banner_top;
    }

    public LoginResultBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(LoginResultBean userinfo) {
        this.userinfo = userinfo;
    }
}
