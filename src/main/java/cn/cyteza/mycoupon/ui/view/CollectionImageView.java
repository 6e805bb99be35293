/*
 * A three-state favourite button image: it stores one of DEFAULT, UP or DOWN and shows a matching
 * drawable for each. setCollectionType is the single place that changes both the stored state and
 * the icon, and both toogleDefault and toogleStatus go through it. Only toogleStatus then reports
 * the new state to the optional listener.
 */
package cn.cyteza.mycoupon.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import cn.cyteza.mycoupon.ui.R;

/**
 * 收藏状态按钮
 */
public class CollectionImageView extends AppCompatImageView {
    public static final int COLLECTIONTYPE_DEFAULT = 0;
    public static final int COLLECTIONTYPE_UP = 1;
    public static final int COLLECTIONTYPE_DOWN = 2;
    /**
     * Starts at DEFAULT; it can hold any int passed to setCollectionType, not only the three
     * constants.
     */
    private int collectionType = COLLECTIONTYPE_DEFAULT;
    private OnStatusChangeListener onStatusChangeListener;

    public void setOnStatusChangeListener(OnStatusChangeListener onStatusChangeListener) {
        this.onStatusChangeListener = onStatusChangeListener;
    }

    public CollectionImageView(Context context) {
        super(context);
    }

    public CollectionImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CollectionImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Only the constructors that take attributes call this, so the one-argument constructor starts
     * with no image set.
     */
    private void init(Context context, AttributeSet attrs) {
        setImageResource(R.drawable.collection_default_icon);
    }

    /**
     * Stores the value as given; any value other than UP or DOWN, e.g. 7, shows the default icon
     * while collectionType stays 7.
     */
    public void setCollectionType(int type) {
        this.collectionType = type;
        switch (type) {
            case COLLECTIONTYPE_UP:
                setImageResource(R.drawable.collection_up_icon);
                break;
            case COLLECTIONTYPE_DOWN:
                setImageResource(R.drawable.collection_down_icon);
                break;
            default:
                setImageResource(R.drawable.collection_default_icon);
        }
    }

    /**
     * Resets silently: unlike toogleStatus, it does not notify the listener.
     */
    public int toogleDefault() {
        setCollectionType(COLLECTIONTYPE_DEFAULT);
        return COLLECTIONTYPE_DEFAULT;
    }

    /**
     * Cycles DEFAULT to DOWN, DOWN to UP and UP to DEFAULT; an unknown stored value counts as
     * DEFAULT, so 7 becomes DOWN.
     */
    public void toogleStatus() {
        switch (collectionType) {
            case COLLECTIONTYPE_UP:
                setCollectionType(COLLECTIONTYPE_DEFAULT);
                break;
            case COLLECTIONTYPE_DOWN:
                setCollectionType(COLLECTIONTYPE_UP);
                break;
            default:
                setCollectionType(COLLECTIONTYPE_DOWN);
        }
        // The listener receives the state after the switch, e.g. DOWN (2) when starting from
        // DEFAULT.
        if (onStatusChangeListener != null) {
            onStatusChangeListener.onStatusChange(this, collectionType);
        }
    }

    public int getCollectionType() {
        return collectionType == COLLECTIONTYPE_DEFAULT ? COLLECTIONTYPE_DEFAULT : collectionType;
    }

    public interface OnStatusChangeListener {
        void onStatusChange(View view, int status);
    }
}
