/*
 * Wraps a single FreeBuyItemBean so it can be passed around as its own type; the constructor and
 * setter store the given reference as is, without copying or null checks.
 */
package cn.cyteza.mycoupon.ui.bean.home;

import cn.cyteza.mycoupon.ui.bean.FreeBuyItemBean;

public class FreeBuyBean {
    private FreeBuyItemBean freeBuyBean;

    public FreeBuyBean(FreeBuyItemBean freeBuyBean) {
        this.freeBuyBean = freeBuyBean;
    }

    public FreeBuyItemBean getFreeBuyBean() {
        return freeBuyBean;
    }

    public void setFreeBuyBean(FreeBuyItemBean freeBuyBean) {
        this.freeBuyBean = freeBuyBean;
    }
}
