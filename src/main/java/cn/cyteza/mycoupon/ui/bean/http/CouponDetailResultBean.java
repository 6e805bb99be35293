/*
 * Read-only coupon detail with getters only. It holds three separate price doubles, a list of
 * description lines and a nested UserinfoDTO whose only field is an is_vip int. userinfo reads
 * null when it is absent, so check it before calling getIs_vip.
 */
package cn.cyteza.mycoupon.ui.bean.http;

import java.util.List;

/**
 * v1/commodity/info: 优惠券详情, userinfo 为请求 token 对应的用户(未登录时为空)
 */
public class CouponDetailResultBean {

    private int id;
    private String title;
    private String main_pic;
    private int store_id;
    private String s_name;
    /**
     * 2 购买前需确认
     */
    private int type;
    private int coupons_count;
    private String expire_msg;
    /**
     * An int count next to the text in expire_msg; the two are not derived from each other here.
     */
    private int expire_minute;
    private double price;
    /**
     * price, platform_price and vip_price are kept side by side; nothing here picks which one
     * applies.
     */
    private double platform_price;
    private double vip_price;
    private List<String> description;
    private UserinfoDTO userinfo;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMain_pic() {
        return main_pic;
    }

    public int getStore_id() {
        return store_id;
    }

    public String getS_name() {
        return s_name;
    }

    public int getType() {
        return type;
    }

    public int getCoupons_count() {
        return coupons_count;
    }

    public String getExpire_msg() {
        return expire_msg;
    }

    public int getExpire_minute() {
        return expire_minute;
    }

    public double getPrice() {
        return price;
    }

    public double getPlatform_price() {
        return platform_price;
    }

    public double getVip_price() {
        return vip_price;
    }

    public List<String> getDescription() {
        return description;
    }

    public UserinfoDTO getUserinfo() {
        return userinfo;
    }

    /**
     * Static, so it can be created without an enclosing CouponDetailResultBean.
     */
    public static class UserinfoDTO {
        /**
         * An int flag rather than a boolean; it reads 0 when not set.
         */
        private int is_vip;

        public int getIs_vip() {
            return is_vip;
        }
    }
}
