/*
 * Binds the eight views of a CouponUsingAdapter.MyViewHolder. The constructor looks each view up
 * by id in the inflated item view and stores it on the holder, and unbind clears those fields
 * again. The held target records whether the binding is still live, so unbind can run only once
 * per binding object.
 */
package com.norretix.shyc.new_version.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class CouponUsingAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CouponUsingAdapter.MyViewHolder target;

  @UiThread
  public CouponUsingAdapter$MyViewHolder_ViewBinding(CouponUsingAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the layout lacks the id or the view has another type, Butter
    // Knife throws and names the field in the message. After construction every holder field is
    // therefore non-null.
    target.leftPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_left_price1, "field 'leftPrice1'", TextView.class);
    target.leftPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_left_price2, "field 'leftPrice2'", TextView.class);
    target.right1 = Utils.findRequiredViewAsType(source, R.id.tv_right_1, "field 'right1'", TextView.class);
    target.right2 = Utils.findRequiredViewAsType(source, R.id.tv_right_2, "field 'right2'", TextView.class);
    target.right3 = Utils.findRequiredViewAsType(source, R.id.tv_right_3, "field 'right3'", TextView.class);
    target.tvYuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tvYuan'", TextView.class);
    target.liner_contain = Utils.findRequiredViewAsType(source, R.id.liner_contain, "field 'liner_contain'", LinearLayout.class);
    target.left_layout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'left_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponUsingAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftPrice1 = null;
    target.leftPrice2 = null;
    target.right1 = null;
    target.right2 = null;
    target.right3 = null;
    target.tvYuan = null;
    target.liner_contain = null;
    target.left_layout = null;
  }
}
