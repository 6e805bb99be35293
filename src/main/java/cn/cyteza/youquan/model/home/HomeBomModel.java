/*
 * Wraps a category response whose content bundles goods, banners, an int pidType and second-level
 * categories of type CouponDailyUpdateModel.SubCategory.
 */
package cn.cyteza.youquan.model.home;

import cn.cyteza.youquan.model.BaseModel;
import cn.cyteza.youquan.model.SingleGoodsModel;

import java.util.List;

/**
 * 分类下的一页商品
 */
public class HomeBomModel extends BaseModel {
    private Content content;

    public Content getContent() {
        return content;
    }

    public static class Content {
        /**
         * The goods here are SingleGoodsModel, while each BannerModel in bannerList carries its
         * own CommonGoodsModel list, so the two goods sources are different types.
         */
        private List<SingleGoodsModel> goodsList;
        private List<BannerModel> bannerList;
        private int pidType;
        private List<CouponDailyUpdateModel.SubCategory> secondCategoryList;

        public List<SingleGoodsModel> getGoodsList() {
            return goodsList;
        }

        public List<BannerModel> getBannerList() {
            return bannerList;
        }

        public int getPidType() {
            return pidType;
        }

        public List<CouponDailyUpdateModel.SubCategory> getSecondCategoryList() {
            return secondCategoryList;
        }
    }
}
