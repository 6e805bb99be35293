/*
 * Wires the activity's annotated fields and click handler to views in its layout, and undoes that
 * on unbind. Both clickable views route to the single onViewClick method, which tells them apart
 * by view id. Each click goes through ButterKnife's debouncing listener, which drops rapid repeat
 * taps.
 */
package cn.cyteza.mycoupon.ui.activity.activate_vip;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyteza.mycoupon.ui.R;

import com.hjq.bar.TitleBar;

public class ActivateVipActivity_ViewBinding implements Unbinder {
  private ActivateVipActivity target;

  /**
   * Kept so that unbind can detach the listener installed on this view.
   */
  private View view7f080209;

  private View view7f080272;

  @UiThread
  public ActivateVipActivity_ViewBinding(ActivateVipActivity target) {
    // Searches the window's decor view, so the content view must already be set before this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivateVipActivity_ViewBinding(final ActivateVipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.kfLayout, "method 'onViewClick'");
    view7f080209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.okBtn, "method 'onViewClick'");
    view7f080272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivateVipActivity target = this.target;
    // A second unbind call throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.content = null;

    // Removing the listeners drops the views' references back to the activity held by the
    // anonymous listeners.
    view7f080209.setOnClickListener(null);
    view7f080209 = null;
    view7f080272.setOnClickListener(null);
    view7f080272 = null;
  }
}
