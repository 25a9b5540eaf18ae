/*
 * Connects a SuperSingleRecyAdapter.MyViewHolder to the views inside one inflated row and later
 * disconnects it. The constructor looks up each of the eleven annotated holder fields by resource
 * id in the source view and assigns it. unbind nulls the same fields and the stored target, so the
 * holder no longer references the row's views. The target field also serves as the still-bound
 * marker, so each binding can be unbound only once.
 */
package com.norretix.shyc.adapter.mainpage.fastorder;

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

public class SuperSingleRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SuperSingleRecyAdapter.MyViewHolder target;

  @UiThread
  public SuperSingleRecyAdapter$MyViewHolder_ViewBinding(SuperSingleRecyAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the row or the view is not of the
    // given class, with the quoted field description in the message. A layout change that drops or
    // retypes one of these views therefore fails here, at bind time.
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
    target.tvProductUnit = Utils.findRequiredViewAsType(source, R.id.tv_product_unit, "field 'tvProductUnit'", TextView.class);
    target.mTvMinNumb = Utils.findRequiredViewAsType(source, R.id.tv_min_numb, "field 'mTvMinNumb'", TextView.class);
    // imgMinus and imgPlus are looked up as TextView, matching the holder's field types, so the
    // layout must use TextView or a subclass for these two ids.
    target.imgMinus = Utils.findRequiredViewAsType(source, R.id.img_minus, "field 'imgMinus'", TextView.class);
    target.imgPlus = Utils.findRequiredViewAsType(source, R.id.img_plus, "field 'imgPlus'", TextView.class);
    target.etGoodsNum = Utils.findRequiredViewAsType(source, R.id.et_goods_num, "field 'etGoodsNum'", EditText.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperSingleRecyAdapter.MyViewHolder target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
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
