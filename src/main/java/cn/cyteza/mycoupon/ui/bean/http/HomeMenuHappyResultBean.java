/*
 * Groups the nested DTOs that describe the home page happy-buy block and the newcomer and
 * big-member banners. The outer class holds no fields and only groups these types. The banner type
 * adds nothing to BannerBean, so anything that accepts a BannerBean also accepts it.
 */
package cn.cyteza.mycoupon.ui.bean.http;

import cn.cyteza.mycoupon.ui.bean.home.BannerBean;

import java.util.List;

/**
 * 首页开心购、新人专享、大会员的数据
 */
public class HomeMenuHappyResultBean {

    /**
     * 开心购: 倒计时与分类
     */
    public static class ChwlListDTO {
        /**
         * A long holding the countdown end. Its unit and epoch are not fixed by this class, so
         * confirm them before comparing it with System.currentTimeMillis().
         */
        private long end_at;
        private List<ClassificationDTO> classification;

        public long getEnd_at() {
            return end_at;
        }

        public List<ClassificationDTO> getClassification() {
            return classification;
        }

        public static class ClassificationDTO {
            private int id;
            private String c_name;

            public int getId() {
                return id;
            }

            public String getC_name() {
                return c_name;
            }
        }
    }

    /**
     * 开心购商品
     */
    public static class ChwlCommodityDTO {
        private int id;
        private String title;
        private String main_pic;
        /**
         * price and platform_price are doubles here, unlike the String prices in the coupon list
         * bean. They can be formatted directly, but they read 0.0 when absent.
         */
        private double price;
        private double platform_price;
        private String ratio;
        private int coupons_count;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getMain_pic() {
            return main_pic;
        }

        public double getPrice() {
            return price;
        }

        public double getPlatform_price() {
            return platform_price;
        }

        public String getRatio() {
            return ratio;
        }

        public int getCoupons_count() {
            return coupons_count;
        }
    }

    /**
     * 新人专享、大会员的 banner，与首页 banner 同形
     */
    public static class BannerDTO extends BannerBean {
    }
}
