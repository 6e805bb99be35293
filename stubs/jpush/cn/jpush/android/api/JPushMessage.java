// Stand-in for JPush's JPushMessage (cn.jpush.android.api): the result of an alias operation.
package cn.jpush.android.api;

public class JPushMessage {
    private String alias;
    private int errorCode;

    public String getAlias() {
        return alias;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "JPushMessage{alias=" + alias + ", errorCode=" + errorCode + "}";
    }
}
