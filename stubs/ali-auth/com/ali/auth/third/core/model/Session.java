package com.ali.auth.third.core.model;

/**
 * Plain stand-in for ali auth's Session (Taobao sign-in is not available here): a signed-in Taobao
 * account; none is ever signed in, so the fields stay empty.
 */
public class Session {
    public String nick;
    public String openId;
    public String openSid;
}
