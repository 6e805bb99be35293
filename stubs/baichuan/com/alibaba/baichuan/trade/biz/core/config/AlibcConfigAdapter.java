// Stand-in for Alibaba Baichuan's AlibcConfigAdapter: only its log tag is used.
package com.alibaba.baichuan.trade.biz.core.config;

public class AlibcConfigAdapter {
    public static final String TAG = "AlibcConfigAdapter";
}
