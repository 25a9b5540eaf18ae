/*
 * Binds SearchActivity's annotated fields to views found in a source view and routes six clickable
 * views to the activity's onClick. Each lookup is a required one, so a missing id or wrong view
 * type fails during construction instead of leaving a null field. Click listeners are debouncing
 * ones, which drop rapid repeat clicks. The clickable views are kept in fields so that unbind can
 * detach their listeners and null every bound field. Unbind may run only once.
 */
package com.norretix.shyc.mainpage.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretix.shyc.R;
import com.norretix.shyc.layout.FlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    private View searchCannelView;
    private View ivClearView;
    private View searchClearView;
    private View searchBackView;
    private View tvDeleteAllView;
    private View tvCompleteView;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        // Uses the window's decor view as the lookup root, so it must run after the activity's
        // content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        // The string argument names the field in the error raised when the view is absent.
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'mFlowLayout'", FlowLayout.class);
        target.mflowTwolayout = Utils.findRequiredViewAsType(source, R.id.flowTwolayout, "field 'mflowTwolayout'", FlowLayout.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", EditText.class);
        target.search_linLayout = Utils.findRequiredViewAsType(source, R.id.search_linLayout, "field 'search_linLayout'", LinearLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.search_scrolview, "field 'mScrollView'", ScrollView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // search_cannel is both a bound field and a click target. It is found once as a plain
        // View, then cast for the field and kept for unbinding.
        view = Utils.findRequiredView(source, R.id.search_cannel, "field 'search_cannel' and method 'onClick'");
        target.search_cannel = Utils.castView(view, R.id.search_cannel, "field 'search_cannel'", TextView.class);
        searchCannelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onClick'");
        target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
        ivClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_clear, "field 'search_clear' and method 'onClick'");
        target.search_clear = Utils.castView(view, R.id.search_clear, "field 'search_clear'", TextView.class);
        searchClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.liner_delete = Utils.findRequiredViewAsType(source, R.id.liner_delete, "field 'liner_delete'", LinearLayout.class);
        // search_back, tv_deleteAll and tv_complete have no field in the activity. They are only
        // looked up to attach the shared click handler.
        view = Utils.findRequiredView(source, R.id.search_back, "method 'onClick'");
        searchBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_deleteAll, "method 'onClick'");
        tvDeleteAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onClick'");
        tvCompleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        // A second unbind call throws instead of failing on the already cleared references below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields are, so this binding drops its hold on the
        // activity.
        this.target = null;

        target.mFlowLayout = null;
        target.mflowTwolayout = null;
        target.tv_toolbar_title = null;
        target.search_linLayout = null;
        target.mScrollView = null;
        target.mRecyclerView = null;
        target.search_cannel = null;
        target.iv_clear = null;
        target.search_clear = null;
        target.liner_delete = null;

        // Listeners are detached as well as references dropped, because the views could otherwise
        // keep calling into the activity through the anonymous listeners.
        searchCannelView.setOnClickListener(null);
        searchCannelView = null;
        ivClearView.setOnClickListener(null);
        ivClearView = null;
        searchClearView.setOnClickListener(null);
        searchClearView = null;
        searchBackView.setOnClickListener(null);
        searchBackView = null;
        tvDeleteAllView.setOnClickListener(null);
        tvDeleteAllView = null;
        tvCompleteView.setOnClickListener(null);
        tvCompleteView = null;

    }
}
