/*
 * Butter Knife binding for the group header holder. The constructor looks up the name text and the
 * channel layout by id and assigns them to the holder. unbind nulls both fields and drops the
 * binding's reference, so it can run only once.
 */
package com.norretix.shyc.adapter.commodityarea_new;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class CommodityAreaTeamViewHolder_ViewBinding implements Unbinder {
  private CommodityAreaTeamViewHolder target;

  @UiThread
  public CommodityAreaTeamViewHolder_ViewBinding(CommodityAreaTeamViewHolder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.liner_channel = Utils.findRequiredViewAsType(source, R.id.liner_channel, "field 'liner_channel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityAreaTeamViewHolder target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.liner_channel = null;
  }
}
