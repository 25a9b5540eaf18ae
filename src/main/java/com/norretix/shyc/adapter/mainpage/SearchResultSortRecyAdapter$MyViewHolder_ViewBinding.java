/*
 * Binds each ButterKnife-annotated field of the search result row holder to its view in an
 * inflated row, and releases those fields on unbind. The constructor resolves every id against the
 * source view, checks that the view has the type the field declares, and assigns it directly into
 * the holder's package-visible fields. unbind first takes and clears the stored holder, then nulls
 * every field it bound, so the row's views are no longer reachable through the holder. Calling
 * unbind a second time throws, because no holder remains to clear.
 */
package com.norretix.shyc.adapter.mainpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class SearchResultSortRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. Null after unbind, which marks this binding as already
   * released.
   */
  private SearchResultSortRecyAdapter.MyViewHolder target;

  @UiThread
  public SearchResultSortRecyAdapter$MyViewHolder_ViewBinding(
      SearchResultSortRecyAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup requires a view with this id in the row; the quoted field name appears in the
    // exception ButterKnife raises when the view is missing or has another type.
    target.imgStore = Utils.findRequiredViewAsType(source, R.id.img_store, "field 'imgStore'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvSaleVolume = Utils.findRequiredViewAsType(source, R.id.tv_sale_volume, "field 'tvSaleVolume'", TextView.class);
    target.tvGoodRate = Utils.findRequiredViewAsType(source, R.id.tv_good_rate, "field 'tvGoodRate'", TextView.class);
    target.imgProductType = Utils.findRequiredViewAsType(source, R.id.img_product_type, "field 'imgProductType'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.etGoodsNum = Utils.findRequiredViewAsType(source, R.id.et_goods_num, "field 'etGoodsNum'", EditText.class);
    target.tvProductUnit = Utils.findRequiredViewAsType(source, R.id.tv_product_unit, "field 'tvProductUnit'", TextView.class);
    // The minus and plus controls are bound as TextView, matching the field types the holder
    // declares.
    target.imgMinus = Utils.findRequiredViewAsType(source, R.id.img_minus, "field 'imgMinus'", TextView.class);
    target.imgPlus = Utils.findRequiredViewAsType(source, R.id.img_plus, "field 'imgPlus'", TextView.class);
    // rlStore is bound here, although the holder's click handling is attached to the whole row
    // view instead.
    target.rlStore = Utils.findRequiredViewAsType(source, R.id.rl_store, "field 'rlStore'", RelativeLayout.class);
    target.mTvMinNumb = Utils.findRequiredViewAsType(source, R.id.tv_min_numb, "field 'mTvMinNumb'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultSortRecyAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call hits the guard above instead of touching the
    // holder.
    this.target = null;

    target.imgStore = null;
    target.tvStoreName = null;
    target.tvSaleVolume = null;
    target.tvGoodRate = null;
    target.imgProductType = null;
    target.tvProductName = null;
    target.tvPrice = null;
    target.etGoodsNum = null;
    target.tvProductUnit = null;
    target.imgMinus = null;
    target.imgPlus = null;
    target.rlStore = null;
    target.mTvMinNumb = null;
    target.ll = null;
  }
}
