/*
 * Wires DelResultActivity's view fields and click handlers to views found in a given root, and
 * undoes that wiring in unbind. getCode and next send their clicks through debounced listeners to
 * onViewClick. Their views are also kept in the two view fields so that unbind can detach the
 * listeners.
 */
package cn.cyteza.mycoupon.ui.activity.del_account.del_result;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyteza.mycoupon.ui.R;

import com.allen.library.shape.ShapeTextView;
import com.hjq.bar.TitleBar;

public class DelResultActivity_ViewBinding implements Unbinder {
    private DelResultActivity target;

    private View view7f0801b7;
    private View view7f080263;

    @UiThread
    public DelResultActivity_ViewBinding(DelResultActivity target) {
        // Uses the window's decor view as the search root, so every bound id must exist somewhere
        // in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DelResultActivity_ViewBinding(final DelResultActivity target, View source) {
        this.target = target;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.phoneText = Utils.findRequiredViewAsType(source, R.id.phoneText, "field 'phoneText'", TextView.class);
        View view;
        // Fails with an exception naming the field and method if the view is absent; castView then
        // checks it is a TextView.
        view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onViewClick'");
        target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", TextView.class);
        view7f0801b7 = view;
        // The debouncing listener ignores clicks that arrive in quick succession, so repeated taps
        // do not send several requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.codeEdit = Utils.findRequiredViewAsType(source, R.id.codeEdit, "field 'codeEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClick'");
        target.next = Utils.castView(view, R.id.next, "field 'next'", ShapeTextView.class);
        view7f080263 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DelResultActivity target = this.target;
        // A second unbind throws, because the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.phoneText = null;
        target.getCode = null;
        target.codeEdit = null;
        target.next = null;

        // Detaches the click listeners so the views stop calling into the released activity.
        view7f0801b7.setOnClickListener(null);
        view7f0801b7 = null;
        view7f080263.setOnClickListener(null);
        view7f080263 = null;
    }
}
