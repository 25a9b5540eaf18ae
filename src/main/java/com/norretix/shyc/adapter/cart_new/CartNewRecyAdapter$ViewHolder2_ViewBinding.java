/*
 * Connects the product-row holder of CartNewRecyAdapter to its fourteen views. The constructor
 * resolves each id against the inflated row and writes the result into the matching holder field,
 * which lets the adapter's onBindViewHolder use them directly. Unbind later drops every reference
 * and marks the binding as cleared by nulling target.
 */
package com.norretix.shyc.adapter.cart_new;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class CartNewRecyAdapter$ViewHolder2_ViewBinding implements Unbinder {
  private CartNewRecyAdapter.ViewHolder2 target;

  @UiThread
  public CartNewRecyAdapter$ViewHolder2_ViewBinding(CartNewRecyAdapter.ViewHolder2 target,
      View source) {
    this.target = target;

    target.cbStore = Utils.findRequiredViewAsType(source, R.id.cb_store, "field 'cbStore'", CheckBox.class);
    target.productImg = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'productImg'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvStandard = Utils.findRequiredViewAsType(source, R.id.tv_standard, "field 'tvStandard'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
    target.etGoodsNum = Utils.findRequiredViewAsType(source, R.id.et_goods_num, "field 'etGoodsNum'", EditText.class);
    target.tvProductUnit = Utils.findRequiredViewAsType(source, R.id.tv_product_unit, "field 'tvProductUnit'", TextView.class);
    // The minus and plus controls are looked up as TextView, so the layout entries with these ids
    // must be TextView instances or subclasses for the lookup to succeed.
    target.imgMinus = Utils.findRequiredViewAsType(source, R.id.img_minus, "field 'imgMinus'", TextView.class);
    target.imgPlus = Utils.findRequiredViewAsType(source, R.id.img_plus, "field 'imgPlus'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
    // view and viewBlank are fetched as plain View with no type check, since the adapter only
    // toggles their visibility.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.viewBlank = Utils.findRequiredView(source, R.id.view_blank, "field 'viewBlank'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CartNewRecyAdapter.ViewHolder2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated call throws at the null check instead of
    // nulling the fields a second time.
    this.target = null;

    target.cbStore = null;
    target.productImg = null;
    target.tvProductName = null;
    target.tvStandard = null;
    target.tvPrice = null;
    target.tvPriceUnit = null;
    target.etGoodsNum = null;
    target.tvProductUnit = null;
    target.imgMinus = null;
    target.imgPlus = null;
    target.btnDelete = null;
    target.view = null;
    target.ll = null;
    target.viewBlank = null;
  }
}
