/*
 * Connects the three text fields of SignDetailsAdapter.MyViewHolder to their views by id on
 * construction, throwing if one is missing, and nulls them on unbind. unbind works once, since the
 * stored target is cleared on the first call.
 */
package com.norretix.shyc.adapter.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class SignDetailsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SignDetailsAdapter.MyViewHolder target;

  @UiThread
  public SignDetailsAdapter$MyViewHolder_ViewBinding(SignDetailsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup checks both that the view exists and that it is a TextView; the field name goes
    // into the error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignDetailsAdapter.MyViewHolder target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_create_time = null;
    target.tv_money = null;
  }
}
