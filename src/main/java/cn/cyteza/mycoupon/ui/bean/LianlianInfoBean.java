/*
 * Serializable detail record for one 联联 product: top-level fields plus three nested lists of loop
 * images, items and shops. Each nested type is a static class that also implements Serializable,
 * because serializing the outer object writes every list element too, and a non-serializable
 * element would throw NotSerializableException. All members are plain getter/setter pairs with no
 * validation, so lists stay null until set.
 */
package cn.cyteza.mycoupon.ui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 联联商品详情 (v1/zby/productinfo)
 */
public class LianlianInfoBean implements Serializable {

    private int id;
    private String faceImg;
    private String productTitle;
    private String shareText;
    /**
     * singleMin and singleMax are stored as given; nothing here requires singleMin <= singleMax.
     */
    private int singleMin;
    private int singleMax;
    private String locationId;
    private String detail_html;
    private List<LoopImgDTO> loopImg;
    private List<ItemsDTO> items;
    private List<ShopsDTO> shops;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFaceImg() {
        return faceImg;
    }

    public void setFaceImg(String faceImg) {
        this.faceImg = faceImg;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public int getSingleMin() {
        return singleMin;
    }

    public void setSingleMin(int singleMin) {
        this.singleMin = singleMin;
    }

    public int getSingleMax() {
        return singleMax;
    }

    public void setSingleMax(int singleMax) {
        this.singleMax = singleMax;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getDetail_html() {
        return detail_html;
    }

    public void setDetail_html(String detail_html) {
        this.detail_html = detail_html;
    }

    public List<LoopImgDTO> getLoopImg() {
        return loopImg;
    }

    public void setLoopImg(List<LoopImgDTO> loopImg) {
        this.loopImg = loopImg;
    }

    public List<ItemsDTO> getItems() {
        return items;
    }

    public void setItems(List<ItemsDTO> items) {
        this.items = items;
    }

    public List<ShopsDTO> getShops() {
        return shops;
    }

    public void setShops(List<ShopsDTO> shops) {
        this.shops = shops;
    }

    /**
     * One image entry that holds only a url string.
     */
    public static class LoopImgDTO implements Serializable {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }

    /**
     * One entry of the product's items list: id, subtitle, two prices as text, sale amount, stock,
     * a singleMax of its own and a check flag.
     */
    public static class ItemsDTO implements Serializable {

        private int id;
        private String subTitle;
        /**
         * Both prices are Strings, so they must be parsed before any arithmetic or comparison; a
         * null or non-numeric value makes parsing fail.
         */
        private String salePrice;
        private String originPrice;
        private int itemChannelSaleAmount;
        private int itemChannelStock;
        /**
         * Separate from the outer product's singleMax; this class does not reconcile the two
         * values.
         */
        private int singleMax;
        /**
         * Starts false on every new instance and changes only through setCheck; it is not
         * transient, so it is serialized with the rest.
         */
        private boolean check;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        public String getOriginPrice() {
            return originPrice;
        }

        public void setOriginPrice(String originPrice) {
            this.originPrice = originPrice;
        }

        public int getItemChannelSaleAmount() {
            return itemChannelSaleAmount;
        }

        public void setItemChannelSaleAmount(int itemChannelSaleAmount) {
            this.itemChannelSaleAmount = itemChannelSaleAmount;
        }

        public int getItemChannelStock() {
            return itemChannelStock;
        }

        public void setItemChannelStock(int itemChannelStock) {
            this.itemChannelStock = itemChannelStock;
        }

        public int getSingleMax() {
            return singleMax;
        }

        public void setSingleMax(int singleMax) {
            this.singleMax = singleMax;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

    }

    /**
     * Shop entry with name, address and phone number as plain strings.
     */
    public static class ShopsDTO implements Serializable {

        private String name;
        private String address;
        private String phoneNumber;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

    }

}
