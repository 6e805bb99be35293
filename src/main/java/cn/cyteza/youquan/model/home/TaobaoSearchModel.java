/*
 * Wraps the clipboard search response; content holds one accurate SingleGoodsModel and a list of
 * the same type.
 */
package cn.cyteza.youquan.model.home;

import cn.cyteza.youquan.model.BaseModel;
import cn.cyteza.youquan.model.SingleGoodsModel;

import java.util.List;

/**
 * 剪切板淘宝搜索：an exact match in accurate, otherwise the fuzzy list in searchGoodsDtoList.
 */
public class TaobaoSearchModel extends BaseModel {
    private Data content;

    public Data getContent() {
        return content;
    }

    public static class Data {
        /**
         * Both fields use SingleGoodsModel, so an exact hit and a fuzzy hit can go through the
         * same item code.
         */
        private SingleGoodsModel accurate;
        private List<SingleGoodsModel> searchGoodsDtoList;

        public SingleGoodsModel getAccurate() {
            return accurate;
        }

        public List<SingleGoodsModel> getSearchGoodsDtoList() {
            return searchGoodsDtoList;
        }
    }
}
