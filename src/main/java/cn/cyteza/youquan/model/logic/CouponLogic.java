/*
 * Groups four static coupon requests. Each builds an InputData with the current userId from
 * UserLoginHelper plus its own fields. It then passes that to DM.process with the endpoint, an
 * empty InputMdData, false, the listener, the context and the shared header map, and the result
 * goes to the ITaskListener.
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
 * 优惠券的请求：领券、纠错、猜你喜欢、购物车查券
 */
public class CouponLogic {

    //猜你喜欢，分页
    public static void reqTBGuessYouLike(int pageNo, int pageSize, ITaskListener taskListener, Context context) {
        InputData inputData = new InputData();
        // getUserId() is read at call time, so a request carries whatever value it returns at that
        // moment.
        inputData.set("userId", UserLoginHelper.getUserId());
        // pageNo and pageSize are not checked here, so zero or negative values go out unchanged.
        inputData.set("pageNo", pageNo);
        inputData.set("pageSize", pageSize);
        DM.process("https://api.deals-app.example/goods/guessLike", inputData,
                new InputMdData(), false, taskListener, context, ReqHeader.getHeaderMap());
    }

    //领券：type 1 淘宝券 2 品牌券 3 品牌商品 4 天猫券
    public static void reqFetchCoupon(String type, String couponId, String itemId,
                                      ITaskListener taskListener, Context context) {
        InputData inputData = new InputData();
        inputData.set("userId", UserLoginHelper.getUserId());
        // type is a String here but an int in reqFeedbackCouponIssue, so the same field name
        // carries different kinds of value.
        inputData.set("type", type);
        inputData.set("couponId", couponId);
        inputData.set("itemId", itemId);
        DM.process("https://api.deals-app.example/customer/coupon/fetch", inputData,
                new InputMdData(), false, taskListener, context, ReqHeader.getHeaderMap());
    }

    //优惠券纠错：type 为纠错项
    public static void reqFeedbackCouponIssue(String couponId, String itemId, int type,
                                              ITaskListener taskListener, Context context) {
        InputData inputData = new InputData();
        inputData.set("userId", UserLoginHelper.getUserId());
        inputData.set("couponId", couponId);
        inputData.set("itemId", itemId);
        inputData.set("type", type);
        DM.process("https://api.deals-app.example/coupon/issue/add", inputData,
                new InputMdData(), false, taskListener, context, ReqHeader.getHeaderMap());
    }

    //购物车商品查券，itemIds 以逗号分隔
    public static void reqCarSearchCoupon(String itemIds, ITaskListener taskListener, Context context) {
        InputData inputData = new InputData();
        inputData.set("userId", UserLoginHelper.getUserId());
        // The ids are sent as one String; two items go as "123,456", and no trimming or removal of
        // duplicates happens here.
        inputData.set("itemIds", itemIds);
        DM.process("https://api.deals-app.example/coupon/cart/search", inputData,
                new InputMdData(), false, taskListener, context, ReqHeader.getHeaderMap());
    }
}
