/*
 * Holds the coupon count as a single int in content, read through getContent.
 */
package cn.cyteza.youquan.model.mine;

import cn.cyteza.youquan.model.BaseModel;

/**
 * 我的优惠券数量 (customer/count)
 */
public class CouponNumModel extends BaseModel {
    private int content;

    public int getContent() {
        return content;
    }
}
