/*
 * Read-only order record with getters only. type selects the row layout, and the other fields hold
 * ids, status, text, amounts, times and brand data. Amounts and times are Strings, so any date or
 * money arithmetic needs parsing first.
 */
package cn.cyteza.mycoupon.ui.bean;

/**
 * v1/myorder/all: 订单, type 决定列表中的布局(见 OrderAdapter)
 */
public class OrderBean {

    private int type;
    /**
     * 淘宝订单: 1 天猫
     */
    private int order_type;
    private String sn;
    private int status;
    private String title;
    private String sub_title;
    private String pic;
    private int num;
    /**
     * Kept as text, so summing or comparing amounts requires parsing them.
     */
    private String actual_paid_amount;
    private String rebate_amount;
    private String b_name;
    private String b_times;
    private String expired_at;
    /**
     * The boolean getter follows bean naming from the field name, which gives isIs_expired.
     */
    private boolean is_expired;
    private String over_at;
    private String order_create_time;
    /**
     * An int id, unlike sn and hc_brand_id, which are Strings.
     */
    private int store_commodity_id;
    private String t_logo;
    private String remark;
    private String hc_brand_id;

    public int getType() {
        return type;
    }

    public int getOrder_type() {
        return order_type;
    }

    public String getSn() {
        return sn;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getPic() {
        return pic;
    }

    public int getNum() {
        return num;
    }

    public String getActual_paid_amount() {
        return actual_paid_amount;
    }

    public String getRebate_amount() {
        return rebate_amount;
    }

    public String getB_name() {
        return b_name;
    }

    public String getB_times() {
        return b_times;
    }

    public String getExpired_at() {
        return expired_at;
    }

    public boolean isIs_expired() {
        return is_expired;
    }

    public String getOver_at() {
        return over_at;
    }

    public String getOrder_create_time() {
        return order_create_time;
    }

    public int getStore_commodity_id() {
        return store_commodity_id;
    }

    public String getT_logo() {
        return t_logo;
    }

    public String getRemark() {
        return remark;
    }

    public String getHc_brand_id() {
        return hc_brand_id;
    }
}
