// Stand-in for MultipleStatusView (com.classic.common): a frame whose XML children are the
// content, with loading, empty and error views built on demand; one status shows at a time, and
// a tap on the empty/error view calls the retry listener.
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MultipleStatusView extends FrameLayout {
    private View loadingView;
    private View emptyView;
    private View errorView;
    private View shown;
    private OnClickListener retryListener;

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRetryClickListener(OnClickListener listener) {
        retryListener = listener;
    }

    public void showLoading() {
        // The status views here are a bare ProgressBar and TextViews with fixed texts, while the
        // library inflates layouts for them that XML attributes can replace; this stub reads no
        // such attributes.
        if (loadingView == null) loadingView = add(new ProgressBar(getContext()), false);
        show(loadingView);
    }

    public void showEmpty() {
        if (emptyView == null) emptyView = add(text("暂无数据"), true);
        show(emptyView);
    }

    /** shows the given view as the empty view, in place of the default one */
    public void showEmpty(View view, ViewGroup.LayoutParams layoutParams) {
        if (emptyView != view) {
            if (emptyView != null) removeView(emptyView);
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            addView(view, layoutParams);
            emptyView = view;
        }
        show(emptyView);
    }

    public void showError() {
        if (errorView == null) errorView = add(text("加载失败，点击重试"), true);
        show(errorView);
    }

    public void showContent() {
        show(null);
    }

    private TextView text(String message) {
        TextView view = new TextView(getContext());
        view.setText(message);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private View add(View view, boolean retry) {
        if (retry) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (retryListener != null) retryListener.onClick(v);
                }
            });
        }
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        return view;
    }

    private void show(View status) {
        shown = status;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isStatus = child == loadingView || child == emptyView || child == errorView;
            child.setVisibility((status == null ? !isStatus : child == status) ? VISIBLE : GONE);
        }
    }

    public boolean isContentShown() {
        return shown == null;
    }
}
