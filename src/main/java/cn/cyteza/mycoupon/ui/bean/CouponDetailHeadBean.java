/*
 * Holds one CouponDetailResultBean reference, given in the constructor and replaceable through the
 * setter; it adds no behaviour, only a separate type around the detail result.
 */
package cn.cyteza.mycoupon.ui.bean;

import cn.cyteza.mycoupon.ui.bean.http.CouponDetailResultBean;

public class CouponDetailHeadBean {

    private CouponDetailResultBean couponDetailResultBean;

    public CouponDetailHeadBean(CouponDetailResultBean couponDetailResultBean) {
        this.couponDetailResultBean = couponDetailResultBean;
    }

    public CouponDetailResultBean getCouponDetailResultBean() {
        return couponDetailResultBean;
    }

    public void setCouponDetailResultBean(CouponDetailResultBean couponDetailResultBean) {
        this.couponDetailResultBean = couponDetailResultBean;
    }
}
