/*
 * Binds DelAccountActivity's title bar and confirm button from the window's view tree and sends
 * debounced taps on the button to onViewClick. unbind clears both fields and the listener, and it
 * throws if called twice.
 */
package cn.cyteza.mycoupon.ui.activity.del_account;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyteza.mycoupon.ui.R;

import com.allen.library.SuperButton;
import com.hjq.bar.TitleBar;

public class DelAccountActivity_ViewBinding implements Unbinder {
  private DelAccountActivity target;

  private View view7f080272;

  @UiThread
  public DelAccountActivity_ViewBinding(DelAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DelAccountActivity_ViewBinding(final DelAccountActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    // okBtn is found once as a plain View, so the same reference serves both the field cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.okBtn, "field 'okBtn' and method 'onViewClick'");
    target.okBtn = Utils.castView(view, R.id.okBtn, "field 'okBtn'", SuperButton.class);
    view7f080272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DelAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.okBtn = null;

    // Removing the listener drops the anonymous class that refers to the activity.
    view7f080272.setOnClickListener(null);
    view7f080272 = null;
  }
}
