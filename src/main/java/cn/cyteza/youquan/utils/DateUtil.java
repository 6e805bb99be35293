/*
 * Formats a millisecond timestamp with the caller's pattern under the China locale, building a new
 * formatter on each call.
 */
package cn.cyteza.youquan.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化
 */
public class DateUtil {

    /** 毫秒时间按 pattern 格式化 */
    public static String longToDate(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
