// Stand-in for AnyLayer 3.x (per.goweii.anylayer): PopupLayer, a DialogLayer that covers only the
// area below its target view, its content at the top of that area; touches above it reach the
// views under it (outsideInterceptTouchEvent only records the choice).
package per.goweii.anylayer.popup;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.dialog.DialogLayer;

public class PopupLayer extends DialogLayer {
    private final View target;
    private boolean outsideInterceptTouchEvent = true;

    public PopupLayer(@NonNull View target) {
        super(AnyLayer.getActivity(target.getContext()));
        this.target = target;
        gravity(Gravity.TOP);
    }

    public PopupLayer outsideInterceptTouchEvent(boolean intercept) {
        outsideInterceptTouchEvent = intercept;
        return this;
    }

    @Override
    public PopupLayer contentView(int layoutId) {
        super.contentView(layoutId);
        return this;
    }

    @Override
    public PopupLayer backgroundDimDefault() {
        super.backgroundDimDefault();
        return this;
    }

    @Override
    public PopupLayer contentAnimator(AnimatorCreator creator) {
        super.contentAnimator(creator);
        return this;
    }

    @Override
    protected void onAttach() {
        super.onAttach();
        int[] targetLocation = new int[2];
        int[] parentLocation = new int[2];
        target.getLocationInWindow(targetLocation);
        getParent().getLocationInWindow(parentLocation);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getContainer().getLayoutParams();
        lp.topMargin = targetLocation[1] + target.getHeight() - parentLocation[1];
        getContainer().setLayoutParams(lp);
    }
}
