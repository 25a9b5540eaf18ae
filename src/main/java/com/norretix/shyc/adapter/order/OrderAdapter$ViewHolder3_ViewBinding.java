/*
 * Binds ViewHolder3's ten product-row views: the image, the text fields, and the two LinearLayout
 * blocks for estimated and actual figures. Each id is looked up in the source view and cast to the
 * stated type. The constructor is marked for the UI thread and expects an inflated row; a missing
 * id or a different view class makes the lookup throw with the quoted field name. unbind nulls the
 * same ten fields and throws if it is called a second time.
 */
package com.norretix.shyc.adapter.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class OrderAdapter$ViewHolder3_ViewBinding implements Unbinder {
  private OrderAdapter.ViewHolder3 target;

  @UiThread
  public OrderAdapter$ViewHolder3_ViewBinding(OrderAdapter.ViewHolder3 target, View source) {
    this.target = target;

    target.productImg = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'productImg'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.expectWeight = Utils.findRequiredViewAsType(source, R.id.expect_weight, "field 'expectWeight'", TextView.class);
    target.expectPrice = Utils.findRequiredViewAsType(source, R.id.expect_price, "field 'expectPrice'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.actualWeight = Utils.findRequiredViewAsType(source, R.id.actual_weight, "field 'actualWeight'", TextView.class);
    target.actualPrice = Utils.findRequiredViewAsType(source, R.id.actual_price, "field 'actualPrice'", TextView.class);
    // These two blocks are what onBindViewHolder shows or hides according to the order status.
    target.llActualDes = Utils.findRequiredViewAsType(source, R.id.ll_actual_des, "field 'llActualDes'", LinearLayout.class);
    target.llExpectedDes = Utils.findRequiredViewAsType(source, R.id.ll_expected_des, "field 'llExpectedDes'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAdapter.ViewHolder3 target = this.target;
    // Clearing target before the fields makes any later unbind call fail here, rather than nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productImg = null;
    target.name = null;
    target.price = null;
    target.expectWeight = null;
    target.expectPrice = null;
    target.count = null;
    target.actualWeight = null;
    target.actualPrice = null;
    target.llActualDes = null;
    target.llExpectedDes = null;
  }
}
