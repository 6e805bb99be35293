package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

/**
 * Plain stand-in for the Weibo SDK (com.sina.weibo.sdk), answering as a phone without the Weibo app:
 * a share request.
 */
public class SendMultiMessageToWeiboRequest {
    public String transaction;
    public WeiboMultiMessage multiMessage;
}
