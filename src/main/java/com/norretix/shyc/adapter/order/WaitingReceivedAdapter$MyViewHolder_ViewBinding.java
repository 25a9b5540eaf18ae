/*
 * Connects each view field of a WaitingReceivedAdapter row holder to the view with the matching id
 * inside the row, and detaches them later. The constructor does all the lookups at once, and each
 * one requires the view to exist with the stated class. unbind clears the same fields and may be
 * called only once per binding.
 */
package com.norretix.shyc.adapter.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class WaitingReceivedAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private WaitingReceivedAdapter.MyViewHolder target;

  @UiThread
  public WaitingReceivedAdapter$MyViewHolder_ViewBinding(WaitingReceivedAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.sonView = Utils.findRequiredViewAsType(source, R.id.sonView, "field 'sonView'", ListView.class);
    target.conut = Utils.findRequiredViewAsType(source, R.id.conut, "field 'conut'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.selectorBtn = Utils.findRequiredViewAsType(source, R.id.selectorBtn, "field 'selectorBtn'", Button.class);
    target.allorderId = Utils.findRequiredViewAsType(source, R.id.allorderId, "field 'allorderId'", LinearLayout.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.mStause = Utils.findRequiredViewAsType(source, R.id.stause, "field 'mStause'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitingReceivedAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sonView = null;
    target.conut = null;
    target.price = null;
    target.selectorBtn = null;
    target.allorderId = null;
    target.tvCreateTime = null;
    target.mStause = null;
    target.tvOrderNo = null;
    target.tvRefund = null;
  }
}
