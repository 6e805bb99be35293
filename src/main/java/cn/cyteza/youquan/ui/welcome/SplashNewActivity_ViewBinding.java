/*
 * Connects SplashNewActivity's annotated fields to views found in a layout and routes taps on the
 * skip counter to its click method; unbind reverses all of it. Every lookup is required, so a
 * missing id fails while the binding is constructed rather than leaving a null field.
 */
package cn.cyteza.youquan.ui.welcome;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.view.ui.GradientTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class SplashNewActivity_ViewBinding implements Unbinder {
  private SplashNewActivity target;

  private View waitingTimeView;

  @UiThread
  public SplashNewActivity_ViewBinding(SplashNewActivity target) {
    // Uses the window's decor view, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashNewActivity_ViewBinding(final SplashNewActivity target, View source) {
    this.target = target;

    View view;
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", CircleImageView.class);
    target.logoBg = Utils.findRequiredView(source, R.id.logoBg, "field 'logoBg'");
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
    target.hi = Utils.findRequiredViewAsType(source, R.id.hi, "field 'hi'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", GradientTextView.class);
    target.loadingPic = Utils.findRequiredViewAsType(source, R.id.loadingPic, "field 'loadingPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.waitingTime, "field 'waitingTime' and method 'click'");
    target.waitingTime = Utils.castView(view, R.id.waitingTime, "field 'waitingTime'", TextView.class);
    waitingTimeView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap on the skip counter
    // calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // This order fixes descs: index 0 is oldDesc and index 1 is newDesc, which renderData relies
    // on.
    target.descs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.oldDesc, "field 'descs'", ViewStub.class), 
        Utils.findRequiredViewAsType(source, R.id.newDesc, "field 'descs'", ViewStub.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashNewActivity target = this.target;
    // A second unbind throws, since target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.logoBg = null;
    target.unit = null;
    target.hi = null;
    target.money = null;
    target.loadingPic = null;
    target.waitingTime = null;
    target.descs = null;

    // The listener is removed too, so the view no longer calls back into the activity.
    waitingTimeView.setOnClickListener(null);
    waitingTimeView = null;
  }
}
