/*
 * Wraps one page of goods: content holds a GuessContent whose guessLikeList is a list of
 * SingleGoodsModel.
 */
package cn.cyteza.youquan.model.mine;

import cn.cyteza.youquan.model.BaseModel;
import cn.cyteza.youquan.model.SingleGoodsModel;

import java.util.List;

/**
 * 猜你喜欢的一页商品
 */
public class GuessYouLikeModel extends BaseModel {
    private GuessContent content;

    public GuessContent getContent() {
        return content;
    }

    /**
     * Adds one level of nesting, so callers reach the list through
     * getContent().getGuessLikeList().
     */
    public static class GuessContent {
        private List<SingleGoodsModel> guessLikeList;

        public List<SingleGoodsModel> getGuessLikeList() {
            return guessLikeList;
        }

    }
}
