/*
 * Read-only holder of a product's id, picture, prices, coupon text and match status. Prices,
 * coupon value and coupon type are kept as strings exactly as received, while matchStatus is an
 * int.
 */
package cn.cyteza.youquan.model;

/**
 * 品牌广告下的商品
 */
public class CommonGoodsModel {
    private String productId;
    private String pic;
    private String salePrice;
    private String couponPrice;
    private String couponValueShow;
    private String couponType;
    private int matchStatus;

    public String getProductId() {
        return productId;
    }

    public String getPic() {
        return pic;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public String getCouponValueShow() {
        return couponValueShow;
    }

    public String getCouponType() {
        return couponType;
    }

    public int getMatchStatus() {
        return matchStatus;
    }
}
