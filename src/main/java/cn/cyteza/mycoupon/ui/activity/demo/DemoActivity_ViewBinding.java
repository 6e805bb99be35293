/*
 * Binds DemoActivity's titleBar field to the R.id.titleBar view found under the window's decor
 * view or a given root, failing if that view is missing or of another type; unbind nulls the field
 * and throws IllegalStateException on a second call.
 */
package cn.cyteza.mycoupon.ui.activity.demo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyteza.mycoupon.ui.R;

import com.hjq.bar.TitleBar;

public class DemoActivity_ViewBinding implements Unbinder {
  private DemoActivity target;

  @UiThread
  public DemoActivity_ViewBinding(DemoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DemoActivity_ViewBinding(DemoActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DemoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}
