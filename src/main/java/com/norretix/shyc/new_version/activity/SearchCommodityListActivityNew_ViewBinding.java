/*
 * Connects SearchCommodityListActivityNew to its layout. It looks up each annotated view under a
 * root view, casts it and stores it in the activity's field. Back, cart and title clicks are
 * routed to the activity's onViewClicked. The three clickable views are kept here so that unbind()
 * can detach their listeners after clearing every field it set. unbind() may run only once per
 * binding.
 */
package com.norretix.shyc.new_version.activity;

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

public class SearchCommodityListActivityNew_ViewBinding implements Unbinder {
    private SearchCommodityListActivityNew target;

    private View imgBackView;
    private View flCartView;
    private View linerTitleView;

    @UiThread
    public SearchCommodityListActivityNew_ViewBinding(SearchCommodityListActivityNew target) {
        // With no explicit root, views are searched under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchCommodityListActivityNew_ViewBinding(final SearchCommodityListActivityNew target, View source) {
        this.target = target;

        View view;
        // ButterKnife's findRequiredView throws when the id is missing. The description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onViewClicked'");
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
        imgBackView = view;
        // The debouncing listener drops a click that follows too closely on another, so a fast
        // double tap does not, for example, start the cart screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tv_center = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tv_center'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_cart, "field 'fl_cart' and method 'onViewClicked'");
        target.fl_cart = Utils.castView(view, R.id.fl_cart, "field 'fl_cart'", FrameLayout.class);
        flCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.cartNum = Utils.findRequiredViewAsType(source, R.id.cart_num, "field 'cartNum'", DragPointView.class);
        target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", SwipeRefreshLayout.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", SwipeMenuRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.liner_title, "field 'liner_title' and method 'onViewClicked'");
        target.liner_title = Utils.castView(view, R.id.liner_title, "field 'liner_title'", LinearLayout.class);
        linerTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.rel_title = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'rel_title'", RelativeLayout.class);
        target.ll_no_product = Utils.findRequiredViewAsType(source, R.id.ll_no_product, "field 'll_no_product'", LinearLayout.class);
        target.rel_contain = Utils.findRequiredViewAsType(source, R.id.rel_contain, "field 'rel_contain'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchCommodityListActivityNew target = this.target;
        // A second call throws, because target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind() fail fast before the fields are touched
        // again.
        this.target = null;

        target.img_back = null;
        target.tv_center = null;
        target.fl_cart = null;
        target.cartNum = null;
        target.swipe_layout = null;
        target.recycler_view = null;
        target.liner_title = null;
        target.rel_title = null;
        target.ll_no_product = null;
        target.rel_contain = null;

        // Detaching the listeners stops the retained views from holding the click callbacks, which
        // reference the activity.
        imgBackView.setOnClickListener(null);
        imgBackView = null;

        flCartView.setOnClickListener(null);
        flCartView = null;

        linerTitleView.setOnClickListener(null);
        linerTitleView = null;
    }
}
