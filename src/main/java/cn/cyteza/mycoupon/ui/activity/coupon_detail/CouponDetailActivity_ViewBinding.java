/*
 * Connects a CouponDetailActivity to its layout. The constructor finds each required view in the
 * source tree and stores it in the activity's fields. It also puts debounced click listeners on
 * three views, and all three forward to the activity's onViewClick. unbind undoes this by clearing
 * the fields and removing the listeners. It works once only: a second call finds target null and
 * throws.
 */
package cn.cyteza.mycoupon.ui.activity.coupon_detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyteza.mycoupon.ui.R;

import com.allen.library.shape.ShapeTextView;
import com.android.baselib.common.MultipleStatusView;
import com.android.baselib.snappingstepper.SnappingStepper;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.bar.TitleBar;

public class CouponDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind. It is nulled in unbind so that a repeated unbind can
   * be detected.
   */
  private CouponDetailActivity target;

  /**
   * Views that got click listeners are kept in these fields so unbind can remove the listeners
   * after the activity fields are cleared.
   */
  private View view7f0800de;

  private View view7f08025a;

  private View view7f080209;

  @UiThread
  public CouponDetailActivity_ViewBinding(CouponDetailActivity target) {
    // Searches from the window's decor view, so any view in the activity's window can be found.
    // The content must already be set, because each required lookup throws when its id is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponDetailActivity_ViewBinding(final CouponDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source. The typed lookups also throw if the
    // view has another class. The quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.titleBarBg = Utils.findRequiredView(source, R.id.titleBarBg, "field 'titleBarBg'");
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.statusView, "field 'statusView'", MultipleStatusView.class);
    target.imagePreview = Utils.findRequiredViewAsType(source, R.id.imagePreview, "field 'imagePreview'", ImageView.class);
    target.priceContentLayout = Utils.findRequiredViewAsType(source, R.id.priceContentLayout, "field 'priceContentLayout'", FrameLayout.class);
    // buyNow is both a field and a click target. It is found once as a plain View, then cast for
    // the field and kept in view7f0800de so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.buyNow, "field 'buyNow' and method 'onViewClick'");
    target.buyNow = Utils.castView(view, R.id.buyNow, "field 'buyNow'", ShapeTextView.class);
    view7f0800de = view;
    // The debouncing listener suppresses a second click in quick succession, so a fast double tap
    // yields one onViewClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.outtime = Utils.findRequiredViewAsType(source, R.id.outtime, "field 'outtime'", TextView.class);
    target.stepper = Utils.findRequiredViewAsType(source, R.id.stepper, "field 'stepper'", SnappingStepper.class);
    target.noCouponImage = Utils.findRequiredView(source, R.id.noCouponImage, "field 'noCouponImage'");
    // myOrderLayout and kfLayout are click targets only and have no activity field, so this
    // binding holds their only reference.
    view = Utils.findRequiredView(source, R.id.myOrderLayout, "method 'onViewClick'");
    view7f08025a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kfLayout, "method 'onViewClick'");
    view7f080209 = view;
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
    CouponDetailActivity target = this.target;
    // Fails fast on a second unbind instead of dereferencing listener views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.titleBarBg = null;
    target.appBarLayout = null;
    target.recyclerView = null;
    target.statusView = null;
    target.imagePreview = null;
    target.priceContentLayout = null;
    target.buyNow = null;
    target.outtime = null;
    target.stepper = null;
    target.noCouponImage = null;

    // Removing each listener drops the anonymous classes that capture the activity, so the views
    // no longer hold it.
    view7f0800de.setOnClickListener(null);
    view7f0800de = null;
    view7f08025a.setOnClickListener(null);
    view7f08025a = null;
    view7f080209.setOnClickListener(null);
    view7f080209 = null;
  }
}
