/*
 * Connects a TypeDetailRecyAdapter.MyViewHolder to the eight views of one inflated row and
 * disconnects them on unbind. The constructor fills each field by resource id from the source
 * view. unbind clears the same fields and the stored target, after which the binding cannot be
 * used again.
 */
package com.norretix.shyc.adapter.mainpage.fastorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class TypeDetailRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TypeDetailRecyAdapter.MyViewHolder target;

  @UiThread
  public TypeDetailRecyAdapter$MyViewHolder_ViewBinding(TypeDetailRecyAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, and the quoted field
    // name appears in the error.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.etGoodsNum = Utils.findRequiredViewAsType(source, R.id.et_goods_num, "field 'etGoodsNum'", EditText.class);
    target.tvProductUnit = Utils.findRequiredViewAsType(source, R.id.tv_product_unit, "field 'tvProductUnit'", TextView.class);
    // The minus and plus ids are taken as TextView, so the layout may use TextView or any subclass
    // of it for them.
    target.imgMinus = Utils.findRequiredViewAsType(source, R.id.img_minus, "field 'imgMinus'", TextView.class);
    target.imgPlus = Utils.findRequiredViewAsType(source, R.id.img_plus, "field 'imgPlus'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeDetailRecyAdapter.MyViewHolder target = this.target;
    // The cleared target marks a finished unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.tvSize = null;
    target.tvPrice = null;
    target.etGoodsNum = null;
    target.tvProductUnit = null;
    target.imgMinus = null;
    target.imgPlus = null;
    target.ll = null;
  }
}
