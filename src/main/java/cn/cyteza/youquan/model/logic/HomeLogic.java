/*
 * Each static method here builds one request: it creates a fresh InputData, sets the parameters as
 * key-value pairs, and passes it to DM.process. The call also carries a fixed URL, an empty
 * InputMdData, false, the caller's ITaskListener, a Context and ReqHeader.getHeaderMap(). Some
 * requests add the current user id from UserLoginHelper, and the list requests add paging and a
 * sort type. The class holds no state of its own, so each call is independent and the caller
 * decides the order of requests.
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
 * 首页、专场、实时疯抢与搜索的请求
 */
public class HomeLogic {

    //首页初始化：开关、脚本、分类
    public static void reqHomeInit(ITaskListener taskListener, Context context) {
        InputData inputData = new InputData();
        // UserLoginHelper.getUserId() is read when the method runs, so a request made before login
        // carries whatever it returns at that moment; the same holds for every method here that
        // sets userId.
        inputData.set("userId", UserLoginHelper.getUserId());
        // The empty InputMdData, false and the header map are the same in every call in this
        // class; only reqTaobaoSearch differs, passing null where the others pass a Context.
        DM.process("https://api.deals-app.example/home/init", inputData,
                new InputMdData(), false, taskListener, context, ReqHeader.getHeaderMap());
    }

    //首页弹框
    public static void reqHomeDialog(ITaskListener taskListener, Context context) {
        InputData inputData = new InputData();
        inputData.set("userId", UserLoginHelper.getUserId());
        DM.process("https://api.deals-app.example/home/dialog", inputData,
                new InputMdData(), false, taskListener, context, ReqHeader.getHeaderMap());
    }

    //启动页、首页浮层
    public static void reqLoading(ITaskListener taskListener, Context context) {
        InputData inputData = new InputData();
        inputData.set("userId", UserLoginHelper.getUserId());
        DM.process("https://api.deals-app.example/home/loading", inputData,
                new InputMdData(), false, taskListener, context, ReqHeader.getHeaderMap());
    }

    //首页"全部"顶部：banner、热门、实时疯抢、品牌
    public static void reqHomeTopData(ITaskListener taskListener, Context context) {
        InputData inputData = new InputData();
        inputData.set("userId", UserLoginHelper.getUserId());
        DM.process("https://api.deals-app.example/home/top", inputData,
                new InputMdData(), false, taskListener, context, ReqHeader.getHeaderMap());
    }

    //分类下的商品，type为排序
    public static void reqHomeBomData(String categoryId, int pageNo, int type,
                                      ITaskListener taskListener, Context context) {
        // For example, categoryId "12", pageNo 3 and type 1 go out as categoryId=12, pageNo=3,
        // pageSize=20, type=1; the page size is fixed here, while the special-list methods take it
        // from the caller.
        InputData inputData = new InputData();
        inputData.set("categoryId", categoryId);
        inputData.set("pageNo", pageNo);
        inputData.set("pageSize", 20);
        inputData.set("type", type);
        DM.process("https://api.deals-app.example/home/category/goods", inputData,
                new InputMdData(), false, taskListener, context, ReqHeader.getHeaderMap());
    }

    //实时疯抢
    public static void reqRealSals(int pageNo, ITaskListener taskListener, Context context) {
        // Sends only paging, with pageSize fixed at 20 and no user id.
        InputData inputData = new InputData();
        inputData.set("pageNo", pageNo);
        inputData.set("pageSize", 20);
        DM.process("https://api.deals-app.example/sales/realtime", inputData,
                new InputMdData(), false, taskListener, context, ReqHeader.getHeaderMap());
    }

    //限时抢购商品的库存减一
    public static void reqLimitSalesReduce(String saleGoodsId, int num,
                                           ITaskListener taskListener, Context context) {
        InputData inputData = new InputData();
        inputData.set("userId", UserLoginHelper.getUserId());
        // saleGoodsId and num are sent as given, along with the current user id.
        inputData.set("saleGoodsId", saleGoodsId);
        inputData.set("num", num);
        DM.process("https://api.deals-app.example/sales/limit/reduce", inputData,
                new InputMdData(), false, taskListener, context, ReqHeader.getHeaderMap());
    }

    //限时抢购的一场：type -1 上一场、0 本场、1 下一场
    public static void reqLimitSales(int type, ITaskListener taskListener, Context context) {
        InputData inputData = new InputData();
        inputData.set("userId", UserLoginHelper.getUserId());
        // type is sent unchanged; only -1, 0 and 1 are described, and no other value is filtered
        // out here.
        inputData.set("type", type);
        DM.process("https://api.deals-app.example/sales/limit", inputData,
                new InputMdData(), false, taskListener, context, ReqHeader.getHeaderMap());
    }

