/*
 * Callback that receives the outcome of one finished request as a ResultData.
 */
package cn.cyteza.youquan.biz;

import cn.cyteza.youquan.bean.ResultData;

/**
 * 请求完成回调 (主线程)
 */
public interface ITaskListener {
    void taskFinished(ResultData result);
}
