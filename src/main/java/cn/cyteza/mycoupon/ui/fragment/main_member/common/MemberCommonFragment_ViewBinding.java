/*
 * Binds MemberCommonFragment's annotated fields to views found by id in the source layout and
 * wires the login and openVip buttons to onOrderViewClick; unbind reverses all of it, once.
 */
package cn.cyteza.mycoupon.ui.fragment.main_member.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyteza.mycoupon.ui.R;

public class MemberCommonFragment_ViewBinding implements Unbinder {
    private MemberCommonFragment target;

    /**
     * These hold the openVip and login views so unbind can detach their click listeners after the
     * fragment fields are cleared.
     */
    private View view2131231351;
    private View view2131231284;

    @UiThread
    public MemberCommonFragment_ViewBinding(final MemberCommonFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the field when the id is absent, so the
        // layout must contain every one of these views.
        target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'mRecyclerView'", RecyclerView.class);
        target.vipPrice = Utils.findRequiredViewAsType(source, R.id.vipPrice, "field 'vipPrice'", TextView.class);
        target.vipPriceInfo = Utils.findRequiredViewAsType(source, R.id.vipPriceInfo, "field 'vipPriceInfo'", TextView.class);
        target.bottomLayout = Utils.findRequiredView(source, R.id.bottomLayout, "field 'bottomLayout'");
        view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onOrderViewClick'");
        target.login = view;
        view2131231284 = view;
        // The debouncing listener suppresses rapid repeated clicks before forwarding to
        // onOrderViewClick, so one tap cannot launch the login screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onOrderViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.openVip, "field 'openVip' and method 'onOrderViewClick'");
        target.openVip = view;
        view2131231351 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onOrderViewClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberCommonFragment target = this.target;
        // target is nulled on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.title = null;
        target.mRecyclerView = null;
        target.vipPrice = null;
        target.vipPriceInfo = null;
        target.bottomLayout = null;
        target.login = null;
        target.openVip = null;

        // Removing the listeners drops the anonymous listeners' reference to the fragment.
        view2131231284.setOnClickListener(null);
        view2131231284 = null;
        view2131231351.setOnClickListener(null);
        view2131231351 = null;
    }
}
