/*
 * Wraps one brand-detail response whose content is a single BannerModel, the same shape the home
 * banners use.
 */
package cn.cyteza.youquan.model.brand;

import cn.cyteza.youquan.model.BaseModel;
import cn.cyteza.youquan.model.home.BannerModel;

/**
 * 品牌详情：品牌图、名称与在售商品
 */
public class BrandGoodsModel extends BaseModel {
    private BannerModel content;

    public BannerModel getContent() {
        return content;
    }
}
