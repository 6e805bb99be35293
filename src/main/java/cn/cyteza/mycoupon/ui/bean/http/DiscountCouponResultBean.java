/*
 * Carries one store's group-buy list: the store header, reused as a DiscountListItemBean, and a
 * list of deals. Every deal value, prices and ratio included, is a String, so code can show them
 * as given but must parse them before comparing or computing.
 */
package cn.cyteza.mycoupon.ui.bean.http;

import cn.cyteza.mycoupon.ui.bean.discount.DiscountListItemBean;

import java.util.List;

/**
 * 店铺的团单列表
 */
public class DiscountCouponResultBean {
    /**
     * The store header is typed as the list-item bean, so the same object can feed a list row
     * without conversion.
     */
    private DiscountListItemBean shopInfo;
    private List<DealsDTO> deals;

    public DiscountListItemBean getShopInfo() {
        return shopInfo;
    }

    public List<DealsDTO> getDeals() {
        return deals;
    }

    public static class DealsDTO {
        private String dealTitle;
        private String defaultPic;
        private String discountRatio;
        private String commission;
        private String finalPrice;
        private String marketPrice;
        private String discountPrice;
        private String click_url;

        public String getDealTitle() {
            return dealTitle;
        }

        public String getDefaultPic() {
            return defaultPic;
        }

        public String getDiscountRatio() {
            return discountRatio;
        }

        public String getCommission() {
            return commission;
        }

        public String getFinalPrice() {
            return finalPrice;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public String getClick_url() {
            return click_url;
        }
    }
}
