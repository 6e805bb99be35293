/*
 * Carries a single message count, read through getCount and written through setMsg_count.
 */
package cn.cyteza.mycoupon.ui.bean;

/**
 * 消息数量
 */
public class MessageBean {


    /**
     * msg_count : 0
     */

    private int msg_count;

    public MessageBean(int msg_count) {
        this.msg_count = msg_count;
    }

    public int getCount() {
        return msg_count;
    }

    public void setMsg_count(int msg_count) {
        this.msg_count = msg_count;
    }
}
