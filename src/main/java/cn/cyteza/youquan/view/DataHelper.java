/*
 * Loads the app's share settings into GlobalData.SHARE. initShareData requests them only when
 * nothing is stored yet or the stored share URL is empty; getShareData sends the request through
 * ShareLogic and parses the reply.
 */
package cn.cyteza.youquan.view;

import android.content.Context;
import android.text.TextUtils;

import cn.cyteza.youquan.bean.ResultData;
import cn.cyteza.youquan.biz.ITaskListener;
import cn.cyteza.youquan.data.ExecutorServiceManager;
import cn.cyteza.youquan.data.GlobalData;
import cn.cyteza.youquan.model.ShareModel;
import cn.cyteza.youquan.model.logic.ShareLogic;
import cn.cyteza.youquan.utils.JsonUtil;

/**
 * 初始化一些数据辅助类
 */
public class DataHelper {

    /**
     * 初始化分享数据
     */
    public static void initShareData(Context context) {
        if (GlobalData.SHARE == null || TextUtils.isEmpty(GlobalData.SHARE.getShareUrl())) {
            getShareData(context);
        }
    }

    /**
     * 获取分享数据
     */

    public static void getShareData(Context context) {
        ITaskListener listener = new ITaskListener() {

            @Override
            public void taskFinished(ResultData data) {
                // A null result or empty raw JSON is ignored.
                if (data != null && !TextUtils.isEmpty(data.getOriginalJsonStr())) {
                    // Parsing runs on the ExecutorServiceManager pool. Only a reply with code 200
                    // replaces GlobalData.SHARE, and a parse failure is printed and leaves it
                    // unchanged.
                    ExecutorServiceManager.execute(() -> {
                        try {
                            ShareModel sm = JsonUtil.toJavaModel(data.getOriginalJsonStr(), ShareModel.class);
                            if (200 == sm.getCode()) {
                                GlobalData.SHARE = sm.getContent();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                }
            }
        };
        ShareLogic.reqShareData(listener,context);
    }

}
