/*
 * Fills the fragment's recycler view and status view from the inflated layout by id, failing if
 * either is missing or has the wrong type. unbind clears both fields so the fragment no longer
 * holds the views.
 */
package cn.cyteza.mycoupon.ui.fragment.main_taobao.taobao_list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyteza.mycoupon.ui.R;

import com.android.baselib.common.MultipleStatusView;

public class TaobaoListFragment_ViewBinding implements Unbinder {
    private TaobaoListFragment target;

    @UiThread
    public TaobaoListFragment_ViewBinding(TaobaoListFragment target, View source) {
        this.target = target;

        target.childRecyclerView = Utils.findRequiredViewAsType(source, R.id.child_recycler_view, "field 'childRecyclerView'", RecyclerView.class);
        target.statusView = Utils.findRequiredViewAsType(source, R.id.statusView, "field 'statusView'", MultipleStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaobaoListFragment target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.childRecyclerView = null;
        target.statusView = null;
    }
}
