/*
 * Connects the fragment's annotated fields to views in its inflated layout. Clicks on the search
 * and city areas are routed to onViewClick. The two clickable views are kept in fields so unbind
 * can detach their listeners, and unbind nulls every field it set.
 */
package cn.cyteza.mycoupon.ui.fragment.main_lianlian;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyteza.mycoupon.ui.R;

import com.android.baselib.common.MultipleStatusView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LianlianMainFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private LianlianMainFragment target;

  private View view7f080330;

  private View view7f0800fd;

  @UiThread
  public LianlianMainFragment_ViewBinding(final LianlianMainFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    View view;
    view = Utils.findRequiredView(source, R.id.searchLayout, "field 'searchLayout' and method 'onViewClick'");
    target.searchLayout = view;
    view7f080330 = view;
    // The debouncing listener swallows a second click that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.statusView, "field 'statusView'", MultipleStatusView.class);
    target.userCity = Utils.findRequiredViewAsType(source, R.id.userCity, "field 'userCity'", TextView.class);
    // cityLayout has a click handler but no field in the fragment, so only this listener holder
    // keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.cityLayout, "method 'onViewClick'");
    view7f0800fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LianlianMainFragment target = this.target;
    // Clearing target first makes any second call throw instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.searchLayout = null;
    target.refreshLayout = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.appBarLayout = null;
    target.statusView = null;
    target.userCity = null;

    // Removing the listeners drops their captured reference to the fragment.
    view7f080330.setOnClickListener(null);
    view7f080330 = null;
    view7f0800fd.setOnClickListener(null);
    view7f0800fd = null;
  }
}
