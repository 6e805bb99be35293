/*
 * Holds search results from two sources side by side, a list of store entries and a list of
 * CouponBean items, each set and read independently.
 */
package cn.cyteza.mycoupon.ui.bean.http;

import cn.cyteza.mycoupon.ui.bean.CouponBean;

import java.util.List;

public class SearchAppResultBean {

    private List<StoreDataDTO> storeData;
    private List<CouponBean> tbkData;

    public List<CouponBean> getTbkData() {
        return tbkData;
    }

    public void setTbkData(List<CouponBean> tbkData) {
        this.tbkData = tbkData;
    }

    public List<StoreDataDTO> getStoreData() {
        return storeData;
    }

    public void setStoreData(List<StoreDataDTO> storeData) {
        this.storeData = storeData;
    }

    /**
     * Static nested store entry with an int id, a name, a logo and a ratio_asc string; the int id
     * defaults to 0 when unset.
     */
    public static class StoreDataDTO {

        private int id;
        private String s_name;
        private String logo;
        /**
         * Held as a String, so this class does no numeric handling or ordering on it.
         */
        private String ratio_asc;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getS_name() {
            return s_name;
        }

        public void setS_name(String s_name) {
            this.s_name = s_name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getRatio_asc() {
            return ratio_asc;
        }

        public void setRatio_asc(String ratio_asc) {
            this.ratio_asc = ratio_asc;
        }
    }
}
