/*
 * Holds a product detail: item id, title and pictures, shop name and sales volume, final price and
 * coupon data, two commission values, a list of detail strings and a nested user object holding
 * is_vip. Every field has a public getter and setter, so the bean can be filled and then adjusted
 * in code. small_images sits in its own DTO because its list is one level down under a key.
 */
package cn.cyteza.mycoupon.ui.bean.http;

import java.util.List;

/**
 * v1/tbkinfo 淘宝商品详情
 */
public class TaobaoDetailResultBean {

    private String item_id;
    private String title;
    private String pict_url;
    private SmallImagesDTO small_images;
    private String shop_title;
    private int volume;
    /**
     * Both are doubles, so an absent price or coupon reads 0.0 and cannot be told apart from a
     * real zero. Floating-point sums also drift, for example 0.1 + 0.2 gives 0.30000000000000004,
     * so round before display.
     */
    private double zk_final_price;
    private double coupon_amount;
    /**
     * Coupon start and end times are Strings, so checking whether a coupon is still valid requires
     * parsing both.
     */
    private String coupon_start_time;
    private String coupon_end_time;
    private String coupon_click_url;
    private double commissio;
    private double vipcommission;
    /**
     * item_detail is a plain list of strings with no wrapper, unlike small_images.
     */
    private List<String> item_detail;
    private UserinfoDTO userinfo;

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPict_url() {
        return pict_url;
    }

    public void setPict_url(String pict_url) {
        this.pict_url = pict_url;
    }

    public SmallImagesDTO getSmall_images() {
        return small_images;
    }

    public void setSmall_images(SmallImagesDTO small_images) {
        this.small_images = small_images;
    }

    public String getShop_title() {
        return shop_title;
    }

    public void setShop_title(String shop_title) {
        this.shop_title = shop_title;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public double getZk_final_price() {
        return zk_final_price;
    }

    public void setZk_final_price(double zk_final_price) {
        this.zk_final_price = zk_final_price;
    }

    public double getCoupon_amount() {
        return coupon_amount;
    }

    public void setCoupon_amount(double coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    public String getCoupon_start_time() {
        return coupon_start_time;
    }

    public void setCoupon_start_time(String coupon_start_time) {
        this.coupon_start_time = coupon_start_time;
    }

    public String getCoupon_end_time() {
        return coupon_end_time;
    }

    public void setCoupon_end_time(String coupon_end_time) {
        this.coupon_end_time = coupon_end_time;
    }

    public String getCoupon_click_url() {
        return coupon_click_url;
    }

    public void setCoupon_click_url(String coupon_click_url) {
        this.coupon_click_url = coupon_click_url;
    }

    public double getCommissio() {
        return commissio;
    }

    public void setCommissio(double commissio) {
        this.commissio = commissio;
    }

    public double getVipcommission() {
        return vipcommission;
    }

    public void setVipcommission(double vipcommission) {
        this.vipcommission = vipcommission;
    }

    public List<String> getItem_detail() {
        return item_detail;
    }

    public void setItem_detail(List<String> item_detail) {
        this.item_detail = item_detail;
    }

    public UserinfoDTO getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserinfoDTO userinfo) {
        this.userinfo = userinfo;
    }

    /**
     * 小图列表, 接口返回 {"string": [...]}
     */
    public static class SmallImagesDTO {
        /**
         * The field name string mirrors the key in that shape. Callers reach the list through
         * getSmall_images().getString(), and either step may return null.
         */
        private List<String> string;

        public List<String> getString() {
            return string;
        }

        public void setString(List<String> string) {
            this.string = string;
        }
    }

    public static class UserinfoDTO {
        /**
         * is_vip is an int flag rather than a boolean, so callers test it against a number. An
         * absent value reads 0.
         */
        private int is_vip;

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }
    }
}
