/*
 * Finds the icon, name and row container of a ChannelListAdapter.MyViewHolder in its item layout,
 * then nulls them on unbind; ButterKnife.bind in the holder's constructor creates this object, and
 * unbind may run only once.
 */
package com.norretix.shyc.adapter.mainpage.mainpage_new.store_classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class ChannelListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ChannelListAdapter.MyViewHolder target;

  @UiThread
  public ChannelListAdapter$MyViewHolder_ViewBinding(ChannelListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if the item lacks the id or holds a view of another type, so
    // layout ids and field types must stay in step.
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.liner_item = Utils.findRequiredViewAsType(source, R.id.liner_item, "field 'liner_item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
    target.tv_name = null;
    target.liner_item = null;
  }
}
