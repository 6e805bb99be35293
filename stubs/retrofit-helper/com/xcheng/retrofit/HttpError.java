// Stand-in for com.xcheng.retrofit.HttpError (retrofit-helper): the error a call delivers.
package com.xcheng.retrofit;

public class HttpError extends RuntimeException {
    /** the raw response text or the cause that produced this error */
    public final transient Object body;

    public HttpError(String message) {
        this(message, null);
    }

    public HttpError(String message, Object body) {
        super(message);
        this.body = body;
    }
}
