/*
 * Fills a MyViewHolder's two view fields from its item view when constructed, and nulls them in
 * unbind; target holds the holder between the two calls.
 */
package com.norretix.shyc.new_version.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretix.shyc.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GroupInfoAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private GroupInfoAdapter.MyViewHolder target;

  @UiThread
  public GroupInfoAdapter$MyViewHolder_ViewBinding(GroupInfoAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type stops construction with an
    // error naming the field given in the text argument.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupInfoAdapter.MyViewHolder target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.flowlayout = null;
  }
}
