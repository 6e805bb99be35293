/*
 * Binds SignInActivity's fields to views found by id under a source view, and sends clicks on nine
 * of those views to target.dealClickEvent. The constructor does all lookups and listener setup in
 * one pass. unbind reverses it: it clears the activity's fields, detaches every listener and drops
 * the held views. unbind may run only once, because target is its guard.
 */
package cn.cyteza.youquan.ui.mine;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.view.turntable.LuckPanLayout;
import cn.cyteza.youquan.view.turntable.RotatePan;

public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs. A null value means the bindings have already been cleared.
   */
  private SignInActivity target;

  /**
   * Each of these click-view fields is kept only so unbind can remove the listener that the
   * constructor attached.
   */
  private View view2131231265;

  private View view2131230929;

  private View view2131231564;

  private View view2131230772;

  private View view2131231557;

  private View view2131231559;

  private View view2131231266;

  private View view2131230774;

  private View view2131230947;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // Searches the window's decor view, so the activity's content must already be set. Each
    // required lookup fails when its id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only to name the field in the error when the lookup fails.
    target.signNum = Utils.findRequiredViewAsType(source, R.id.signNum, "field 'signNum'", TextView.class);
    target.day7Gif = Utils.findRequiredViewAsType(source, R.id.day7Gif, "field 'day7Gif'", ImageView.class);
    // signProgress is bound as a plain View, with no type check.
    target.signProgress = Utils.findRequiredView(source, R.id.signProgress, "field 'signProgress'");
    target.turntableBg = Utils.findRequiredViewAsType(source, R.id.turntableBg, "field 'turntableBg'", LuckPanLayout.class);
    target.turntableCircleBg = Utils.findRequiredViewAsType(source, R.id.turntableCircleBg, "field 'turntableCircleBg'", RotatePan.class);
    // The same view is both stored in the activity field and given a click listener, which is why
    // the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.lotto, "field 'lotto' and method 'dealClickEvent'");
    target.lotto = Utils.castView(view, R.id.lotto, "field 'lotto'", ImageView.class);
    view2131231265 = view;
    // ButterKnife's debouncing listener shares one enabled flag across all instances, so
    // near-simultaneous taps on any of these views dispatch a single dealClickEvent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dealClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.couponNum, "field 'couponNum' and method 'dealClickEvent'");
    target.couponNum = Utils.castView(view, R.id.couponNum, "field 'couponNum'", TextView.class);
    view2131230929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dealClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.signSetStatus, "field 'signSetStatus' and method 'dealClickEvent'");
    // signSetStatus, signExchange, signMakeCoupon and lottoToast are stored as plain Views, with
    // no cast.
    target.signSetStatus = view;
    view2131231564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dealClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.awardRecord, "field 'awardRecord' and method 'dealClickEvent'");
    target.awardRecord = Utils.castView(view, R.id.awardRecord, "field 'awardRecord'", TextView.class);
    view2131230772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dealClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.signExchange, "field 'signExchange' and method 'dealClickEvent'");
    target.signExchange = view;
    view2131231557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dealClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.signMakeCoupon, "field 'signMakeCoupon' and method 'dealClickEvent'");
    target.signMakeCoupon = view;
    view2131231559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dealClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lottoToast, "field 'lottoToast' and method 'dealClickEvent'");
    target.lottoToast = view;
    view2131231266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dealClickEvent(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // back and couponTitle get only click handling; no activity field refers to them.
    view = Utils.findRequiredView(source, R.id.back, "method 'dealClickEvent'");
    view2131230774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dealClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.couponTitle, "method 'dealClickEvent'");
    view2131230947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dealClickEvent(p0);
      }
    });
    // The list order is day1 through day7, so index 0 is day1 and index 6 is day7.
    target.dayViews = Utils.listOf(
        Utils.findRequiredView(source, R.id.day1, "field 'dayViews'"), 
        Utils.findRequiredView(source, R.id.day2, "field 'dayViews'"), 
        Utils.findRequiredView(source, R.id.day3, "field 'dayViews'"), 
        Utils.findRequiredView(source, R.id.day4, "field 'dayViews'"), 
        Utils.findRequiredView(source, R.id.day5, "field 'dayViews'"), 
        Utils.findRequiredView(source, R.id.day6, "field 'dayViews'"), 
        Utils.findRequiredView(source, R.id.day7, "field 'dayViews'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInActivity target = this.target;
    // A second call throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its references to the layout's views.
    target.signNum = null;
    target.day7Gif = null;
    target.signProgress = null;
    target.turntableBg = null;
    target.turntableCircleBg = null;
    target.lotto = null;
    target.couponNum = null;
    target.signSetStatus = null;
    target.awardRecord = null;
    target.signExchange = null;
    target.signMakeCoupon = null;
    target.lottoToast = null;
    target.webView = null;
    target.dayViews = null;

    // Every click-view field is non-null here, because the constructor assigns all nine before
    // unbind can run.
    view2131231265.setOnClickListener(null);
    view2131231265 = null;
    view2131230929.setOnClickListener(null);
    view2131230929 = null;
    view2131231564.setOnClickListener(null);
    view2131231564 = null;
    view2131230772.setOnClickListener(null);
    view2131230772 = null;
    view2131231557.setOnClickListener(null);
    view2131231557 = null;
    view2131231559.setOnClickListener(null);
    view2131231559 = null;
    view2131231266.setOnClickListener(null);
    view2131231266 = null;
    view2131230774.setOnClickListener(null);
    view2131230774 = null;
    view2131230947.setOnClickListener(null);
    view2131230947 = null;
  }
}
