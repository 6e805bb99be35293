/*
 * Holds one row of the user's coupon orders: order number, title, picture, expiry and the linked
 * store commodity id.
 */
package cn.cyteza.mycoupon.ui.bean.http;

/**
 * v1/myorder-new: 我的券订单
 */
public class TradResultBean {

    private String order_sn;
    private String title;
    private String main_pic;
    private String expired_at;
    /**
     * This flag is kept separate from the expired_at string. Its getter is named isIs_expired,
     * which follows the bean pattern for a boolean field named is_expired.
     */
    private boolean is_expired;
    private int store_commodity_id;

    public String getOrder_sn() {
        return order_sn;
    }

    public String getTitle() {
        return title;
    }

    public String getMain_pic() {
        return main_pic;
    }

    public String getExpired_at() {
        return expired_at;
    }

    public boolean isIs_expired() {
        return is_expired;
    }

    public int getStore_commodity_id() {
        return store_commodity_id;
    }
}
