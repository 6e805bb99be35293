/*
 * Requests share data for the logged-in user, sending only the current user id.
 */
package cn.cyteza.youquan.model.logic;

import android.content.Context;

import cn.cyteza.youquan.bean.InputData;
import cn.cyteza.youquan.bean.InputMdData;
import cn.cyteza.youquan.biz.DM;
import cn.cyteza.youquan.biz.ITaskListener;
import cn.cyteza.youquan.model.UserLoginHelper;

/**
 * 分享数据
 */
public class ShareLogic {

    public static void reqShareData(ITaskListener taskListener, Context context) {
        InputData inputData = new InputData();
        inputData.set("userId", UserLoginHelper.getUserId());
        // Uses the six-argument DM.process with a path rather than a full URL, and passes no
        // header map.
        DM.process("user/getsharedata", inputData, new InputMdData(), false, taskListener, context);
    }
}
