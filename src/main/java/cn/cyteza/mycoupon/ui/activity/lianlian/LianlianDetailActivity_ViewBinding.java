/*
 * Binds a LianlianDetailActivity to its layout. The constructor looks up each view the activity
 * keeps as a field and stores it there. It then attaches debouncing click listeners that send taps
 * on the buy, order and service views to onViewClick, and taps on the shops view to
 * onViewShopClick. unbind clears every field it set and removes the four listeners. A second call
 * throws because the target reference is already cleared.
 */
package cn.cyteza.mycoupon.ui.activity.lianlian;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.view.BannerFix;

import com.android.baselib.common.MultipleStatusView;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.bar.TitleBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class LianlianDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind checks its null state to reject a repeat
   * call.
   */
  private LianlianDetailActivity target;

  /**
   * This field and the three below hold the clicked views only so unbind can detach their
   * listeners.
   */
  private View buyNowView;

  private View myOrderLayoutView;

  private View kfLayoutView;

  private View shopsView;

  @UiThread
  public LianlianDetailActivity_ViewBinding(LianlianDetailActivity target) {
    // Defaults the search root to the window's decor view, so this must run after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LianlianDetailActivity_ViewBinding(final LianlianDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here with the quoted field name in the
    // message, so a layout lacking any of these views fails at bind time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    // titleBarBg is declared as a plain View, so it is found without a type check.
    target.titleBarBg = Utils.findRequiredView(source, R.id.titleBarBg, "field 'titleBarBg'");
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.statusView, "field 'statusView'", MultipleStatusView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerFix.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.salePrice = Utils.findRequiredViewAsType(source, R.id.salePrice, "field 'salePrice'", TextView.class);
    target.originPrice = Utils.findRequiredViewAsType(source, R.id.originPrice, "field 'originPrice'", TextView.class);
    target.itemChannelSaleAmount = Utils.findRequiredViewAsType(source, R.id.itemChannelSaleAmount, "field 'itemChannelSaleAmount'", TextView.class);
    target.itemChannelStock = Utils.findRequiredViewAsType(source, R.id.itemChannelStock, "field 'itemChannelStock'", TextView.class);
    target.productTitle = Utils.findRequiredViewAsType(source, R.id.productTitle, "field 'productTitle'", TextView.class);
    target.shareText = Utils.findRequiredViewAsType(source, R.id.shareText, "field 'shareText'", TextView.class);
    target.singleMax = Utils.findRequiredViewAsType(source, R.id.singleMax, "field 'singleMax'", TextView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shopName, "field 'shopName'", TextView.class);
    target.shopsCount = Utils.findRequiredViewAsType(source, R.id.shopsCount, "field 'shopsCount'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    // The local view variable is reused for each clickable view, and each listener calls the final
    // target rather than capturing view.
    view = Utils.findRequiredView(source, R.id.buyNow, "method 'onViewClick'");
    buyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myOrderLayout, "method 'onViewClick'");
    myOrderLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kfLayout, "method 'onViewClick'");
    kfLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The shops view goes to a separate handler, onViewShopClick, which does no login check.
    view = Utils.findRequiredView(source, R.id.shops, "method 'onViewShopClick'");
    shopsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewShopClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LianlianDetailActivity target = this.target;
    // this.target is nulled right after this check, so any later unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, the activity holds no references to the bound views.
    target.titleBar = null;
    target.titleBarBg = null;
    target.appBarLayout = null;
    target.statusView = null;
    target.banner = null;
    target.flowlayout = null;
    target.webView = null;
    target.salePrice = null;
    target.originPrice = null;
    target.itemChannelSaleAmount = null;
    target.itemChannelStock = null;
    target.productTitle = null;
    target.shareText = null;
    target.singleMax = null;
    target.shopName = null;
    target.shopsCount = null;
    target.location = null;

    // Removing each listener drops that anonymous listener's reference to the activity before the
    // view reference is cleared.
    buyNowView.setOnClickListener(null);
    buyNowView = null;
    myOrderLayoutView.setOnClickListener(null);
    myOrderLayoutView = null;
    kfLayoutView.setOnClickListener(null);
    kfLayoutView = null;
    shopsView.setOnClickListener(null);
    shopsView = null;
  }
}
