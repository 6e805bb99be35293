/*
 * A RecyclerView that, while a gesture moves, tells its parent to stop intercepting touches
 * whenever horizontal travel from the down point exceeds vertical travel. It only adjusts the
 * parent's interception and still returns RecyclerView's own decision.
 */
package cn.cyteza.mycoupon.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 水平滑动时禁止父布局拦截触摸事件，避免嵌套滑动断触
 */
public class DispatchHorizontalRecyclerView extends RecyclerView {
    /**
     * Down-point coordinates, the reference for every later move in the gesture.
     */
    private float mStartX;
    private float mStartY;
    private boolean mIsViewPager2Drag;

    public DispatchHorizontalRecyclerView(@NonNull Context context) {
        super(context);
        init();
    }

    public DispatchHorizontalRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DispatchHorizontalRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = ev.getX();
                mStartY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float endX = ev.getX();
                float endY = ev.getY();
                float distanceX = Math.abs(endX - mStartX);
                float distanceY = Math.abs(endY - mStartY);

                // Distances are measured from the down point, not from the last move: dx 30 and dy
                // 10 block the parent, while equal distances let it intercept.
                mIsViewPager2Drag = distanceX > distanceY;
                // Sent on each move, so the request can flip back to false if the gesture turns
                // vertical.
                getParent().requestDisallowInterceptTouchEvent(mIsViewPager2Drag);
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private void init() {

    }
}
