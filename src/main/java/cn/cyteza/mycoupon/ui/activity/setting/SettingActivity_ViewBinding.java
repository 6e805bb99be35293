/*
 * Binds SettingActivity's title bar and version row, and sends clicks on the logout button and the
 * delete-account view to one onViewClick, which must branch on the view it gets. The two click
 * views are held here only so unbind can remove their listeners.
 */
package cn.cyteza.mycoupon.ui.activity.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyteza.mycoupon.ui.R;

import com.allen.library.SuperTextView;
import com.hjq.bar.TitleBar;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Holds the logout button; view7f080140 holds the delete-account view.
   */
  private View view7f080225;

  private View view7f080140;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    // version must be a SuperTextView, or the lookup throws.
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", SuperTextView.class);
    // The logout button gets a listener but no field on the activity.
    view = Utils.findRequiredView(source, R.id.logoutBtn, "method 'onViewClick'");
    view7f080225 = view;
    // Debouncing drops a second click that arrives before the first is handled, so a double tap
    // cannot run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delAccount, "method 'onViewClick'");
    view7f080140 = view;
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
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.version = null;

    // Detaches both listeners after the activity's fields are nulled.
    view7f080225.setOnClickListener(null);
    view7f080225 = null;
    view7f080140.setOnClickListener(null);
    view7f080140 = null;
  }
}
