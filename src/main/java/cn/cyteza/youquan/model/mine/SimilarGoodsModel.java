/*
 * Holds a page of similar goods as a list of SingleGoodsModel on top of BaseModel; getContent
 * returns null until setContent is called.
 */
package cn.cyteza.youquan.model.mine;

import cn.cyteza.youquan.model.BaseModel;
import cn.cyteza.youquan.model.SingleGoodsModel;

import java.util.List;

public class SimilarGoodsModel extends BaseModel {
    private List<SingleGoodsModel> content;

    public List<SingleGoodsModel> getContent() {
        return content;
    }

    public void setContent(List<SingleGoodsModel> content) {
        this.content = content;
    }
}
