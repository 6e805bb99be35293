/*
 * Wraps the real-time goods response: a list of RealTimeGood, the type
 * HomeTopModel.Content.realGoods also uses, with a long lastTime countdown beside it.
 */
package cn.cyteza.youquan.model.home;

import cn.cyteza.youquan.model.BaseModel;

import java.util.List;

/**
 * 实时疯抢
 */
public class RealTimeGoodsModel extends BaseModel {
    private RealTimeGoodContent content;

    public RealTimeGoodContent getContent() {
        return content;
    }

    /**
     * lastTime 为本轮剩余秒数
     */
    public static class RealTimeGoodContent {
        private long lastTime;
        private List<RealTimeGood> list;

        public long getLastTime() {
            return lastTime;
        }

        public List<RealTimeGood> getList() {
            return list;
        }
    }
}
