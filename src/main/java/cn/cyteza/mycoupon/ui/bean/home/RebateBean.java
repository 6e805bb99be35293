/*
 * Read-only tip with title, desc, button and url, all Strings that stay null until filled from
 * outside.
 */
package cn.cyteza.mycoupon.ui.bean.home;

/**
 * 首页返利规则提示
 */
public class RebateBean {
    private String title;
    private String desc;
    private String button;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getButton() {
        return button;
    }

    public String getUrl() {
        return url;
    }
}
