/*
 * Read-only shop record for a nearby list. Every field is a String, including prices, savings and
 * distance, so numeric values must be parsed before any comparison or sorting. There are no
 * setters and no constructor, so values only come from outside this class.
 */
package cn.cyteza.mycoupon.ui.bean.discount;

/**
 * 周边店铺信息
 */
public class DiscountListItemBean {
    private String shopId;
    private String shopName;
    private String shopLogo;
    private String shopPower;
    /**
     * Snake_case, unlike its camelCase neighbours; keep the exact name when renaming fields.
     */
    private String cid_one_level;
    private String cateName;
    private String regionName;
    private String distanceToShow;
    private String finalPrice;
    private String marketPrice;
    private String saveMoney;
    private String address;

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getShopPower() {
        return shopPower;
    }

    public String getCid_one_level() {
        return cid_one_level;
    }

    public String getCateName() {
        return cateName;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getDistanceToShow() {
        return distanceToShow;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getSaveMoney() {
        return saveMoney;
    }

    public String getAddress() {
        return address;
    }
}
