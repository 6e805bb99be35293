/*
 * Null-or-empty string check, plus trimming of trailing zeros from decimal number strings.
 */
package cn.cyteza.youquan.utils;

/**
 * 字符串
 */
public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }

    /** 数字去掉多余的小数位, 如 "5.0" → "5", "5.50" → "5.5" */
    public static String standString(String num) {
        if (isEmpty(num) || !num.contains(".")) {
            return num;
        }
        // Trailing zeros go first, then a bare dot: "12.300" → "12.3", "7.00" → "7." → "7".
        return num.replaceAll("0+$", "").replaceAll("\\.$", "");
    }
}
