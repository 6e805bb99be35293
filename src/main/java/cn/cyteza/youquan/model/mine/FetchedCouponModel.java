/*
 * Holds a list of coupon entries in content. Each FetchedCoupon carries int type codes, display
 * strings and a millisecond timestamp, all exposed through getters only.
 */
package cn.cyteza.youquan.model.mine;

import cn.cyteza.youquan.model.BaseModel;

import java.util.List;

/**
 * 我领取的优惠券（浏览记录也用同一条目）
 */
public class FetchedCouponModel extends BaseModel {
    private List<FetchedCoupon> content;

    public List<FetchedCoupon> getContent() {
        return content;
    }

    /**
     * Read-only: the fields have getters and no setters, so an unset int reads 0, a boolean false
     * and a String null.
     */
    public static class FetchedCoupon {
        /** 1 淘宝券 2 品牌券 3 品牌商品 4 天猫券 */
        private int type;
        /** 商品id或品牌id */
        private String relatedId;
        /** 品牌券的品牌id */
        private String relatedContent;
        private String title;
        private String logo;
        /** 价格，如 "￥39.9" */
        private String price;
        /** 券面值，如 "10元券" */
        private String des;
        /** 有效期说明 */
        private String expireDay;
        /** 2 为已过期 */
        private int isexpire;
        /** 1 淘宝 2 天猫 */
        private int platformType;
        private String taokeUrl;
        /** 领取或浏览的时间（毫秒） */
        private long createTime;
        private boolean postFree;

        public int getType() {
            return type;
        }

        public String getRelatedId() {
            return relatedId;
        }

        public String getRelatedContent() {
            return relatedContent;
        }

        public String getTitle() {
            return title;
        }

        public String getLogo() {
            return logo;
        }

        public String getPrice() {
            return price;
        }

        public String getDes() {
            return des;
        }

        public String getExpireDay() {
            return expireDay;
        }

        /**
         * Only 2 is documented as expired, so a check should compare with 2 rather than treat any
         * nonzero value as expired.
         */
        public int getIsexpire() {
            return isexpire;
        }

        public int getPlatformType() {
            return platformType;
        }

        public String getTaokeUrl() {
            return taokeUrl;
        }

        /**
         * A long here, unlike the String createTime in MineCollectModel.
         */
        public long getCreateTime() {
            return createTime;
        }

        public boolean isPostFree() {
            return postFree;
        }

    }
}
