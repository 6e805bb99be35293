/*
 * Wraps the single-goods response: goodsInfo carries the item's coupon link and an int match
 * value, while share reuses the nested ShareModel.ShareData type.
 */
package cn.cyteza.youquan.model.goods;

import cn.cyteza.youquan.model.BaseModel;
import cn.cyteza.youquan.model.ShareModel;

/**
 * 商品领券链接与分享
 */
public class SingleGoodsDetailModel extends BaseModel {
    private SingleGoodsDetailContent content;

    public SingleGoodsDetailContent getContent() {
        return content;
    }

    public static class SingleGoodsDetailContent {
        /**
         * Both parts stay null unless filled, so getGoodsInfo() and getShare() need null checks
         * before use.
         */
        private SingleDetail goodsInfo;
        private ShareModel.ShareData share;

        public SingleDetail getGoodsInfo() {
            return goodsInfo;
        }

        public ShareModel.ShareData getShare() {
            return share;
        }
    }

    public static class SingleDetail {
        private String itemCouponUrl;
        private int match;

        public String getItemCouponUrl() {
            return itemCouponUrl;
        }

        public int getMatch() {
            return match;
        }
    }
}
