/*
 * Copies the three views of the coupon list layout into fields of a CouponUsingFragmentNew and
 * clears them again. The constructor finds each view by id in the given root and casts it to the
 * field's type. If a view is absent or of another type, it throws an exception that names the
 * field. unbind nulls the fields and drops the target.
 */
package com.norretix.shyc.new_version.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretix.shyc.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CouponUsingFragmentNew_ViewBinding implements Unbinder {
  private CouponUsingFragmentNew target;

  @UiThread
  public CouponUsingFragmentNew_ViewBinding(CouponUsingFragmentNew target, View source) {
    this.target = target;

    target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", SwipeRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", SwipeMenuRecyclerView.class);
    target.ll_no_product = Utils.findRequiredViewAsType(source, R.id.ll_no_product, "field 'll_no_product'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponUsingFragmentNew target = this.target;
    // A second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe_layout = null;
    target.recycler_view = null;
    target.ll_no_product = null;
  }
}
