/*
 * One product as used by the goods lists: identifiers, name and images, prices and coupon values,
 * sales, shop and link fields, plus an optional related special. Nearly every field is read-only.
 * pidType is the only field with a setter, and it has no getter in this class.
 */
package cn.cyteza.youquan.model;

/**
 * 单个商品（首页、专场、搜索、相似、猜你喜欢的列表项）
 */
public class SingleGoodsModel {
    private int id;
    private String productId;
    private String itemName;
    /**
     * hotPic is the picture CustomPaperAdapter shows on the home banner pages.
     */
    private String itemMainImg;
    private String hotPic;
    /**
     * Prices and coupon values are strings as delivered, so any arithmetic on them needs parsing
     * first.
     */
    private String itemPrice;
    private String couponPrice;
    private String couponValue;
    private String couponValueNum;
    /**
     * couponType is an int here, while CommonGoodsModel keeps its coupon type as a string.
     */
    private int couponType;
    private int itemMonthSale;
    private int platformType;
    private int goodsType;
    private int isZk;
    private int matchStatus;
    private boolean postFree;
    private String place;
    private String shopName;
    private String itemCouponUrl;
    private String taobaokeUrl;
    /**
     * Write-only in this class: setPidType sets it, and no getter reads it.
     */
    private int pidType;
    private int count;
    /**
     * Nested object with its own fields, read only through getRelateSpecialInfo.
     */
    private RelativeSpecialModel relateSpecialInfo;

    public int getId() {
        return id;
    }

    public String getProductId() {
        return productId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemMainImg() {
        return itemMainImg;
    }

    public String getHotPic() {
        return hotPic;
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public String getCouponValue() {
        return couponValue;
    }

    public String getCouponValueNum() {
        return couponValueNum;
    }

    public int getCouponType() {
        return couponType;
    }

    public int getItemMonthSale() {
        return itemMonthSale;
    }

    public int getPlatformType() {
        return platformType;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public int getIsZk() {
        return isZk;
    }

    public int getMatchStatus() {
        return matchStatus;
    }

    public boolean isPostFree() {
        return postFree;
    }

    public String getPlace() {
        return place;
    }

    public String getShopName() {
        return shopName;
    }

    public String getItemCouponUrl() {
        return itemCouponUrl;
    }

    public String getTaobaokeUrl() {
        return taobaokeUrl;
    }

    public void setPidType(int pidType) {
        this.pidType = pidType;
    }

    public RelativeSpecialModel getRelateSpecialInfo() {
        return relateSpecialInfo;
    }

    /**
     * 列表的商品总数，放在每页的第一个商品上
     */
    public int getCount() {
        return count;
    }

    /**
     * 商品关联的专场
     */
    public static class RelativeSpecialModel {
        /**
         * All fields have getters only, and nothing in this class sets them.
         */
        private int type;
        private String title;
        private String specialTitle;
        private String specialLanguage;
        private String specialContent;
        private int specialFlag;
        private int onlineGoodNum;

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getSpecialTitle() {
            return specialTitle;
        }

        public String getSpecialLanguage() {
            return specialLanguage;
        }

        public String getSpecialContent() {
            return specialContent;
        }

        public int getSpecialFlag() {
            return specialFlag;
        }

        public int getOnlineGoodNum() {
            return onlineGoodNum;
        }
    }
}
