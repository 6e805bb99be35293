package cn.cyteza.youquan.model;

/**
 * 单个商品（首页、专场、搜索、相似、猜你喜欢的列表项）
 */
public class SingleGoodsModel {
    private int id;
    private String productId;
    private String itemName;
    private String itemMainImg;
    private String hotPic;
    private String itemPrice;
    private String couponPrice;
    private String couponValue;
    private String couponValueNum;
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
    private int pidType;
    private int count;
    private RelativeSpecialModel relateSpecialInfo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemMainImg() {
        return itemMainImg;
    }

    public void setItemMainImg(String itemMainImg) {
        this.itemMainImg = itemMainImg;
    }

    public String getHotPic() {
        return hotPic;
    }

    public void setHotPic(String hotPic) {
        this.hotPic = hotPic;
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(String itemPrice) {
        this.itemPrice = itemPrice;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getCouponValue() {
        return couponValue;
    }

    public void setCouponValue(String couponValue) {
        this.couponValue = couponValue;
    }

    public String getCouponValueNum() {
        return couponValueNum;
    }

    public void setCouponValueNum(String couponValueNum) {
        this.couponValueNum = couponValueNum;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public int getItemMonthSale() {
        return itemMonthSale;
    }

    public void setItemMonthSale(int itemMonthSale) {
        this.itemMonthSale = itemMonthSale;
    }

    public int getPlatformType() {
        return platformType;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public int getIsZk() {
        return isZk;
    }

    public void setIsZk(int isZk) {
        this.isZk = isZk;
    }

    public int getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(int matchStatus) {
        this.matchStatus = matchStatus;
    }

    public boolean isPostFree() {
        return postFree;
    }

    public void setPostFree(boolean postFree) {
        this.postFree = postFree;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getItemCouponUrl() {
        return itemCouponUrl;
    }

    public void setItemCouponUrl(String itemCouponUrl) {
        this.itemCouponUrl = itemCouponUrl;
    }

    public String getTaobaokeUrl() {
        return taobaokeUrl;
    }

    public void setTaobaokeUrl(String taobaokeUrl) {
        this.taobaokeUrl = taobaokeUrl;
    }

    public int getPidType() {
        return pidType;
    }

    public void setPidType(int pidType) {
        this.pidType = pidType;
    }

    public RelativeSpecialModel getRelateSpecialInfo() {
        return relateSpecialInfo;
    }

    public void setRelateSpecialInfo(RelativeSpecialModel relateSpecialInfo) {
        this.relateSpecialInfo = relateSpecialInfo;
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

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSpecialTitle() {
            return specialTitle;
        }

        public void setSpecialTitle(String specialTitle) {
            this.specialTitle = specialTitle;
        }

        public String getSpecialLanguage() {
            return specialLanguage;
        }

        public void setSpecialLanguage(String specialLanguage) {
            this.specialLanguage = specialLanguage;
        }

        public String getSpecialContent() {
            return specialContent;
        }

        public void setSpecialContent(String specialContent) {
            this.specialContent = specialContent;
        }

        public int getSpecialFlag() {
            return specialFlag;
        }

        public void setSpecialFlag(int specialFlag) {
            this.specialFlag = specialFlag;
        }

        public int getOnlineGoodNum() {
            return onlineGoodNum;
        }

        public void setOnlineGoodNum(int onlineGoodNum) {
            this.onlineGoodNum = onlineGoodNum;
        }
    }
}
