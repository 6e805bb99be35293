/*
 * Carries one page of a shop listing together with the filter choices shown beside it. Four
 * FilterType lists and a FilterCondition holding price and deal_type lists describe the available
 * filters. The recommend and shops_list fields each hold ShopsListDTO entries, and every entry
 * pairs a shop's DiscountListItemBean with its list of DealsDTO deals. last_shop_id is kept as a
 * String alongside the lists.
 */
package cn.cyteza.mycoupon.ui.bean.http;

import cn.cyteza.mycoupon.ui.bean.discount.DiscountListItemBean;
import cn.cyteza.mycoupon.ui.view.discount_sort.entity.FilterType;

import java.util.List;

public class DiscountAllListResultBean {

    /**
     * child_cates, radii, regions and ai_sort share the FilterType element type, so one piece of
     * code can render any of them; each stays null if never set.
     */
    private List<FilterType> child_cates;
    private List<FilterType> radii;
    private List<FilterType> regions;
    private List<FilterType> ai_sort;
    private FilterCondition filter_condition;
    /**
     * recommend and shops_list use the same ShopsListDTO shape, so a shop entry from either list
     * is read the same way.
     */
    private List<ShopsListDTO> recommend;
    private List<ShopsListDTO> shops_list;
    /**
     * Stored as an opaque String; nothing in this class derives or checks it.
     */
    private String last_shop_id;

    public List<ShopsListDTO> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<ShopsListDTO> recommend) {
        this.recommend = recommend;
    }

    public List<ShopsListDTO> getShops_list() {
        return shops_list;
    }

    public void setShops_list(List<ShopsListDTO> shops_list) {
        this.shops_list = shops_list;
    }

    public List<FilterType> getChild_cates() {
        return child_cates;
    }

    public void setChild_cates(List<FilterType> child_cates) {
        this.child_cates = child_cates;
    }

    public List<FilterType> getRadii() {
        return radii;
    }

    public void setRadii(List<FilterType> radii) {
        this.radii = radii;
    }

    public List<FilterType> getRegions() {
        return regions;
    }

    public void setRegions(List<FilterType> regions) {
        this.regions = regions;
    }

    public List<FilterType> getAi_sort() {
        return ai_sort;
    }

    public void setAi_sort(List<FilterType> ai_sort) {
        this.ai_sort = ai_sort;
    }

    public FilterCondition getFilter_condition() {
        return filter_condition;
    }

    public void setFilter_condition(FilterCondition filter_condition) {
        this.filter_condition = filter_condition;
    }

    public String getLast_shop_id() {
        return last_shop_id;
    }

    public void setLast_shop_id(String last_shop_id) {
        this.last_shop_id = last_shop_id;
    }

    /**
     * Static nested, so it can be created without a DiscountAllListResultBean; the deals list and
     * shop info are set independently and either may be null.
     */
    public static class ShopsListDTO {

        private List<DealsDTO> deals;

        private DiscountListItemBean shopInfo;

        public DiscountListItemBean getShopInfo() {
            return shopInfo;
        }

        public void setShopInfo(DiscountListItemBean shopInfo) {
            this.shopInfo = shopInfo;
        }

        public List<DealsDTO> getDeals() {
            return deals;
        }

        public void setDeals(List<DealsDTO> deals) {
            this.deals = deals;
        }
    }
    /**
     * Unlike ShopsListDTO, this is an inner (non-static) class, so creating a DealsDTO directly
     * needs an enclosing instance, written as outer.new DealsDTO().
     */
    public class DealsDTO {

        private String dealGroupId;
        /**
         * plat_rate and discountPrice are Strings, so any numeric comparison or arithmetic needs
         * parsing by the caller; dealType is an int that defaults to 0.
         */
        private String plat_rate;
        private String dealTitle;
        private String discountPrice;
        private int dealType;

        public String getDealGroupId() {
            return dealGroupId;
        }

        public void setDealGroupId(String dealGroupId) {
            this.dealGroupId = dealGroupId;
        }

        public String getPlat_rate() {
            return plat_rate;
        }

        public void setPlat_rate(String plat_rate) {
            this.plat_rate = plat_rate;
        }

        public String getDealTitle() {
            return dealTitle;
        }

        public void setDealTitle(String dealTitle) {
            this.dealTitle = dealTitle;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public int getDealType() {
            return dealType;
        }

        public void setDealType(int dealType) {
            this.dealType = dealType;
        }
    }
    /**
     * Also an inner (non-static) class; it groups the two filter lists that sit under
     * filter_condition rather than at the top level.
     */
    public class FilterCondition {
        private List<FilterType> price;
        private List<FilterType> deal_type;

        public List<FilterType> getPrice() {
            return price;
        }

        public void setPrice(List<FilterType> price) {
            this.price = price;
        }

        public List<FilterType> getDeal_type() {
            return deal_type;
        }

        public void setDeal_type(List<FilterType> deal_type) {
            this.deal_type = deal_type;
        }
    }
}
