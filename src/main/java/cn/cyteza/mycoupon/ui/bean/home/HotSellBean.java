/*
 * Wraps a single CouponBean list, which stays null until it is filled from outside this class.
 */
package cn.cyteza.mycoupon.ui.bean.home;

import cn.cyteza.mycoupon.ui.bean.CouponBean;

import java.util.List;

/**
 * 热销榜
 */
public class HotSellBean {
    private List<CouponBean> list;

    public List<CouponBean> getList() {
        return list;
    }
}
