/*
 * Binds and releases CouponFragment's view fields. The constructor finds each id in the inflated
 * source view and stores it on the target, and unbind nulls the same fields. Create it on the UI
 * thread once the layout exists; unbind may run only once per instance.
 */
package cn.cyteza.mycoupon.ui.fragment.main_coupon;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyteza.mycoupon.ui.R;

import com.android.baselib.common.MultipleStatusView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CouponFragment_ViewBinding implements Unbinder {
  private CouponFragment target;

  @UiThread
  public CouponFragment_ViewBinding(CouponFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or, for the typed lookups, if the view is not of the
    // given class; the quoted field name appears in that error.
    target.titleBar = Utils.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.statusView, "field 'statusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponFragment target = this.target;
    // Clearing target first makes a second unbind fail loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.statusView = null;
  }
}
