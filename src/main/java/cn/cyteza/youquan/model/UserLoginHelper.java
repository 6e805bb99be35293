/*
 * Each getter rereads the stored login profile through SPUtil and returns the requested field, or
 * null when no profile is stored.
 */
package cn.cyteza.youquan.model;

import cn.cyteza.youquan.model.logic.MineLogic;
import cn.cyteza.youquan.utils.SPUtil;

/**
 * 当前登录用户的信息 (未登录时为 null)
 */
public class UserLoginHelper {

    public static String getUserId() {
        RegisterModel.Data info = SPUtil.getLoginInfo();
        return info == null ? null : info.getUserId();
    }

    public static String getToken() {
        RegisterModel.Data info = SPUtil.getLoginInfo();
        return info == null ? null : info.getToken();
    }

    public static String getLogo() {
        RegisterModel.Data info = SPUtil.getLoginInfo();
        return info == null ? null : info.getHeadImg();
    }

    /**
     * 登录后向服务器查询当天的签到状态
     */
    public static void requestSignStatus() {
        // Passes null for both arguments.
        MineLogic.requestSignStatus(null, null);
    }
}
