/*
 * Holds one benefit group for the non-member page: a title, a subtitle and a list of rows, each
 * with an icon, a title and a description.
 */
package cn.cyteza.mycoupon.ui.bean.member;

import java.io.Serializable;
import java.util.List;

/**
 * 会员首页（未开通会员）的一组权益：标题、副标题和权益列表
 */
public class TopMemberBean implements Serializable {
    private String title;
    private String subtitle;
    private List<ListDTO> list;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public List<ListDTO> getList() {
        return list;
    }

    /**
     * ListDTO also implements Serializable, so a TopMemberBean can be serialized together with its
     * rows. The outer class's interface alone would not cover the elements.
     */
    public static class ListDTO implements Serializable {
        private String icon;
        private String title;
        private String desc;

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }
    }
}
