/*
 * Serializable parameters for the web page: url fixed at construction and three display settings
 * set afterwards. Unset ints read as 0 and the flag reads as false.
 */
package cn.cyteza.mycoupon.ui.bean;

import java.io.Serializable;

/**
 * 网页页面的参数 (路由 /common/WebviewPage 传入): 地址, 标题栏背景色, 返回图标, 内容是否叠在标题栏下
 */
public class WebParamBean implements Serializable {

    private String url;
    private int titleBarBg;
    /**
     * An int like titleBarBg; 0 is what it reads as when never set.
     */
    private int leftIcon;
    private boolean relativeLayout;

    public WebParamBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public int getTitleBarBg() {
        return titleBarBg;
    }

    public void setTitleBarBg(int titleBarBg) {
        this.titleBarBg = titleBarBg;
    }

    public int getLeftIcon() {
        return leftIcon;
    }

    public void setLeftIcon(int leftIcon) {
        this.leftIcon = leftIcon;
    }

    public boolean isRelativeLayout() {
        return relativeLayout;
    }

    public void setRelativeLayout(boolean relativeLayout) {
        this.relativeLayout = relativeLayout;
    }
}
