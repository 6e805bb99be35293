/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.android.openlib.wechat;

public class WXShareResultBean {
}
