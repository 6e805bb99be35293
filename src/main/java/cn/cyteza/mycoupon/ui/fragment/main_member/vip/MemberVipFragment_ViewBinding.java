/*
 * Connects MemberVipFragment's annotated fields to views in its layout and routes vipLayout clicks
 * to onItemViewClick. unbind undoes both and may be called only once.
 */
package cn.cyteza.mycoupon.ui.fragment.main_member.vip;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyteza.mycoupon.ui.R;

import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;

public class MemberVipFragment_ViewBinding implements Unbinder {
  private MemberVipFragment target;

  private View vipLayoutView;

  @UiThread
  public MemberVipFragment_ViewBinding(final MemberVipFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with a message naming the field when the id is absent from source, so the
    // layout and these fields must stay in step.
    target.titleBar = Utils.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerType = Utils.findRequiredViewAsType(source, R.id.recyclerType, "field 'recyclerType'", RecyclerView.class);
    target.stickyLayout = Utils.findRequiredViewAsType(source, R.id.sticky_layout, "field 'stickyLayout'", StickyHeaderLayout.class);
    view = Utils.findRequiredView(source, R.id.vipLayout, "field 'vipLayout' and method 'onItemViewClick'");
    target.vipLayout = view;
    // Kept separately so unbind can still detach the listener after the fragment's field has been
    // cleared.
    vipLayoutView = view;
    // Debouncing drops rapid repeat taps before they reach onItemViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemViewClick(clicked);
      }
    });
    target.lastTime = Utils.findRequiredViewAsType(source, R.id.lastTime, "field 'lastTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberVipFragment target = this.target;
    // A second call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.recyclerType = null;
    target.stickyLayout = null;
    target.vipLayout = null;
    target.lastTime = null;

    // Removing the listener lets the view stop holding a reference back to the fragment.
    vipLayoutView.setOnClickListener(null);
    vipLayoutView = null;
  }
}
