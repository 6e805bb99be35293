/*
 * Connects ShareActivity to its layout: it looks up the title bar and the image card into the
 * activity's fields, and sends clicks on the three share buttons to onViewClick. Each button gets
 * a debouncing listener, so rapid repeated taps are dropped. unbind undoes every step of the
 * constructor and can run only once.
 */
package cn.cyteza.mycoupon.ui.activity.webview.share;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyteza.mycoupon.ui.R;

import com.allen.library.shape.ShapeLinearLayout;
import com.hjq.bar.TitleBar;

public class ShareActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target marks the bindings as already cleared.
     */
    private ShareActivity target;

    /**
     * view7f080345, view7f080346 and view7f080343 keep the shareWeixinChat, shareWeixinSession and
     * shareSaveImage views so unbind can remove their listeners.
     */
    private View view7f080345;
    private View view7f080346;
    private View view7f080343;

    @UiThread
    public ShareActivity_ViewBinding(ShareActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareActivity_ViewBinding(final ShareActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given type, so a layout change fails here at bind time.
        target.titleBar = Utils.findRequiredViewAsType(source,
                R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.bitmapLayout = Utils.findRequiredViewAsType(source,
                R.id.bitmapLayout, "field 'bitmapLayout'", ShapeLinearLayout.class);

        view7f080345 = Utils.findRequiredView(source, R.id.shareWeixinChat, "method 'onViewClick'");
        view7f080345.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view7f080346 = Utils.findRequiredView(source, R.id.shareWeixinSession, "method 'onViewClick'");
        view7f080346.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view7f080343 = Utils.findRequiredView(source, R.id.shareSaveImage, "method 'onViewClick'");
        view7f080343.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareActivity target = this.target;
        // A second call to unbind fails loudly instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.bitmapLayout = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer keep it reachable.
        view7f080345.setOnClickListener(null);
        view7f080345 = null;
        view7f080346.setOnClickListener(null);
        view7f080346 = null;
        view7f080343.setOnClickListener(null);
        view7f080343 = null;
    }
}
