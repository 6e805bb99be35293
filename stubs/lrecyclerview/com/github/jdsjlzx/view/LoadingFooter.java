package com.github.jdsjlzx.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for LRecyclerView's (com.github.jdsjlzx) LoadingFooter: the row under the list that shows
 * nothing (normal), a spinner with "正在加载..." (loading) or the no-more text.
 */
public class LoadingFooter extends LinearLayout {

    /**
     * The library's LoadingFooter.State also has a NetWorkError state, which this stub lacks.
     */
    public enum State {Normal, Loading, NoMore}

    private final ProgressBar progress;
    private final TextView hint;
    private String noMoreStr = "已经到底了";
    private State state = State.Normal;

    public LoadingFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        progress = new ProgressBar(context);
        addView(progress, new LayoutParams(padding * 2, padding * 2));
        hint = new TextView(context);
        hint.setTextColor(Color.GRAY);
        addView(hint);
        setState(State.Normal);
    }

    public void setDefaultNoMoreStr(String noMoreStr) {
        this.noMoreStr = noMoreStr;
        setState(state);
    }

    public void setHintColor(int color) {
        hint.setTextColor(color);
    }

    public void setIndicatorColor(int color) {
        progress.getIndeterminateDrawable().setTint(color);
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
        setVisibility(state == State.Normal ? GONE : VISIBLE);
        progress.setVisibility(state == State.Loading ? VISIBLE : GONE);
        hint.setText(state == State.Loading ? "正在加载..." : noMoreStr);
        hint.setVisibility(state == State.Normal ? GONE : View.VISIBLE);
    }
}
