/*
 * Looks up the store-name TextView in the given row view and assigns it to ViewHolder2. The lookup
 * fails with an error naming the field if the id is missing. unbind drops that reference and can
 * run only once; a second call throws.
 */
package com.norretix.shyc.adapter.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class OrderAdapter$ViewHolder2_ViewBinding implements Unbinder {
  private OrderAdapter.ViewHolder2 target;

  @UiThread
  public OrderAdapter$ViewHolder2_ViewBinding(OrderAdapter.ViewHolder2 target, View source) {
    this.target = target;

    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAdapter.ViewHolder2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeName = null;
  }
}
