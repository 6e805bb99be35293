/*
 * Mutable holder for a payment outcome: a success flag plus a trade id and a pay type.
 */
package com.android.openlib.pay;

public class PayResultBean {

    private boolean paySuccess;
    private String tradId;
    private String payType;

    /**
     * tradId and payType stay null with this constructor, so callers of their getters must allow
     * for null.
     */
    public PayResultBean(boolean paySuccess) {
        this.paySuccess = paySuccess;
    }

    public PayResultBean(boolean paySuccess, String tradId, String payType) {
        this.paySuccess = paySuccess;
        this.tradId = tradId;
        this.payType = payType;
    }

    public boolean isPaySuccess() {
        return paySuccess;
    }

    public void setPaySuccess(boolean paySuccess) {
        this.paySuccess = paySuccess;
    }

    public String getTradId() {
        return tradId;
    }

    public void setTradId(String tradId) {
        this.tradId = tradId;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
