/*
 * Ties CouponUsingActivity's tvCenter, swipe_layout, recycler_view and ll_no_product fields to
 * views found by id, and routes img_back clicks to its onViewClicked. The constructor that takes
 * only the activity uses the window's decor view as the search root. unbind nulls the fields and
 * detaches the click listener, and it must be called no more than once.
 */
package com.norretix.shyc.new_version.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretix.shyc.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CouponUsingActivity_ViewBinding implements Unbinder {
  private CouponUsingActivity target;

  private View imgBackView;

  @UiThread
  public CouponUsingActivity_ViewBinding(CouponUsingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponUsingActivity_ViewBinding(final CouponUsingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the stated class,
    // quoting the field in the error.
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", SwipeRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", SwipeMenuRecyclerView.class);
    target.ll_no_product = Utils.findRequiredViewAsType(source, R.id.ll_no_product, "field 'll_no_product'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    // Debouncing discards rapid repeat clicks, and p0 is the clicked view passed through
    // unchanged.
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
    CouponUsingActivity target = this.target;
    // target serves as the bound flag, so a repeated unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCenter = null;
    target.swipe_layout = null;
    target.recycler_view = null;
    target.ll_no_product = null;

    // Clearing the listener drops the view's hold on the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
