/*
 * Mutable holder for one product list item, with a getter and a setter for each snake_case field;
 * nothing is derived, combined or checked here. Money-like values and rates are doubles, sales
 * volume is an int, and ids and text are Strings that stay null until set.
 */
package cn.cyteza.mycoupon.ui.bean;

/**
 * 淘宝客商品(列表项): v2/indexdtk 的 footerCoupon, v1/search 的 tbkData
 */
public class CouponBean {
    /**
     * Kept as a String, so ids compare as text rather than as numbers.
     */
    private String item_id;
    private String title;
    private String pict_url;
    private String shop_title;
    /**
     * 0 淘宝, 其他 天猫
     */
    private int user_type;
    /**
     * zk_final_price, coupon_amount and the commissions are plain doubles with no rounding or
     * combining here, so any display formatting happens where they are read.
     */
    private double zk_final_price;
    private double coupon_amount;
    private double commission;
    private double vipcommission;
    /**
     * Stored exactly as given, with no range or scale check and no link to commission.
     */
    private double commission_rate;
    private int volume;
    private String pid;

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

    public String getShop_title() {
        return shop_title;
    }

    public void setShop_title(String shop_title) {
        this.shop_title = shop_title;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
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

    public double getCommission() {
        return commission;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public double getVipcommission() {
        return vipcommission;
    }

    public void setVipcommission(double vipcommission) {
        this.vipcommission = vipcommission;
    }

    public double getCommission_rate() {
        return commission_rate;
    }

    public void setCommission_rate(double commission_rate) {
        this.commission_rate = commission_rate;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
