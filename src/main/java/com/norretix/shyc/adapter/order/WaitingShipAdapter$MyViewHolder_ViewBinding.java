/*
 * Connects each view field of a WaitingShipAdapter row holder, including the buy-again button, to
 * the view with the matching id inside the row, and detaches them later. All lookups happen in the
 * constructor, and each requires the view to exist with the stated class. unbind clears the same
 * fields and may run only once.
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

public class WaitingShipAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which marks the binding as cleared.
   */
  private WaitingShipAdapter.MyViewHolder target;

  @UiThread
  public WaitingShipAdapter$MyViewHolder_ViewBinding(WaitingShipAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.sonView = Utils.findRequiredViewAsType(source, R.id.sonView, "field 'sonView'", ListView.class);
    target.conut = Utils.findRequiredViewAsType(source, R.id.conut, "field 'conut'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.selectorBtn = Utils.findRequiredViewAsType(source, R.id.selectorBtn, "field 'selectorBtn'", Button.class);
    // btn_buy_again is the one id bound here that the received-order binding does not bind.
    target.btnBuyAgain = Utils.findRequiredViewAsType(source, R.id.btn_buy_again, "field 'btnBuyAgain'", Button.class);
    target.allorderId = Utils.findRequiredViewAsType(source, R.id.allorderId, "field 'allorderId'", LinearLayout.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.mStause = Utils.findRequiredViewAsType(source, R.id.stause, "field 'mStause'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitingShipAdapter.MyViewHolder target = this.target;
    // Calling unbind a second time fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sonView = null;
    target.conut = null;
    target.price = null;
    target.selectorBtn = null;
    target.btnBuyAgain = null;
    target.allorderId = null;
    target.tvCreateTime = null;
    target.mStause = null;
    target.tvOrderNo = null;
    target.tvRefund = null;
  }
}
