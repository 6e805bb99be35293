package cn.cyteza.youquan.bean;

/**
 * 意见反馈的一条消息
 */
public class MessageBean {
}
