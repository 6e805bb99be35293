/*
 * One sort tab: a title text and an arrow icon that rotate and recolour together to show an open
 * or closed state. init inflates the layout, binds the two child views, reads the title from the
 * DiscountCollectionView styleable and prepares two reusable rotation animations. setStateChange
 * drives both the animation and the colour. setTitleText updates the text and forces the open
 * state.
 */
package cn.cyteza.mycoupon.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyteza.mycoupon.ui.R;

/**
 * 优惠排序项view
 */
public class DiscountCollectionView extends LinearLayout {
    @BindView(R.id.arrowIcon)
    ImageView arrowIcon;
    @BindView(R.id.title)
    TextView titleView;

    /**
     * Title from XML; without attributes it is null and the text view shows nothing.
     */
    private String textTitle;
    private RotateAnimation rotaIn;
    private RotateAnimation rotateOut;
    private OnStatusChangeListener onStatusChangeListener;

    public void setOnStatusChangeListener(OnStatusChangeListener onStatusChangeListener) {
        this.onStatusChangeListener = onStatusChangeListener;
    }

    public DiscountCollectionView(Context context) {
        super(context);
        init(context, null);
    }

    public DiscountCollectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DiscountCollectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_collection_discount, this);
        ButterKnife.bind(this);
        // Index 0 is the first attribute declared in the DiscountCollectionView styleable.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DiscountCollectionView);
        textTitle = array.getString(0);
        array.recycle();
        // Both rotations pivot on the icon's centre and last 200 ms after a 10 ms delay. fillAfter
        // keeps the arrow at its end angle, so opening leaves it turned 180 degrees and closing
        // turns it back to 0.
        rotateOut = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateOut.setDuration(200);
        rotateOut.setRepeatCount(0);
        rotateOut.setFillAfter(true);
        rotateOut.setStartOffset(10);

        rotaIn = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotaIn.setDuration(200);
        rotaIn.setRepeatCount(0);
        rotaIn.setFillAfter(true);
        rotaIn.setStartOffset(10);
        // This runs after ButterKnife.bind, which is what makes titleView non-null here.
        titleView.setText(textTitle);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
        // A new title always marks the tab open, whatever its earlier state.
        setStateChange(true);
    }

    /**
     * true shows the open arrow in orange (#FF7101), false the closed arrow in grey (#666666);
     * calling true twice replays the 0-to-180 turn.
     */
    public void setStateChange(boolean state) {
        if (state) {
            arrowIcon.startAnimation(rotaIn);
            changeImageColor(Color.parseColor("#FF7101"));
        } else {
            arrowIcon.startAnimation(rotateOut);
            changeImageColor(Color.parseColor("#666666"));
        }
    }

    private void changeImageColor(int color) {
        titleView.setTextColor(color);
        // API 21 and above tint through setImageTintList; older versions wrap the drawable with
        // DrawableCompat and tint the wrapper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            arrowIcon.setImageResource(R.mipmap.discount_arrow_icon);
            arrowIcon.setImageTintList(ColorStateList.valueOf(color));
        } else {
            Drawable originDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.discount_arrow_icon);
            Drawable wrappedDrawable = DrawableCompat.wrap(originDrawable);
            DrawableCompat.setTint(wrappedDrawable, color);
            arrowIcon.setImageDrawable(wrappedDrawable);
        }
    }

    public interface OnStatusChangeListener {
        void onStatusChange(View view, int status);
    }
}
