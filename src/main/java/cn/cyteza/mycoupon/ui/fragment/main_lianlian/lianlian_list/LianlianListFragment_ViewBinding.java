/*
 * Butter Knife binding for the list fragment. The constructor looks up the recycler view and the
 * status panel by id in the inflated layout and assigns them to the fragment's fields, and unbind
 * sets those fields to null so the fragment keeps no views after teardown.
 */
package cn.cyteza.mycoupon.ui.fragment.main_lianlian.lianlian_list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyteza.mycoupon.ui.R;

import com.android.baselib.common.MultipleStatusView;

public class LianlianListFragment_ViewBinding implements Unbinder {
    private LianlianListFragment target;

    @UiThread
    public LianlianListFragment_ViewBinding(LianlianListFragment target, View source) {
        this.target = target;

        target.childRecyclerView = Utils.findRequiredViewAsType(source, R.id.child_recycler_view, "field 'childRecyclerView'", RecyclerView.class);
        target.statusView = Utils.findRequiredViewAsType(source, R.id.statusView, "field 'statusView'", MultipleStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LianlianListFragment target = this.target;
        // A second unbind call fails here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.childRecyclerView = null;
        target.statusView = null;
    }
}
