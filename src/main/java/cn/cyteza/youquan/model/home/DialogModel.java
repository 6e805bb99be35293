/*
 * Wraps the home-dialog response; showPage and showPageUser share the SharePageUser type, so one
 * routine can show either, and each stays null unless filled.
 */
package cn.cyteza.youquan.model.home;

import cn.cyteza.youquan.model.BaseModel;

/**
 * 首页弹框
 */
public class DialogModel extends BaseModel {
    private Content content;

    public Content getContent() {
        return content;
    }

    public static class Content {
        private CouponTopModel.SharePageUser showPage;
        private CouponTopModel.SharePageUser showPageUser;

        public CouponTopModel.SharePageUser getShowPage() {
            return showPage;
        }

        public CouponTopModel.SharePageUser getShowPageUser() {
            return showPageUser;
        }
    }
}
