/*
 * Tag entry whose value and id are fixed at construction. check is toggled through setCheck, and
 * homePage is set afterwards.
 */
package cn.cyteza.mycoupon.ui.bean.home;

/**
 * 横向分类标签; 选中时经 EventBus 发出
 */
public class HorizontalTypeBean {
    private boolean check;
    private String value;
    private int id;
    /**
     * Defaults to false; the constructor does not set it, so it stays false until setHomePage is
     * called.
     */
    private boolean homePage;

    public HorizontalTypeBean(boolean check, String value, int id) {
        this.check = check;
        this.value = value;
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setHomePage(boolean homePage) {
        this.homePage = homePage;
    }
}
