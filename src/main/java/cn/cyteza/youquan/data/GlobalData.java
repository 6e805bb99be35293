/*
 * Process-wide static state: server-sent switches and scripts, share data, promotion ids, and
 * helpers for screen size and the stored user. Fields are plain public statics with no
 * synchronization, and other code sets and reads them directly. Login goes through initUserData,
 * which writes the full profile through SPUtil and copies the id and nickname into preferences
 * through UserBean.
 */
package cn.cyteza.youquan.data;

import android.content.Context;

import java.util.Map;

import cn.cyteza.youquan.biz.SharePrefData;
import cn.cyteza.youquan.model.RegisterModel;
import cn.cyteza.youquan.model.ShareModel;
import cn.cyteza.youquan.utils.SPUtil;

/**
 * 全局数据: 首页初始化下发的开关与脚本, 分享数据, 用户与屏幕信息
 */
public class GlobalData {

    /** 分享数据 */
    public static ShareModel.ShareData SHARE;
    /** 网页标题 */
    public static String webTitle;
    /** 正在领取的券 id */
    public static String quanId;
    /** 重置密码时输入的手机号 */
    public static String phoneStr;
    /** 极光推送的注册 id */
    public static String baidu_ChannelId;
    public static int jpushDataCount;
    /** 推广位: 类型 → pid */
    public static Map<String, Integer> pidMap;
    public static boolean refreshHomeCategory;
    public static int upVersion;
    public static int isChangeKeyword;
    public static boolean isGoBaichuan;

    // 首页初始化下发的开关与脚本
    public static String tbSwitch;
    public static String tbClientSwitch;
    public static String tb_status;
    public static boolean tbAuthorizeSwitch;
    public static int tbDetailPageSwitch;
    public static boolean searchOpenWindowSwitch;
    /**
     * Unlike the other switch strings, this one starts as "0" rather than null.
     */
    public static String shoppingCartSwitch = "0";
    public static String androidShoppingCartJsSwitch;
    public static String androidTBCouponCheckJs;
    public static String androidTaobaoDataJs;
    public static String android_coupon_js;
    public static String android_hide_products;
    public static String popBomJs;

    /**
     * Both helpers are created eagerly, so callers can use userBean and dataBean without null
     * checks.
     */
    public static UserBean userBean = new UserBean();
    public static DataBean dataBean = new DataBean();

    /**
     * 推广位类型对应的 pid, 未下发时为 0
     */
    public static int getPidType(int type) {
        // Keys are the type as a decimal string, so type 5 looks up "5". A missing map or a
        // missing key yields 0.
        Integer pid = pidMap == null ? null : pidMap.get(String.valueOf(type));
        return pid == null ? 0 : pid;
    }

    public static int getWinW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getWinH(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 登录成功: 保存用户资料
     */
    public static void initUserData(Context context, RegisterModel.Data data) {
        // data must be non-null, because its fields are read directly.
        SPUtil.saveLoginInfo(data);
        userBean.setUid(context, data.getUserId());
        userBean.setUserName(context, data.getNickName());
    }

    /**
     * 保存在本地的用户 id 与昵称
     */
    public static class UserBean {

        public String getUid(Context context) {
            // Reads the "uid" preference, so before any login it returns "" rather than null.
            return SharePrefData.getStrFromPref(context, "uid");
        }

        public void setUid(Context context, String uid) {
            SharePrefData.saveStrToPref(context, "uid", uid);
        }

        public void setUserName(Context context, String userName) {
            SharePrefData.saveStrToPref(context, "username", userName);
        }
    }

    /**
     * 屏幕尺寸
     */
    public static class DataBean {

        /**
         * Instance wrappers that delegate to the static screen-size methods.
         */
        public int getWinW(Context context) {
            return GlobalData.getWinW(context);
        }

        public int getWinH(Context context) {
            return GlobalData.getWinH(context);
        }
    }
}
