/*
 * Sends the password reset: resetPwd puts phone, verification code and new password into a fresh
 * InputData and hands it with the shared header map to DM.process.
 */
package cn.cyteza.youquan.model.logic;

import android.content.Context;

import cn.cyteza.youquan.bean.InputData;
import cn.cyteza.youquan.bean.InputMdData;
import cn.cyteza.youquan.biz.DM;
import cn.cyteza.youquan.biz.ITaskListener;
import cn.cyteza.youquan.http.ReqHeader;

/**
 * 用验证码重置密码
 */
public class ResetPWDLogic {

    public static void resetPwd(String phone, String code, String password,
                                ITaskListener taskListener, Context context) {
        InputData inputData = new InputData();
        // Nothing here checks the code; LoginLogic.sendSecurityCode with type 1 is the request
        // documented for reset.
        inputData.set("phone", phone);
        inputData.set("code", code);
        inputData.set("password", password);
        DM.process("https://api.deals-app.example/customer/resetPwd", inputData,
                new InputMdData(), false, taskListener, context, ReqHeader.getHeaderMap());
    }
}
