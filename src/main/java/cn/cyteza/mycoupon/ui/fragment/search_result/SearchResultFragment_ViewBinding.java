package cn.cyteza.mycoupon.ui.fragment.search_result;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.view.CollectionImageView;

import com.classic.common.MultipleStatusView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchResultFragment_ViewBinding implements Unbinder {
  private SearchResultFragment target;

  private View view2131231255;

  private View view2131231257;

  private View view2131231256;

  @UiThread
  public SearchResultFragment_ViewBinding(final SearchResultFragment target, View source) {
    this.target = target;

    View view;
    target.topRecyclerView = Utils.findRequiredViewAsType(source, R.id.topRecyclerView, "field 'topRecyclerView'", RecyclerView.class);
    target.bottomRecyclerView = Utils.findRequiredViewAsType(source, R.id.bottomRecyclerView, "field 'bottomRecyclerView'", RecyclerView.class);
    target.collectionViewPrice = Utils.findRequiredViewAsType(source, R.id.collectionViewPrice, "field 'collectionViewPrice'", CollectionImageView.class);
    target.collectionViewCount = Utils.findRequiredViewAsType(source, R.id.collectionViewCount, "field 'collectionViewCount'", CollectionImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.statusView, "field 'statusView'", MultipleStatusView.class);
    target.couponLayout = Utils.findRequiredView(source, R.id.couponLayout, "field 'couponLayout'");
    view = Utils.findRequiredView(source, R.id.sortNone, "method 'onViewClick'");
    view2131231255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sortPrice, "method 'onViewClick'");
    view2131231257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sortCount, "method 'onViewClick'");
    view2131231256 = view;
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
    SearchResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topRecyclerView = null;
    target.bottomRecyclerView = null;
    target.collectionViewPrice = null;
    target.collectionViewCount = null;
    target.refreshLayout = null;
    target.appBarLayout = null;
    target.statusView = null;
    target.couponLayout = null;

    view2131231255.setOnClickListener(null);
    view2131231255 = null;
    view2131231257.setOnClickListener(null);
    view2131231257 = null;
    view2131231256.setOnClickListener(null);
    view2131231256 = null;
  }
}
