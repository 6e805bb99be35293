/*
 * A bar of four sort tabs (all, nearby, intelligence, screen) that opens one tab's arrow at a time
 * and owns the DiscountDialog shown beneath it. A tab click records the tab as selectType, tells
 * the listener and then calls switchTab. switchTab either highlights the new tab and resets the
 * old one or, on a repeat click, dismisses the dialog. mLastIndicatorPosition tracks the open tab,
 * with -1 for none. onDismissing resets it to -1, so it needs to be called when the dialog closes
 * for the next click on that tab to reopen it.
 */
package cn.cyteza.mycoupon.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.view.discount_sort.DiscountDialog;

/**
 * 收藏优惠排序栏
 */
public class DiscountCollectionGroupView extends LinearLayout {
    /**
     * Tab indexes, used both in onViewClick and as positions for setTitleText.
     */
    public static final int DISCOUNT_ALL_TYPE = 0;
    public static final int DISCOUNT_NEARBY_TYPE = 1;
    public static final int DISCOUNT_INTELLIGENCE_TYPE = 2;
    public static final int DISCOUNT_SCREEN_TYPE = 3;

    @BindView(R.id.allType)
    DiscountCollectionView allType;
    @BindView(R.id.nearbyType)
    DiscountCollectionView nearbyType;
    @BindView(R.id.intelligenceType)
    DiscountCollectionView intelligenceType;
    @BindView(R.id.screenType)
    DiscountCollectionView screenType;
    @BindView(R.id.line)
    View line;

    private OnDiscountClickListener onDiscountClickListener;
    /**
     * -1 matches no tab, so passing it to switchTabClose does nothing.
     */
    private int mLastIndicatorPosition = -1;
    private DiscountDialog discountDialog;
    /**
     * Index of the last clicked tab, 0 (all) by default, passed to the dialog when it is shown.
     */
    private int selectType;

    public void setOnDiscountClickListener(OnDiscountClickListener onDiscountClickListener) {
        this.onDiscountClickListener = onDiscountClickListener;
    }

    public DiscountCollectionGroupView(Context context) {
        super(context);
        init(context, null);
    }

    public DiscountCollectionGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DiscountCollectionGroupView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_collection_discount, this);
        ButterKnife.bind(this);
        // The dialog is built once, tied to the line view, and reused for every tab.
        discountDialog = new DiscountDialog(getContext()).init(line);
    }

    public DiscountDialog getDiscountDialog() {
        return discountDialog;
    }

    public void showTypeDialog() {
        discountDialog.show(selectType);
    }

    public void dismissTypeDialog() {
        discountDialog.dismiss();
    }

    /**
     * INVISIBLE rather than GONE keeps the line's space in the layout.
     */
    public void setLineState(boolean isShow) {
        if (isShow) {
            line.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only the first three tabs take a title; the screen index falls to default and is ignored.
     * Setting a title also switches that tab to its highlighted state.
     */
    public void setTitleText(int position, String text) {
        switch (position) {
            case DISCOUNT_ALL_TYPE:
                allType.setTitleText(text);
                break;
            case DISCOUNT_NEARBY_TYPE:
                nearbyType.setTitleText(text);
                break;
            case DISCOUNT_INTELLIGENCE_TYPE:
                intelligenceType.setTitleText(text);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.allType, R.id.nearbyType, R.id.intelligenceType, R.id.screenType})
    public void onViewClick(View view) {
        // Without a listener a click changes nothing: selectType and the tab states stay as they
        // were.
        if (onDiscountClickListener == null) {
            return;
        }
        // Starts at ALL, so an id outside the four cases still yields a valid index.
        int index = DISCOUNT_ALL_TYPE;
        switch (view.getId()) {
            case R.id.allType:
                index = DISCOUNT_ALL_TYPE;
                break;
            case R.id.nearbyType:
                index = DISCOUNT_NEARBY_TYPE;
                break;
            case R.id.intelligenceType:
                index = DISCOUNT_INTELLIGENCE_TYPE;
                break;
            case R.id.screenType:
                index = DISCOUNT_SCREEN_TYPE;
                break;
        }
        selectType = index;
        onDiscountClickListener.onItemClick(index);
        switchTab(index);
    }

    /**
     * Example: with no tab open (-1), clicking nearby highlights it, closes -1 (no effect) and
     * stores 1. Clicking nearby again only dismisses the dialog and leaves 1 stored until
     * onDismissing runs.
     */
    private void switchTab(int index) {
        if (mLastIndicatorPosition == index) { //上次选择的位置
            dismissTypeDialog();
        } else {
            switch (index) {
                case DISCOUNT_ALL_TYPE:
                    allType.setStateChange(true);
                    break;
                case DISCOUNT_NEARBY_TYPE:
                    nearbyType.setStateChange(true);
                    break;
                case DISCOUNT_INTELLIGENCE_TYPE:
                    intelligenceType.setStateChange(true);
                    break;
                case DISCOUNT_SCREEN_TYPE:
                    screenType.setStateChange(true);
                    break;
            }
            switchTabClose(mLastIndicatorPosition);
            mLastIndicatorPosition = index;
        }
    }

    /**
     * Closes the open tab and forgets it, so the next click on the same tab highlights it again
     * instead of dismissing.
     */
    public void onDismissing() {
        switchTabClose(mLastIndicatorPosition);
        mLastIndicatorPosition = -1;
    }

    private void switchTabClose(int index) {
        switch (index) {
            case DISCOUNT_ALL_TYPE:
                allType.setStateChange(false);
                break;
            case DISCOUNT_NEARBY_TYPE:
                nearbyType.setStateChange(false);
                break;
            case DISCOUNT_INTELLIGENCE_TYPE:
                intelligenceType.setStateChange(false);
                break;
            case DISCOUNT_SCREEN_TYPE:
                screenType.setStateChange(false);
                break;
        }
    }

    public interface OnDiscountClickListener {
        void onItemClick(int index);
    }
}
