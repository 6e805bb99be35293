/*
 * Wraps a brand-list response whose content is a list of BrandShop entries.
 */
package cn.cyteza.youquan.model.brand;

import cn.cyteza.youquan.model.BaseModel;

import java.util.List;

/**
 * 品牌列表
 */
public class BrandListModel extends BaseModel {
    private List<BrandShop> content;

    public List<BrandShop> getContent() {
        return content;
    }
}
