/*
 * Holds one page of the home bottom feed: footer coupons plus two lists of DTOs that each pair an
 * icon with an equal_value. Unlike most response beans here, every field has a setter, so the
 * object can also be built or patched in code rather than only read.
 */
package cn.cyteza.mycoupon.ui.bean.http;

import cn.cyteza.mycoupon.ui.bean.CouponBean;

import java.util.List;

/**
 * v2/indexdtk 按 material_id 分页的结果
 */
public class HomeBotResultBean {

    private List<CouponBean> footerCoupon;
    private List<FreeListDTO> freeList;
    private List<UnionListDTO> unionList;

    public List<CouponBean> getFooterCoupon() {
        return footerCoupon;
    }

    public void setFooterCoupon(List<CouponBean> footerCoupon) {
        this.footerCoupon = footerCoupon;
    }

    public List<FreeListDTO> getFreeList() {
        return freeList;
    }

    public void setFreeList(List<FreeListDTO> freeList) {
        this.freeList = freeList;
    }

    public List<UnionListDTO> getUnionList() {
        return unionList;
    }

    public void setUnionList(List<UnionListDTO> unionList) {
        this.unionList = unionList;
    }

    public static class FreeListDTO {
        private String icon;
        private String title;
        /**
         * A double, so a missing value reads 0.0 rather than null, and callers cannot tell an
         * absent value from a real zero.
         */
        private double equal_value;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public double getEqual_value() {
            return equal_value;
        }

        public void setEqual_value(double equal_value) {
            this.equal_value = equal_value;
        }
    }

    public static class UnionListDTO {
        /**
         * UnionListDTO has only icon and equal_value, with no title. It cannot be rendered from
         * the same fields as FreeListDTO.
         */
        private String icon;
        private double equal_value;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public double getEqual_value() {
            return equal_value;
        }

        public void setEqual_value(double equal_value) {
            this.equal_value = equal_value;
        }
    }
}
