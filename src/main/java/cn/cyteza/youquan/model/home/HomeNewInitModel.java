/*
 * Wraps the home-initialization response: content carries the first-level categories, hot
 * keywords, a String-to-Integer pidMap, several Js strings and a set of feature switches. No field
 * has a setter, so each stays null, 0 or false unless filled reflectively, and a switch that was
 * not filled reads as that default.
 */
package cn.cyteza.youquan.model.home;

import cn.cyteza.youquan.model.BaseModel;

import java.util.List;
import java.util.Map;

/**
 * 首页初始化：开关、脚本、热搜词与分类
 */
public class HomeNewInitModel extends BaseModel {
    private Content content;

    public Content getContent() {
        return content;
    }

    public static class Content {
        private List<CouponDailyUpdateModel.Category> categoryList;
        private List<String> keywords;
        /**
         * Values are boxed Integers: get() on an absent key returns null, and unboxing that into
         * an int throws NullPointerException, so check for null first.
         */
        private Map<String, Integer> pidMap;
        /**
         * The Js fields are plain Strings with no checks here; an empty or null value must be
         * handled by whoever reads them.
         */
        private String androidTaoBaoJs;
        private String androidCrawlTaoBaoJs;
        private String androidJs;
        private String androidCouponJs;
        /**
         * The switches differ in type: most are Strings, which are compared with equals rather
         * than ==, tbDetailPageSwitch is an int, and the last two are booleans.
         */
        private String androidShoppingCartJsSwitch;
        private String androidBaichuanFlag;
        private String tbAndroidStatus;
        private String tbAndroidClientSwitch;
        private String tbSwitch;
        private String shoppingCartSwitch;
        private int tbDetailPageSwitch;
        private boolean searchOpenWindowSwitch;
        private boolean tbAuthorizeSwitch;

        public List<CouponDailyUpdateModel.Category> getCategoryList() {
            return categoryList;
        }

        public List<String> getKeywords() {
            return keywords;
        }

        public Map<String, Integer> getPidMap() {
            return pidMap;
        }

        public String getAndroidTaoBaoJs() {
            return androidTaoBaoJs;
        }

        public String getAndroidCrawlTaoBaoJs() {
            return androidCrawlTaoBaoJs;
        }

        public String getAndroidJs() {
            return androidJs;
        }

        public String getAndroidCouponJs() {
            return androidCouponJs;
        }

        public String getAndroidShoppingCartJsSwitch() {
            return androidShoppingCartJsSwitch;
        }

        public String getAndroidBaichuanFlag() {
            return androidBaichuanFlag;
        }

        public String getTbAndroidStatus() {
            return tbAndroidStatus;
        }

        public String getTbAndroidClientSwitch() {
            return tbAndroidClientSwitch;
        }

        public String getTbSwitch() {
            return tbSwitch;
        }

        public String getShoppingCartSwitch() {
            return shoppingCartSwitch;
        }

        public int getTbDetailPageSwitch() {
            return tbDetailPageSwitch;
        }

        public boolean isSearchOpenWindowSwitch() {
            return searchOpenWindowSwitch;
        }

        public boolean isTbAuthorizeSwitch() {
            return tbAuthorizeSwitch;
        }
    }
}
