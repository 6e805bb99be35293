/*
 * Connects CourseActivity's annotated fields and its back-click handler to views found in a layout
 * tree, and undoes that on unbind. Every lookup is required, so construction must happen after the
 * layout holding all these IDs is in place.
 */
package cn.cyteza.youquan.ui.mine;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.ui.CustomerViewPager;

public class CourseActivity_ViewBinding implements Unbinder {
  private CourseActivity target;

  private View backView;

  @UiThread
  public CourseActivity_ViewBinding(CourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseActivity_ViewBinding(final CourseActivity target, View source) {
    this.target = target;

    View view;
    // The back view is also kept in backView so that unbind can remove its listener after the
    // target field is cleared.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'click'");
    target.back = view;
    backView = view;
    // Clicks pass through a debouncing listener before reaching the activity's click method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomerViewPager.class);
    // This order sets radios index 0, 1 and 2, which CourseActivity maps to pager pages 0, 1 and
    // 2.
    target.radios = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.radioF, "field 'radios'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.radioS, "field 'radios'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.radioT, "field 'radios'", RadioButton.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.radioGroup = null;
    target.viewPager = null;
    target.radios = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
