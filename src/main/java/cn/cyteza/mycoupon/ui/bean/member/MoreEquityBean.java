package cn.cyteza.mycoupon.ui.bean.member;

/**
 * 更多权益
 */
public class MoreEquityBean {
}
