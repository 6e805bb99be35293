/*
 * Read-only menu entry with getters only. type picks the target, and store_id or taobao_link
 * carries the matching argument. indexIconDTO nests another MenuItemBean, so an entry can hold its
 * icon data in a child object.
 */
package cn.cyteza.mycoupon.ui.bean.home;

/**
 * 首页菜单 icon; type 1 淘宝首页, 2 核销券(store_id), 3 网页(taobao_link)
 */
public class MenuItemBean {
    private String title;
    private String sub_title;
    private String icon;
    private String tips;
    private int type;
    /**
     * Used with type 2, per the class note; with other types it reads 0 unless the data sets it.
     */
    private int store_id;
    private String taobao_link;
    /**
     * is_need_login and is_need_vip are ints, so callers compare them with a value rather than
     * test them as booleans.
     */
    private int is_need_login;
    private int is_need_vip;
    private String sub_link_title;
    private String sub_link_btn_title;
    private String sub_link;
    /** MenuItemProvider 读取的 icon 数据 */
    private MenuItemBean indexIconDTO;

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getIcon() {
        return icon;
    }

    public String getTips() {
        return tips;
    }

    public int getType() {
        return type;
    }

    public int getStore_id() {
        return store_id;
    }

    public String getTaobao_link() {
        return taobao_link;
    }

    public int getIs_need_login() {
        return is_need_login;
    }

    public int getIs_need_vip() {
        return is_need_vip;
    }

    public String getSub_link_title() {
        return sub_link_title;
    }

    public String getSub_link_btn_title() {
        return sub_link_btn_title;
    }

    public String getSub_link() {
        return sub_link;
    }

    public MenuItemBean getIndexIconDTO() {
        return indexIconDTO;
    }
}
