// Stand-in for AnyLayer 3.x (per.goweii.anylayer): AnimatorHelper, the content animations of the
// layers: slide in/out at the bottom or top, and a circular reveal from a point.
package per.goweii.anylayer.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewAnimationUtils;

import androidx.annotation.NonNull;

public final class AnimatorHelper {
    private AnimatorHelper() {
    }

    private static Animator slide(View target, float from, float to) {
        return ObjectAnimator.ofFloat(target, "translationY", from, to).setDuration(220);
    }

    public static Animator createBottomInAnim(@NonNull View target) {
        return slide(target, target.getMeasuredHeight(), 0);
    }

    public static Animator createBottomOutAnim(@NonNull View target) {
        return slide(target, target.getTranslationY(), target.getMeasuredHeight());
    }

    public static Animator createTopInAnim(@NonNull View target) {
        return slide(target, -target.getMeasuredHeight(), 0);
    }

    public static Animator createTopOutAnim(@NonNull View target) {
        return slide(target, target.getTranslationY(), -target.getMeasuredHeight());
    }

    private static float radius(View target, int centerX, int centerY) {
        int w = Math.max(centerX, target.getMeasuredWidth() - centerX);
        int h = Math.max(centerY, target.getMeasuredHeight() - centerY);
        return (float) Math.hypot(w, h);
    }

    public static Animator createCircularRevealInAnim(@NonNull View target, int centerX, int centerY) {
        return ViewAnimationUtils.createCircularReveal(target, centerX, centerY, 0, radius(target, centerX, centerY)).setDuration(220);
    }

    public static Animator createCircularRevealOutAnim(@NonNull View target, int centerX, int centerY) {
        return ViewAnimationUtils.createCircularReveal(target, centerX, centerY, radius(target, centerX, centerY), 0).setDuration(220);
    }
}
