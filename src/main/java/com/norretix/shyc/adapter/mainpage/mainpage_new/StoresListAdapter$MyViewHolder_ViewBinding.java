/*
 * Finds the banner image, row container and nested SKU list of a store row by id and assigns them
 * to the holder. `unbind` nulls them, and a second `unbind` throws.
 */
package com.norretix.shyc.adapter.mainpage.mainpage_new;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class StoresListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private StoresListAdapter.MyViewHolder target;

  @UiThread
  public StoresListAdapter$MyViewHolder_ViewBinding(StoresListAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing from `source` or the view has a different type.
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.liner_item = Utils.findRequiredViewAsType(source, R.id.liner_item, "field 'liner_item'", LinearLayout.class);
    target.recyclerParty = Utils.findRequiredViewAsType(source, R.id.recycler_party, "field 'recyclerParty'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is nulled before the fields are cleared, so a repeat call fails the null check.
    StoresListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
    target.liner_item = null;
    target.recyclerParty = null;
  }
}
