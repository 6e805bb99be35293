/*
 * Binds MyRightsActivity's title bar, list and status view fields by id, and clears them again on
 * unbind. The one-argument constructor looks the views up in the activity's decor view. Unbind may
 * run only once, and after it the binding drops its reference to the activity.
 */
package cn.cyteza.mycoupon.ui.activity.my_rights;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyteza.mycoupon.ui.R;

import com.classic.common.MultipleStatusView;
import com.hjq.bar.TitleBar;

/**
 * @className MyRightsActivity_ViewBinding
 **/
public class MyRightsActivity_ViewBinding implements Unbinder {
    private MyRightsActivity target;

    @UiThread
    public MyRightsActivity_ViewBinding(MyRightsActivity target) {
        // The decor view is the window's root, so all three ids in the activity's content layout
        // can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyRightsActivity_ViewBinding(MyRightsActivity target, View source) {
        this.target = target;

        // Fails at bind time if the id is missing or the view has another type, and the message
        // names the field.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'",
                RecyclerView.class);
        target.statusView = Utils.findRequiredViewAsType(source, R.id.statusView, "field 'statusView'",
                MultipleStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyRightsActivity target = this.target;
        // A second unbind throws instead of passing silently, because the target was set to null
        // by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released even while the activity object is still
        // referenced.
        target.titleBar = null;
        target.recyclerView = null;
        target.statusView = null;
    }
}
