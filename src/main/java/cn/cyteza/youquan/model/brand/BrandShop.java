/*
 * Holds one brand tile built through its constructor: id, name, logo, picture and the more flag.
 * No setter exists, so the values fixed at construction never change, and both HomeTopModel and
 * BrandListModel list it.
 */
package cn.cyteza.youquan.model.brand;

/**
 * 品牌，more 为"更多品牌"入口
 */
public class BrandShop {
    private String brandId;
    private String brandName;
    private String logo;
    private String pic;
    private boolean more;

    public BrandShop(String brandId, String brandName, String logo, String pic, boolean more) {
        this.brandId = brandId;
        this.brandName = brandName;
        this.logo = logo;
        this.pic = pic;
        this.more = more;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getLogo() {
        return logo;
    }

    public boolean isMore() {
        return more;
    }
}
