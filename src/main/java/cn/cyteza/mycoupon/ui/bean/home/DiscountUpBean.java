/*
 * Adds no members, so it carries exactly the state of DiscountTopResultBean under its own type.
 */
package cn.cyteza.mycoupon.ui.bean.home;

import cn.cyteza.mycoupon.ui.bean.http.DiscountTopResultBean;

public class DiscountUpBean extends DiscountTopResultBean {
}
