/*
 * Holds one message entry: id, title, content and creation time. created_at stays a String, so
 * sorting or formatting by time needs parsing first.
 */
package cn.cyteza.mycoupon.ui.bean.http;

/**
 * 消息列表的一条 (v1/message)
 */
public class MessageListResultBean {

    private int id;
    private String title;
    private String content;
    private String created_at;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }
}
