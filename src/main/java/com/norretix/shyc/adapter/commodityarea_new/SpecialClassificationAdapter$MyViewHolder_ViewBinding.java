/*
 * Butter Knife binding for the classification row holder. The constructor looks up the name text,
 * the red marker and the row container by id and stores them on the holder. If a view is missing
 * or has the wrong type, the lookup fails with an exception that names the field. unbind nulls all
 * three.
 */
package com.norretix.shyc.adapter.commodityarea_new;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class SpecialClassificationAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SpecialClassificationAdapter.MyViewHolder target;

  @UiThread
  public SpecialClassificationAdapter$MyViewHolder_ViewBinding(SpecialClassificationAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tv_cityName = Utils.findRequiredViewAsType(source, R.id.tv_cityName, "field 'tv_cityName'", TextView.class);
    target.tv_redHint = Utils.findRequiredViewAsType(source, R.id.tv_redHint, "field 'tv_redHint'", TextView.class);
    // The container is bound as well because the adapter puts the click listener and the
    // background colour on it, not on the text.
    target.rel_contain = Utils.findRequiredViewAsType(source, R.id.rel_contain, "field 'rel_contain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialClassificationAdapter.MyViewHolder target = this.target;
    // Repeated unbind calls throw because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cityName = null;
    target.tv_redHint = null;
    target.rel_contain = null;
  }
}
