/*
 * Reports a goods click by passing ViewHelper.onTagClick a tag made of "YQSP", the type number, a
 * hyphen and the model's product id. A null model reports nothing.
 */
package cn.cyteza.youquan.view.helper;

import cn.cyteza.youquan.model.SingleGoodsModel;
import cn.cyteza.youquan.view.ViewHelper;

/**
 * 专场商品点击统计
 */
public class ClickEventHelper {
    //type 1 首页，2 专场页
    public static void recordSpecialClick(SingleGoodsModel model, int type) {
        if (model == null) return;
        ViewHelper.onTagClick("YQSP" + type + "-" + model.getProductId());
    }
}
