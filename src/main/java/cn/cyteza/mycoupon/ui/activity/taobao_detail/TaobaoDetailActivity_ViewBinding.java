/*
 * Binds the detail activity's views by resource id from a root view. It wires the three purchase
 * buttons to onViewClick and the home layout to onViewClickHome through debouncing click
 * listeners. The one-argument constructor uses the window's decor view as the root. unbind nulls
 * every field it set and detaches all four listeners, and it may run only once per binding.
 */
package cn.cyteza.mycoupon.ui.activity.taobao_detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyteza.mycoupon.ui.R;

import com.classic.common.MultipleStatusView;
import com.hjq.bar.TitleBar;

public class TaobaoDetailActivity_ViewBinding implements Unbinder {
  private TaobaoDetailActivity target;

  /**
   * The click-wired views are kept separately, so unbind can still remove their listeners after
   * the activity's fields are nulled.
   */
  private View vipBuyView;

  private View buyNowView;

  private View vipFullBuyView;

  private View homeLayoutView;

  @UiThread
  public TaobaoDetailActivity_ViewBinding(TaobaoDetailActivity target) {
    // The content view must already be set on the window, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaobaoDetailActivity_ViewBinding(final TaobaoDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from the layout, and the quoted string
    // names the field or method in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.titleBarBg = Utils.findRequiredView(source, R.id.titleBarBg, "field 'titleBarBg'");
    target.statusView = Utils.findRequiredViewAsType(source, R.id.statusView, "field 'statusView'", MultipleStatusView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.vip_price = Utils.findRequiredViewAsType(source, R.id.vip_price, "field 'vip_price'", TextView.class);
    target.platform_price = Utils.findRequiredViewAsType(source, R.id.platform_price, "field 'platform_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vipBuy, "field 'vipBuy' and method 'onViewClick'");
    target.vipBuy = view;
    vipBuyView = view;
    // DebouncingOnClickListener drops repeated clicks in quick succession, so a fast double tap
    // reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.vipPoint = Utils.findRequiredViewAsType(source, R.id.vipPoint, "field 'vipPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buyNow, "field 'buyNow' and method 'onViewClick'");
    target.buyNow = view;
    buyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vipFullBuy, "field 'vipFullBuy' and method 'onViewClick'");
    target.vipFullBuy = view;
    vipFullBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.vipFullBuyText = Utils.findRequiredViewAsType(source, R.id.vipFullBuyText, "field 'vipFullBuyText'", TextView.class);
    target.botVipLayout = Utils.findRequiredView(source, R.id.botVipLayout, "field 'botVipLayout'");
    // homeLayout has no field on the activity, so only its listener is kept here.
    view = Utils.findRequiredView(source, R.id.homeLayout, "method 'onViewClickHome'");
    homeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickHome(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaobaoDetailActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.titleBarBg = null;
    target.statusView = null;
    target.recyclerView = null;
    target.vip_price = null;
    target.platform_price = null;
    target.vipBuy = null;
    target.vipPoint = null;
    target.buyNow = null;
    target.vipFullBuy = null;
    target.vipFullBuyText = null;
    target.botVipLayout = null;

    vipBuyView.setOnClickListener(null);
    vipBuyView = null;
    buyNowView.setOnClickListener(null);
    buyNowView = null;
    vipFullBuyView.setOnClickListener(null);
    vipFullBuyView = null;
    homeLayoutView.setOnClickListener(null);
    homeLayoutView = null;
  }
}
