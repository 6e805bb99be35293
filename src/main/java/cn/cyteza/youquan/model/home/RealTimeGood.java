/*
 * Holds one real-time item, listed by RealTimeGoodsModel and HomeTopModel: id, name, image, price,
 * coupon amounts, monthly sales and a postFree flag.
 */
package cn.cyteza.youquan.model.home;

/**
 * 实时疯抢的商品
 */
public class RealTimeGood {
    private String productId;
    private String itemName;
    private String itemMainImg;
    private String itemPrice;
    private String couponPrice;
    private String couponValueNum;
    private int couponType;
    /**
     * platformType is a boxed Integer, unlike the int couponType, so it can be null, and unboxing
     * it into an int then throws NullPointerException.
     */
    private Integer platformType;
    private int itemMonthSale;
    private boolean postFree;

    public String getProductId() {
        return productId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemMainImg() {
        return itemMainImg;
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public String getCouponValueNum() {
        return couponValueNum;
    }

    public int getCouponType() {
        return couponType;
    }

    public Integer getPlatformType() {
        return platformType;
    }

    public int getItemMonthSale() {
        return itemMonthSale;
    }

    public boolean isPostFree() {
        return postFree;
    }
}
