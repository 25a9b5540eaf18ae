/*
 * Binds ViewHolder4's footer views: the text fields, three buttons and one plain View. Each id is
 * found in the source row and cast, so a missing id or a different view class throws with the
 * field name in the message. The count field is looked up under the id conut. unbind clears all
 * eight fields and refuses a second call.
 */
package com.norretix.shyc.adapter.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class OrderAdapter$ViewHolder4_ViewBinding implements Unbinder {
  private OrderAdapter.ViewHolder4 target;

  @UiThread
  public OrderAdapter$ViewHolder4_ViewBinding(OrderAdapter.ViewHolder4 target, View source) {
    this.target = target;

    target.count = Utils.findRequiredViewAsType(source, R.id.conut, "field 'count'", TextView.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.selectorBtn = Utils.findRequiredViewAsType(source, R.id.selectorBtn, "field 'selectorBtn'", Button.class);
    // The plain View is fetched without a type argument, since no cast is needed for it.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnBuyAgain = Utils.findRequiredViewAsType(source, R.id.btn_buy_again, "field 'btnBuyAgain'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAdapter.ViewHolder4 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.count = null;
    target.tvRefund = null;
    target.tvPriceUnit = null;
    target.price = null;
    target.selectorBtn = null;
    target.view = null;
    target.btnCancel = null;
    target.btnBuyAgain = null;
  }
}
