/*
 * Payment request data: the outer bean holds the channel code, a business tag and the order data,
 * each with a getter and setter. The nested DataDTO exposes only getters, so its fields can be
 * filled only from within the class or by reflection, for example by a JSON parser.
 */
package com.android.openlib.pay;

/**
 * 支付参数：type 1 微信、2 支付宝；payType 为业务类型（goods、vip、lianlian），随支付结果带回；
 * data 为服务端下单返回的支付数据
 */
public class PayBean {

    private int type;
    private String payType;
    private DataDTO data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Order data for one payment. The fields for one channel stay empty when the other channel is
     * used.
     */
    public static class DataDTO {
        /**
         * 订单号
         */
        private String sn;
        /**
         * 支付宝下单串
         */
        private String orderInfo;
        /**
         * 微信支付参数
         */
        private String partnerid;
        /**
         * These request fields are kept as strings and are not parsed or checked here.
         */
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String paySign;

        public String getSn() {
            return sn;
        }

        public String getOrderInfo() {
            return orderInfo;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPaySign() {
            return paySign;
        }
    }
}
