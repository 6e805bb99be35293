/*
 * Read-only result of the product list request, exposed only through getters: a category menu and
 * the products of the current page. Each MenuDTO pairs a label with the sort_type value to send
 * back. Each ListDTO carries display fields for one product, with prices, distance and countdown
 * held as strings, so unset lists and fields read as null.
 */
package cn.cyteza.mycoupon.ui.bean;

import java.util.List;

/**
 * 联联商品列表 (v1/zby/product): 分类菜单 + 当前页商品
 */
public class LianlianListBean {

    private List<MenuDTO> menu;
    private List<ListDTO> list;

    public List<MenuDTO> getMenu() {
        return menu;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public static class MenuDTO {
        private String name;
        /**
         * 分类 id, 请求列表时作为 sort_type 传给服务器
         */
        private int sort_type;

        public String getName() {
            return name;
        }

        public int getSort_type() {
            return sort_type;
        }
    }

    public static class ListDTO {
        private int id;
        private String faceImg;
        private String productTitle;
        private String shareText;
        /**
         * Prices come as Strings here, unlike CouponBean's doubles, so parse them before any
         * arithmetic.
         */
        private String itemSalePrice;
        private String itemOriginPrice;
        private int channelSaleAmount;
        private String distanceToshow;
        /**
         * A separate flag from distanceToshow; the text is kept whatever the flag says.
         */
        private boolean distanceIsShow;
        /**
         * 剩余秒数, 空表示不倒计时
         */
        private String overTime;

        public int getId() {
            return id;
        }

        public String getFaceImg() {
            return faceImg;
        }

        public String getProductTitle() {
            return productTitle;
        }

        public String getShareText() {
            return shareText;
        }

        public String getItemSalePrice() {
            return itemSalePrice;
        }

        public String getItemOriginPrice() {
            return itemOriginPrice;
        }

        public int getChannelSaleAmount() {
            return channelSaleAmount;
        }

        public String getDistanceToshow() {
            return distanceToshow;
        }

        public boolean isDistanceIsShow() {
            return distanceIsShow;
        }

        /**
         * Returns the raw text, so check it for null or empty before parsing it as seconds.
         */
        public String getOverTime() {
            return overTime;
        }
    }
}
