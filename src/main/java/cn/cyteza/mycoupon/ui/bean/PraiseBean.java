/*
 * Holds one public head URL string, set through the constructor and read directly.
 */
package cn.cyteza.mycoupon.ui.bean;

public class PraiseBean {


    public String headUrl;

    public PraiseBean(String headUrl) {
        this.headUrl = headUrl;
    }
}
