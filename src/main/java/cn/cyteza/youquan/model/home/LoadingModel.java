/*
 * Wraps the splash-poster response: content is a list of LoadingData, each giving two pictures, a
 * show period, a showType, a click target and its content and productId.
 */
package cn.cyteza.youquan.model.home;

import java.util.List;

import cn.cyteza.youquan.model.BaseModel;

/**
 * 启动页海报
 */
public class LoadingModel extends BaseModel {

    private List<LoadingData> content;

    public List<LoadingData> getContent() {
        return content;
    }

    public static class LoadingData {
        /** 海报图与预加载的图 */
        private String pic1;
        private String pic2;
        /** 展示时段 (毫秒) */
        private long startTime;
        /**
         * Being longs, the period bounds hold millisecond counts far past the int limit of
         * 2147483647, so keep them in long when comparing.
         */
        private long endTime;
        /** 1 每次, 2 每天一次, 3 每次, 4 每个用户一次 */
        private int showType;
        /** 点击跳转类型, 0 为不跳转 */
        private int topos;
        /**
         * toUrl, content and productId are all Strings with no check here; which of them a click
         * uses depends on topos.
         */
        private String toUrl;
        private String content;
        private String productId;

        public String getPic1() {
            return pic1;
        }

        public String getPic2() {
            return pic2;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getShowType() {
            return showType;
        }

        public int getTopos() {
            return topos;
        }

        public String getToUrl() {
            return toUrl;
        }

        public String getContent() {
            return content;
        }

        public String getProductId() {
            return productId;
        }
    }
}
