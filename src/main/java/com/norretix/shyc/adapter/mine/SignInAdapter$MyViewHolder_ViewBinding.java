/*
 * Binds the four view fields of a SignInAdapter item holder to views in the inflated row, and
 * clears them again. The constructor looks up each id in the source view and casts the view to the
 * field's type; a missing view or a wrong type fails at once. unbind drops the holder reference
 * before nulling the fields, so a second unbind call throws instead of running twice.
 */
package com.norretix.shyc.adapter.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class SignInAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SignInAdapter.MyViewHolder target;

  @UiThread
  public SignInAdapter$MyViewHolder_ViewBinding(SignInAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tv_dayName = Utils.findRequiredViewAsType(source, R.id.tv_dayName, "field 'tv_dayName'", TextView.class);
    target.rel_redBg = Utils.findRequiredViewAsType(source, R.id.rel_redBg, "field 'rel_redBg'", RelativeLayout.class);
    target.rel_contain = Utils.findRequiredViewAsType(source, R.id.rel_contain, "field 'rel_contain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInAdapter.MyViewHolder target = this.target;
    // A null target means unbind already ran, so clearing again is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_day = null;
    target.tv_dayName = null;
    target.rel_redBg = null;
    target.rel_contain = null;
  }
}
