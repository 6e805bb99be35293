/*
 * Binds OfflineCouponActivity's title bar, tab indicator, ViewPager and status view onto the
 * fields marked with @BindView there, and unbind sets all four to null. Each lookup throws if the
 * id is missing or the view has another type.
 */
package cn.cyteza.mycoupon.ui.activity.offline_coupon;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyteza.mycoupon.ui.R;

import com.android.baselib.common.MultipleStatusView;
import com.hjq.bar.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OfflineCouponActivity_ViewBinding implements Unbinder {
  private OfflineCouponActivity target;

  @UiThread
  public OfflineCouponActivity_ViewBinding(OfflineCouponActivity target) {
    // Searches the window's decor view, so the layout from getlayout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineCouponActivity_ViewBinding(OfflineCouponActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    // The MagicIndicator and ViewPager are bound separately, and the presenter pairs them through
    // the activity's getters.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.statusView, "field 'statusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineCouponActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.statusView = null;
  }
}
