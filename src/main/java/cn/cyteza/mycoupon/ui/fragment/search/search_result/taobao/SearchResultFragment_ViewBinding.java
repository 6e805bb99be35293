/*
 * Connects the sort-and-results fragment's fields to its layout and wires all three sort buttons
 * to onViewClick. The constructor looks up each view by id and fails if one is missing. It keeps
 * the button views so unbind can detach their listeners. unbind nulls the fragment's fields and
 * these references, so the fragment holds no views after unbinding.
 */
package cn.cyteza.mycoupon.ui.fragment.search.search_result.taobao;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.view.CollectionImageView;

import com.android.baselib.common.MultipleStatusView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchResultFragment_ViewBinding implements Unbinder {
  private SearchResultFragment target;

  /**
   * Kept only so unbind can remove the click listeners set on these views.
   */
  private View sortNoneView;
  private View sortCountView;
  private View sortPriceView;

  @UiThread
  public SearchResultFragment_ViewBinding(final SearchResultFragment target, View source) {
    this.target = target;

    target.topRecyclerView = Utils.findRequiredViewAsType(source, R.id.topRecyclerView, "field 'topRecyclerView'", RecyclerView.class);
    target.bottomRecyclerView = Utils.findRequiredViewAsType(source, R.id.bottomRecyclerView, "field 'bottomRecyclerView'", RecyclerView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.statusView, "field 'statusView'", MultipleStatusView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.couponLayout = Utils.findRequiredView(source, R.id.couponLayout, "field 'couponLayout'");
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.collectionViewPrice = Utils.findRequiredViewAsType(source, R.id.collectionViewPrice, "field 'collectionViewPrice'", CollectionImageView.class);
    // Each button gets a debouncing listener, which ignores clicks that arrive too quickly after
    // the previous one. All three call the same onViewClick, which tells them apart by view id.
    sortNoneView = Utils.findRequiredView(source, R.id.sortNone, "method 'onViewClick'");
    sortNoneView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    sortCountView = Utils.findRequiredView(source, R.id.sortCount, "method 'onViewClick'");
    sortCountView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    sortPriceView = Utils.findRequiredView(source, R.id.sortPrice, "method 'onViewClick'");
    sortPriceView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultFragment target = this.target;
    // target is cleared first, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topRecyclerView = null;
    target.bottomRecyclerView = null;
    target.statusView = null;
    target.refreshLayout = null;
    target.couponLayout = null;
    target.appBarLayout = null;
    target.collectionViewPrice = null;

    // Each listener captures the fragment, so removing them stops a view that outlives the binding
    // from calling into the fragment.
    sortNoneView.setOnClickListener(null);
    sortNoneView = null;
    sortCountView.setOnClickListener(null);
    sortCountView = null;
    sortPriceView.setOnClickListener(null);
    sortPriceView = null;
  }
}
