/*
 * Binds the ten views TaobaoMainActivity uses, from status view and title bar through the app bar,
 * pager, indicator and search bar, onto its fields. Only searchLayout gets a click listener, sent
 * to onViewClick. unbind nulls every field, then detaches that listener.
 */
package cn.cyteza.mycoupon.ui.activity.taobao_main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyteza.mycoupon.ui.R;

import com.android.baselib.common.MultipleStatusView;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.bar.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TaobaoMainActivity_ViewBinding implements Unbinder {
  private TaobaoMainActivity target;

  /**
   * Kept only so unbind can remove the listener from searchLayout.
   */
  private View searchLayoutView;

  @UiThread
  public TaobaoMainActivity_ViewBinding(TaobaoMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaobaoMainActivity_ViewBinding(final TaobaoMainActivity target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws if the id is missing or the view has the wrong class.
    target.statusView = Utils.findRequiredViewAsType(source, R.id.statusView, "field 'statusView'", MultipleStatusView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    // headScrollLayout, toolbar and searchBar are bound as plain Views, so any view class in the
    // layout is accepted for them.
    target.headScrollLayout = Utils.findRequiredView(source, R.id.headScrollLayout, "field 'headScrollLayout'");
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.searchBar = Utils.findRequiredView(source, R.id.searchBar, "field 'searchBar'");
    // searchLayout is both a field and the only click source in this binding.
    view = Utils.findRequiredView(source, R.id.searchLayout, "field 'searchLayout' and method 'onViewClick'");
    target.searchLayout = view;
    searchLayoutView = view;
    // Debouncing drops a second tap that lands before the first is handled.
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
    TaobaoMainActivity target = this.target;
    // Throwing here on a second unbind keeps the null searchLayoutView below from ever being
    // dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.titleBar = null;
    target.headScrollLayout = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.appBarLayout = null;
    target.viewPager = null;
    target.magicIndicator = null;
    target.searchBar = null;
    target.searchLayout = null;

    // Removing the listener stops the view from keeping a reference to the activity.
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
  }
}
