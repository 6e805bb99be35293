/*
 * Wraps one list of MenuItemBean; the list reference is stored, not copied, so later changes made
 * through the caller's list show up here too.
 */
package cn.cyteza.mycoupon.ui.bean.home;

import java.util.List;

public class MenuBean {

    private List<MenuItemBean> indexIcon;

    public MenuBean(List<MenuItemBean> indexIcon) {
        this.indexIcon = indexIcon;
    }

    public List<MenuItemBean> getIndexIcon() {
        return indexIcon;
    }

    public void setIndexIcon(List<MenuItemBean> indexIcon) {
        this.indexIcon = indexIcon;
    }
}
