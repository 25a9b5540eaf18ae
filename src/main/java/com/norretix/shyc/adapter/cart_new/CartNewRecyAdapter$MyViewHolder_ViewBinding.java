/*
 * Wires the date-row holder of CartNewRecyAdapter to its views: the constructor finds the date
 * text and checkbox in the inflated row by id and stores them on the holder, and unbind clears
 * them again.
 */
package com.norretix.shyc.adapter.cart_new;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class CartNewRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CartNewRecyAdapter.MyViewHolder target;

  @UiThread
  public CartNewRecyAdapter$MyViewHolder_ViewBinding(CartNewRecyAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.cbDate = Utils.findRequiredViewAsType(source, R.id.cb_date, "field 'cbDate'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartNewRecyAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.cbDate = null;
  }
}
