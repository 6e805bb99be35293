/*
 * Wires a DiscountListActivity to its layout. The constructor looks up each required view under
 * the source root and stores it in the matching activity field. It then routes taps on the
 * location layout to the activity's onViewClick through a debouncing listener. unbind releases
 * those references and the listener, and it may run only once per binding.
 */
package cn.cyteza.mycoupon.ui.activity.discount_list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyteza.mycoupon.ui.R;

import com.android.baselib.common.MultipleStatusView;
import com.android.baselib.textview.MediumBoldTextView;
import com.hedgehog.ratingbar.RatingBar;
import com.hjq.bar.TitleBar;
import com.makeramen.roundedimageview.RoundedImageView;

public class DiscountListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses its null state to reject a second
   * call.
   */
  private DiscountListActivity target;

  /**
   * Kept only so unbind can detach the click listener installed on it.
   */
  private View locationLayoutView;

  @UiThread
  public DiscountListActivity_ViewBinding(DiscountListActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountListActivity_ViewBinding(final DiscountListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name in the message if the id is missing or the
    // view has another type, so a layout lacking any of these views fails here at bind time rather
    // than later.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.statusView, "field 'statusView'", MultipleStatusView.class);
    target.shopLogo = Utils.findRequiredViewAsType(source, R.id.shopLogo, "field 'shopLogo'", RoundedImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shopName, "field 'shopName'", MediumBoldTextView.class);
    target.shopPower = Utils.findRequiredViewAsType(source, R.id.shopPower, "field 'shopPower'", MediumBoldTextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.discountPrice = Utils.findRequiredViewAsType(source, R.id.discountPrice, "field 'discountPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.locationLayout, "method 'onViewClick'");
    locationLayoutView = view;
    // The debouncing listener ignores a repeat tap that arrives before the first has been handled,
    // so a quick double tap runs onViewClick once.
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
    DiscountListActivity target = this.target;
    // this.target is cleared right after this check, so any later unbind call lands here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.statusView = null;
    target.shopLogo = null;
    target.shopName = null;
    target.shopPower = null;
    target.ratingBar = null;
    target.address = null;
    target.discountPrice = null;

    // Removing the listener drops the anonymous listener's reference to the activity along with
    // the view reference.
    locationLayoutView.setOnClickListener(null);
    locationLayoutView = null;
  }
}
