/*
 * Connects the holder's city-name field to the tv_cityName TextView of an item view, and releases
 * it again on unbind.
 */
package com.norretix.shyc.adapter.channel_new;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class ChannelChildAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ChannelChildAdapter.MyViewHolder target;

  @UiThread
  public ChannelChildAdapter$MyViewHolder_ViewBinding(ChannelChildAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tv_cityName = Utils.findRequiredViewAsType(source, R.id.tv_cityName, "field 'tv_cityName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelChildAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cityName = null;
  }
}
