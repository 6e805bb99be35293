/*
 * Binds the fragment's four annotated view fields to views found by id in the source layout, and
 * clears them again on unbind.
 */
package cn.cyteza.mycoupon.ui.fragment.main_home.discount_list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.view.DiscountCollectionGroupView;

import com.android.baselib.common.MultipleStatusView;

public class DiscountListFragment_ViewBinding implements Unbinder {
  private DiscountListFragment target;

  @UiThread
  public DiscountListFragment_ViewBinding(DiscountListFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of the wrong type, throws at bind time
    // rather than leaving a null field.
    target.topTypeLayout = Utils.findRequiredView(source, R.id.topTypeLayout, "field 'topTypeLayout'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.statusView, "field 'statusView'", MultipleStatusView.class);
    target.collectionGroupView = Utils.findRequiredViewAsType(source, R.id.collectionGroupView, "field 'collectionGroupView'", DiscountCollectionGroupView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountListFragment target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so code that can run after unbind has to
    // check them, as onOffsetChanged and scrollToTop do.
    target.topTypeLayout = null;
    target.recyclerView = null;
    target.statusView = null;
    target.collectionGroupView = null;
  }
}
