/*
 * Shows a whole number as a row of digit wheels, one ViewFlipper per digit, each holding the
 * children 0 to 9, and animates changes by flipping wheels up or down. setNum compares the new
 * value with curPos digit by digit and moves only the wheels whose digit changed, appeared or
 * disappeared. A wheel moves by whole child steps rather than jumping to a digit, so the display
 * stays right when values change by one, which setIndexPos arranges.
 */
package cn.cyteza.youquan.view.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import cn.cyteza.mycoupon.ui.R;

public class NumScroll {
    private ViewFlipper[] mFlippers;
    private ViewGroup parent;
    private Context mContext;
    private int indexPos;
    private int curPos;
    private int length;

    public NumScroll(ViewGroup parent, Context context, int num) {
        this.parent = parent;
        this.mContext = context;
        // A num of 57 gives length 2, so values up to 99 can be shown.
        length = ("" + num).length();
        if (length > 0) {
            initViewFlipper();
            inAnim = R.anim.scroll_up;
            outAnim = R.anim.scroll_down;

        }
    }

    public int getIndexPos() {
        return indexPos;
    }

    public void setIndexPos(int indexPos) {
        this.indexPos = indexPos;
        // Steps from curPos to indexPos one value at a time, so each digit flips in single steps.
        int step = indexPos >= curPos ? 1 : -1;
        for (int i = curPos; i != indexPos + step; i += step) {
            setNum(i);
        }
    }

    public int getCurPos() {
        return curPos;
    }

    /**
     * Only records the value; the wheels keep whatever child they are showing.
     */
    public void setCurPos(int curPos) {
        this.curPos = curPos;
    }

    private void initViewFlipper() {
        // Other children of parent are removed so the row holds only these wheels, with the ones
        // digit in the last flipper; each starts on child 0 and stays hidden until setNum shows
        // it.
        parent.removeAllViews();
        mFlippers = new ViewFlipper[length];
        for (int i = 0; i < length; i++) {
            ViewFlipper viewFlipper = new ViewFlipper(mContext);
            for (int j = 0; j < 10; j++) {
                TextView textView = new TextView(mContext);
                textView.setText("" + j);
                textView.setIncludeFontPadding(false);
                textView.setTextSize(12f);
                textView.setBackgroundResource(com.github.jdsjlzx.R.color.white);
                textView.setTextColor(mContext.getResources().getColor(R.color._666666));
                viewFlipper.addView(textView);
            }
            viewFlipper.setVisibility(View.GONE);
            mFlippers[i] = viewFlipper;
            parent.addView(viewFlipper);
        }
    }

    public synchronized void setNum(int pos) {
        setNum(pos, 1);
    }

    private int inAnim;
    private int outAnim;

    public synchronized void setNum(int pos, int count) {
        try {

            boolean scrollUp;
            // Reversing puts the ones digit at index 0, so index i in both arrays is the same
            // place value, shown by flipper length - i - 1.
            char[] curPosCh = new StringBuilder("" + curPos).reverse().toString().toCharArray();
            char[] posCh = new StringBuilder("" + pos).reverse().toString().toCharArray();
            int curLength = ("" + curPos).length();
            int nextLength = ("" + pos).length();
            // The exception lands in the catch below, which prints it and leaves curPos and the
            // wheels unchanged.
            if (nextLength > length) {
                throw new IllegalArgumentException("pos has more digits than flippers: " + pos);
            }

            if (pos > curPos) {
                scrollUp = true;
                inAnim = R.anim.scroll_down_mid;
                outAnim = R.anim.scroll_mid_top;
            } else if (curPos > pos) {
                scrollUp = false;
                inAnim = R.anim.scroll_top_mid;
                outAnim = R.anim.scroll_mid_down;
            } else {
                return;
            }
            // Only the rightmost nextLength wheels are shown; for example, length 3 and pos 42
            // hides flipper 0.
            for (int i = length - 1; i >= 0; i--) {
                mFlippers[i].setInAnimation(mContext, inAnim);
                mFlippers[i].setOutAnimation(mContext, outAnim);
                if (i > length - nextLength - 1) {
                    mFlippers[i].setVisibility(View.VISIBLE);
                } else {
                    mFlippers[i].setVisibility(View.GONE);
                }
            }
            // Digits are compared from the lowest one; only changed or added/removed digits scroll
            for (int i = 0; i < Math.max(nextLength, curLength); i++) {
                // For 9 to 10, index 0 holds '9' against '0', so the ones wheel flips forward from
                // 9 around to 0; index 1 exists only in 10, so the tens wheel flips from 0 to 1.
                if (!(i + 1 > curLength || i + 1 > nextLength)) {
                    if (posCh[i] != curPosCh[i]) {
                        scrollUpOrDown(scrollUp, mFlippers[length - i - 1], count);
                    }
                } else {
                    scrollUpOrDown(scrollUp, mFlippers[length - i - 1], count);
                }
            }
            curPos = pos;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void scrollUpOrDown(boolean isNext, ViewFlipper viewFlipper) {
        if (viewFlipper.isFlipping()) {
            viewFlipper.stopFlipping();
        }
        if (isNext) {
            viewFlipper.showNext();
        } else {
            viewFlipper.showPrevious();
        }
    }

    /**
     * Only the last flipper, the ones digit, takes all step moves; any other wheel stops after one
     * move.
     */
    private void scrollUpOrDown(boolean isNext, ViewFlipper viewFlipper, int step) {
        if (viewFlipper.isFlipping()) {
            viewFlipper.stopFlipping();
        }
        for (int i = 0; i < step; i++) {
            if (isNext) {
                viewFlipper.showNext();
            } else {
                viewFlipper.showPrevious();
            }
            if (viewFlipper != mFlippers[length - 1]) {
                break;
            }
        }
    }
}
