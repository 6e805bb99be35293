// Stand-in for SuperTextView (com.allen.library): a settings-style row with a left text (and icon)
// at the start and a right text with a right icon at the end. XML: sLeftTextString,
// sRightTextString, sLeftIconRes, sRightIconRes.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.cyteza.mycoupon.ui.R;

public class SuperTextView extends FrameLayout {
    private final TextView leftView;
    private final TextView rightView;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        leftView = part(Gravity.START | Gravity.CENTER_VERTICAL, padding);
        rightView = part(Gravity.END | Gravity.CENTER_VERTICAL, padding);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
        leftView.setText(a.getString(R.styleable.SuperTextView_sLeftTextString));
        rightView.setText(a.getString(R.styleable.SuperTextView_sRightTextString));
        leftView.setCompoundDrawablesRelativeWithIntrinsicBounds(a.getResourceId(R.styleable.SuperTextView_sLeftIconRes, 0), 0, 0, 0);
        setRightIcon(a.getResourceId(R.styleable.SuperTextView_sRightIconRes, 0));
        a.recycle();
    }

    private TextView part(int gravity, int padding) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setCompoundDrawablePadding(padding / 2);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    public SuperTextView setRightString(CharSequence text) {
        rightView.setText(text);
        return this;
    }

    public String getRightString() {
        return rightView.getText().toString();
    }

    public SuperTextView setRightIcon(int resId) {
        rightView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, resId, 0);
        return this;
    }

    public TextView getLeftTextView() {
        return leftView;
    }

    public TextView getRightTextView() {
        return rightView;
    }
}
