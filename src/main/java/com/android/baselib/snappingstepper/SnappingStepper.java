/*
 * Horizontal minus, value and plus control holding an int kept within [minValue, maxValue] by
 * setValue. Minus and plus clicks step by one through setValue. setValue clamps the value, updates
 * the text and notifies the listener only when the value changes. setMinValue and setMaxValue
 * re-clamp the current value the same way. init instead resets to minValue and notifies once,
 * whether or not the value changed.
 */
package com.android.baselib.snappingstepper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.baselib.snappingstepper.listener.SnappingStepperValueChangeListener;

/**
 * 数量步进器：- 数值 +，数值始终在 [minValue, maxValue] 之内
 */
public class SnappingStepper extends LinearLayout implements View.OnClickListener {

    private final TextView minusView;
    private final TextView valueView;
    private final TextView plusView;
    private int minValue = 1;
    private int maxValue = Integer.MAX_VALUE;
    /**
     * Starts equal to minValue's default, so the initial text reads 1.
     */
    private int value = 1;
    private SnappingStepperValueChangeListener onValueChangeListener;

    public SnappingStepper(Context context) {
        this(context, null);
    }

    public SnappingStepper(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The order of these calls sets the child order: minus, value, plus.
        minusView = addText("-");
        valueView = addText(String.valueOf(value));
        plusView = addText("+");
        minusView.setOnClickListener(this);
        plusView.setOnClickListener(this);
    }

    private TextView addText(String text) {
        TextView textView = new TextView(getContext());
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, 0, padding, 0);
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        addView(textView);
        return textView;
    }

    public SnappingStepper setMinValue(int minValue) {
        this.minValue = minValue;
        // Re-clamps the current value: with value 1, setMinValue(3) moves it to 3 and notifies the
        // listener.
        setValue(value);
        return this;
    }

    public SnappingStepper setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        setValue(value);
        return this;
    }

    public SnappingStepper setOnValueChangeListener(SnappingStepperValueChangeListener listener) {
        this.onValueChangeListener = listener;
        return this;
    }

    /**
     * 从最小值开始，并回调一次当前值
     */
    public void init() {
        // Bypasses clamping and the change check in setValue, so the listener is called even if
        // the value was already minValue.
        value = minValue;
        valueView.setText(String.valueOf(value));
        if (onValueChangeListener != null) {
            onValueChangeListener.onValueChange(this, value);
        }
    }

    public int getValue() {
        return value;
    }

    /**
     * 超出范围的值取最近的边界；值有变化时回调监听
     */
    public void setValue(int newValue) {
        // With bounds 1 to 10, 15 becomes 10 and 0 becomes 1. If minValue exceeds maxValue, the
        // result is minValue.
        newValue = Math.max(minValue, Math.min(maxValue, newValue));
        // An unchanged value neither redraws the text nor notifies.
        if (newValue == value) {
            return;
        }
        value = newValue;
        valueView.setText(String.valueOf(value));
        if (onValueChangeListener != null) {
            onValueChangeListener.onValueChange(this, value);
        }
    }

    @Override
    public void onClick(View v) {
        // At a limit the click does nothing and no callback is made.
        if (v == minusView && value > minValue) {
            setValue(value - 1);
        } else if (v == plusView && value < maxValue) {
            setValue(value + 1);
        }
    }
}
