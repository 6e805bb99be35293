/*
 * Connects DiscountCollectionGroupView's fields to views in its inflated layout by id, and routes
 * clicks on the four tabs to onViewClick. The constructor looks up each required view and casts
 * the tab views to DiscountCollectionView. It keeps its own reference to each clickable view so
 * unbind can remove the listeners. unbind clears both the target's fields and these references.
 */
package cn.cyteza.mycoupon.ui.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyteza.mycoupon.ui.R;

public class DiscountCollectionGroupView_ViewBinding implements Unbinder {
  private DiscountCollectionGroupView target;

  private View allTypeView;

  private View nearbyTypeView;

  private View intelligenceTypeView;

  private View screenTypeView;

  @UiThread
  public DiscountCollectionGroupView_ViewBinding(DiscountCollectionGroupView target) {
    // With a single argument, the view itself is the root searched for child ids.
    this(target, target);
  }

  @UiThread
  public DiscountCollectionGroupView_ViewBinding(final DiscountCollectionGroupView target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field if the id is missing from the layout,
    // rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.allType, "field 'allType' and method 'onViewClick'");
    target.allType = Utils.castView(view, R.id.allType, "field 'allType'", DiscountCollectionView.class);
    allTypeView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a fast double tap
    // reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.nearbyType, "field 'nearbyType' and method 'onViewClick'");
    target.nearbyType = Utils.castView(view, R.id.nearbyType, "field 'nearbyType'", DiscountCollectionView.class);
    nearbyTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.intelligenceType, "field 'intelligenceType' and method 'onViewClick'");
    target.intelligenceType = Utils.castView(view, R.id.intelligenceType, "field 'intelligenceType'", DiscountCollectionView.class);
    intelligenceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.screenType, "field 'screenType' and method 'onViewClick'");
    target.screenType = Utils.castView(view, R.id.screenType, "field 'screenType'", DiscountCollectionView.class);
    screenTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // The line has no click handler, so it is bound to the field but no reference is kept here.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountCollectionGroupView target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allType = null;
    target.nearbyType = null;
    target.intelligenceType = null;
    target.screenType = null;
    target.line = null;

    // Removing the listeners before dropping the references stops the views from holding the
    // target through these click handlers.
    allTypeView.setOnClickListener(null);
    allTypeView = null;
    nearbyTypeView.setOnClickListener(null);
    nearbyTypeView = null;
    intelligenceTypeView.setOnClickListener(null);
    intelligenceTypeView = null;
    screenTypeView.setOnClickListener(null);
    screenTypeView = null;
  }
}
