/*
 * Holds one static request that packs the brand id into InputData and hands it to DM.process with
 * the shared header map.
 */
package cn.cyteza.youquan.model.logic;

import android.content.Context;

import cn.cyteza.youquan.bean.InputData;
import cn.cyteza.youquan.bean.InputMdData;
import cn.cyteza.youquan.biz.DM;
import cn.cyteza.youquan.biz.ITaskListener;
import cn.cyteza.youquan.http.ReqHeader;

/**
 * 品牌的请求
 */
public class BrandLogic {

    //品牌券是否仍有效：code 200 有效，否则 message 说明原因
    public static void reqBrandValid(String brandId, ITaskListener taskListener, Context context) {
        InputData inputData = new InputData();
        inputData.set("brandId", brandId);
        // Called like the requests in the other logic classes: empty InputMdData, false, listener,
        // context and ReqHeader.getHeaderMap().
        DM.process("https://api.deals-app.example/brand/valid", inputData,
                new InputMdData(), false, taskListener, context, ReqHeader.getHeaderMap());
    }
}
