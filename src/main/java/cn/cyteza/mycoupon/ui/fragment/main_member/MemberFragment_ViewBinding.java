/*
 * Binds the member fragment's view pager and status view from the given root and clears both
 * fields in unbind. No click listeners are set, so unbind only nulls the fields.
 */
package cn.cyteza.mycoupon.ui.fragment.main_member;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyteza.mycoupon.ui.R;

import com.android.baselib.common.MultipleStatusView;

public class MemberFragment_ViewBinding implements Unbinder {
  private MemberFragment target;

  @UiThread
  public MemberFragment_ViewBinding(MemberFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.statusView, "field 'statusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberFragment target = this.target;
    // A second unbind finds target null and throws IllegalStateException, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.statusView = null;
  }
}
