/*
 * Connects BindPhoneActivity's view fields to views found under a source view and sends clicks on
 * getCode and bind to the activity's onViewClick through DebouncingOnClickListener. The two
 * clickable views are also kept here so unbind can detach their listeners. unbind nulls every
 * bound field on the activity and then the listeners and these references. It throws if called a
 * second time.
 */
package cn.cyteza.mycoupon.ui.activity.login.bind_phone;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyteza.mycoupon.ui.R;

import com.android.baselib.edittext.materialedittext.MaterialEditText;
import com.hjq.bar.TitleBar;

public class BindPhoneActivity_ViewBinding implements Unbinder {
    private BindPhoneActivity target;

    /**
     * The getCode and bind views are held here only so that unbind can remove their click
     * listeners later.
     */
    private View view7f080193;
    private View view7f080194;

    @UiThread
    public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
        // Looks the views up in the window's decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
        this.target = target;
        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.phoneNumberEdit = Utils.findRequiredViewAsType(source, R.id.phoneNumberEdit, "field 'phoneNumberEdit'", MaterialEditText.class);
        target.codeEdit = Utils.findRequiredViewAsType(source, R.id.codeEdit, "field 'codeEdit'", MaterialEditText.class);
        // The view is found without a cast first because the same object is needed both for the
        // field and as the click source; the text names the field and method for the failure
        // message.
        view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onViewClick'");
        target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", TextView.class);
        view7f080193 = view;
        // The debouncing listener drops rapid repeat taps, so one burst of clicks reaches
        // onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is the final constructor parameter captured here, so clicks still reach
                // the activity even though this.target is nulled in unbind; removing the listeners
                // there prevents that.
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bind, "field 'bind' and method 'onViewClick'");
        target.bind = Utils.castView(view, R.id.bind, "field 'bind'", Button.class);
        view7f080194 = view;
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
        BindPhoneActivity target = this.target;
        // Clearing this.target right after the check turns any second unbind into an
        // IllegalStateException instead of a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.phoneNumberEdit = null;
        target.codeEdit = null;
        target.getCode = null;
        target.bind = null;

        // Removing the listeners stops the views from keeping the activity reachable after the
        // bindings are cleared.
        view7f080193.setOnClickListener(null);
        view7f080193 = null;
        view7f080194.setOnClickListener(null);
        view7f080194 = null;
    }
}
