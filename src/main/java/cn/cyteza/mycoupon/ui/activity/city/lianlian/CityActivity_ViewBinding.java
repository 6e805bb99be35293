/*
 * Binds CityActivity's view fields to views in its layout and routes clicks on the clear view to
 * onViewClick. unbind nulls those fields and detaches the listener so the activity can release the
 * views.
 */
package cn.cyteza.mycoupon.ui.activity.city.lianlian;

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
   * Keeps the clear view separately from the activity field so unbind can remove its listener
   * after the field is nulled.
   */
  private View view2131230978;

  @UiThread
  public CityActivity_ViewBinding(CityActivity target) {
    // With no explicit root, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityActivity_ViewBinding(final CityActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout lacking any of these ids fails here rather than later
    // with a null field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.recyclerViewSearch, "field 'recyclerViewSearch'", RecyclerView.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.stickyLayout = Utils.findRequiredViewAsType(source, R.id.sticky_layout, "field 'stickyLayout'", StickyHeaderLayout.class);
    target.indexLayout = Utils.findRequiredViewAsType(source, R.id.index_layout, "field 'indexLayout'", IndexLayout.class);
    view = Utils.findRequiredView(source, R.id.clearView, "field 'clearView' and method 'onViewClick'");
    target.clearView = view;
    view2131230978 = view;
    // A debouncing listener collapses rapid repeat taps on the clear view into one onViewClick
    // call.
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
    CityActivity target = this.target;
    // A second unbind call fails loudly instead of silently nulling fields of an already released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.recyclerViewSearch = null;
    target.viewFlipper = null;
    target.editText = null;
    target.stickyLayout = null;
    target.indexLayout = null;
    target.clearView = null;

    // Without this, the anonymous listener would keep a reference to the activity through target.
    view2131230978.setOnClickListener(null);
    view2131230978 = null;
  }
}
