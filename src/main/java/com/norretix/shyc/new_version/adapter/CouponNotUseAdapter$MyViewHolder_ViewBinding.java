/*
 * Connects the views of one coupon row to the fields of a CouponNotUseAdapter.MyViewHolder. The
 * constructor looks up eight views in the inflated row by id and stores them in the holder. unbind
 * later sets those same fields back to null and drops the holder reference, so each binding can be
 * cleared only once.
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

public class CouponNotUseAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CouponNotUseAdapter.MyViewHolder target;

  @UiThread
  public CouponNotUseAdapter$MyViewHolder_ViewBinding(CouponNotUseAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once, naming the quoted field, if the id is absent from the row or the
    // view is not of the given class. Six fields take TextView and two take RelativeLayout.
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
    CouponNotUseAdapter.MyViewHolder target = this.target;
    // The holder reference is nulled before the fields, so a second unbind call reaches this check
    // and throws.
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
