/*
 * Turns taps on RecyclerView rows into onItemClick calls that carry the adapter position and the
 * row view. The constructor registers the object on the list, so touches reaching
 * onInterceptTouchEvent are fed to a GestureDetector. On a single tap-up, the detector finds the
 * child under the finger and passes it to the current listener, which setOnItemClickListener can
 * replace at any time.
 */
package cn.cyteza.mycoupon.ui.utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 的 item 点击: 构造时挂到列表上, 监听可随时替换
 */
public class RecyclerItemClickListener extends RecyclerView.SimpleOnItemTouchListener {
    /**
     * May be null, and taps are then ignored; it is read on each tap, so a replacement takes
     * effect on the next tap.
     */
    private OnItemClickListener listener;
    private final GestureDetector gestureDetector;

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && listener != null) {
                    int position = recyclerView.getChildAdapterPosition(child);
                    // The adapter position is NO_POSITION for a child that is being removed or
                    // whose data is pending a layout, and such taps are dropped.
                    if (position != RecyclerView.NO_POSITION) {
                        listener.onItemClick(position, child);
                    }
                }
                // Returning true only tells the detector the tap was handled; what the
                // RecyclerView does with the touch is decided by onInterceptTouchEvent.
                return true;
            }
        });
        recyclerView.addOnItemTouchListener(this);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // Returning false leaves the touch with the RecyclerView and its children, so scrolling
        // and child click handlers keep working while the detector only observes.
        return false;
    }
}
