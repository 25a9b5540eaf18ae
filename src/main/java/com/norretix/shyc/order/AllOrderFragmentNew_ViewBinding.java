/*
 * Butter Knife binding that finds the four required views of AllOrderFragmentNew in the inflated
 * layout and assigns them to the fragment's fields. It also sends debounced clicks on the
 * network-error view to onViewClicked. unbind clears every field and the listener, and a second
 * unbind throws.
 */
package com.norretix.shyc.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretix.shyc.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class AllOrderFragmentNew_ViewBinding implements Unbinder {
    private AllOrderFragmentNew target;

    private View target0;

    @UiThread
    public AllOrderFragmentNew_ViewBinding(final AllOrderFragmentNew target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
        target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relLayout, "field 'mRelativeLayout'", RelativeLayout.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        // One lookup serves both the llNetError field and the click handler; target0 keeps that
        // view so unbind can detach the listener.
        view = Utils.findRequiredView(source, R.id.ll_net_error, "field 'llNetError' and method 'onViewClicked'");
        target.llNetError = Utils.castView(view, R.id.ll_net_error, "field 'llNetError'", LinearLayout.class);
        target0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AllOrderFragmentNew target = this.target;
        // A null target means unbind already ran, so calling it twice is an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRelativeLayout = null;
        target.mSwipeRefreshLayout = null;
        target.llNetError = null;

        // Removing the listener releases its reference to the fragment.
        target0.setOnClickListener(null);
        target0 = null;
    }
}
