/*
 * Holds one coupon list result: a union info block, a pair of counters, a list of header icon
 * strings and the CouponBean list itself. The union info block carries a title, icon, select
 * parameter and top picture. Both nested DTOs are static, so they can be built on their own.
 */
package cn.cyteza.mycoupon.ui.bean.http;

import cn.cyteza.mycoupon.ui.bean.CouponBean;

import java.util.List;

public class DiscountListResultBean {

    private UnionInfoDTO union_info;
    private SomeNumDTO some_num;
    private List<String> header_icons;
    /**
     * Declared without an access modifier, so classes in this package can read and assign it
     * directly, bypassing getList and setList.
     */
    List<CouponBean> list;

    public UnionInfoDTO getUnion_info() {
        return union_info;
    }

    public void setUnion_info(UnionInfoDTO union_info) {
        this.union_info = union_info;
    }

    public SomeNumDTO getSome_num() {
        return some_num;
    }

    public void setSome_num(SomeNumDTO some_num) {
        this.some_num = some_num;
    }

    public List<String> getHeader_icons() {
        return header_icons;
    }

    public void setHeader_icons(List<String> header_icons) {
        this.header_icons = header_icons;
    }

    public List<CouponBean> getList() {
        return list;
    }

    public void setList(List<CouponBean> list) {
        this.list = list;
    }

    public static class UnionInfoDTO {

        private String title;
        private String icon;
        /**
         * Kept as a plain String; this class neither builds nor checks it.
         */
        private String select_param;
        private String top_pic;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getSelect_param() {
            return select_param;
        }

        public void setSelect_param(String select_param) {
            this.select_param = select_param;
        }

        public String getTop_pic() {
            return top_pic;
        }

        public void setTop_pic(String top_pic) {
            this.top_pic = top_pic;
        }
    }

    /**
     * Both counters are ints that start at 0 when never set, so a 0 cannot be told apart from a
     * missing value.
     */
    public static class SomeNumDTO {

        private int buying_num;
        private int live_num;

        public int getLive_num() {
            return live_num;
        }

        public void setLive_num(int live_num) {
            this.live_num = live_num;
        }

        public int getBuying_num() {
            return buying_num;
        }

        public void setBuying_num(int buying_num) {
            this.buying_num = buying_num;
        }
    }
}
