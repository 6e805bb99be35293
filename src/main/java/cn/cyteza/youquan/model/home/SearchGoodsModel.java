package cn.cyteza.youquan.model.home;

import cn.cyteza.youquan.model.BaseModel;
import cn.cyteza.youquan.model.SingleGoodsModel;

import java.util.List;

/**
 * 关键字搜索商品：one page of goods, the recommendations shown with them, related keywords and
 * the exact match. The goods search sends its recommendations as rem_list, the special sale's
 * keyword search as remGoods.
 */
public class SearchGoodsModel extends BaseModel {
    private SearchGoodsContent content;

    public SearchGoodsContent getContent() {
        return content;
    }

    public void setContent(SearchGoodsContent content) {
        this.content = content;
    }

    public static class SearchGoodsContent {
        private SingleGoodsModel accurate;
        private List<String> keywords;
        private List<SingleGoodsModel> list;
        private List<SingleGoodsModel> rem_list;
        private List<SingleGoodsModel> remGoods;
        private int searchType;
        private int isChangeKeyword;

        public SingleGoodsModel getAccurate() {
            return accurate;
        }

        public void setAccurate(SingleGoodsModel accurate) {
            this.accurate = accurate;
        }

        public List<String> getKeywords() {
            return keywords;
        }

        public void setKeywords(List<String> keywords) {
            this.keywords = keywords;
        }

        public List<SingleGoodsModel> getList() {
            return list;
        }

        public void setList(List<SingleGoodsModel> list) {
            this.list = list;
        }

        public List<SingleGoodsModel> getRem_list() {
            return rem_list;
        }

        public void setRem_list(List<SingleGoodsModel> rem_list) {
            this.rem_list = rem_list;
        }

        public List<SingleGoodsModel> getRemGoods() {
            return remGoods;
        }

        public void setRemGoods(List<SingleGoodsModel> remGoods) {
            this.remGoods = remGoods;
        }

        public int getSearchType() {
            return searchType;
        }

        public void setSearchType(int searchType) {
            this.searchType = searchType;
        }

        public int getIsChangeKeyword() {
            return isChangeKeyword;
        }

        public void setIsChangeKeyword(int isChangeKeyword) {
            this.isChangeKeyword = isChangeKeyword;
        }
    }
}
