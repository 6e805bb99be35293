/*
 * Sends the phone-and-password login: login copies both values into a fresh InputData and passes
 * it with the shared header map to DM.process.
 */
package cn.cyteza.youquan.model.logic;

import android.content.Context;

import cn.cyteza.youquan.bean.InputData;
import cn.cyteza.youquan.bean.InputMdData;
import cn.cyteza.youquan.biz.DM;
import cn.cyteza.youquan.biz.ITaskListener;
import cn.cyteza.youquan.http.ReqHeader;

/**
 * 手机号密码登录
 */
public class RegisterLogic {

    public static void login(String phone, String password, ITaskListener taskListener, Context context) {
        // No userId is added here, only phone and password.
        InputData inputData = new InputData();
        inputData.set("phone", phone);
        inputData.set("password", password);
        DM.process("https://api.deals-app.example/customer/login", inputData,
                new InputMdData(), false, taskListener, context, ReqHeader.getHeaderMap());
    }
}
