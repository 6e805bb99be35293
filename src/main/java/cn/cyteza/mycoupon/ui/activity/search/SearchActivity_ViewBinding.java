/*
 * Binds SearchActivity's edit box, clear icon, pager and title bar, and sends clicks on the clear
 * icon, the search button and the back layout to one onViewClick method, which must tell them
 * apart by the view it receives. Each clickable view is kept in its own field only so unbind can
 * remove its listener. unbind first nulls the activity's four fields, then detaches the three
 * listeners.
 */
package cn.cyteza.mycoupon.ui.activity.search;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyteza.mycoupon.ui.R;

import com.android.baselib.viewpager.NoAnimationViewPager;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Holds the search button view; this field and the next two exist only for listener removal in
   * unbind.
   */
  private View view2131231233;

  private View view2131230821;

  private View view2131230855;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.searchEdit, "field 'searchEdit'", EditText.class);
    // The clear icon is both a field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.clearIcon, "field 'clearIcon' and method 'onViewClick'");
    target.clearIcon = view;
    view2131230855 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a fast double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NoAnimationViewPager.class);
    // titleBar is bound as a plain View, with no type check.
    target.titleBar = Utils.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    // The search button gets a listener but no field on the activity.
    view = Utils.findRequiredView(source, R.id.searchBtn, "method 'onViewClick'");
    view2131231233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backLayout, "method 'onViewClick'");
    view2131230821 = view;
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
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEdit = null;
    target.clearIcon = null;
    target.viewPager = null;
    target.titleBar = null;

    // Listeners are removed before the references are dropped, so the views keep no hold on the
    // activity.
    view2131230855.setOnClickListener(null);
    view2131230855 = null;
    view2131231233.setOnClickListener(null);
    view2131231233 = null;
    view2131230821.setOnClickListener(null);
    view2131230821 = null;
  }
}
