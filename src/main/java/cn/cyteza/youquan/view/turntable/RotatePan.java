/*
 * Draws a prize wheel with one equal sector per title, and spins the whole view so a chosen sector
 * ends at the top. Sector 0 starts at the top and the rest follow clockwise. startRotate animates
 * the view's rotation from its current angle mod 360 to TURNS full turns plus the angle that
 * brings the middle of sector index to the top. When the animation ends it clears rotating and
 * reports the index. onDraw always paints the sectors unrotated; the spin turns the view itself,
 * so frames do not repaint the sectors.
 */
package cn.cyteza.youquan.view.turntable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * 抽奖转盘: 按奖品数平分扇形, 第 0 个奖品从正上方顺时针开始; 转动后停在指定奖品上 (指针在正上方)
 */
public class RotatePan extends View {
    /**
     * Sector colors, used in turn by sector index.
     */
    private static final int[] COLORS = {0xFFFFD24D, 0xFFFF7F50};
    /** 停下前至少转的圈数 */
    private static final int TURNS = 5;
    /**
     * Spin length in milliseconds.
     */
    private static final long DURATION = 4000;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final List<String> prizes = new ArrayList<>();
    /**
     * True from the start of a spin until its animation ends; while true, further startRotate
     * calls are ignored.
     */
    private boolean rotating;

    public interface OnRotateListener {
        void onRotateEnd(int index);
    }

    public RotatePan(Context context) {
        this(context, null);
    }

    public RotatePan(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 14 sp converted to pixels, so prize text follows the user's font scale.
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setPrizes(List<String> titles) {
        prizes.clear();
        // Copies the titles into this view's own list, so later changes to the caller's list do
        // not affect the wheel.
        prizes.addAll(titles);
        invalidate();
    }

    public int getPrizeCount() {
        return prizes.size();
    }

    public boolean isRotating() {
        return rotating;
    }

    /**
     * 转到第 index 个奖品, 停下后回调 listener
     */
    public void startRotate(final int index, final OnRotateListener listener) {
        // Nothing happens during a spin or with no prizes; with no prizes there would be no sector
        // size to divide by.
        if (rotating || prizes.isEmpty()) {
            return;
        }
        rotating = true;
        float sweep = 360f / prizes.size();
        // Starts from the visually same angle: a previous spin that ended at 2010 degrees restarts
        // from 210.
        float from = getRotation() % 360;
        // With 6 prizes the sweep is 60, and the middle of sector 2 sits 150 degrees clockwise
        // from the top. The target is 1800 + 360 - 150 = 2010, and 2010 mod 360 = 210. Turning the
        // view 210 degrees clockwise carries 150 to 360, which is the top.
        float to = TURNS * 360 + (360 - (index + 0.5f) * sweep);
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(DURATION);
        // Fast at first and slowing to a stop at the target angle.
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setRotation((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // onAnimationEnd also runs after a cancel, so the flag is cleared then too.
                rotating = false;
                if (listener != null) {
                    listener.onRotateEnd(index);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = prizes.size();
        if (count == 0) {
            return;
        }
        // The wheel fits the shorter side and is centred in the view.
        float size = Math.min(getWidth(), getHeight());
        float radius = size / 2;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        rect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float sweep = 360f / count;
        for (int i = 0; i < count; i++) {
            // 画布的 0 度在右方, 减 90 度让第 0 个扇形从正上方开始
            float start = -90 + i * sweep;
            arcPaint.setColor(COLORS[i % COLORS.length]);
            canvas.drawArc(rect, start, sweep, true, arcPaint);
            double middle = Math.toRadians(start + sweep / 2);
            // Each title is placed at 65% of the radius along its sector's middle angle.
            float tx = (float) (cx + radius * 0.65 * Math.cos(middle));
            float ty = (float) (cy + radius * 0.65 * Math.sin(middle));
            canvas.save();
            // Turning by the middle angle plus 90 keeps the top sector's text upright and every
            // other title along the circle's tangent. save and restore limit the turn to this one
            // title.
            canvas.rotate(start + sweep / 2 + 90, tx, ty);
            canvas.drawText(prizes.get(i), tx, ty, textPaint);
            canvas.restore();
        }
    }
}
