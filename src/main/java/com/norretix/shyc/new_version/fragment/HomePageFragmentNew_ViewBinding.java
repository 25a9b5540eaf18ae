/*
 * Looks up the views of the home screen's layout in the given root view and stores them in a
 * HomePageFragmentNew's fields, then makes taps on the search row call the fragment's
 * onViewClicked. The constructor has to run before unbind, and unbind may run only once, because
 * it is the step that clears both the fragment's fields and this object's own reference to the
 * search row.
 */
package com.norretix.shyc.new_version.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretix.shyc.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class HomePageFragmentNew_ViewBinding implements Unbinder {
  private HomePageFragmentNew target;

  private View llSearchView;

  @UiThread
  public HomePageFragmentNew_ViewBinding(final HomePageFragmentNew target, View source) {
    this.target = target;

    View view;
    target.ll_net_error = Utils.findRequiredViewAsType(source, R.id.ll_net_error, "field 'll_net_error'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyChannel = Utils.findRequiredViewAsType(source, R.id.recy_classify, "field 'recyChannel'", SwipeMenuRecyclerView.class);
    target.recycler_store = Utils.findRequiredViewAsType(source, R.id.recycler_store, "field 'recycler_store'", RecyclerView.class);
    target.web_layout = Utils.findRequiredViewAsType(source, R.id.web_layout, "field 'web_layout'", LinearLayout.class);
    // The search row is kept in a field only so that unbind can detach its listener later.
    // Required lookups fail straight away instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    llSearchView = view;
    // A debouncing listener drops a second tap that arrives before the first has been handled, so
    // a quick double tap opens the search only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFragmentNew target = this.target;
    // Clearing target first means that a second call to unbind throws here, before it can reach
    // llSearchView, which is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_net_error = null;
    target.swipeRefreshLayout = null;
    target.recyChannel = null;
    target.recycler_store = null;
    target.web_layout = null;

    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
