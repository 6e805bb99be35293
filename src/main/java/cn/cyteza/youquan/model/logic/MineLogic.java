/*
 * Builds and sends the account-area requests: feedback, sign-in, points, coupons, browse history,
 * favourites, user profile and style, and lottery. Each static method fills a fresh InputData with
 * named parameters and hands it to DM.process with a fixed endpoint URL, an empty InputMdData,
 * false, and the caller's listener and context. Nothing is kept between calls. Most methods read
 * the user id from UserLoginHelper, and the two browse-history methods read it from SPUtil's saved
 * login info. Every req-prefixed method also passes ReqHeader's header map, while every
 * request-prefixed one uses the DM.process overload without it.
 */
package cn.cyteza.youquan.model.logic;

import android.content.Context;
import android.text.TextUtils;

import cn.cyteza.youquan.bean.InputData;
import cn.cyteza.youquan.bean.InputMdData;
import cn.cyteza.youquan.biz.DM;
import cn.cyteza.youquan.biz.ITaskListener;
import cn.cyteza.youquan.http.ReqHeader;
import cn.cyteza.youquan.model.UserLoginHelper;
import cn.cyteza.youquan.utils.AppUtils;
import cn.cyteza.youquan.utils.SPUtil;

public class MineLogic {

    /**
     * Sends the feedback text together with device details from AppUtils: system version, device
     * model, app version and serial number. type is fixed at 1 and isyq at 0, so every submission
     * carries the same values for those two keys.
     */
    public static void reqAdviceBack(String content, ITaskListener taskListener, Context context) {
        InputData inputData = new InputData();
        inputData.set("userId", UserLoginHelper.getUserId());
        inputData.set("type", 1);
        inputData.set("content", content);
        inputData.set("isyq", 0);
        inputData.set("clientVersion", AppUtils.getSystemVersion());
        inputData.set("clientInfo", AppUtils.getDeviceModel());
        inputData.set("ver", AppUtils.getAppVersion());
        inputData.set("serialNum", AppUtils.getDeviceSerial());
        DM.process("https://api.deals-app.example/customer/advice/add", inputData,
                new InputMdData(), false, taskListener, context, ReqHeader.getHeaderMap());
    }

    /**
     * The flag is forwarded unchanged alongside the user id; nothing here checks its range.
     */
    public static void reqSign(int flag, ITaskListener taskListener, Context context) {
        InputData inputData = new InputData();
        inputData.set("userId", UserLoginHelper.getUserId());
        inputData.set("flag", flag);
        DM.process("https://api.deals-app.example/customer/mainsign", inputData,
                new InputMdData(), false, taskListener, context, ReqHeader.getHeaderMap());
    }

    /**
     * Asks for one page of goods with page size fixed at 20 and no user id in the parameters.
     */
    public static void reqSignRecommendGoods(int pageNo, ITaskListener taskListener, Context context) {
        InputData inputData = new InputData();
        inputData.set("pageNo", pageNo);
        inputData.set("pageSize", 20);
        DM.process("https://api.deals-app.example/goods/list", inputData,
                new InputMdData(), false, taskListener, context, ReqHeader.getHeaderMap());
    }

    /**
     * noticeStatus goes out under the key "notice" without any validation.
     */
    public static void reqSignSetting(int noticeStatus, ITaskListener taskListener, Context context) {
        InputData inputData = new InputData();
        inputData.set("userId", UserLoginHelper.getUserId());
        inputData.set("notice", noticeStatus);

        DM.process("https://api.deals-app.example/customer/sign/notice", inputData,
                new InputMdData(), false, taskListener, context, ReqHeader.getHeaderMap());
    }

    /**
     * Page size is fixed at 20, so callers page through results only by changing pageNo.
     */
    public static void reqScoreList(int pageNo, ITaskListener taskListener, Context context) {
        InputData inputData = new InputData();
        inputData.set("userId", UserLoginHelper.getUserId());
        inputData.set("pageNo", pageNo);
        inputData.set("pageSize", 20);
        DM.process("https://api.deals-app.example/customer/score/list", inputData,
                new InputMdData(), false, taskListener, context, ReqHeader.getHeaderMap());
    }

