/*
 * Draws the turntable's outer ring behind its children: a filled circle sized to the shorter side,
 * with LIGHTS small dots spaced evenly near its edge in two alternating colors.
 */
package cn.cyteza.youquan.view.turntable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 转盘外圈: 红色圆环上一圈彩灯, 转盘 (RotatePan) 与抽奖按钮放在其中
 */
public class LuckPanLayout extends RelativeLayout {
    private static final int LIGHTS = 18;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint lightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LuckPanLayout(Context context) {
        this(context, null);
    }

    public LuckPanLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups skip onDraw by default; without this line, none of the ring would be painted.
        setWillNotDraw(false);
        ringPaint.setColor(0xFFE01A3B);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The ring fits the shorter side and is centred, so a non-square layout still gets a round
        // ring.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(cx, cy, radius, ringPaint);
        float lightRadius = radius / 30;
        for (int i = 0; i < LIGHTS; i++) {
            // With 18 lights each step is 20 degrees. Light 0 is at the right, and steps go
            // clockwise because canvas y grows downward.
            double angle = Math.toRadians(i * 360.0 / LIGHTS);
            lightPaint.setColor(i % 2 == 0 ? 0xFFFFFFFF : 0xFFFFD24D);
            // Light centres sit at 93% of the radius. For a 300 px radius they are 279 px from the
            // centre, each 10 px across in radius.
            canvas.drawCircle((float) (cx + radius * 0.93 * Math.cos(angle)),
                    (float) (cy + radius * 0.93 * Math.sin(angle)), lightRadius, lightPaint);
        }
    }
}
