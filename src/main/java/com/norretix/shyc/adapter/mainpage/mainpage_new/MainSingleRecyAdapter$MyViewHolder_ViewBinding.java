/*
 * Connects a MainSingleRecyAdapter row holder to its layout. The constructor looks up four views
 * by id in the inflated row and stores them in the holder's fields. unbind clears those fields and
 * this binding's own reference, so a binding can be unbound only once.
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

public class MainSingleRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MainSingleRecyAdapter.MyViewHolder target;

  @UiThread
  public MainSingleRecyAdapter$MyViewHolder_ViewBinding(MainSingleRecyAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the row view by id and casts it to the given class. The quoted field
    // name only labels the error raised when a view is missing.
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainSingleRecyAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProduct = null;
    target.tvProductName = null;
    target.tvPrice = null;
    target.tvPriceUnit = null;
  }
}
