/*
 * Assigns CouponExpiredFragment's swipe_layout, recycler_view and ll_no_product from a layout root
 * by id, and clears them again on unbind. The constructor is marked for the UI thread. unbind
 * works only once: it drops the stored target before nulling the fields, so a repeat call throws.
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

public class CouponExpiredFragment_ViewBinding implements Unbinder {
  private CouponExpiredFragment target;

  @UiThread
  public CouponExpiredFragment_ViewBinding(CouponExpiredFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has the
    // wrong class.
    target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", SwipeRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", SwipeMenuRecyclerView.class);
    target.ll_no_product = Utils.findRequiredViewAsType(source, R.id.ll_no_product, "field 'll_no_product'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponExpiredFragment target = this.target;
    // This null check is what turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe_layout = null;
    target.recycler_view = null;
    target.ll_no_product = null;
  }
}
