/*
 * Binds each ButterKnife-annotated field of the quote row holder to its view in an inflated row,
 * and clears those fields again on unbind. The constructor looks up every id in the source view,
 * checks the view's type and writes it straight into the holder's package-visible fields, so each
 * declared field type must match the view in the layout. A binding can be unbound only once:
 * unbind drops its stored target first, and a second call finds none and throws.
 */
package com.norretix.shyc.adapter.mainpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class QuoteRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private QuoteRecyAdapter.MyViewHolder target;

  @UiThread
  public QuoteRecyAdapter$MyViewHolder_ViewBinding(QuoteRecyAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires a view with this id in the row; the quoted field name appears in the
    // exception ButterKnife raises when the view is absent or has another type.
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSaleVolume = Utils.findRequiredViewAsType(source, R.id.tv_sale_volume, "field 'tvSaleVolume'", TextView.class);
    target.tvGoodRate = Utils.findRequiredViewAsType(source, R.id.tv_good_rate, "field 'tvGoodRate'", TextView.class);
    target.tvProductUnit = Utils.findRequiredViewAsType(source, R.id.tv_product_unit, "field 'tvProductUnit'", TextView.class);
    // The minus and plus controls are bound as TextView, matching the field types the holder
    // declares.
    target.imgMinus = Utils.findRequiredViewAsType(source, R.id.img_minus, "field 'imgMinus'", TextView.class);
    target.etGoodsNum = Utils.findRequiredViewAsType(source, R.id.et_goods_num, "field 'etGoodsNum'", EditText.class);
    target.imgPlus = Utils.findRequiredViewAsType(source, R.id.img_plus, "field 'imgPlus'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvMinNumb = Utils.findRequiredViewAsType(source, R.id.tv_min_numb, "field 'mTvMinNumb'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuoteRecyAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call hits the guard above instead of
    // touching the holder again.
    this.target = null;

    target.tvStoreName = null;
    target.tvPrice = null;
    target.tvSaleVolume = null;
    target.tvGoodRate = null;
    target.tvProductUnit = null;
    target.imgMinus = null;
    target.etGoodsNum = null;
    target.imgPlus = null;
    target.mTvScore = null;
    target.mTvMinNumb = null;
    target.ll = null;
    target.rl = null;
  }
}
