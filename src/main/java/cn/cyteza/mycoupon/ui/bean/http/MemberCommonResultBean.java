/*
 * Holds membership page data: one MemberInfo block and a list of TopMemberBean entries. MemberInfo
 * carries a top title, a description, a saving text, and a VIP price with its unit. Both the outer
 * class and MemberInfo are Serializable.
 */
package cn.cyteza.mycoupon.ui.bean.http;

import cn.cyteza.mycoupon.ui.bean.member.TopMemberBean;

import java.io.Serializable;
import java.util.List;

public class MemberCommonResultBean implements Serializable {
    private MemberInfo other;
    private List<TopMemberBean> un_vip_list;

    /**
     * MemberInfo is an inner (non-static) class, so it keeps a hidden link to its enclosing
     * MemberCommonResultBean. Creating one directly needs outer.new MemberInfo(), and serializing
     * it also writes that enclosing object.
     */
    public class MemberInfo implements Serializable {
        private String top_title;
        private String top_desc;
        private String top_kesheng;
        /**
         * Price and its unit are separate Strings, so the class keeps no numeric price and never
         * combines the two.
         */
        private String vip_price;
        private String vip_price_unit;

        public String getTop_title() {
            return top_title;
        }

        public void setTop_title(String top_title) {
            this.top_title = top_title;
        }

        public String getTop_desc() {
            return top_desc;
        }

        public void setTop_desc(String top_desc) {
            this.top_desc = top_desc;
        }

        public String getTop_kesheng() {
            return top_kesheng;
        }

        public void setTop_kesheng(String top_kesheng) {
            this.top_kesheng = top_kesheng;
        }

        public String getVip_price() {
            return vip_price;
        }

        public void setVip_price(String vip_price) {
            this.vip_price = vip_price;
        }

        public String getVip_price_unit() {
            return vip_price_unit;
        }

        public void setVip_price_unit(String vip_price_unit) {
            this.vip_price_unit = vip_price_unit;
        }
    }

    public MemberInfo getOther() {
        return other;
    }

    public void setOther(MemberInfo other) {
        this.other = other;
    }

    public List<TopMemberBean> getUn_vip_list() {
        return un_vip_list;
    }

    public void setUn_vip_list(List<TopMemberBean> un_vip_list) {
        this.un_vip_list = un_vip_list;
    }
}