    /**
     * Same paging shape as reqScoreList: user id, the caller's pageNo and a fixed page size of 20.
     */
    public static void reqFetchedCoupons(int pageNo, ITaskListener taskListener, Context context) {
        InputData inputData = new InputData();
        inputData.set("userId", UserLoginHelper.getUserId());
        inputData.set("pageNo", pageNo);
        inputData.set("pageSize", 20);
        DM.process("https://api.deals-app.example/customer/coupon/list", inputData,
                new InputMdData(), false, taskListener, context, ReqHeader.getHeaderMap());
    }

    /**
     * Keyed by itemId rather than by user id. Page size is fixed at 20, unlike reqScanList and
     * requestCollects, which take it from the caller.
     */
    public static void reqSimilarCoupons(String itemId, int pageNo, ITaskListener taskListener, Context context) {
        InputData inputData = new InputData();
        inputData.set("itemId", itemId);
        inputData.set("pageNo", pageNo);
        inputData.set("pageSize", 20);
        DM.process("https://api.deals-app.example/goods/similar/list", inputData,
                new InputMdData(), false, taskListener, context, ReqHeader.getHeaderMap());
    }

    /**
     * Sends only the user id and nothing else.
     */
    public static void reqUserInfo(ITaskListener taskListener, Context context) {
        InputData inputData = new InputData();
        inputData.set("userId", UserLoginHelper.getUserId());
        DM.process("https://api.deals-app.example/customer/info", inputData,
                new InputMdData(), false, taskListener, context, ReqHeader.getHeaderMap());
    }

    public static void reqGetUserStyle(ITaskListener taskListener, Context context) {
        InputData inputData = new InputData();
        inputData.set("userId", UserLoginHelper.getUserId());
        DM.process("https://api.deals-app.example/customer/user/getuserstyle", inputData,
                new InputMdData(), false, taskListener, context, ReqHeader.getHeaderMap());
    }

    /**
     * Every key is always present in the request. A value of -1 for gender or ageGroups is sent as
     * an empty string. For example, gender -1, ageGroups 2 and style null send gender "",
     * ageGroups 2 and style "".
     */
    public static void reqSetUserStyle(int type, int gender, int ageGroups, String style,
                                       ITaskListener taskListener, Context context) {
        InputData inputData = new InputData();
        inputData.set("type", type);
        inputData.set("userId", UserLoginHelper.getUserId());
        inputData.set("gender", gender != -1 ? gender : "");
        inputData.set("ageGroups", ageGroups != -1 ? ageGroups : "");
        // TextUtils.isEmpty treats null and "" alike, so a null style never reaches the parameters
        // as null.
        inputData.set("style", TextUtils.isEmpty(style) ? "" : style);
        DM.process("https://api.deals-app.example/customer/user/setuserstyle", inputData,
                new InputMdData(), false, taskListener, context, ReqHeader.getHeaderMap());
    }

    /**
     * The three profile values are sent as given, including null or empty ones; nothing here
     * leaves out fields that did not change.
     */
    public static void reqUpdateUserInfo(String avatar, String birthDay, String nickName,
                                         ITaskListener taskListener, Context context) {
        InputData inputData = new InputData();
        inputData.set("avatar", avatar);
        inputData.set("birthday", birthDay);
        inputData.set("nickname", nickName);
        inputData.set("userId", UserLoginHelper.getUserId());

        DM.process("https://api.deals-app.example/customer/user/update", inputData,
                new InputMdData(), false, taskListener, context, ReqHeader.getHeaderMap());
    }

    /**
     * Records one viewed item, with its coupon id, type and offShelves value, against the
     * logged-in user.
     */
    public static void reqAddScanRecord(String itemId, String couponId, int type,
                                        int offShelves, ITaskListener listener,
                                        Context context) {
        // When no login info is saved, nothing is sent and the listener is never passed on to
        // DM.process.
        if (SPUtil.getLoginInfo() != null) {
            InputData inputData = new InputData();
            inputData.set("itemId", itemId);
            inputData.set("couponId", couponId);
            // Takes the user id from the saved login info checked above, not from UserLoginHelper.
            inputData.set("userId", SPUtil.getLoginInfo().getUserId());
            inputData.set("type", type);
            inputData.set("offShelves", offShelves);
            DM.process("https://api.deals-app.example/browserRecords/add", inputData,
                    new InputMdData(), false, listener, context, ReqHeader.getHeaderMap());
        }
    }

