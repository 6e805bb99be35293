/*
 * Wraps one special-sale result: content holds the goods list, a second goods list remGoods, a
 * list of related keywords and the isChangeKeyword flag.
 */
package cn.cyteza.youquan.model.special;

import cn.cyteza.youquan.model.BaseModel;
import cn.cyteza.youquan.model.SingleGoodsModel;

import java.util.List;

/**
 * 专场商品
 */
public class SpecialSaleModel extends BaseModel {
    private SpecialContent content;

    public SpecialContent getContent() {
        return content;
    }

    /**
     * isChangeKeyword 为"0"时相关词去搜索页
     */
    public static class SpecialContent {
        private List<SingleGoodsModel> goods;
        private List<SingleGoodsModel> remGoods;
        private List<String> keywords;
        /**
         * isChangeKeyword is a String, so compare it with "0" as text, not as a number.
         */
        private String isChangeKeyword;

        public List<SingleGoodsModel> getGoods() {
            return goods;
        }

        public List<SingleGoodsModel> getRemGoods() {
            return remGoods;
        }

        public List<String> getKeywords() {
            return keywords;
        }

        public String getIsChangeKeyword() {
            return isChangeKeyword;
        }
    }
}
