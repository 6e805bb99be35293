/*
 * Holds one static request for the search page's categories and keywords, sent through DM.process.
 */
package cn.cyteza.youquan.model.logic;

import android.content.Context;

import cn.cyteza.youquan.bean.InputData;
import cn.cyteza.youquan.bean.InputMdData;
import cn.cyteza.youquan.biz.DM;
import cn.cyteza.youquan.biz.ITaskListener;
import cn.cyteza.youquan.http.ReqHeader;

/**
 * 商品分类的请求
 */
public class GoodsCategoryLogic {

    //搜索页的分类与分类下的关键词
    public static void reqGoodsCategoryAndKey(ITaskListener taskListener, Context context) {
        // A fresh, empty InputData is sent, since this request takes no userId or other field.
        DM.process("https://api.deals-app.example/goods/category/keys", new InputData(),
                new InputMdData(), false, taskListener, context, ReqHeader.getHeaderMap());
    }
}
