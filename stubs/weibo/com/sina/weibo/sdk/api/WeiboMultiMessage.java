package com.sina.weibo.sdk.api;

/**
 * Plain stand-in for the Weibo SDK (com.sina.weibo.sdk), answering as a phone without the Weibo app:
 * what a share sends.
 */
public class WeiboMultiMessage {
    public ImageObject imageObject;
    public WebpageObject mediaObject;
}