    //品牌列表
    public static void reqBrandList(ITaskListener taskListener, Context context) {
        InputData inputData = new InputData();
        // The InputData stays empty, so only the header map goes with this request.
        DM.process("https://api.deals-app.example/brand/list", inputData,
                new InputMdData(), false, taskListener, context, ReqHeader.getHeaderMap());
    }

    //品牌详情与在售商品
    public static void reqBrandGoods(String brandId, ITaskListener taskListener, Context context) {
        InputData inputData = new InputData();
        inputData.set("brandId", brandId);
        DM.process("https://api.deals-app.example/brand/goods", inputData,
                new InputMdData(), false, taskListener, context, ReqHeader.getHeaderMap());
    }

    //专场：按分类
    public static void reqSpecialByCategoryId(String categoryId, int pageNo, int pageSize,
                                              ITaskListener taskListener, Context context) {
        InputData inputData = new InputData();
        // pageSize comes from the caller here, unlike reqHomeBomData, reqRealSals and reqKeyGoods,
        // which fix it at 20.
        inputData.set("categoryId", categoryId);
        inputData.set("pageNo", pageNo);
        inputData.set("pageSize", pageSize);
        DM.process("https://api.deals-app.example/special/category", inputData,
                new InputMdData(), false, taskListener, context, ReqHeader.getHeaderMap());
    }

    //专场：按专场ID
    public static void reqSpecialByItemId(String itemId, int pageNo, int pageSize,
                                          ITaskListener taskListener, Context context) {
        InputData inputData = new InputData();
        inputData.set("itemId", itemId);
        inputData.set("pageNo", pageNo);
        inputData.set("pageSize", pageSize);
        DM.process("https://api.deals-app.example/special/item", inputData,
                new InputMdData(), false, taskListener, context, ReqHeader.getHeaderMap());
    }

    //专场：按关键字，type为排序
    public static void reqSpecialKeyWord(String keyword, String itemId, int pageNo, int pageSize, int type,
                                         ITaskListener taskListener, Context context) {
        InputData inputData = new InputData();
        // keyword and itemId are both set on every call, together with paging and the sort type;
        // neither is checked or dropped here.
        inputData.set("keyword", keyword);
        inputData.set("itemId", itemId);
        inputData.set("pageNo", pageNo);
        inputData.set("pageSize", pageSize);
        inputData.set("type", type);
        DM.process("https://api.deals-app.example/special/keyword", inputData,
                new InputMdData(), false, taskListener, context, ReqHeader.getHeaderMap());
    }

    //关键字搜索商品，type为排序
    public static void reqKeyGoods(String keyword, int pageNo, int type,
                                   ITaskListener taskListener, Context context) {
        InputData inputData = new InputData();
        // Unlike reqSpecialKeyWord, this one adds the user id and fixes pageSize at 20: keyword
        // "shoes", pageNo 2, type 0 gives userId, keyword=shoes, pageNo=2, pageSize=20, type=0.
        inputData.set("userId", UserLoginHelper.getUserId());
        inputData.set("keyword", keyword);
        inputData.set("pageNo", pageNo);
        inputData.set("pageSize", 20);
        inputData.set("type", type);
        DM.process("https://api.deals-app.example/search/goods", inputData,
                new InputMdData(), false, taskListener, context, ReqHeader.getHeaderMap());
    }

    //联想词
    public static void reqExtendKeys(String keyword, ITaskListener taskListener, Context context) {
        InputData inputData = new InputData();
        // Only the keyword is sent, with no user id or paging.
        inputData.set("keyword", keyword);
        DM.process("https://api.deals-app.example/search/extendKeys", inputData,
                new InputMdData(), false, taskListener, context, ReqHeader.getHeaderMap());
    }

    //关键字是否直达某个页面
    public static void reqSearchKeyJump(String keyword, ITaskListener taskListener, Context context) {
        InputData inputData = new InputData();
        // Sends just the keyword, like reqExtendKeys, but to a different path.
        inputData.set("keyword", keyword);
        DM.process("https://api.deals-app.example/search/keyJump", inputData,
                new InputMdData(), false, taskListener, context, ReqHeader.getHeaderMap());
    }

    //剪切板里的淘宝标题搜索
    public static void reqTaobaoSearch(String keyword, ITaskListener taskListener) {
        InputData inputData = new InputData();
        inputData.set("keyword", keyword);
        // The method takes no Context, so null is passed in its place to DM.process.
        DM.process("https://api.deals-app.example/search/taobao", inputData,
                new InputMdData(), false, taskListener, null, ReqHeader.getHeaderMap());
    }
}
