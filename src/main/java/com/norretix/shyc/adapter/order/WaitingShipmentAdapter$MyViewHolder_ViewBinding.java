/*
 * Binds the eight view fields of a WaitingShipmentAdapter.MyViewHolder to views found by id in its
 * row layout, and clears them again. The constructor fills the holder from the inflated row.
 * unbind releases the fields and can succeed only once.
 */
package com.norretix.shyc.adapter.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretix.shyc.R;
import com.norretix.shyc.layout.XListView;

public class WaitingShipmentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor; null marks the bindings as already released.
   */
  private WaitingShipmentAdapter.MyViewHolder target;

  @UiThread
  public WaitingShipmentAdapter$MyViewHolder_ViewBinding(WaitingShipmentAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is of another type. The
    // quoted field name goes into that error message.
    target.sonView = Utils.findRequiredViewAsType(source, R.id.sonView, "field 'sonView'", XListView.class);
    target.conut = Utils.findRequiredViewAsType(source, R.id.conut, "field 'conut'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.selectorBtn = Utils.findRequiredViewAsType(source, R.id.selectorBtn, "field 'selectorBtn'", Button.class);
    target.allorderId = Utils.findRequiredViewAsType(source, R.id.allorderId, "field 'allorderId'", LinearLayout.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.mStause = Utils.findRequiredViewAsType(source, R.id.stause, "field 'mStause'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitingShipmentAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because the first call clears target before it nulls the fields.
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
  }
}
