/*
 * Binds a fragment's list view from its layout in the constructor and clears that reference in
 * unbind.
 */
package cn.cyteza.youquan.ui.mine;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyteza.mycoupon.ui.R;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class FQFragment_ViewBinding implements Unbinder {
  private FQFragment target;

  @UiThread
  public FQFragment_ViewBinding(FQFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FQFragment target = this.target;
    // Unbind works once: the target is nulled right after this check, so a second call throws
    // instead of touching the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
