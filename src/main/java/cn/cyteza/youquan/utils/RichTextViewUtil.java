/*
 * Applies spans to a TextView's text: either a first-line indent in dp, or a colour on every
 * occurrence of a keyword.
 */
package cn.cyteza.youquan.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.widget.TextView;

/**
 * 富文本
 */
public class RichTextViewUtil {

    /** 首行缩进, 给标题前的"包邮"标签让出位置 */
    public static void indentText(TextView textView, String text, Context context) {
        indentText(textView, text, context, 32);
    }

    /** 首行缩进 indentDp */
    public static void indentText(TextView textView, String text, Context context, int indentDp) {
        // Null text becomes empty. Only the first line is indented; later lines have no margin.
        SpannableString span = new SpannableString(text == null ? "" : text);
        span.setSpan(new LeadingMarginSpan.Standard(DensityUtil.dip2px(context, indentDp), 0), 0, span.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(span);
    }

    /** text 中的每处 key 着色为 color */
    public static void styleRichText(TextView textView, String key, String text, int color) {
        SpannableString span = new SpannableString(text);
        // A null or empty key leaves the text uncoloured.
        if (key != null && !key.isEmpty()) {
            // Each search resumes after the last match, so matches never overlap: key aa in aaaa
            // colours two spans, at 0 and 2.
            for (int i = text.indexOf(key); i >= 0; i = text.indexOf(key, i + key.length())) {
                span.setSpan(new ForegroundColorSpan(color), i, i + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(span);
    }
}
