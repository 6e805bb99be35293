/*
 * Holds no state, only three nested types used elsewhere: NewUser fills HomeTopModel's activity
 * banner, SeckillBannerDto its flash-sale entry, and SharePageUser both slots of DialogModel.
 */
package cn.cyteza.youquan.model.home;

/**
 * 首页活动图、弹框与限时抢购入口
 */
public class CouponTopModel {


    /**
     * 活动轮播
     */
    public static class NewUser {
        private String pic1;
        private String pos;
        /**
         * topos is an int while pos is a String, so the two are read separately; the same topos
         * and extraContent pair also appears in DiyModel and SharePageUser.
         */
        private int topos;
        private String tourl;
        private String content;
        private String extraContent;

        public String getPic1() {
            return pic1;
        }

        public String getPos() {
            return pos;
        }

        public int getTopos() {
            return topos;
        }

        public String getTourl() {
            return tourl;
        }

        public String getContent() {
            return content;
        }

        public String getExtraContent() {
            return extraContent;
        }
    }

    /**
     * 限时抢购入口，lastTime 为剩余秒数
     */
    public static class SeckillBannerDto {
        private String pic;
        /**
         * nextTime is text while lastTime is a long count, so only lastTime suits a countdown;
         * 3725 works out to 1 hour, 2 minutes and 5 seconds.
         */
        private String nextTime;
        private long lastTime;

        public String getPic() {
            return pic;
        }

        public String getNextTime() {
            return nextTime;
        }

        public long getLastTime() {
            return lastTime;
        }
    }

    /**
     * 首页弹框图片
     */
    public static class SharePageUser {
        private int showType;
        private String pic;
        /**
         * The size is two ints, so an aspect ratio needs floating division: 800 / 600 as ints
         * gives 1, while 800f / 600 gives about 1.33.
         */
        private int picWidth;
        private int picHeight;
        private String pos;
        private int topos;
        private String extraContent;
        private String title;

        public int getShowType() {
            return showType;
        }

        public String getPic() {
            return pic;
        }

        public int getPicWidth() {
            return picWidth;
        }

        public int getPicHeight() {
            return picHeight;
        }

        public String getPos() {
            return pos;
        }

        public int getTopos() {
            return topos;
        }

        public String getExtraContent() {
            return extraContent;
        }

        public String getTitle() {
            return title;
        }
    }
}
