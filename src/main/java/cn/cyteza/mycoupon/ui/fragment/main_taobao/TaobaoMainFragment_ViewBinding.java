/*
 * Connects the fragment's annotated fields to views found under the given root view, and routes
 * search-bar taps to onViewClick. The constructor fills every field and fails when a required view
 * is missing or of the wrong type. unbind clears the fields again. Binding is one-shot, so a
 * second unbind throws.
 */
package cn.cyteza.mycoupon.ui.fragment.main_taobao;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.view.BannerFix;

import com.android.baselib.common.MultipleStatusView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TaobaoMainFragment_ViewBinding implements Unbinder {
  private TaobaoMainFragment target;

  /**
   * Kept separately so unbind can still detach the click listener after the fragment's own field
   * is cleared.
   */
  private View searchLayoutView;

  @UiThread
  public TaobaoMainFragment_ViewBinding(final TaobaoMainFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.headScrollLayout = Utils.findRequiredView(source, R.id.headScrollLayout, "field 'headScrollLayout'");
    // The description names both the field and the click method, so a missing view reports both
    // uses.
    view = Utils.findRequiredView(source, R.id.searchLayout, "field 'searchLayout' and method 'onViewClick'");
    target.searchLayout = view;
    searchLayoutView = view;
    // The debouncing listener filters repeated taps that arrive together before calling the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerFix.class);
    target.bannerLayout = Utils.findRequiredView(source, R.id.bannerLayout, "field 'bannerLayout'");
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.statusView, "field 'statusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaobaoMainFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.headScrollLayout = null;
    target.searchLayout = null;
    target.refreshLayout = null;
    target.banner = null;
    target.bannerLayout = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.appBarLayout = null;
    target.statusView = null;

    // Removes the listener, which holds the fragment, so the view no longer keeps the fragment
    // reachable.
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
  }
}
