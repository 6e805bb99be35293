/*
 * Holds a browse-history page as a list of FetchedCouponModel.FetchedCoupon entries on top of
 * BaseModel, so history rows share the fetched-coupon item type.
 */
package cn.cyteza.youquan.model.mine;

import cn.cyteza.youquan.model.BaseModel;

import java.util.List;

public class ScanHistoryModel extends BaseModel {
    private List<FetchedCouponModel.FetchedCoupon> content;

    public List<FetchedCouponModel.FetchedCoupon> getContent() {
        return content;
    }

    public void setContent(List<FetchedCouponModel.FetchedCoupon> content) {
        this.content = content;
    }
}
