/*
 * Binds CityActivity's eight view fields to layout views and hooks the clear button's click to
 * onViewClick, then reverses all of it on unbind. clearView is both a field and a click source, so
 * one lookup serves both. The required lookups throw when a view is missing or has the wrong type,
 * so the layout must contain every id listed here.
 */
package cn.cyteza.mycoupon.ui.activity.city.discount;

import android.view.View;
import android.widget.EditText;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyteza.mycoupon.ui.R;

import com.android.baselib.indexbar.IndexLayout;
import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.hjq.bar.TitleBar;

public class CityActivity_ViewBinding implements Unbinder {
  private CityActivity target;

  /**
   * Kept so that unbind can remove the click listener from the clear button.
   */
  private View view7f080102;

  @UiThread
  public CityActivity_ViewBinding(CityActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityActivity_ViewBinding(final CityActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.recyclerViewSearch, "field 'recyclerViewSearch'", RecyclerView.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.stickyLayout = Utils.findRequiredViewAsType(source, R.id.sticky_layout, "field 'stickyLayout'", StickyHeaderLayout.class);
    target.indexLayout = Utils.findRequiredViewAsType(source, R.id.index_layout, "field 'indexLayout'", IndexLayout.class);
    // An untyped lookup is enough because the field is declared as a plain View.
    view = Utils.findRequiredView(source, R.id.clearView, "field 'clearView' and method 'onViewClick'");
    target.clearView = view;
    view7f080102 = view;
    // The debouncing listener suppresses rapid repeat taps before they reach onViewClick.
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
    CityActivity target = this.target;
    // Calling unbind twice throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call hit the check above.
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.recyclerViewSearch = null;
    target.viewFlipper = null;
    target.editText = null;
    target.stickyLayout = null;
    target.indexLayout = null;
    target.clearView = null;

    // Detaching the listener drops the button's reference to the activity held through the
    // anonymous listener.
    view7f080102.setOnClickListener(null);
    view7f080102 = null;
  }
}
