/*
 * Binds the name text, hint text and nested option grid of a CommodityAttrAdapter.MyViewHolder to
 * their ids, and nulls them on unbind. A second unbind throws, since the first clears target.
 */
package com.norretix.shyc.new_version.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class CommodityAttrAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is caught.
   */
  private CommodityAttrAdapter.MyViewHolder target;

  /**
   * UI-thread only; a missing id or a view of the wrong class throws, naming the field.
   */
  @UiThread
  public CommodityAttrAdapter$MyViewHolder_ViewBinding(CommodityAttrAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.grid_attrDetail = Utils.findRequiredViewAsType(source, R.id.grid_attrDetail, "field 'grid_attrDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityAttrAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_hint = null;
    target.grid_attrDetail = null;
  }
}
