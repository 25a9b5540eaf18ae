/*
 * Looks up each view of a detail-row holder by its id and stores it in the holder's fields, and
 * `unbind` later sets those fields back to null. The constructor fills every field at once, so the
 * holder is usable as soon as it returns. The `target` field doubles as a cleared flag: after one
 * `unbind`, a second call throws instead of running again.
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
import com.norretix.shyc.layout.FlowLayout;

public class RecommendDetailRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it is set to null by `unbind`, and that null is what marks the
   * bindings as cleared.
   */
  private RecommendDetailRecyAdapter.MyViewHolder target;

  @UiThread
  public RecommendDetailRecyAdapter$MyViewHolder_ViewBinding(RecommendDetailRecyAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // `findRequiredViewAsType` fails when the id is absent from `source` or the view is not of the
    // given class. The quoted field name is used in that failure message.
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
    target.etGoodsNum = Utils.findRequiredViewAsType(source, R.id.et_goods_num, "field 'etGoodsNum'", EditText.class);
    target.tvProductUnit = Utils.findRequiredViewAsType(source, R.id.tv_product_unit, "field 'tvProductUnit'", TextView.class);
    // The minus and plus controls are looked up as `TextView`, which matches the types the holder
    // declares for `imgMinus` and `imgPlus`.
    target.imgMinus = Utils.findRequiredViewAsType(source, R.id.img_minus, "field 'imgMinus'", TextView.class);
    target.imgPlus = Utils.findRequiredViewAsType(source, R.id.img_plus, "field 'imgPlus'", TextView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", FlowLayout.class);
    target.mTvMinNumb = Utils.findRequiredViewAsType(source, R.id.tv_min_numb, "field 'mTvMinNumb'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared, so a
    // repeated call hits the null check and throws.
    RecommendDetailRecyAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views once it is unbound.
    target.imgProduct = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvPriceUnit = null;
    target.etGoodsNum = null;
    target.tvProductUnit = null;
    target.imgMinus = null;
    target.imgPlus = null;
    target.flowlayout = null;
    target.mTvMinNumb = null;
    target.ll = null;
  }
}
