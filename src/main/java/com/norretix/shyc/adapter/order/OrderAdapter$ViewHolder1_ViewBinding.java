/*
 * Fills ViewHolder1's order-number and status text fields from the row view, and clears them again
 * when unbind is called. Each lookup throws an error that names the field if the layout lacks its
 * id or the view has the wrong class.
 */
package com.norretix.shyc.adapter.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class OrderAdapter$ViewHolder1_ViewBinding implements Unbinder {
  private OrderAdapter.ViewHolder1 target;

  @UiThread
  public OrderAdapter$ViewHolder1_ViewBinding(OrderAdapter.ViewHolder1 target, View source) {
    this.target = target;

    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.stause = Utils.findRequiredViewAsType(source, R.id.stause, "field 'stause'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAdapter.ViewHolder1 target = this.target;
    // A second unbind throws here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNo = null;
    target.stause = null;
  }
}
