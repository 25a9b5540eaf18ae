/*
 * Binds FinishOrderFragment's recycler view, empty-state layout, refresh layout and network-error
 * row from the given root view. Clicks on the error row go to onViewClicked() through
 * ButterKnife's debouncing listener. The error row is also kept here so unbind() can remove its
 * listener after the fragment's fields are cleared.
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

public class FinishOrderFragment_ViewBinding implements Unbinder {
  private FinishOrderFragment target;

  private View llNetErrorView;

  @UiThread
  public FinishOrderFragment_ViewBinding(final FinishOrderFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // The error row both fills llNetError and takes the click handler, so it is looked up once and
    // then cast.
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
    FinishOrderFragment target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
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
