/*
 * Binds the eight views of one coupon row's holder to views found by id in that row, and clears
 * them again on unbind. The constructor finds each id in the source view, checks its class and
 * stores it in the matching holder field. unbind drops the holder reference and nulls the same
 * fields.
 */
package com.norretix.shyc.new_version.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class CouponUsedAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CouponUsedAdapter.MyViewHolder target;

  /**
   * Each lookup throws if the id is missing from source or the view is not of the given class. The
   * quoted string names the field in that error.
   */
  @UiThread
  public CouponUsedAdapter$MyViewHolder_ViewBinding(CouponUsedAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.leftPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_left_price1, "field 'leftPrice1'", TextView.class);
    target.leftPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_left_price2, "field 'leftPrice2'", TextView.class);
    target.right1 = Utils.findRequiredViewAsType(source, R.id.tv_right_1, "field 'right1'", TextView.class);
    target.right2 = Utils.findRequiredViewAsType(source, R.id.tv_right_2, "field 'right2'", TextView.class);
    target.right3 = Utils.findRequiredViewAsType(source, R.id.tv_right_3, "field 'right3'", TextView.class);
    target.tvYuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tvYuan'", TextView.class);
    target.liner_contain = Utils.findRequiredViewAsType(source, R.id.liner_contain, "field 'liner_contain'", RelativeLayout.class);
    target.left_layout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'left_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponUsedAdapter.MyViewHolder target = this.target;
    // The first call nulls target, so a second call ends here with an exception and the fields are
    // released only once.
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
