package cn.cyteza.youquan.model.mine;

import cn.cyteza.youquan.model.BaseModel;

import java.util.List;

/**
 * 收藏的优惠券商品
 */
public class MineCollectModel extends BaseModel {
    private List<CollectGoods> content;

    public List<CollectGoods> getContent() {
        return content;
    }

    public void setContent(List<CollectGoods> content) {
        this.content = content;
    }

    public static class CollectGoods {
        private String itemId;
        private String title;
        private String pic;
        private String price;
        /** 券后价 */
        private String couponPrice;
        private String couponValueNum;
        private String couponEndTime;
        private String couponUrl;
        private int couponType;
        /** 1 淘宝 2 天猫 */
        private int shopType;
        private int type;
        /** 收藏日期，分组标题 */
        private String createTime;
        private boolean postFree;

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCouponPrice() {
            return couponPrice;
        }

        public void setCouponPrice(String couponPrice) {
            this.couponPrice = couponPrice;
        }

        public String getCouponValueNum() {
            return couponValueNum;
        }

        public void setCouponValueNum(String couponValueNum) {
            this.couponValueNum = couponValueNum;
        }

        public String getCouponEndTime() {
            return couponEndTime;
        }

        public String getCouponUrl() {
            return couponUrl;
        }

        public int getCouponType() {
            return couponType;
        }

        public void setCouponType(int couponType) {
            this.couponType = couponType;
        }

        public int getShopType() {
            return shopType;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public boolean isPostFree() {
            return postFree;
        }

        public void setPostFree(boolean postFree) {
            this.postFree = postFree;
        }
    }
}
