/*
 * Connects the eleven views of a CommodityAdapterNew.MyViewHolder to the ids in one inflated item
 * row, and releases them again. The constructor finds each id inside source and writes the typed
 * view straight into the holder's package-visible fields, so the holder is fully filled before
 * anything reads it. unbind drops the holder and nulls every field. It may run only once per
 * binding, because a second call finds target already cleared.
 */
package com.norretix.shyc.new_version.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretix.shyc.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CommodityAdapterNew$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that null also marks the binding as
   * already released.
   */
  private CommodityAdapterNew.MyViewHolder target;

  /**
   * Touches views, so it must run on the UI thread. Each required lookup throws, naming the field,
   * if its id is missing from source or the view found has a different type.
   */
  @UiThread
  public CommodityAdapterNew$MyViewHolder_ViewBinding(CommodityAdapterNew.MyViewHolder target,
      View source) {
    this.target = target;

    target.liner_contain = Utils.findRequiredViewAsType(source, R.id.liner_contain, "field 'liner_contain'", LinearLayout.class);
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.liner_goodTags = Utils.findRequiredViewAsType(source, R.id.liner_goodTags, "field 'liner_goodTags'", LinearLayout.class);
    // The TagFlowLayout is found under the id tv_introduce, which does not match the field name.
    // The layout and this lookup must change together.
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'flowlayout'", TagFlowLayout.class);
    target.rel_lowerShelf = Utils.findRequiredViewAsType(source, R.id.rel_lowerShelf, "field 'rel_lowerShelf'", RelativeLayout.class);
    target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // Found as a plain View, so no type check applies to this one.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.img_add_shop_car = Utils.findRequiredViewAsType(source, R.id.img_add_shop_car, "field 'img_add_shop_car'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityAdapterNew.MyViewHolder target = this.target;
    // Makes a second unbind fail loudly instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liner_contain = null;
    target.imgProduct = null;
    target.tvName = null;
    target.tvPrice = null;
    target.liner_goodTags = null;
    target.flowlayout = null;
    target.rel_lowerShelf = null;
    target.tv_sign = null;
    target.tv_content = null;
    target.view = null;
    target.img_add_shop_car = null;
  }
}
