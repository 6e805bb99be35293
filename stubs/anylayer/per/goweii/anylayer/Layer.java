// Stand-in for AnyLayer 3.x (per.goweii.anylayer): Layer, a view tree shown over the activity by
// adding it to the window's decor view. On the first show it creates its views, runs the
// OnInitialize callbacks and wires the click listeners; each show binds the data, then runs the
// in-animation; dismiss runs the out-animation and removes the views. Listeners hear each step.
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public abstract class Layer {
    protected final Activity activity;
    private ViewGroup parent;
    private View layerView;
    private boolean dismissing;
    private Animator animator;
    private final List<OnInitialize> initializers = new ArrayList<>();
    private final List<DataBinder> binders = new ArrayList<>();
    private final List<OnShowListener> showListeners = new ArrayList<>();
    private final List<OnDismissListener> dismissListeners = new ArrayList<>();
    private final List<int[]> clickIds = new ArrayList<>();
    private final List<OnClickListener> clickListeners = new ArrayList<>();

    protected Layer(@NonNull Activity activity) {
        this.activity = activity;
    }

    /** Builds the layer's root view, filling the whole parent. */
    @NonNull
    protected abstract View onCreateLayer(@NonNull ViewGroup parent);

    @Nullable
    protected Animator onCreateInAnimator(@NonNull View layerView) {
        return null;
    }

    @Nullable
    protected Animator onCreateOutAnimator(@NonNull View layerView) {
        return null;
    }

    /** Called on each show once the views exist and are attached. */
    protected void onAttach() {
    }

    protected ViewGroup getParent() {
        if (parent == null) parent = (ViewGroup) activity.getWindow().getDecorView();
        return parent;
    }

    public Layer onClick(@NonNull OnClickListener listener, int... viewIds) {
        clickIds.add(viewIds);
        clickListeners.add(listener);
        return this;
    }

    public Layer onClickToDismiss(int... viewIds) {
        return onClick(new OnClickListener() {
            @Override
            public void onClick(@NonNull Layer layer, @NonNull View v) {
                layer.dismiss();
            }
        }, viewIds);
    }

    public Layer bindData(@NonNull DataBinder binder) {
        binders.add(binder);
        return this;
    }

    public Layer onInitialize(@NonNull OnInitialize initializer) {
        initializers.add(initializer);
        return this;
    }

    public Layer onShowListener(@NonNull OnShowListener listener) {
        showListeners.add(listener);
        return this;
    }

    public Layer onDismissListener(@NonNull OnDismissListener listener) {
        dismissListeners.add(listener);
        return this;
    }

    /** The view that a click id-less listener is set on. */
    @NonNull
    protected View getClickRoot() {
        return layerView;
    }

    public void show() {
        if (isShown()) return;
        if (animator != null) animator.cancel();
        dismissing = false;
        if (layerView == null) {
            layerView = onCreateLayer(getParent());
            for (OnInitialize initializer : initializers) initializer.onInit(this);
            for (int i = 0; i < clickListeners.size(); i++) bindClick(clickListeners.get(i), clickIds.get(i));
        }
        if (layerView.getParent() == null) getParent().addView(layerView);
        onAttach();
        for (DataBinder binder : binders) binder.bindData(this);
        for (OnShowListener listener : showListeners) listener.onShowing(this);
        layerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                layerView.getViewTreeObserver().removeOnPreDrawListener(this);
                if (dismissing) return true;
                animator = onCreateInAnimator(layerView);
                if (animator == null) {
                    shown();
                } else {
                    animator.addListener(new AnimatorListenerAdapter() {
                        private boolean canceled;

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            canceled = true;
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (!canceled) shown();
                        }
                    });
                    animator.start();
                }
                return true;
            }
        });
    }

    private void shown() {
        animator = null;
        for (OnShowListener listener : showListeners) listener.onShown(this);
    }

    private void bindClick(final OnClickListener listener, int[] ids) {
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(Layer.this, v);
            }
        };
        if (ids == null || ids.length == 0) {
            getClickRoot().setOnClickListener(click);
            return;
        }
        for (int id : ids) {
            View view = layerView.findViewById(id);
            if (view != null) view.setOnClickListener(click);
        }
    }

    public void dismiss() {
        if (!isShown()) return;
        dismissing = true;
        if (animator != null) animator.cancel();
        for (OnDismissListener listener : dismissListeners) listener.onDismissing(this);
        animator = onCreateOutAnimator(layerView);
        if (animator == null) {
            dismissed();
        } else {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    dismissed();
                }
            });
            animator.start();
        }
    }

    private void dismissed() {
        animator = null;
        ViewGroup viewParent = (ViewGroup) layerView.getParent();
        if (viewParent != null) viewParent.removeView(layerView);
        dismissing = false;
        for (OnDismissListener listener : dismissListeners) listener.onDismissed(this);
    }

    public boolean isShown() {
        return layerView != null && layerView.getParent() != null && !dismissing;
    }

    /** A view of the layer by id, or null before the first show. */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        return layerView == null ? null : (V) layerView.findViewById(id);
    }

    public interface OnClickListener {
        void onClick(@NonNull Layer layer, @NonNull View view);
    }

    public interface DataBinder {
        void bindData(@NonNull Layer layer);
    }

    public interface OnInitialize {
        void onInit(@NonNull Layer layer);
    }

    public interface OnShowListener {
        void onShowing(@NonNull Layer layer);

        void onShown(@NonNull Layer layer);
    }

    public interface OnDismissListener {
        void onDismissing(@NonNull Layer layer);

        void onDismissed(@NonNull Layer layer);
    }

    public interface AnimatorCreator {
        @Nullable
        Animator createInAnimator(@NonNull View target);

        @Nullable
        Animator createOutAnimator(@NonNull View target);
    }
}
