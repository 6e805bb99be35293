/*
 * One entry in a member benefit group, Serializable. The only constructor sets just isSupplement,
 * so every other field stays null or 0 unless it is filled from outside this class, and a filler
 * built with true carries no title, icon or jump data.
 */
package cn.cyteza.mycoupon.ui.bean;

import java.io.Serializable;

/**
 * 会员权益分组里的一项；isSupplement 为补位的空项
 */
public class MemberChildEntity implements Serializable {
    private String title;
    private String sub_title;
    private String icon;
    /**
     * 1 tab跳转 2 app内部跳转 3 h5跳转 4 淘宝sdk调用
     */
    private int jump_type;
    /**
     * 跳转参数（JSON 字符串）
     */
    private String extras;
    private boolean isSupplement;

    public MemberChildEntity(boolean isSupplement) {
        this.isSupplement = isSupplement;
    }

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getIcon() {
        return icon;
    }

    public int getJump_type() {
        return jump_type;
    }

    public String getExtras() {
        return extras;
    }

    public boolean isSupplement() {
        return isSupplement;
    }
}
