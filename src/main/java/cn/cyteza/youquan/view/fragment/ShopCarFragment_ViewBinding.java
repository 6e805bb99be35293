/*
 * Binds a ShopCarFragment's view fields to views found by id in a source view, wires the back,
 * close and bottom-container views to the fragment's clickEvent, and undoes all of it in unbind.
 * It must be built after the layout exists; unbind may run only once, after which the fragment's
 * fields are null and the three views have no listener.
 */
package cn.cyteza.youquan.view.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyteza.mycoupon.ui.R;

public class ShopCarFragment_ViewBinding implements Unbinder {
  private ShopCarFragment target;

  /**
   * Clicked views are kept here as well as on the fragment, so unbind can clear their listeners
   * after the fragment's fields are nulled.
   */
  private View viewBack;

  private View viewClose;

  private View viewBomContainer;

  /**
   * Each required lookup throws when the id is absent or the view has the wrong type, so a layout
   * lacking any of these ids fails here rather than later.
   */
  @UiThread
  public ShopCarFragment_ViewBinding(final ShopCarFragment target, View source) {
    this.target = target;

    View view;
    target.shopCar = Utils.findRequiredViewAsType(source, R.id.shopCar, "field 'shopCar'", WebView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'clickEvent'");
    target.back = view;
    viewBack = view;
    // Debounced, so a rapid repeat tap does not call clickEvent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'clickEvent'");
    target.close = view;
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.closeIv, "field 'closeIv'", ImageView.class);
    target.defaultView = Utils.findRequiredViewAsType(source, R.id.defaultView, "field 'defaultView'", ConstraintLayout.class);
    target.finger = Utils.findRequiredViewAsType(source, R.id.finger, "field 'finger'", ImageView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bomContainer, "field 'bomContainer' and method 'clickEvent'");
    // The same view is kept as a plain View for its listener and cast to RelativeLayout for the
    // fragment field.
    target.bomContainer = Utils.castView(view, R.id.bomContainer, "field 'bomContainer'", RelativeLayout.class);
    viewBomContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCarFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopCar = null;
    target.back = null;
    target.backIv = null;
    target.close = null;
    target.closeIv = null;
    target.defaultView = null;
    target.finger = null;
    target.button = null;
    target.bomContainer = null;

    // Listeners are removed through the kept references, since the fragment's fields were already
    // set to null above.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewBomContainer.setOnClickListener(null);
    viewBomContainer = null;
  }
}
