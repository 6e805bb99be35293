/*
 * Fills DiscountCollectionView's titleView and arrowIcon from its inflated layout by id, checking
 * that each has the expected type, and nulls them again on unbind.
 */
package cn.cyteza.mycoupon.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyteza.mycoupon.ui.R;

public class DiscountCollectionView_ViewBinding implements Unbinder {
  private DiscountCollectionView target;

  @UiThread
  public DiscountCollectionView_ViewBinding(DiscountCollectionView target) {
    // The view itself is the root searched for the two ids.
    this(target, target);
  }

  @UiThread
  public DiscountCollectionView_ViewBinding(DiscountCollectionView target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.arrowIcon = Utils.findRequiredViewAsType(source, R.id.arrowIcon, "field 'arrowIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountCollectionView target = this.target;
    // Nulling target on the first call makes a repeat unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.arrowIcon = null;
  }
}
