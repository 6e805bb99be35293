/*
 * Holds one banner entry; BrandGoodsModel uses it as a brand's content, while HomeTopModel and
 * HomeBomModel list it as banners.
 */
package cn.cyteza.youquan.model.home;

import cn.cyteza.youquan.model.CommonGoodsModel;

import java.util.List;

/**
 * 首页广告：点击按 bannerType 跳转，品牌广告带一排商品
 */
public class BannerModel {
    private int bannerType;
    private String brandId;
    private String quanAppadid;
    private String pic;
    private String title;
    private String extraContent;
    /**
     * goodsList holds CommonGoodsModel items, a different type from the SingleGoodsModel lists in
     * the other home models, so the two cannot share one typed list.
     */
    private List<CommonGoodsModel> goodsList;

    public int getBannerType() {
        return bannerType;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getQuanAppadid() {
        return quanAppadid;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public String getExtraContent() {
        return extraContent;
    }

    public List<CommonGoodsModel> getGoodsList() {
        return goodsList;
    }
}
