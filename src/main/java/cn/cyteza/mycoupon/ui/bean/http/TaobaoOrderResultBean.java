/*
 * Plain data holder with ten fields and a getter and setter for each; nothing is computed,
 * converted or checked. The field names use underscores, and the accessor names follow them
 * exactly.
 */
package cn.cyteza.mycoupon.ui.bean.http;

public class TaobaoOrderResultBean {

    /**
     * An int, so an unset value reads as 0 rather than null; what each number means is not defined
     * here.
     */
    private int is_vip;
    private String item_img;
    private String item_title;
    /**
     * Also an int defaulting to 0, so a missing value cannot be told apart from a real 0.
     */
    private int tk_status;
    private String trade_parent_id;
    /**
     * The price is held as a String, so no arithmetic or rounding happens here; a caller must
     * parse it before computing with it, and the parse can fail on non-numeric text.
     */
    private String alipay_total_price;
    private String tk_create_time;
    /**
     * Typed as Object, so a value of any type, or null, can be stored; a caller must check the
     * runtime type before using it.
     */
    private Object tk_earning_time;
    /**
     * Both fee fields are Strings like alipay_total_price, so they need parsing before they can be
     * compared or added.
     */
    private String plat_pre_fee;
    private String vip_pre_fee;

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public String getItem_img() {
        return item_img;
    }

    public void setItem_img(String item_img) {
        this.item_img = item_img;
    }

    public String getItem_title() {
        return item_title;
    }

    public void setItem_title(String item_title) {
        this.item_title = item_title;
    }

    public int getTk_status() {
        return tk_status;
    }

    public void setTk_status(int tk_status) {
        this.tk_status = tk_status;
    }

    public String getTrade_parent_id() {
        return trade_parent_id;
    }

    public void setTrade_parent_id(String trade_parent_id) {
        this.trade_parent_id = trade_parent_id;
    }

    public String getAlipay_total_price() {
        return alipay_total_price;
    }

    public void setAlipay_total_price(String alipay_total_price) {
        this.alipay_total_price = alipay_total_price;
    }

    public String getTk_create_time() {
        return tk_create_time;
    }

    public void setTk_create_time(String tk_create_time) {
        this.tk_create_time = tk_create_time;
    }

    public Object getTk_earning_time() {
        return tk_earning_time;
    }

    public void setTk_earning_time(Object tk_earning_time) {
        this.tk_earning_time = tk_earning_time;
    }

    public String getPlat_pre_fee() {
        return plat_pre_fee;
    }

    public void setPlat_pre_fee(String plat_pre_fee) {
        this.plat_pre_fee = plat_pre_fee;
    }

    public String getVip_pre_fee() {
        return vip_pre_fee;
    }

    public void setVip_pre_fee(String vip_pre_fee) {
        this.vip_pre_fee = vip_pre_fee;
    }
}
