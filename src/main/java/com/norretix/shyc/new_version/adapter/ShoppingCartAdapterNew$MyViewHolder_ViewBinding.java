/*
 * Fills each view field of a shopping-cart row holder from the view with the matching id under the
 * row's root view, and clears those fields again on unbind. The constructor must run before any
 * field is read, and unbind may run only once, because the target reference it empties is also its
 * "already cleared" marker.
 */
package com.norretix.shyc.new_version.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.norretix.shyc.R;

public class ShoppingCartAdapterNew$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null means the bindings were already cleared.
   */
  private ShoppingCartAdapterNew.MyViewHolder target;

  @UiThread
  public ShoppingCartAdapterNew$MyViewHolder_ViewBinding(ShoppingCartAdapterNew.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the id is absent
    // under source or the view has a different type, so a layout change surfaces at bind time
    // rather than as a later null.
    target.cbStore = Utils.findRequiredViewAsType(source, R.id.cb_store, "field 'cbStore'", CheckBox.class);
    target.productImg = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'productImg'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvStandard = Utils.findRequiredViewAsType(source, R.id.tv_standard, "field 'tvStandard'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.tvProductUnit = Utils.findRequiredViewAsType(source, R.id.tv_product_unit, "field 'tvProductUnit'", TextView.class);
    target.imgMinus = Utils.findRequiredViewAsType(source, R.id.img_minus, "field 'imgMinus'", ImageView.class);
    target.imgPlus = Utils.findRequiredViewAsType(source, R.id.img_plus, "field 'imgPlus'", ImageView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
    // Fields declared as plain View use the untyped lookup, which still fails when the id is
    // missing.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.viewBlank = Utils.findRequiredView(source, R.id.view_blank, "field 'viewBlank'");
    target.rel_updateCartNum = Utils.findRequiredViewAsType(source, R.id.rel_updateCartNum, "field 'rel_updateCartNum'", RelativeLayout.class);
    target.iv_prohibit = Utils.findRequiredViewAsType(source, R.id.iv_prohibit, "field 'iv_prohibit'", ImageView.class);
    target.rel_lowerShelf = Utils.findRequiredViewAsType(source, R.id.rel_lowerShelf, "field 'rel_lowerShelf'", RelativeLayout.class);
    target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", SwipeMenuLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the holder reachable for nulling after the field is cleared, and
    // clearing the field first makes a second unbind call throw.
    ShoppingCartAdapterNew.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the holder stop keeping the row's views alive.
    target.cbStore = null;
    target.productImg = null;
    target.tvProductName = null;
    target.tvStandard = null;
    target.tvPrice = null;
    target.tvPriceUnit = null;
    target.tvGoodsNum = null;
    target.tvProductUnit = null;
    target.imgMinus = null;
    target.imgPlus = null;
    target.btnDelete = null;
    target.view = null;
    target.ll = null;
    target.viewBlank = null;
    target.rel_updateCartNum = null;
    target.iv_prohibit = null;
    target.rel_lowerShelf = null;
    target.swipe_layout = null;
  }
}
