/*
 * Binds the My fragment's views by id, routes their clicks to three separate handlers on the
 * fragment, and releases both in unbind. The constructor first assigns twelve view fields on the
 * fragment. It then installs debouncing listeners on fourteen views that the fragment holds no
 * field for, keeping each in a private reference here. unbind clears the fragment's fields and
 * removes every listener, dropping the listeners' captured reference to the fragment. It may run
 * only once.
 */
package cn.cyteza.mycoupon.ui.fragment.main_my;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.view.BannerFix;

import com.android.baselib.badgeview.RedPointView;
import com.google.android.material.appbar.AppBarLayout;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind uses null to detect a repeated call.
   */
  private MyFragment target;

  /**
   * Fourteen click-only views follow. The first five go to onItemViewClick, the next three to
   * onViewClick and the last six to onOrderViewClick.
   */
  private View kfImageView;

  private View kfLayoutView;

  private View invitationLayoutView;

  private View activationCodeLayoutView;

  private View settingView;

  private View messageLayoutView;

  private View myAccountLayoutView;

  private View openVIPImageView;

  private View orderLayoutView;

  private View orderItem1View;

  private View orderItem2View;

  private View orderItem3View;

  private View orderItem4View;

  private View orderItem5View;

  /**
   * source must be the inflated root holding every id below, and this must run on the main thread.
   * A missing id makes ButterKnife throw an IllegalStateException with the description string. A
   * view of the wrong class fails the cast in findRequiredViewAsType.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    target.allBalance = Utils.findRequiredViewAsType(source, R.id.allBalance, "field 'allBalance'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    // banner is typed as the app's BannerFix, so the layout must use that class under this id.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerFix.class);
    // headLayout, titleBar and topLayout are looked up as plain Views with no cast, so their
    // layout type can change without touching these lines.
    target.headLayout = Utils.findRequiredView(source, R.id.headLayout, "field 'headLayout'");
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", RedPointView.class);
    target.titleBar = Utils.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.toRecorded = Utils.findRequiredViewAsType(source, R.id.toRecorded, "field 'toRecorded'", TextView.class);
    target.topLayout = Utils.findRequiredView(source, R.id.topLayout, "field 'topLayout'");
    target.userStatusLayout = Utils.findRequiredViewAsType(source, R.id.userStatusLayout, "field 'userStatusLayout'", FrameLayout.class);
    target.vipOutTime = Utils.findRequiredViewAsType(source, R.id.vipOutTime, "field 'vipOutTime'", TextView.class);
    target.vipStatusImage = Utils.findRequiredViewAsType(source, R.id.vipStatusImage, "field 'vipStatusImage'", ImageView.class);
    // kfImage and kfLayout both forward to onItemViewClick. The handler receives whichever view
    // was clicked and can tell them apart only through that view.
    view = Utils.findRequiredView(source, R.id.kfImage, "method 'onItemViewClick'");
    kfImageView = view;
    // DebouncingOnClickListener ignores a click that arrives before it re-enables after the
    // previous one, so fast repeated taps trigger the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kfLayout, "method 'onItemViewClick'");
    kfLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invitationLayout, "method 'onItemViewClick'");
    invitationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activationCodeLayout, "method 'onItemViewClick'");
    activationCodeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "method 'onItemViewClick'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemViewClick(p0);
      }
    });
    // This messageLayout is a separate binding from the home fragment's view of the same id name.
    // Here its clicks go to this fragment's onViewClick.
    view = Utils.findRequiredView(source, R.id.messageLayout, "method 'onViewClick'");
    messageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myAccountLayout, "method 'onViewClick'");
    myAccountLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.openVIPImage, "method 'onViewClick'");
    openVIPImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // orderLayout and the five order items all reach onOrderViewClick, which receives the clicked
    // view to tell the six apart.
    view = Utils.findRequiredView(source, R.id.orderLayout, "method 'onOrderViewClick'");
    orderLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderItem1, "method 'onOrderViewClick'");
    orderItem1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderItem2, "method 'onOrderViewClick'");
    orderItem2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderItem3, "method 'onOrderViewClick'");
    orderItem3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderItem4, "method 'onOrderViewClick'");
    orderItem4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderItem5, "method 'onOrderViewClick'");
    orderItem5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // Throws if unbind already ran, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allBalance = null;
    target.appBarLayout = null;
    target.balance = null;
    target.banner = null;
    target.headLayout = null;
    target.message = null;
    target.titleBar = null;
    target.toRecorded = null;
    target.topLayout = null;
    target.userStatusLayout = null;
    target.vipOutTime = null;
    target.vipStatusImage = null;

    // Each listener is removed before its reference is dropped. The listeners capture the final
    // target, so leaving them on views that outlive the fragment would keep the fragment
    // reachable.
    kfImageView.setOnClickListener(null);
    kfImageView = null;
    kfLayoutView.setOnClickListener(null);
    kfLayoutView = null;
    invitationLayoutView.setOnClickListener(null);
    invitationLayoutView = null;
    activationCodeLayoutView.setOnClickListener(null);
    activationCodeLayoutView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    messageLayoutView.setOnClickListener(null);
    messageLayoutView = null;
    myAccountLayoutView.setOnClickListener(null);
    myAccountLayoutView = null;
    openVIPImageView.setOnClickListener(null);
    openVIPImageView = null;
    orderLayoutView.setOnClickListener(null);
    orderLayoutView = null;
    orderItem1View.setOnClickListener(null);
    orderItem1View = null;
    orderItem2View.setOnClickListener(null);
    orderItem2View = null;
    orderItem3View.setOnClickListener(null);
    orderItem3View = null;
    orderItem4View.setOnClickListener(null);
    orderItem4View = null;
    orderItem5View.setOnClickListener(null);
    orderItem5View = null;
  }
}
