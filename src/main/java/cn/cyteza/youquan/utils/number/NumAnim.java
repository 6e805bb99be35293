/*
 * Animates a TextView's text so it counts from 0 up to a target number over a given duration.
 */
package cn.cyteza.youquan.utils.number;

import android.animation.ValueAnimator;
import android.widget.TextView;

/**
 * 数字从 0 滚动到目标值
 */
public class NumAnim {

    public static void startAnim(final TextView textView, final double num, long duration) {
        // The target is narrowed to float before animating, and a negative target counts down from
        // 0.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, (float) num);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // 整数目标只显示整数，带小数的保留两位
                textView.setText(num % 1 == 0 ? String.valueOf(Math.round(value)) : String.format("%.2f", value));
            }
        });
        animator.start();
    }
}
