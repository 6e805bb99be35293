/*
 * Wraps a keyword search response whose content holds a single accurate match, the page list, two
 * recommendation lists, related keywords and two int flags.
 */
package cn.cyteza.youquan.model.home;

import cn.cyteza.youquan.model.BaseModel;
import cn.cyteza.youquan.model.SingleGoodsModel;

import java.util.List;

/**
 * 关键字搜索商品：一页商品、随之显示的推荐商品、相关关键字与精确匹配的商品。
 * 商品搜索的推荐放在 rem_list 中，专场的关键字搜索放在 remGoods 中。
 */
public class SearchGoodsModel extends BaseModel {
    private SearchGoodsContent content;

    public SearchGoodsContent getContent() {
        return content;
    }

    public static class SearchGoodsContent {
        /**
         * accurate is one SingleGoodsModel, not a list, and stays null unless filled, so check it
         * before showing a top match.
         */
        private SingleGoodsModel accurate;
        private List<String> keywords;
        private List<SingleGoodsModel> list;
        private List<SingleGoodsModel> rem_list;
        private List<SingleGoodsModel> remGoods;
        private int searchType;
        /**
         * searchType and isChangeKeyword are ints, not booleans, so any test compares them against
         * a number; their values are not defined here.
         */
        private int isChangeKeyword;

        public SingleGoodsModel getAccurate() {
            return accurate;
        }

        public List<String> getKeywords() {
            return keywords;
        }

        public List<SingleGoodsModel> getList() {
            return list;
        }

        public List<SingleGoodsModel> getRem_list() {
            return rem_list;
        }

        public List<SingleGoodsModel> getRemGoods() {
            return remGoods;
        }

        public int getSearchType() {
            return searchType;
        }

        public int getIsChangeKeyword() {
            return isChangeKeyword;
        }
    }
}
