/*
 * Groups three static goods requests; each sets the current userId and itemId in InputData, adds
 * type for the two detail requests, and passes it to DM.process with the shared header map and
 * listener.
 */
package cn.cyteza.youquan.model.logic;

import android.content.Context;

import cn.cyteza.youquan.bean.InputData;
import cn.cyteza.youquan.bean.InputMdData;
import cn.cyteza.youquan.biz.DM;
import cn.cyteza.youquan.biz.ITaskListener;
import cn.cyteza.youquan.http.ReqHeader;
import cn.cyteza.youquan.model.UserLoginHelper;

/**
 * 商品详情的请求
 */
public class GoodsLogic {

    //商品的领券链接与分享内容
    public static void reqSingleGoodsDetail(String itemId, int type, ITaskListener taskListener, Context context) {
        InputData inputData = new InputData();
        inputData.set("userId", UserLoginHelper.getUserId());
        inputData.set("itemId", itemId);
        // type is sent as the int given; its values are not checked here.
        inputData.set("type", type);
        // reqSingleGoodsDetail and reqGoodsDetail send identical fields and differ only in the
        // endpoint, which alone decides which detail comes back.
        DM.process("https://api.deals-app.example/goods/detail", inputData,
                new InputMdData(), false, taskListener, context, ReqHeader.getHeaderMap());
    }

    //商品详情页：图片、券、店铺与推荐商品
    public static void reqGoodsDetail(String itemId, int type, ITaskListener taskListener, Context context) {
        InputData inputData = new InputData();
        inputData.set("userId", UserLoginHelper.getUserId());
        inputData.set("itemId", itemId);
        inputData.set("type", type);
        DM.process("https://api.deals-app.example/goods/coupon/detail", inputData,
                new InputMdData(), false, taskListener, context, ReqHeader.getHeaderMap());
    }

    //收藏商品
    public static void reqCollectGoods(String itemId, ITaskListener taskListener, Context context) {
        InputData inputData = new InputData();
        inputData.set("userId", UserLoginHelper.getUserId());
        inputData.set("itemId", itemId);
        // Collecting sends no type, so only userId and itemId go out.
        DM.process("https://api.deals-app.example/collect/add", inputData,
                new InputMdData(), false, taskListener, context, ReqHeader.getHeaderMap());
    }
}
