/*
 * Wraps the top-level category list for the nearby page. The getter returns null if nothing filled
 * the field.
 */
package cn.cyteza.mycoupon.ui.bean.http;

import cn.cyteza.mycoupon.ui.bean.discount.DiscountBigTypeBean;

import java.util.List;

/**
 * 周边顶部数据: 一级分类
 */
public class DiscountTopResultBean {
    private List<DiscountBigTypeBean> categories;

    public List<DiscountBigTypeBean> getCategories() {
        return categories;
    }
}
