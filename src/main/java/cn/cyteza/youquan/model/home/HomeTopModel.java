/*
 * Wraps the top of the home feed. In one response, content gathers banners, activity banners,
 * image blocks with hotspots, round shortcuts, hot goods, brands, the flash-sale entry and
 * real-time goods. HomeBlock holds an image with its size and a HotSpot list, and each HotSpot
 * gives a rectangle by position and size plus its own target fields. Every field stays null, 0 or
 * false unless filled reflectively.
 */
package cn.cyteza.youquan.model.home;

import cn.cyteza.youquan.model.BaseModel;
import cn.cyteza.youquan.model.brand.BrandShop;

import java.util.List;

/**
 * 首页"精选"顶部：广告、自定义区、热门、品牌、限时抢购与实时疯抢
 */
public class HomeTopModel extends BaseModel {
    private Content content;

    public Content getContent() {
        return content;
    }

    public static class Content {
        private List<BannerModel> bannerList;
        private List<CouponTopModel.NewUser> activityBanner;
        private List<HomeBlock> blockList;
        private List<DiyModel> diyList;
        private HotGoodsModel hot;
        /**
         * brandShopList uses the same BrandShop type as BrandListModel, so the more flag can mark
         * a more-brands tile here too.
         */
        private List<BrandShop> brandShopList;
        private CouponTopModel.SeckillBannerDto seckillBannerDto;
        /**
         * realGoods holds RealTimeGood, the type RealTimeGoodsModel also lists, so the same
         * reading code fits both.
         */
        private List<RealTimeGood> realGoods;
        /**
         * lasttime is all lower case, unlike the lastTime fields of SeckillBannerDto and
         * RealTimeGoodContent, so its getter is getLasttime.
         */
        private long lasttime;

        public List<BannerModel> getBannerList() {
            return bannerList;
        }

        public List<CouponTopModel.NewUser> getActivityBanner() {
            return activityBanner;
        }

        public List<HomeBlock> getBlockList() {
            return blockList;
        }

        public List<DiyModel> getDiyList() {
            return diyList;
        }

        public HotGoodsModel getHot() {
            return hot;
        }

        public List<BrandShop> getBrandShopList() {
            return brandShopList;
        }

        public CouponTopModel.SeckillBannerDto getSeckillBannerDto() {
            return seckillBannerDto;
        }

        public List<RealTimeGood> getRealGoods() {
            return realGoods;
        }

        public long getLasttime() {
            return lasttime;
        }
    }

    /**
     * 自定义区的一张图
     */
    public static class HomeBlock {
        private String banner;
        private int bannerWidth;
        private int bannerHeight;
        private List<HotSpot> hotspotList;

        public String getBanner() {
            return banner;
        }

        public int getBannerWidth() {
            return bannerWidth;
        }

        public int getBannerHeight() {
            return bannerHeight;
        }

        public List<HotSpot> getHotspotList() {
            return hotspotList;
        }
    }

    /**
     * 图上的点击区域
     */
    public static class HotSpot {
        private String id;
        private String title;
        private String content;
        private int topos;
        /**
         * Position and size are ints with no unit stated here; scaling them by a float ratio needs
         * a cast back, as (int) (100 * 0.5f) gives 50.
         */
        private int xcoordinate;
        private int ycoordinate;
        private int hotspotWidth;
        private int hotspotHeight;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public int getTopos() {
            return topos;
        }

        public int getXcoordinate() {
            return xcoordinate;
        }

        public int getYcoordinate() {
            return ycoordinate;
        }

        public int getHotspotWidth() {
            return hotspotWidth;
        }

        public int getHotspotHeight() {
            return hotspotHeight;
        }
    }
}
