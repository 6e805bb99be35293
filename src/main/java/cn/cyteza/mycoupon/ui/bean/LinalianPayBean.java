/*
 * Request body for placing an order, filled through setters. Only payment_method has a getter, so
 * app code cannot read the other fields through this class; they are only reached by serializing
 * the fields.
 */
package cn.cyteza.mycoupon.ui.bean;

/**
 * 联联下单请求体 (POST v1/zby/checkorder)
 */
public class LinalianPayBean {

    private String customer_name;
    private String customer_phone;
    /**
     * No bounds check here; whatever quantity the caller sets is sent.
     */
    private int quantity;
    private int product_id;
    private String location_id;
    private int item_id;
    /**
     * 1 微信 2 支付宝
     */
    private int payment_method;
    /**
     * Set separately from the order fields; it stays null unless setToken is called.
     */
    private String token;

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public void setLocation_id(String location_id) {
        this.location_id = location_id;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public int getPayment_method() {
        return payment_method;
    }

    public void setPayment_method(int payment_method) {
        this.payment_method = payment_method;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
