/*
 * Holds the user's collected coupon goods as a list in content. Each CollectGoods is read-only and
 * keeps prices, coupon value and end time as Strings, with int type codes and the collection date
 * as a String.
 */
package cn.cyteza.youquan.model.mine;

import cn.cyteza.youquan.model.BaseModel;

import java.util.List;

/**
 * 收藏的优惠券商品
 */
public class MineCollectModel extends BaseModel {
    private List<CollectGoods> content;

    public List<CollectGoods> getContent() {
        return content;
    }

    /**
     * Getters only, so an unset String reads null and an unset int 0.
     */
    public static class CollectGoods {
        private String itemId;
        private String title;
        private String pic;
        private String price;
        /** 券后价 */
        private String couponPrice;
        private String couponValueNum;
        private String couponEndTime;
        private String couponUrl;
        private int couponType;
        /** 1 淘宝 2 天猫 */
        private int shopType;
        /**
         * type and couponType are separate ints, and their values are not described in this class.
         */
        private int type;
        /** 收藏日期，分组标题 */
        private String createTime;
        /**
         * postFree reads false when not set.
         */
        private boolean postFree;

        public String getItemId() {
            return itemId;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public String getPrice() {
            return price;
        }

        public String getCouponPrice() {
            return couponPrice;
        }

        public String getCouponValueNum() {
            return couponValueNum;
        }

        public String getCouponEndTime() {
            return couponEndTime;
        }

        public String getCouponUrl() {
            return couponUrl;
        }

        public int getCouponType() {
            return couponType;
        }

        public int getShopType() {
            return shopType;
        }

        public int getType() {
            return type;
        }

        /**
         * createTime is a String, not a number, so grouping by it works on the text as received.
         */
        public String getCreateTime() {
            return createTime;
        }

        public boolean isPostFree() {
            return postFree;
        }

    }
}
