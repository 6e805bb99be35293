/*
 * Holds one response of the commodity list call: a list of stores and a page of coupon
 * commodities, each held as a list of nested DTOs. Nothing in these classes sets a field, so every
 * getter returns whatever was filled in from outside, or null for lists and strings and 0 for ints
 * when nothing was.
 */
package cn.cyteza.mycoupon.ui.bean.http;

import java.util.List;

/**
 * v1/commodity/list: 门店列表(无参数时)和一页优惠券商品
 */
public class CouponListResultBean {

    /**
     * The class comment ties this list to calls made without parameters. The getter returns the
     * stored list itself, so a change one caller makes is seen by every other holder of this bean.
     */
    private List<StoreListDTO> storeList;
    private List<CommoditiyDTO> commoditiy;

    public List<StoreListDTO> getStoreList() {
        return storeList;
    }

    public List<CommoditiyDTO> getCommoditiy() {
        return commoditiy;
    }

    public static class StoreListDTO {
        private int id;
        private String s_name;

        public int getId() {
            return id;
        }

        public String getS_name() {
            return s_name;
        }
    }

    public static class CommoditiyDTO {
        private int id;
        private String title;
        private String sub_title;
        private String main_pic;
        /**
         * Price, VIP price and ratio are Strings, so any arithmetic on them needs parsing first. A
         * null here reaches the caller unchanged.
         */
        private String price;
        private String vip_price;
        private int sale_num;
        private int coupons_count;
        private String ratio;
        /**
         * 1 券详情 2 h5 链接
         */
        private int jump_type;
        /**
         * This field goes with jump_type above. An int field that is never filled reads 0, which
         * matches neither documented value, so a caller branching on jump_type needs a fallback
         * case.
         */
        private String h5_link;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSub_title() {
            return sub_title;
        }

        public String getMain_pic() {
            return main_pic;
        }

        public String getPrice() {
            return price;
        }

        public String getVip_price() {
            return vip_price;
        }

        public int getSale_num() {
            return sale_num;
        }

        public int getCoupons_count() {
            return coupons_count;
        }

        public String getRatio() {
            return ratio;
        }

        public int getJump_type() {
            return jump_type;
        }

        public String getH5_link() {
            return h5_link;
        }
    }
}
