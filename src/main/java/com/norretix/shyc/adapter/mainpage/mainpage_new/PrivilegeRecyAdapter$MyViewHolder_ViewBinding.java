/*
 * Connects a PrivilegeRecyAdapter row holder to the super_single_product_item layout. It fills
 * eleven holder fields by id lookup in the row view. unbind nulls all of them again. The
 * constructor must run before unbind, and unbind may run only once per binding.
 */
package com.norretix.shyc.adapter.mainpage.mainpage_new;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class PrivilegeRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PrivilegeRecyAdapter.MyViewHolder target;

  @UiThread
  public PrivilegeRecyAdapter$MyViewHolder_ViewBinding(PrivilegeRecyAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each view is found by id under source and cast to the field's type. The quoted name appears
    // only in the error raised if that id is absent from the layout.
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
    target.tvProductUnit = Utils.findRequiredViewAsType(source, R.id.tv_product_unit, "field 'tvProductUnit'", TextView.class);
    target.mTvMinNumb = Utils.findRequiredViewAsType(source, R.id.tv_min_numb, "field 'mTvMinNumb'", TextView.class);
    // The minus and plus controls are looked up as TextView, matching the declared type of the
    // holder fields rather than what their names suggest.
    target.imgMinus = Utils.findRequiredViewAsType(source, R.id.img_minus, "field 'imgMinus'", TextView.class);
    target.imgPlus = Utils.findRequiredViewAsType(source, R.id.img_plus, "field 'imgPlus'", TextView.class);
    target.etGoodsNum = Utils.findRequiredViewAsType(source, R.id.et_goods_num, "field 'etGoodsNum'", EditText.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivilegeRecyAdapter.MyViewHolder target = this.target;
    // A null target means unbind already ran. In that case it throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProduct = null;
    target.tvName = null;
    target.tvDescribe = null;
    target.tvPrice = null;
    target.tvPriceUnit = null;
    target.tvProductUnit = null;
    target.mTvMinNumb = null;
    target.imgMinus = null;
    target.imgPlus = null;
    target.etGoodsNum = null;
    target.ll = null;
  }
}
