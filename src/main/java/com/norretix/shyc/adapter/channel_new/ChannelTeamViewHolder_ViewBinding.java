/*
 * Stores the header's name TextView and channel LinearLayout, found by id in the item view, into
 * ChannelTeamViewHolder, and clears them on unbind.
 */
package com.norretix.shyc.adapter.channel_new;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class ChannelTeamViewHolder_ViewBinding implements Unbinder {
  private ChannelTeamViewHolder target;

  @UiThread
  public ChannelTeamViewHolder_ViewBinding(ChannelTeamViewHolder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.liner_channel = Utils.findRequiredViewAsType(source, R.id.liner_channel, "field 'liner_channel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelTeamViewHolder target = this.target;
    // A second unbind throws because target was already nulled; after unbinding, the holder's view
    // fields are null, so update must not be called on it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.liner_channel = null;
  }
}
