/*
 * Connects a product card's holder to its image, name, price and price-unit views by id, and
 * clears all four fields on unbind. The constructor must run on the UI thread, since it is marked
 * @UiThread and reads views from the item layout. unbind works once; a second call throws
 * IllegalStateException because target has already been set to null.
 */
package com.norretix.shyc.adapter.mainpage.mainpage_new;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class FeastOrderRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FeastOrderRecyAdapter.MyViewHolder target;

  @UiThread
  public FeastOrderRecyAdapter$MyViewHolder_ViewBinding(FeastOrderRecyAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent from the layout
    // or the view has another type.
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeastOrderRecyAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first is what makes a repeated unbind fail instead of silently running
    // again.
    this.target = null;

    target.imgProduct = null;
    target.tvProductName = null;
    target.tvPrice = null;
    target.tvPriceUnit = null;
  }
}
