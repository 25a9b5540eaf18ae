/*
 * Binds the five views of a CouponUsingAdapterNew.MyViewHolder from the inflated item view and
 * clears them again in unbind. Each required lookup throws if the id is missing or the view type
 * differs, so the fields are non-null after construction. A second unbind throws because target is
 * already null.
 */
package com.norretix.shyc.new_version.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class CouponUsingAdapterNew$MyViewHolder_ViewBinding implements Unbinder {
  private CouponUsingAdapterNew.MyViewHolder target;

  @UiThread
  public CouponUsingAdapterNew$MyViewHolder_ViewBinding(CouponUsingAdapterNew.MyViewHolder target,
      View source) {
    this.target = target;

    // The ids tv_right_1 to tv_right_3 and liner_contain match the names the other holder uses,
    // but here they are looked up in item_coupon_using_new.
    target.left1 = Utils.findRequiredViewAsType(source, R.id.tv_left_1, "field 'left1'", TextView.class);
    target.right1 = Utils.findRequiredViewAsType(source, R.id.tv_right_1, "field 'right1'", TextView.class);
    target.right2 = Utils.findRequiredViewAsType(source, R.id.tv_right_2, "field 'right2'", TextView.class);
    target.right3 = Utils.findRequiredViewAsType(source, R.id.tv_right_3, "field 'right3'", TextView.class);
    target.liner_contain = Utils.findRequiredViewAsType(source, R.id.liner_contain, "field 'liner_contain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponUsingAdapterNew.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left1 = null;
    target.right1 = null;
    target.right2 = null;
    target.right3 = null;
    target.liner_contain = null;
  }
}
