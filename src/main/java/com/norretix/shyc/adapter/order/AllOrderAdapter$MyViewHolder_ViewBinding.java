/*
 * Binds the ten view fields of an AllOrderAdapter order card to views in the inflated row, and
 * clears them again. The constructor finds each id in the source view, casts the view to the
 * field's type and fails if any is missing. unbind nulls the target reference first, so a repeated
 * call throws.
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

public class AllOrderAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AllOrderAdapter.MyViewHolder target;

  @UiThread
  public AllOrderAdapter$MyViewHolder_ViewBinding(AllOrderAdapter.MyViewHolder target, View source) {
    this.target = target;

    // sonView must be the app's XListView in the layout, not a plain ListView, or the typed lookup
    // fails.
    target.sonView = Utils.findRequiredViewAsType(source, R.id.sonView, "field 'sonView'", XListView.class);
    target.conut = Utils.findRequiredViewAsType(source, R.id.conut, "field 'conut'", TextView.class);
    // Field names and ids differ here, for example tv_price_unit into tvPriceUnit and stause into
    // mStause, so renaming either side must keep this mapping in step with the holder's @BindView
    // annotations.
    target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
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
    AllOrderAdapter.MyViewHolder target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sonView = null;
    target.conut = null;
    target.tvPriceUnit = null;
    target.price = null;
    target.selectorBtn = null;
    target.allorderId = null;
    target.tvCreateTime = null;
    target.mStause = null;
    target.tvOrderNo = null;
    target.tvRefund = null;
  }
}
