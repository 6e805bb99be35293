/*
 * Read-only category with id and name, both Strings.
 */
package cn.cyteza.mycoupon.ui.bean.discount;

/**
 * 周边一级分类
 */
public class DiscountBigTypeBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
