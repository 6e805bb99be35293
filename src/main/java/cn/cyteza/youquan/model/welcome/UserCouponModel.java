/*
 * Wraps the launch-screen coupon summary in content: a boolean flag, a day count kept as a String
 * and an amount kept as a double.
 */
package cn.cyteza.youquan.model.welcome;

import cn.cyteza.youquan.model.BaseModel;

/**
 * 启动页的用户领券汇总
 */
public class UserCouponModel extends BaseModel {

    private Content content;

    public Content getContent() {
        return content;
    }

    public static class Content {
        /** 是否新用户 */
        private boolean isNew;
        /** 注册天数 */
        private String registerDay;
        /** 已省金额 (元) */
        private double couponMoney;

        public boolean isNew() {
            return isNew;
        }

        /**
         * registerDay is a String, so any arithmetic on it needs parsing first.
         */
        public String getRegisterDay() {
            return registerDay;
        }

        public double getCouponMoney() {
            return couponMoney;
        }
    }
}
