/*
 * Wraps one flash-sale round: content gives the three round times, a countdown and the goods, and
 * each SaleGoods carries ids, name, image, two prices, coupon data and stock.
 */
package cn.cyteza.youquan.model.home;

import cn.cyteza.youquan.model.BaseModel;

import java.util.List;

/**
 * 限时抢购的一场（上一场、本场或下一场）
 */
public class LimitSalesModel extends BaseModel {
    private Content content;

    public Content getContent() {
        return content;
    }

    /**
     * times 为"上一场,本场,下一场"的开抢时间；lastTime 为到本场结束或下一场开始的秒数
     */
    public static class Content {
        /**
         * times is one comma-joined String; for example "10:00,12:00,14:00" split on commas gives
         * previous, current and next, so reading index 2 needs at least three parts.
         */
        private String times;
        private long lastTime;
        private List<SaleGoods> list;

        public String getTimes() {
            return times;
        }

        public long getLastTime() {
            return lastTime;
        }

        public List<SaleGoods> getList() {
            return list;
        }
    }

    /**
     * saleCouponType 为"1"时有券；stock 为剩余件数
     */
    public static class SaleGoods {
        private String saleGoodsId;
        private String productId;
        private String shopId;
        private String itemName;
        private String itemMainImg;
        /**
         * itemPrice and salePrice are Strings and need parsing before any arithmetic.
         */
        private String itemPrice;
        private String salePrice;
        /**
         * saleCouponType is a String, so the coupon test is "1".equals(saleCouponType), which is
         * false for null or any other value.
         */
        private String saleCouponType;
        private String itemCouponUrl;
        private int stock;

        public String getSaleGoodsId() {
            return saleGoodsId;
        }

        public String getProductId() {
            return productId;
        }

        public String getShopId() {
            return shopId;
        }

        public String getItemName() {
            return itemName;
        }

        public String getItemMainImg() {
            return itemMainImg;
        }

        public String getItemPrice() {
            return itemPrice;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public String getSaleCouponType() {
            return saleCouponType;
        }

        public String getItemCouponUrl() {
            return itemCouponUrl;
        }

        public int getStock() {
            return stock;
        }
    }
}
