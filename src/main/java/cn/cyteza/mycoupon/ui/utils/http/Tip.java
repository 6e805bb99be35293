/*
 * Immutable holder for a response's status code and message, both fixed at construction.
 */
package cn.cyteza.mycoupon.ui.utils.http;

/**
 * 只关心状态和提示信息的返回结果
 */
public class Tip {
    private final int status;
    private final String message;

    public Tip(int status, String message) {
        this.status = status;
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
