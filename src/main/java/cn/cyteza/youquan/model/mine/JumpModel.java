/*
 * Carries the parameters of one tap-to-jump action: a type, ids and links, coupon and goods codes,
 * a title and keyword, plus the clicked object and a Context. Values are put in one by one through
 * setters and read back through getters. The class is Serializable so it can be stored or passed
 * as a whole, but object and context are transient and are not kept by Java serialization.
 */
package cn.cyteza.youquan.model.mine;

import android.content.Context;

import java.io.Serializable;

/**
 * 点击跳转的参数, 由 BaseActivity.clickToJump 按类型与位置分发
 */
public class JumpModel implements Serializable {

    /** 跳转类型 */
    private int type;
    /** 商品 id */
    private String productId;
    /** 目标 id 或链接 */
    private String idOrUrl;
    /** 领券链接 */
    private String itemCouponUrl;
    /** 券类型, 0 为无券 */
    private int couponType;
    /** 推广位 */
    private int pidType;
    /** 标题 */
    private String title;
    /** 搜索关键词 */
    private String keyword;
    /** 商品类型 */
    private int goodsType;
    /** 商品表类型 */
    private int goodsTableType;
    /** 记录 id */
    private int id;
    /** 订单链接 */
    private String orderUrl;
    /** 券 id */
    private String couponId;
    /** 广告位 id */
    private String quanAppAdId;
    /** 限时抢购的券类型, "1" 为有券 */
    private String saleCouponType;
    /** 限时抢购商品 id */
    private String saleGoodsId;
    /** 店铺 id */
    private String shopId;
    /** 被点击的数据 */
    private transient Object object;
    /**
     * Transient because a Context is not Serializable; after deserialization it reads null and
     * must be set again with setContext.
     */
    private transient Context context;

    public int getType() {
        return type;
    }

    /**
     * type selects the jump and reads 0 until it is set.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getIdOrUrl() {
        return idOrUrl;
    }

    public void setIdOrUrl(String idOrUrl) {
        this.idOrUrl = idOrUrl;
    }

    public String getItemCouponUrl() {
        return itemCouponUrl;
    }

    public void setItemCouponUrl(String itemCouponUrl) {
        this.itemCouponUrl = itemCouponUrl;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public int getPidType() {
        return pidType;
    }

    public void setPidType(int pidType) {
        this.pidType = pidType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public int getGoodsTableType() {
        return goodsTableType;
    }

    public void setGoodsTableType(int goodsTableType) {
        this.goodsTableType = goodsTableType;
    }

    /**
     * id is an int, while the other ids in this class are Strings.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderUrl() {
        return orderUrl;
    }

    public void setOrderUrl(String orderUrl) {
        this.orderUrl = orderUrl;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    /**
     * quanAppAdId has no setter, so on a model built with new and filled through setters it stays
     * null.
     */
    public String getQuanAppAdId() {
        return quanAppAdId;
    }

    public String getSaleCouponType() {
        return saleCouponType;
    }

    public void setSaleCouponType(String saleCouponType) {
        this.saleCouponType = saleCouponType;
    }

    public String getSaleGoodsId() {
        return saleGoodsId;
    }

    public void setSaleGoodsId(String saleGoodsId) {
        this.saleGoodsId = saleGoodsId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    /**
     * object is transient and is dropped by Java serialization, so it reads null after the model
     * is restored.
     */
    public void setObject(Object object) {
        this.object = object;
    }

    /**
     * Returns null if setContext was never called or the model was deserialized.
     */
    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
