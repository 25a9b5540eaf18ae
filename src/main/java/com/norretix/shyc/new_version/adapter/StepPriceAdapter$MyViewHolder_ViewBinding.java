/*
 * Binds the three text fields and the container layout of a tier-price cell to their views by id,
 * and clears them on unbind. A missing or wrongly typed view makes binding fail with an exception
 * naming the field, and a second unbind throws because the target is already null.
 */
package com.norretix.shyc.new_version.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class StepPriceAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private StepPriceAdapter.MyViewHolder target;

  @UiThread
  public StepPriceAdapter$MyViewHolder_ViewBinding(StepPriceAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tv_rmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'tv_rmb'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_minCount = Utils.findRequiredViewAsType(source, R.id.tv_minCount, "field 'tv_minCount'", TextView.class);
    target.liner_parent = Utils.findRequiredViewAsType(source, R.id.liner_parent, "field 'liner_parent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StepPriceAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes this reference serve as the once-only marker.
    this.target = null;

    target.tv_rmb = null;
    target.tv_price = null;
    target.tv_minCount = null;
    target.liner_parent = null;
  }
}
