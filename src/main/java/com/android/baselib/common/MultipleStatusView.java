/*
 * FrameLayout that keeps its own children as content and adds loading, empty and error views the
 * first time each state is shown. Each show method records the status and passes its view to show,
 * which sets every child's visibility. In a status state only that view is visible; in the content
 * state every child except the three status views is. Status views are reused on later calls. A
 * click on the error view forwards to whichever retry listener is set at click time, so the
 * listener can be set before or after showError.
 */
package com.android.baselib.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.baselib.R;

/**
 * 多状态布局：在布局里的内容与加载中、空数据、出错三种状态视图之间切换。
 * 出错视图点击时回调 setOnRetryClickListener 设置的监听。
 */
public class MultipleStatusView extends FrameLayout {
    public static final int STATUS_CONTENT = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_EMPTY = 2;
    public static final int STATUS_ERROR = 3;

    private View loadingView;
    private View emptyView;
    private View errorView;
    /**
     * Last state requested through a show method; the view starts in the content state.
     */
    private int viewStatus = STATUS_CONTENT;
    private OnClickListener onRetryClickListener;

    public MultipleStatusView(Context context) {
        super(context);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getViewStatus() {
        return viewStatus;
    }

    public void setOnRetryClickListener(OnClickListener onRetryClickListener) {
        this.onRetryClickListener = onRetryClickListener;
    }

    public void showLoading() {
        if (loadingView == null) {
            ProgressBar progressBar = new ProgressBar(getContext());
            // The spinner wraps its content and is centred, unlike the text states, which fill the
            // layout.
            loadingView = addStatusView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        show(STATUS_LOADING, loadingView);
    }

    public void showEmpty() {
        if (emptyView == null) {
            emptyView = addStatusView(statusText(R.string.baselib_status_empty), null);
        }
        show(STATUS_EMPTY, emptyView);
    }

    /**
     * 以传入的视图作为空数据视图
     */
    public void showEmpty(View view, ViewGroup.LayoutParams layoutParams) {
        // A new custom view replaces the current empty view, built-in or custom, and the old one
        // is removed. Passing the same view again only shows it.
        if (emptyView != view) {
            if (emptyView != null) {
                removeView(emptyView);
            }
            emptyView = addStatusView(view, layoutParams);
        }
        show(STATUS_EMPTY, emptyView);
    }

    public void showError() {
        if (errorView == null) {
            errorView = addStatusView(statusText(R.string.baselib_status_error), null);
            errorView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the listener at click time; with none set, the click does nothing.
                    if (onRetryClickListener != null) {
                        onRetryClickListener.onClick(v);
                    }
                }
            });
        }
        show(STATUS_ERROR, errorView);
    }

    public void showContent() {
        // null tells show to reveal the content children and hide the status views.
        show(STATUS_CONTENT, null);
    }

    private TextView statusText(int textRes) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(0xFF999999);
        textView.setText(textRes);
        return textView;
    }

    private View addStatusView(View view, ViewGroup.LayoutParams layoutParams) {
        // Detaches the view from any earlier parent first, because addView throws for a view that
        // already has one.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // Without layout params the status view fills the whole layout.
        addView(view, layoutParams != null ? layoutParams : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    /**
     * 只显示 statusView；为 null 时显示内容（非状态视图的子视图）
     */
    private void show(int status, View statusView) {
        viewStatus = status;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isStatusView = child == loadingView || child == emptyView || child == errorView;
            if (statusView == null) {
                // Every content child is made visible, including one its own code had hidden.
                child.setVisibility(isStatusView ? GONE : VISIBLE);
            } else {
                child.setVisibility(child == statusView ? VISIBLE : GONE);
            }
        }
    }
}
