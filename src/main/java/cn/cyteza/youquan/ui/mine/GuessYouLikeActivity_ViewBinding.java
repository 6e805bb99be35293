/*
 * Wires an activity's back button, list and empty-result panel to its fields, and routes
 * back-button clicks to the activity's dealClick. Unbind clears the fields, detaches the click
 * listener and may run only once.
 */
package cn.cyteza.youquan.ui.mine;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyteza.mycoupon.ui.R;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class GuessYouLikeActivity_ViewBinding implements Unbinder {
  private GuessYouLikeActivity target;

  /**
   * Kept apart from the target's field so unbind can still remove the click listener after that
   * field is nulled.
   */
  private View viewBack;

  @UiThread
  public GuessYouLikeActivity_ViewBinding(GuessYouLikeActivity target) {
    // Activity form: views are looked up under the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuessYouLikeActivity_ViewBinding(final GuessYouLikeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'dealClick'");
    target.back = view;
    viewBack = view;
    // Clicks go through ButterKnife's debouncing listener, which drops taps that arrive before the
    // previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dealClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.noResult, "field 'noResult'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessYouLikeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.recyclerView = null;
    target.noResult = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
