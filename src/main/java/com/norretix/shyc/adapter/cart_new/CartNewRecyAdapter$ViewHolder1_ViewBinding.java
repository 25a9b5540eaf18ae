/*
 * Binds the store-header holder of CartNewRecyAdapter: the constructor finds the store checkbox,
 * name text and icon image in the row by id and assigns them to the holder's fields, and unbind
 * nulls the same three fields.
 */
package com.norretix.shyc.adapter.cart_new;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class CartNewRecyAdapter$ViewHolder1_ViewBinding implements Unbinder {
  private CartNewRecyAdapter.ViewHolder1 target;

  @UiThread
  public CartNewRecyAdapter$ViewHolder1_ViewBinding(CartNewRecyAdapter.ViewHolder1 target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so the row layout must contain all three.
    target.cbStore = Utils.findRequiredViewAsType(source, R.id.cb_store, "field 'cbStore'", CheckBox.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.imgStore = Utils.findRequiredViewAsType(source, R.id.img_store, "field 'imgStore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartNewRecyAdapter.ViewHolder1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbStore = null;
    target.tvStoreName = null;
    target.imgStore = null;
  }
}
