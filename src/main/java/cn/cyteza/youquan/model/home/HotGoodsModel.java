/*
 * Holds a single SingleGoodsModel list, reached through HomeTopModel.Content.getHot().
 */
package cn.cyteza.youquan.model.home;

import cn.cyteza.youquan.model.SingleGoodsModel;

import java.util.List;

/**
 * 热门商品
 */
public class HotGoodsModel {
    private List<SingleGoodsModel> goodsList;

    public List<SingleGoodsModel> getGoodsList() {
        return goodsList;
    }
}
