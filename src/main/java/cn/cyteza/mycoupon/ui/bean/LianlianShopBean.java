/*
 * Mutable, Serializable carrier for the order page: product id, image, title, info, a quantity
 * range, location, itemId, shop title and sale price. Serializable lets the whole object go into
 * an Intent or Bundle extra, and since every field is a String or an int, serialization needs
 * nothing more.
 */
package cn.cyteza.mycoupon.ui.bean;

import java.io.Serializable;

/**
 * 联联商品下单页的参数 (路由 /lianlian/LianlianPayPage 传入)
 */
public class LianlianShopBean implements Serializable {

    private int id;
    private String image;
    private String title;
    private String info;
    /**
     * minNum and maxNum are stored as given; nothing here enforces minNum <= maxNum.
     */
    private int minNum;
    private int maxNum;
    private String locationId;
    /**
     * A separate int from id; both are set independently and may differ.
     */
    private int itemId;
    private String shopTitle;
    /**
     * Held as text, so any arithmetic with it needs parsing first.
     */
    private String salePrice;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getMinNum() {
        return minNum;
    }

    public void setMinNum(int minNum) {
        this.minNum = minNum;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getShopTitle() {
        return shopTitle;
    }

    public void setShopTitle(String shopTitle) {
        this.shopTitle = shopTitle;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

}
