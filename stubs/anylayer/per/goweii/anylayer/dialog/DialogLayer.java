// Stand-in for AnyLayer 3.x (per.goweii.anylayer): DialogLayer, a content layout over an optional
// dim background, placed by gravity (centre by default). A tap on the background or the back key
// dismisses it unless made non-cancelable; contentAnimator animates the content in and out.
package per.goweii.anylayer.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import per.goweii.anylayer.Layer;

public class DialogLayer extends Layer {
    private int contentLayoutId;
    private View contentView;
    private float dimAmount;
    private int gravity = Gravity.CENTER;
    private AnimatorCreator contentAnimator;
    private boolean cancelableOnTouchOutside = true;
    private boolean cancelableOnClickKeyBack = true;
    private View background;
    private FrameLayout container;

    public DialogLayer(@NonNull Activity activity) {
        super(activity);
    }

    public DialogLayer contentView(int layoutId) {
        contentLayoutId = layoutId;
        return this;
    }

    public DialogLayer contentView(@NonNull View view) {
        contentView = view;
        return this;
    }

    public DialogLayer backgroundDimDefault() {
        dimAmount = 0.6f;
        return this;
    }

    public DialogLayer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public DialogLayer contentAnimator(AnimatorCreator creator) {
        contentAnimator = creator;
        return this;
    }

    public DialogLayer cancelableOnTouchOutside(boolean cancelable) {
        cancelableOnTouchOutside = cancelable;
        return this;
    }

    public DialogLayer cancelableOnClickKeyBack(boolean cancelable) {
        cancelableOnClickKeyBack = cancelable;
        return this;
    }

    @Override
    public DialogLayer onClick(@NonNull OnClickListener listener, int... viewIds) {
        super.onClick(listener, viewIds);
        return this;
    }

    @Override
    public DialogLayer onClickToDismiss(int... viewIds) {
        super.onClickToDismiss(viewIds);
        return this;
    }

    @Override
    public DialogLayer bindData(@NonNull DataBinder binder) {
        super.bindData(binder);
        return this;
    }

    @Override
    public DialogLayer onInitialize(@NonNull OnInitialize initializer) {
        super.onInitialize(initializer);
        return this;
    }

    @Override
    public DialogLayer onShowListener(@NonNull OnShowListener listener) {
        super.onShowListener(listener);
        return this;
    }

    @Override
    public DialogLayer onDismissListener(@NonNull OnDismissListener listener) {
        super.onDismissListener(listener);
        return this;
    }

    public View getContentView() {
        return contentView;
    }

    /** The frame holding the background and the content. */
    protected FrameLayout getContainer() {
        return container;
    }

    @NonNull
    @Override
    protected View onCreateLayer(@NonNull ViewGroup parent) {
        container = new FrameLayout(activity);
        container.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        background = new View(activity);
        background.setBackgroundColor(Color.argb((int) (dimAmount * 255), 0, 0, 0));
        background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelableOnTouchOutside) dismiss();
            }
        });
        container.addView(background, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (contentView == null) contentView = LayoutInflater.from(activity).inflate(contentLayoutId, container, false);
        FrameLayout.LayoutParams lp = contentView.getLayoutParams() instanceof FrameLayout.LayoutParams
                ? (FrameLayout.LayoutParams) contentView.getLayoutParams()
                : new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = gravity;
        contentView.setClickable(true);
        container.addView(contentView, lp);
        container.setFocusableInTouchMode(true);
        container.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_BACK) return false;
                if (event.getAction() == KeyEvent.ACTION_UP && cancelableOnClickKeyBack) dismiss();
                return true;
            }
        });
        return container;
    }

    @Override
    protected void onAttach() {
        container.requestFocus();
    }

    @NonNull
    @Override
    protected View getClickRoot() {
        return contentView;
    }

    @Override
    protected Animator onCreateInAnimator(@NonNull View layerView) {
        return animate(true);
    }

    @Override
    protected Animator onCreateOutAnimator(@NonNull View layerView) {
        return animate(false);
    }

    private Animator animate(boolean in) {
        Animator content = contentAnimator == null ? null
                : in ? contentAnimator.createInAnimator(contentView) : contentAnimator.createOutAnimator(contentView);
        // Without a contentAnimator this stub animates nothing, not even the background fade,
        // unlike AnyLayer, whose dialogs have default in and out animations.
        if (content == null) return null;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(content, ObjectAnimator.ofFloat(background, "alpha", in ? 0f : 1f, in ? 1f : 0f));
        return set;
    }
}
