package cn.cyteza.youquan.model.goods;

import cn.cyteza.youquan.model.BaseModel;

import java.util.List;

/**
 * 搜索页的商品分类与分类下的关键词
 */
public class GoodsCategoryModel extends BaseModel {
    private List<GoodsCategory> content;

    public List<GoodsCategory> getContent() {
        return content;
    }

    /**
     * type is the category's name; keys are the search keywords listed under it.
     */
    public static class GoodsCategory {
        private String type;
        private List<String> keys;

        public String getType() {
            return type;
        }

        public List<String> getKeys() {
            return keys;
        }
    }
}
