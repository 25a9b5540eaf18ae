/*
 * Binds WaitingOrdersFragment's list, empty-state layout, refresh layout and network-error panel
 * from the inflated layout, and routes clicks on the panel to onViewClicked. findRequiredView and
 * findRequiredViewAsType throw when an id is missing or the view has another type. unbind may run
 * once and undoes both the field bindings and the click listener.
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

public class WaitingOrdersFragment_ViewBinding implements Unbinder {
  private WaitingOrdersFragment target;

  /**
   * Kept so unbind can clear the listener on this same view after the fragment's field has been
   * nulled.
   */
  private View llNetErrorView;

  @UiThread
  public WaitingOrdersFragment_ViewBinding(final WaitingOrdersFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_net_error, "field 'llNetError' and method 'onViewClicked'");
    target.llNetError = Utils.castView(view, R.id.ll_net_error, "field 'llNetError'", LinearLayout.class);
    llNetErrorView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted reset runs, so a fast
    // double tap reaches onViewClicked once.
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
    WaitingOrdersFragment target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRelativeLayout = null;
    target.mSwipeRefreshLayout = null;
    target.llNetError = null;

    // Removing the listener drops its reference to the fragment.
    llNetErrorView.setOnClickListener(null);
    llNetErrorView = null;
  }
}
