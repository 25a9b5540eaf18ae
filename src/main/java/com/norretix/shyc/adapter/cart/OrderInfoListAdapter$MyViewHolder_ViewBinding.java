/*
 * Fills and clears the view fields of OrderInfoListAdapter.MyViewHolder for ButterKnife.
 * ButterKnife.bind in the holder's constructor reaches this constructor, which finds each field's
 * view in the inflated row by id and stores it on the holder. unbind later sets each of those
 * fields back to null.
 */
package com.norretix.shyc.adapter.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class OrderInfoListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OrderInfoListAdapter.MyViewHolder target;

  @UiThread
  public OrderInfoListAdapter$MyViewHolder_ViewBinding(OrderInfoListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required and stops with an exception naming the field when the id is absent
    // from the row or the view has another type, so the row layout must contain all eight ids.
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
    target.tvCountUnit = Utils.findRequiredViewAsType(source, R.id.tv_count_unit, "field 'tvCountUnit'", TextView.class);
    target.sku_name = Utils.findRequiredViewAsType(source, R.id.sku_name, "field 'sku_name'", TextView.class);
    target.productImage = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'productImage'", ImageView.class);
    target.tv_belong = Utils.findRequiredViewAsType(source, R.id.tv_belong, "field 'tv_belong'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderInfoListAdapter.MyViewHolder target = this.target;
    // A second call finds target already null and throws, because the first call clears target
    // before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductName = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.tvPriceUnit = null;
    target.tvCountUnit = null;
    target.sku_name = null;
    target.productImage = null;
    target.tv_belong = null;
  }
}