    /**
     * The caller chooses pageSize. The user id comes from SPUtil's saved login info, the same
     * source reqAddScanRecord writes records under.
     */
    public static void reqScanList(int pageNo, int pageSize,
                                   ITaskListener listener, Context context) {
        InputData inputData = new InputData();
        inputData.set("pageNo", pageNo);
        inputData.set("pageSize", pageSize);
        inputData.set("userId", SPUtil.getLoginInfo().getUserId());
        DM.process("https://api.deals-app.example/browserRecords/list", inputData,
                new InputMdData(), false, listener, context, ReqHeader.getHeaderMap());
    }

    /**
     * Sends the caller's page size plus gender from AppUtils.getUserSex, deviceType 1, isyq 0 and
     * the app version.
     */
    public static void requestCollects(int pageNo, int pageSize,
                                       ITaskListener listener, Context context) {
        InputData inputData = new InputData();
        inputData.set("pageNo", pageNo);
        inputData.set("pageSize", pageSize);
        inputData.set("userId", UserLoginHelper.getUserId());
        inputData.set("gender", AppUtils.getUserSex());
        inputData.set("deviceType", 1);
        inputData.set("isyq", 0);
        inputData.set("appVersion", AppUtils.getAppVersion());
        DM.process("https://api.deals-app.example/collect/list", inputData,
                new InputMdData(), false, listener, context);
    }

    /**
     * Sends the same user, gender, deviceType, isyq and appVersion set as requestCollects, but
     * with no paging keys.
     */
    public static void requestCouponNum(ITaskListener listener, Context context) {
        InputData inputData = new InputData();
        inputData.set("userId", UserLoginHelper.getUserId());
        inputData.set("gender", AppUtils.getUserSex());
        inputData.set("deviceType", 1);
        inputData.set("isyq", 0);
        inputData.set("appVersion", AppUtils.getAppVersion());
        DM.process("https://api.deals-app.example/customer/count", inputData,
                new InputMdData(), false, listener, context);
    }

    /**
     * The gender value is forwarded unchanged.
     */
    public static void requestModifyGender(int gender, ITaskListener listener, Context context) {
        InputData inputData = new InputData();
        inputData.set("userId", UserLoginHelper.getUserId());
        inputData.set("gender", gender);
        DM.process("https://api.deals-app.example/customer/modifyGender", inputData,
                new InputMdData(), false, listener, context);
    }

    /**
     * Sends an empty parameter set, with no user id in the body.
     */
    public static void requestTurntable(ITaskListener listener, Context context) {
        InputData inputData = new InputData();
        DM.process("https://api.deals-app.example/lottery/content", inputData,
                new InputMdData(), false, listener, context);
    }

    /**
     * Also sends an empty parameter set; any per-user detail must travel outside these parameters.
     */
    public static void requestLotto(ITaskListener listener, Context context) {
        InputData inputData = new InputData();
        DM.process("https://api.deals-app.example/lottery/lottery", inputData,
                new InputMdData(), false, listener, context);
    }

    /**
     * Unlike reqSign, this sign-in call carries neither a flag nor a user id.
     */
    public static void requestSign(ITaskListener listener, Context context) {
        InputData inputData = new InputData();
        DM.process("https://api.deals-app.example/customer/newMainsign", inputData,
                new InputMdData(), false, listener, context);
    }

    /**
     * Paged with page size fixed at 20 and no user id in the parameters.
     */
    public static void requestAwardRecord(int pageNo, ITaskListener listener, Context context) {
        InputData inputData = new InputData();
        inputData.set("pageNo", pageNo);
        inputData.set("pageSize", 20);
        DM.process("https://api.deals-app.example/lottery/lotteryList", inputData,
                new InputMdData(), false, listener, context);
    }

    /**
     * Sends an empty parameter set to the sign-in status endpoint.
     */
    public static void requestSignStatus(ITaskListener listener, Context context) {
        InputData inputData = new InputData();
        DM.process("https://api.deals-app.example/customer/signin/status", inputData,
                new InputMdData(), false, listener, context);
    }

    /**
     * Sends an empty parameter set to the common-problem endpoint.
     */
    public static void requestFQ(ITaskListener listener, Context context) {
        InputData inputData = new InputData();
        DM.process("https://api.deals-app.example/score/commonProblem", inputData,
                new InputMdData(), false, listener, context);
    }
}
