/*
 * Holds the code and message shared by every parsed response; subclasses add a typed content
 * field.
 */
package cn.cyteza.youquan.model;

/**
 * 接口返回的公共部分: code (200 为成功) 与 message
 */
public class BaseModel {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
