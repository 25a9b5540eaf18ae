/*
 * Connects PrivilegeProductActivity's view fields and click handler to a layout tree. The
 * constructor looks up each bound id under the root view, casts it to its field type and assigns
 * it to the activity. The six clickable views also get a debouncing listener that forwards to
 * onViewClicked, and they are kept in fields so unbind can detach them. unbind clears the target
 * reference, nulls every field on the activity and removes the listeners; a second call throws.
 */
package com.norretix.shyc.mainpage.mainpage_new;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretix.shyc.R;
import com.norretix.shyc.layout.DragPointView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class PrivilegeProductActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as cleared.
     */
    private PrivilegeProductActivity target;

    /**
     * Each clickable view is kept so unbind can remove its listener after the activity fields are
     * nulled.
     */
    private View imgBackClickView;
    private View tvGoCartClickView;
    private View tvBeforeClickView;
    private View tvNextClickView;
    private View llDateClickView;
    private View flCartClickView;

    @UiThread
    public PrivilegeProductActivity_ViewBinding(PrivilegeProductActivity target) {
        // Uses the window's decor view as the root, so any id in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PrivilegeProductActivity_ViewBinding(final PrivilegeProductActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent under source. The description string names
        // the field and method for that error message.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackClickView = view;
        // DebouncingOnClickListener drops rapid repeat clicks and then calls doClick, which hands
        // the view to the activity's shared onViewClicked switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handlers are looked up and cast in one step.
        target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
        target.cartNum = Utils.findRequiredViewAsType(source, R.id.cart_num, "field 'cartNum'", DragPointView.class);
        view = Utils.findRequiredView(source, R.id.fl_cart, "field 'flCart' and method 'onViewClicked'");
        target.flCart = Utils.castView(view, R.id.fl_cart, "field 'flCart'", FrameLayout.class);
        flCartClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_before, "field 'tvBefore' and method 'onViewClicked'");
        target.tvBefore = Utils.castView(view, R.id.tv_before, "field 'tvBefore'", TextView.class);
        tvBeforeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        tvNextClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onViewClicked'");
        target.llDate = Utils.castView(view, R.id.ll_date, "field 'llDate'", LinearLayout.class);
        llDateClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlDate = Utils.findRequiredViewAsType(source, R.id.rl_date, "field 'rlDate'", RelativeLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", SwipeMenuRecyclerView.class);
        target.llNoProduct = Utils.findRequiredViewAsType(source, R.id.ll_no_product, "field 'llNoProduct'", LinearLayout.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_go_cart, "field 'tvGoCart' and method 'onViewClicked'");
        target.tvGoCart = Utils.castView(view, R.id.tv_go_cart, "field 'tvGoCart'", TextView.class);
        tvGoCartClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivilegeProductActivity target = this.target;
        // A second unbind throws here instead of touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tvCenter = null;
        target.cartNum = null;
        target.flCart = null;
        target.tvBefore = null;
        target.tvNext = null;
        target.tvDate = null;
        target.llDate = null;
        target.rlDate = null;
        target.recycler = null;
        target.llNoProduct = null;
        target.swipeLayout = null;
        target.tvGoCart = null;
        target.ll = null;

        // Listeners are removed so the views no longer hold the anonymous classes that reference
        // the activity.
        imgBackClickView.setOnClickListener(null);
        imgBackClickView = null;
        tvGoCartClickView.setOnClickListener(null);
        tvGoCartClickView = null;
        tvBeforeClickView.setOnClickListener(null);
        tvBeforeClickView = null;
        tvNextClickView.setOnClickListener(null);
        tvNextClickView = null;
        llDateClickView.setOnClickListener(null);
        llDateClickView = null;
        flCartClickView.setOnClickListener(null);
        flCartClickView = null;
    }
}
