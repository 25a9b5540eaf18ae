/*
 * Fills the view fields of one search-result row by looking each up by id in the inflated item
 * view, and unbind sets them all back to null. A missing id or a wrong view type makes the lookup
 * throw. A second unbind call throws, because the first one clears the stored holder reference.
 */
package com.norretix.shyc.adapter.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class StoreSearchRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private StoreSearchRecyAdapter.MyViewHolder target;

  @UiThread
  public StoreSearchRecyAdapter$MyViewHolder_ViewBinding(StoreSearchRecyAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each description string names its field, and that name appears in the exception message when
    // the lookup fails.
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSaleVolume = Utils.findRequiredViewAsType(source, R.id.tv_sale_volume, "field 'tvSaleVolume'", TextView.class);
    target.tvGoodRate = Utils.findRequiredViewAsType(source, R.id.tv_good_rate, "field 'tvGoodRate'", TextView.class);
    target.tvProductUnit = Utils.findRequiredViewAsType(source, R.id.tv_product_unit, "field 'tvProductUnit'", TextView.class);
    // imgMinus and imgPlus are cast to TextView, the type their holder fields declare, so the
    // layout must provide TextViews for those ids.
    target.imgMinus = Utils.findRequiredViewAsType(source, R.id.img_minus, "field 'imgMinus'", TextView.class);
    target.etGoodsNum = Utils.findRequiredViewAsType(source, R.id.et_goods_num, "field 'etGoodsNum'", EditText.class);
    target.imgPlus = Utils.findRequiredViewAsType(source, R.id.img_plus, "field 'imgPlus'", TextView.class);
    // The field is a plain View, so findRequiredView checks only that the id is present and does
    // no type cast.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.mTvMinNumb = Utils.findRequiredViewAsType(source, R.id.tv_min_numb, "field 'mTvMinNumb'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreSearchRecyAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoreName = null;
    target.tvPrice = null;
    target.tvSaleVolume = null;
    target.tvGoodRate = null;
    target.tvProductUnit = null;
    target.imgMinus = null;
    target.etGoodsNum = null;
    target.imgPlus = null;
    target.view = null;
    target.mTvMinNumb = null;
    target.ll = null;
  }
}
