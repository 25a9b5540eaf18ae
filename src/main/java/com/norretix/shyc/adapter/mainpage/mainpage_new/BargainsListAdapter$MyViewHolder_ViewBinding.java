/*
 * Connects a bargain row's holder to its icon and clickable container by view id, and clears both
 * fields on unbind. unbind may run only once; a second call throws IllegalStateException because
 * target is already null.
 */
package com.norretix.shyc.adapter.mainpage.mainpage_new;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class BargainsListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BargainsListAdapter.MyViewHolder target;

  @UiThread
  public BargainsListAdapter$MyViewHolder_ViewBinding(BargainsListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or the view has another
    // type; the quoted field name is used in that error message.
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.rel_item = Utils.findRequiredViewAsType(source, R.id.rel_item, "field 'rel_item'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BargainsListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
    target.rel_item = null;
  }
}
