/*
 * Fills the view fields of CommodityAdapter.MyViewHolder from a row's view and clears them on
 * unbind. MyViewHolder's constructor starts this through ButterKnife.bind.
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

public class CommodityAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CommodityAdapter.MyViewHolder target;

  @UiThread
  public CommodityAdapter$MyViewHolder_ViewBinding(CommodityAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field when the item_commodity row lacks
    // the ID or holds a different view type there.
    target.liner_contain = Utils.findRequiredViewAsType(source, R.id.liner_contain, "field 'liner_contain'", LinearLayout.class);
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.liner_goodTags = Utils.findRequiredViewAsType(source, R.id.liner_goodTags, "field 'liner_goodTags'", LinearLayout.class);
    target.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
    target.rel_lowerShelf = Utils.findRequiredViewAsType(source, R.id.rel_lowerShelf, "field 'rel_lowerShelf'", RelativeLayout.class);
    target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // view is looked up as a plain View with no type check, since the adapter only changes its
    // visibility.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.img_add_shop_car = Utils.findRequiredViewAsType(source, R.id.img_add_shop_car, "field 'img_add_shop_car'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityAdapter.MyViewHolder target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the holder's references to its row views.
    target.liner_contain = null;
    target.imgProduct = null;
    target.tvName = null;
    target.tvPrice = null;
    target.liner_goodTags = null;
    target.tv_introduce = null;
    target.rel_lowerShelf = null;
    target.tv_sign = null;
    target.tv_content = null;
    target.view = null;
    target.img_add_shop_car = null;
  }
}
