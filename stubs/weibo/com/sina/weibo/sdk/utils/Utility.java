package com.sina.weibo.sdk.utils;

import java.util.UUID;

/**
 * Plain stand-in for the Weibo SDK (com.sina.weibo.sdk), answering as a phone without the Weibo app:
 * a new unique id.
 */
public class Utility {
    public static String generateGUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
