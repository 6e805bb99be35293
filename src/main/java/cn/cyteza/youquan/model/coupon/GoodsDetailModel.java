/*
 * Wraps the goods-detail response: content holds the item's pictures, sales, shipping, shop
 * scores, coupon and recommended goods, and the nested Coupon groups the price and coupon fields.
 * Neither nested class has a setter or constructor, so each field keeps its default of null, 0 or
 * false unless filled reflectively. Check the lists and the coupon for null before use.
 */
package cn.cyteza.youquan.model.coupon;

import cn.cyteza.youquan.model.BaseModel;
import cn.cyteza.youquan.model.SingleGoodsModel;

import java.util.List;

/**
 * 商品详情
 */
public class GoodsDetailModel extends BaseModel {
    private Data content;

    public Data getContent() {
        return content;
    }

    /**
     * shopLevel 为"描述#服务#物流"，1 高 0 平 其他低
     */
    public static class Data {
        private String title;
        private List<String> coverPics;
        private int shopType;
        private Coupon coupon;
        private int monthSales;
        private String place;
        private boolean postFree;
        private boolean shopShowFlag;
        private String shopPic;
        private String shopName;
        /**
         * The three scores are Strings, so comparing or averaging them needs parsing first, and
         * empty or non-numeric text makes Double.parseDouble throw NumberFormatException.
         */
        private String itemScore;
        private String serviceScore;
        private String deliveryScore;
        /**
         * Splitting on '#' yields three parts in the order description, service, delivery; for
         * example "1#0#2" reads high, flat, low, since any value other than 1 or 0 counts as low.
         */
        private String shopLevel;
        private List<String> detailPics;
        private List<SingleGoodsModel> recommendGoods;

        public String getTitle() {
            return title;
        }

        public List<String> getCoverPics() {
            return coverPics;
        }

        public int getShopType() {
            return shopType;
        }

        public Coupon getCoupon() {
            return coupon;
        }

        public int getMonthSales() {
            return monthSales;
        }

        public String getPlace() {
            return place;
        }

        public boolean isPostFree() {
            return postFree;
        }

        public boolean isShopShowFlag() {
            return shopShowFlag;
        }

        public String getShopPic() {
            return shopPic;
        }

        public String getShopName() {
            return shopName;
        }

        public String getItemScore() {
            return itemScore;
        }

        public String getServiceScore() {
            return serviceScore;
        }

        public String getDeliveryScore() {
            return deliveryScore;
        }

        public String getShopLevel() {
            return shopLevel;
        }

        public List<String> getDetailPics() {
            return detailPics;
        }

        public List<SingleGoodsModel> getRecommendGoods() {
            return recommendGoods;
        }
    }

    /**
     * Every amount here is a String, not a number, so arithmetic needs parsing: new
     * BigDecimal("19.9") keeps the cents exactly, where a double can round.
     */
    public static class Coupon {
        private String price;
        private String couponPrice;
        private String couponValueNum;
        private String couponDisplay;
        private String couponUrl;

        public String getPrice() {
            return price;
        }

        public String getCouponPrice() {
            return couponPrice;
        }

        public String getCouponValueNum() {
            return couponValueNum;
        }

        public String getCouponDisplay() {
            return couponDisplay;
        }

        public String getCouponUrl() {
            return couponUrl;
        }
    }
}
