/*
 * Holds no state, only two nested category types: HomeNewInitModel lists Category as first-level
 * categories and HomeBomModel lists SubCategory as second-level ones.
 */
package cn.cyteza.youquan.model.home;

/**
 * 首页分类与二级分类
 */
public class CouponDailyUpdateModel {


    /**
     * 一级分类
     */
    public static class Category {
        private String categoryId;
        private String categoryName;

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }
    }

    /**
     * 二级分类
     */
    public static class SubCategory {
        /**
         * SubCategory is not a subclass of Category, so a list of one cannot hold the other.
         */
        private String categoryId;
        private String categoryName;
        private String pic;

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getPic() {
            return pic;
        }
    }
}
