/*
 * Builds a Dialog from collected settings. Builder stores the layout, size, gravity, animation,
 * theme, cancel flag, click listeners and view callbacks. build constructs the dialog, whose
 * constructor inflates the layout, applies the window attributes and attaches the click listeners,
 * and then runs the stored callbacks in the order they were added. The callbacks look views up
 * through the dialog, so they are queued and only run once it exists.
 */
package cn.cyteza.youquan.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 由 Builder 搭起的对话框：布局、宽高、位置、动画、主题，以及对布局中控件的设置和点击
 */
public class CustomDialog extends Dialog {

    public interface OnInflateView {
        void onInflate(View view);
    }

    public interface OnInflateImageView {
        void onInflate(ImageView imageView);
    }

    public interface OnInflateTextView {
        void onInflate(TextView view);
    }

    /**
     * Private so instances come only from Builder.build. The layout is inflated without a parent,
     * so its root layout params are dropped and the window width, height and gravity from the
     * builder decide the size.
     */
    private CustomDialog(Builder builder) {
        super(builder.context, builder.themeResId);
        View view = LayoutInflater.from(builder.context).inflate(builder.layoutId, null);
        setContentView(view);
        // One flag controls both back-key cancelling and cancelling by touching outside.
        setCancelable(builder.cancel);
        setCanceledOnTouchOutside(builder.cancel);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = builder.width;
            lp.height = builder.height;
            lp.gravity = builder.gravity;
            window.setAttributes(lp);
            // 0 means no animation was set, so the window keeps its default.
            if (builder.animResId != 0) window.setWindowAnimations(builder.animResId);
        }
        for (int i = 0; i < builder.clicks.size(); i++) {
            // Each registered id must exist in the layout, because the listener is set on whatever
            // findViewById returns.
            view.findViewById(builder.clicks.keyAt(i)).setOnClickListener(builder.clicks.valueAt(i));
        }
    }

    public static class Builder {
        private final Context context;
        private int layoutId;
        /**
         * Defaults: wrap-content size, centred, cancelable, no animation and theme 0, which lets
         * Dialog use the context's default dialog theme.
         */
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        private int height = WindowManager.LayoutParams.WRAP_CONTENT;
        private int gravity = Gravity.CENTER;
        private int animResId;
        private int themeResId;
        private boolean cancel = true;
        /**
         * Keyed by view id, so a second listener for the same id replaces the first.
         */
        private final SparseArray<View.OnClickListener> clicks = new SparseArray<>();
        // 控件回调在布局生成后依次执行
        private final List<Runnable> inflates = new ArrayList<>();
        /**
         * Set in build and read by the queued callbacks; null before build.
         */
        private CustomDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder view(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder addAnim(int animResId) {
            this.animResId = animResId;
            return this;
        }

        public Builder themeResId(int themeResId) {
            this.themeResId = themeResId;
            return this;
        }

        public Builder cancel(boolean cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder addButtonOnClickListener(int viewId, View.OnClickListener listener) {
            clicks.put(viewId, listener);
            return this;
        }

        public Builder inflateView(final int viewId, final OnInflateView onInflate) {
            // Only the id and callback are captured here; the lookup happens when build runs the
            // queue.
            inflates.add(() -> onInflate.onInflate(dialog.findViewById(viewId)));
            return this;
        }

        public Builder inflateImageView(final int viewId, final OnInflateImageView onInflate) {
            inflates.add(() -> onInflate.onInflate((ImageView) dialog.findViewById(viewId)));
            return this;
        }

        public Builder inflateTextView(final int viewId, final String text, final OnInflateTextView onInflate) {
            inflates.add(() -> {
                TextView textView = dialog.findViewById(viewId);
                // The text is set before the callback runs, so the callback can still change it.
                textView.setText(text);
                onInflate.onInflate(textView);
            });
            return this;
        }

        /**
         * Each call creates a new dialog and runs every queued callback again against it.
         */
        public CustomDialog build() {
            // 回调里用到 dialog，所以先建对话框再执行回调
            dialog = new CustomDialog(this);
            for (Runnable r : inflates) {
                r.run();
            }
            return dialog;
        }
    }
}
