package cn.cyteza.mycoupon.ui.fragment.search_history;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyteza.mycoupon.ui.R;

import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchHistoryFragment_ViewBinding implements Unbinder {
  private SearchHistoryFragment target;

  private View view2131230976;

  @UiThread
  public SearchHistoryFragment_ViewBinding(final SearchHistoryFragment target, View source) {
    this.target = target;

    View view;
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onViewClick'");
    target.clear = view;
    view2131230976 = view;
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
    SearchHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowlayout = null;
    target.clear = null;

    view2131230976.setOnClickListener(null);
    view2131230976 = null;
  }
}
