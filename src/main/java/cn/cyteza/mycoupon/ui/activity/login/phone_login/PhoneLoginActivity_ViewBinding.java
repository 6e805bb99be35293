/*
 * Connects PhoneLoginActivity's fields to views under a source view: title bar, phone and code
 * inputs, agreement checkbox, getCode text and login button. Clicks on getCode and login both go
 * to the activity's single onViewClick, which tells them apart by view id. These two clickable
 * views are kept here so unbind can remove their listeners after nulling every bound field. A
 * second unbind throws.
 */
package cn.cyteza.mycoupon.ui.activity.login.phone_login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyteza.mycoupon.ui.R;

import com.android.baselib.edittext.materialedittext.MaterialEditText;
import com.hjq.bar.TitleBar;

public class PhoneLoginActivity_ViewBinding implements Unbinder {
    private PhoneLoginActivity target;

    /**
     * Held only so unbind can detach the click listeners of getCode and login.
     */
    private View view7f080193;
    private View view7f080199;

    @UiThread
    public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
        // The decor view is used as the search root, so the activity's layout must be set before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
        this.target = target;
        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.phoneNumberEdit = Utils.findRequiredViewAsType(source, R.id.phoneNumberEdit, "field 'phoneNumberEdit'", MaterialEditText.class);
        target.codeEdit = Utils.findRequiredViewAsType(source, R.id.codeEdit, "field 'codeEdit'", MaterialEditText.class);
        // The view is fetched uncast first because it serves both as the getCode field and as the
        // click source.
        view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onViewClick'");
        target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", TextView.class);
        view7f080193 = view;
        // Debounced, so quick repeated taps on getCode reach onViewClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // The agreement checkbox is bound as a field only; the activity reads its checked state
        // when login is tapped.
        target.agreement = Utils.findRequiredViewAsType(source, R.id.agreement, "field 'agreement'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClick'");
        target.login = Utils.castView(view, R.id.login, "field 'login'", Button.class);
        view7f080199 = view;
        // The login button shares the same handler as getCode.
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
        PhoneLoginActivity target = this.target;
        // Nulling this.target right after the check is what makes a second unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.phoneNumberEdit = null;
        target.codeEdit = null;
        target.getCode = null;
        target.agreement = null;
        target.login = null;

        // The listeners are removed last, after the activity's fields are cleared, so the views no
        // longer refer to the activity.
        view7f080193.setOnClickListener(null);
        view7f080193 = null;
        view7f080199.setOnClickListener(null);
        view7f080199 = null;
    }
}
