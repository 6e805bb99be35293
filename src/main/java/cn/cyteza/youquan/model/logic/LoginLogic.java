/*
 * Builds the requests for sending a verification code, registering with one, and signing in
 * through a third-party account. Each method fills a fresh InputData and hands it with the shared
 * header map to DM.process. No state is kept between calls, so any order, such as asking for a
 * code before registering with it, is the caller's to keep.
 */
package cn.cyteza.youquan.model.logic;

import android.content.Context;

import cn.cyteza.youquan.bean.InputData;
import cn.cyteza.youquan.bean.InputMdData;
import cn.cyteza.youquan.biz.DM;
import cn.cyteza.youquan.biz.ITaskListener;
import cn.cyteza.youquan.http.ReqHeader;

/**
 * 手机验证码注册登录
 */
public class LoginLogic {

    /**
     * 发送验证码
     *
     * @param type 0: 注册登录, 1: 重置密码
     */
    public static void sendSecurityCode(String phone, int type, ITaskListener taskListener, Context context) {
        InputData inputData = new InputData();
        // phone is sent as given; no format check is made here.
        inputData.set("phone", phone);
        inputData.set("type", type);
        DM.process("https://api.deals-app.example/customer/securityCode", inputData,
                new InputMdData(), false, taskListener, context, ReqHeader.getHeaderMap());
    }

    /**
     * 注册 (成功后直接登录)
     */
    public static void register(int gender, int ageGroups, String phone, String code, String password,
                                String nickName, String account, int loginType,
                                ITaskListener taskListener, Context context) {
        InputData inputData = new InputData();
        // All eight arguments are sent as they are, ints as ints; note that nickName goes out
        // under the key "nickname".
        inputData.set("gender", gender);
        inputData.set("ageGroups", ageGroups);
        inputData.set("phone", phone);
        inputData.set("code", code);
        inputData.set("password", password);
        inputData.set("nickname", nickName);
        inputData.set("account", account);
        inputData.set("loginType", loginType);
        DM.process("https://api.deals-app.example/customer/register", inputData,
                new InputMdData(), false, taskListener, context, ReqHeader.getHeaderMap());
    }

    /**
     * 第三方账号登录, 第一次登录时注册
     *
     * @param type 1 微博, 2 淘宝, 4 QQ, 20 微信
     * @param gender "0" 男, "1" 女
     */
    public static void thirdLogin(int type, String openId, String nickName, String avatar, String gender,
                                  ITaskListener taskListener, Context context) {
        InputData inputData = new InputData();
        // gender is a String here, unlike the int gender in register, and nickName is again sent
        // under "nickname".
        inputData.set("type", type);
        inputData.set("openId", openId);
        inputData.set("nickname", nickName);
        inputData.set("avatar", avatar);
        inputData.set("gender", gender);
        DM.process("https://api.deals-app.example/customer/thirdLogin", inputData,
                new InputMdData(), false, taskListener, context, ReqHeader.getHeaderMap());
    }
}
