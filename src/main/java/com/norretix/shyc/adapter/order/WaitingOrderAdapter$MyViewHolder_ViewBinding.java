/*
 * Connects the view fields of WaitingOrderAdapter.MyViewHolder to the views of one inflated row
 * for ButterKnife. The constructor looks up each id in the source view and stores the typed result
 * in the matching holder field. unbind later clears those same fields, and it can run only once
 * per binding.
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

public class WaitingOrderAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards, which is what the guard in unbind
   * checks.
   */
  private WaitingOrderAdapter.MyViewHolder target;

  @UiThread
  public WaitingOrderAdapter$MyViewHolder_ViewBinding(WaitingOrderAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. A missing id or a view of another type fails at construction, and
    // the quoted field name goes into that error.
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
    WaitingOrderAdapter.MyViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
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
