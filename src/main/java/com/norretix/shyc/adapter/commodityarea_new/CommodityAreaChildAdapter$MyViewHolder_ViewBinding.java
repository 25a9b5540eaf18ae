/*
 * Butter Knife binding for the child adapter's row holder. The constructor finds the one name view
 * in the inflated row and stores it on the holder. unbind clears both that field and the binding's
 * own reference, so it can run only once.
 */
package com.norretix.shyc.adapter.commodityarea_new;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class CommodityAreaChildAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CommodityAreaChildAdapter.MyViewHolder target;

  @UiThread
  public CommodityAreaChildAdapter$MyViewHolder_ViewBinding(CommodityAreaChildAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tv_cityName = Utils.findRequiredViewAsType(source, R.id.tv_cityName, "field 'tv_cityName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityAreaChildAdapter.MyViewHolder target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cityName = null;
  }
}
