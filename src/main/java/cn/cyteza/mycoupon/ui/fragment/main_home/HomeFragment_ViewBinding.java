/*
 * Binds the home fragment's views by id and wires their clicks, then releases both in unbind. The
 * constructor looks up each required view under the given root and stores it in the fragment's
 * field. For each clickable view it also keeps a private reference and installs a debouncing
 * listener that forwards the clicked view to the fragment's single onViewClick handler. unbind
 * must be called once, after the fragment's views are no longer used. It nulls the fragment's
 * fields and removes every listener it installed, so neither the views nor the listeners keep the
 * fragment reachable.
 */
package cn.cyteza.mycoupon.ui.fragment.main_home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyteza.mycoupon.ui.R;

import com.android.baselib.badgeview.RedPointView;
import com.android.baselib.common.MultipleStatusView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind. A null value marks the binding as already
   * released.
   */
  private HomeFragment target;

  /**
   * The nine private View fields below hold every view that got a click listener, including views
   * the fragment has no field for. unbind uses them to remove each listener.
   */
  private View cityLayoutView;

  private View loginLayoutView;

  private View searchBarView;

  private View tipsView;

  private View closeVipLayoutView;

  private View vipLayoutView;

  private View messageLayoutView;

  private View layoutGPSView;

  private View gpsCloseView;

  /**
   * Must run on the main thread, with source being the inflated root that contains every id used
   * here. ButterKnife's findRequiredView throws an IllegalStateException naming the field or
   * method from the description string when an id is missing.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    // loginLayout, vipLayout, layoutGPS and later tips are both stored on the fragment and made
    // clickable. Each of these views is therefore held twice: once by the fragment and once here
    // for unbind.
    view = Utils.findRequiredView(source, R.id.loginLayout, "field 'loginLayout' and method 'onViewClick'");
    target.loginLayout = view;
    loginLayoutView = view;
    // DebouncingOnClickListener drops a click that arrives before it re-enables, so a fast double
    // tap calls onViewClick once. The clicked view is passed through, so the handler can tell the
    // views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vipLayout, "field 'vipLayout' and method 'onViewClick'");
    target.vipLayout = view;
    vipLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutGPS, "field 'layoutGPS' and method 'onViewClick'");
    target.layoutGPS = view;
    layoutGPSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    // Field names differ from ids here: mRecyclerView comes from main_view and statusMainView from
    // statusView. Renaming a layout id means changing the id argument, not the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'mRecyclerView'", RecyclerView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.classicsHeader, "field 'classicsHeader'", ClassicsHeader.class);
    target.statusMainView = Utils.findRequiredViewAsType(source, R.id.statusView, "field 'statusMainView'", MultipleStatusView.class);
    target.statusDiscountView = Utils.findRequiredViewAsType(source, R.id.statusDiscountView, "field 'statusDiscountView'", MultipleStatusView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", RedPointView.class);
    target.userCity = Utils.findRequiredViewAsType(source, R.id.userCity, "field 'userCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tips, "field 'tips' and method 'onViewClick'");
    target.tips = view;
    tipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // From here on, views are bound only for clicks. The fragment has no fields for them, so they
    // are reachable only through the private references kept in this class.
    view = Utils.findRequiredView(source, R.id.cityLayout, "method 'onViewClick'");
    cityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchBar, "method 'onViewClick'");
    searchBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeVipLayout, "method 'onViewClick'");
    closeVipLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.messageLayout, "method 'onViewClick'");
    messageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gpsClose, "method 'onViewClick'");
    gpsCloseView = view;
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
    HomeFragment target = this.target;
    // A second call finds target already null and throws, so unbind works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.loginLayout = null;
    target.vipLayout = null;
    target.layoutGPS = null;
    target.appBarLayout = null;
    target.mRecyclerView = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.refreshLayout = null;
    target.classicsHeader = null;
    target.statusMainView = null;
    target.statusDiscountView = null;
    target.message = null;
    target.userCity = null;
    target.tips = null;

    // Each listener must be removed because the anonymous listeners capture the final target. A
    // view that outlives the fragment would otherwise keep the fragment reachable.
    cityLayoutView.setOnClickListener(null);
    cityLayoutView = null;
    loginLayoutView.setOnClickListener(null);
    loginLayoutView = null;
    searchBarView.setOnClickListener(null);
    searchBarView = null;
    tipsView.setOnClickListener(null);
    tipsView = null;
    closeVipLayoutView.setOnClickListener(null);
    closeVipLayoutView = null;
    vipLayoutView.setOnClickListener(null);
    vipLayoutView = null;
    messageLayoutView.setOnClickListener(null);
    messageLayoutView = null;
    layoutGPSView.setOnClickListener(null);
    layoutGPSView = null;
    gpsCloseView.setOnClickListener(null);
    gpsCloseView = null;
  }
}
