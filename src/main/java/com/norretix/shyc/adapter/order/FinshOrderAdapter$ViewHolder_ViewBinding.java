/*
 * Connects a FinshOrderAdapter.ViewHolder to the views of one row. The constructor looks up each
 * view by id inside source and stores it in the matching holder field, and unbind later releases
 * those fields. The holder is kept in target so that unbind can reach it. unbind may run only
 * once: it clears target before nulling the fields, so a second call finds null and throws.
 */
package com.norretix.shyc.adapter.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class FinshOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FinshOrderAdapter.ViewHolder target;

  @UiThread
  public FinshOrderAdapter$ViewHolder_ViewBinding(FinshOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    target.stause = Utils.findRequiredViewAsType(source, R.id.stause, "field 'stause'", TextView.class);
    target.rlStore = Utils.findRequiredViewAsType(source, R.id.rl_store, "field 'rlStore'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.llGood = Utils.findRequiredViewAsType(source, R.id.ll_good, "field 'llGood'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinshOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeName = null;
    target.stause = null;
    target.rlStore = null;
    target.name = null;
    target.weight = null;
    target.price = null;
    target.count = null;
    target.llGood = null;
  }
}
