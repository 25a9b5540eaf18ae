/*
 * Connects WaitingReceivedFragment to its layout. The constructor looks up the four required views
 * by id, stores them in the fragment's package-visible fields, and routes clicks on the
 * network-error panel, debounced, to onViewClicked. unbind reverses all of this and may run only
 * once. It clears each field and the click listener so the views are no longer referenced from
 * here.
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

@SuppressWarnings("ALL")
public class WaitingReceivedFragment_ViewBinding implements Unbinder {
  private WaitingReceivedFragment target;

  private View llNetErrorView;

  @UiThread
  public WaitingReceivedFragment_ViewBinding(final WaitingReceivedFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // The error panel is fetched as a plain View first so the same reference can be cast into the
    // field and also kept in llNetErrorView, where unbind removes its listener.
    view = Utils.findRequiredView(source, R.id.ll_net_error, "field 'llNetError' and method 'onViewClicked'");
    target.llNetError = Utils.castView(view, R.id.ll_net_error, "field 'llNetError'", LinearLayout.class);
    llNetErrorView = view;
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
    WaitingReceivedFragment target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRelativeLayout = null;
    target.mSwipeRefreshLayout = null;
    target.llNetError = null;

    llNetErrorView.setOnClickListener(null);
    llNetErrorView = null;
  }
}
