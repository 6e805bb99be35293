/*
 * Sends one request to the dashboard endpoint through DM.process with an empty InputData and no
 * ReqHeader header map, passing the caller's listener and context straight through.
 */
package cn.cyteza.youquan.model.logic;

import android.content.Context;

import cn.cyteza.youquan.bean.InputData;
import cn.cyteza.youquan.bean.InputMdData;
import cn.cyteza.youquan.biz.DM;
import cn.cyteza.youquan.biz.ITaskListener;

public class WelcomeLogic {
    public static void reqUserCoupon(ITaskListener taskListener, Context context) {
        InputData inputData = new InputData();
        DM.process("https://api.deals-app.example/customer/user/dashboard", inputData,
                new InputMdData(), false, taskListener, context);
    }
}
