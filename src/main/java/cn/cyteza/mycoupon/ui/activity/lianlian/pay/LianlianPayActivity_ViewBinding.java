/*
 * Binds the pay activity's views by id from a root view into its fields and wires the payNow
 * button to onViewClick through a debouncing click listener. unbind reverses this by nulling every
 * bound field, detaching the payNow listener and clearing its own target. Because target is
 * cleared, a second unbind call throws IllegalStateException.
 */
package cn.cyteza.mycoupon.ui.activity.lianlian.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyteza.mycoupon.ui.R;

import com.allen.library.SuperTextView;
import com.android.baselib.edittext.materialedittext.MaterialEditText;
import com.android.baselib.snappingstepper.SnappingStepper;
import com.hjq.bar.TitleBar;

public class LianlianPayActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value marks the bindings as already cleared.
     */
    private LianlianPayActivity target;

    /**
     * Kept so that unbind can remove the listener from the same payNow view.
     */
    private View view7f08029d;

    @UiThread
    public LianlianPayActivity_ViewBinding(LianlianPayActivity target) {
        // The activity constructor binds against the window's decor view, so every id must exist
        // in the activity's inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LianlianPayActivity_ViewBinding(final LianlianPayActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when an id is missing or the view has another type, and the
        // quoted field name is used in that failure message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.productTitle = Utils.findRequiredViewAsType(source, R.id.productTitle, "field 'productTitle'", TextView.class);
        target.shareText = Utils.findRequiredViewAsType(source, R.id.shareText, "field 'shareText'", TextView.class);
        target.shopTitle = Utils.findRequiredViewAsType(source, R.id.shopTitle, "field 'shopTitle'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.salePrice = Utils.findRequiredViewAsType(source, R.id.salePrice, "field 'salePrice'", TextView.class);
        target.shopCount = Utils.findRequiredViewAsType(source, R.id.shopCount, "field 'shopCount'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.stepper = Utils.findRequiredViewAsType(source, R.id.stepper, "field 'stepper'", SnappingStepper.class);
        target.wechatPay = Utils.findRequiredViewAsType(source, R.id.wechatPay, "field 'wechatPay'", SuperTextView.class);
        target.aliPay = Utils.findRequiredViewAsType(source, R.id.aliPay, "field 'aliPay'", SuperTextView.class);
        target.nameEdit = Utils.findRequiredViewAsType(source, R.id.nameEdit, "field 'nameEdit'", MaterialEditText.class);
        target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phoneEdit, "field 'phoneEdit'", MaterialEditText.class);
        view = Utils.findRequiredView(source, R.id.payNow, "method 'onViewClick'");
        view7f08029d = view;
        // DebouncingOnClickListener drops a click that arrives too soon after a previous one, so a
        // quick double tap on payNow reaches onViewClick once.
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
        LianlianPayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.productTitle = null;
        target.shareText = null;
        target.shopTitle = null;
        target.price = null;
        target.salePrice = null;
        target.shopCount = null;
        target.image = null;
        target.stepper = null;
        target.wechatPay = null;
        target.aliPay = null;
        target.nameEdit = null;
        target.phoneEdit = null;

        // Detaching the listener drops the anonymous listener's captured reference to the
        // activity.
        view7f08029d.setOnClickListener(null);
        view7f08029d = null;
    }
}
