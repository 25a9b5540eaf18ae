/*
 * Connects the view fields of ChannelGoodsAdapter.MyViewHolder to the views inside an inflated
 * item layout, and later releases them. The constructor looks up each field's view in the given
 * source view, and unbind clears exactly the same fields. The two lists must stay in step whenever
 * a field is added to or removed from the holder. Each instance serves one holder and can be
 * unbound only once.
 */
package com.norretix.shyc.adapter.channel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretix.shyc.R;
import com.norretix.shyc.layout.FlowLayout;

public class ChannelGoodsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private ChannelGoodsAdapter.MyViewHolder target;

  /**
   * Each lookup is required, so a missing id or a view of another class makes ButterKnife throw,
   * naming the quoted field in its message.
   */
  @UiThread
  public ChannelGoodsAdapter$MyViewHolder_ViewBinding(ChannelGoodsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.liner_contain = Utils.findRequiredViewAsType(source, R.id.liner_contain, "field 'liner_contain'", LinearLayout.class);
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.tvProductUnit = Utils.findRequiredViewAsType(source, R.id.tv_product_unit, "field 'tvProductUnit'", TextView.class);
    target.imgMinus = Utils.findRequiredViewAsType(source, R.id.img_minus, "field 'imgMinus'", ImageView.class);
    target.imgPlus = Utils.findRequiredViewAsType(source, R.id.img_plus, "field 'imgPlus'", ImageView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", FlowLayout.class);
    target.mTvMinNumb = Utils.findRequiredViewAsType(source, R.id.tv_min_numb, "field 'mTvMinNumb'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tv_comeFrom = Utils.findRequiredViewAsType(source, R.id.tv_comeFrom, "field 'tv_comeFrom'", TextView.class);
    target.liner_activity = Utils.findRequiredViewAsType(source, R.id.liner_activity, "field 'liner_activity'", LinearLayout.class);
    target.tv_priceUnit = Utils.findRequiredViewAsType(source, R.id.tv_priceUnit, "field 'tv_priceUnit'", TextView.class);
    target.tv_priceCut = Utils.findRequiredViewAsType(source, R.id.tv_priceCut, "field 'tv_priceCut'", TextView.class);
    target.liner_introduce = Utils.findRequiredViewAsType(source, R.id.liner_introduce, "field 'liner_introduce'", LinearLayout.class);
    target.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
  }

  /**
   * Overrides must call this implementation so the holder's fields still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing the field before touching the views makes any second call hit the
    // IllegalStateException instead of reaching the holder again.
    ChannelGoodsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the holder's references to the item layout, so the fields
    // stay unusable unless the holder is bound again.
    target.liner_contain = null;
    target.imgProduct = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvGoodsNum = null;
    target.tvProductUnit = null;
    target.imgMinus = null;
    target.imgPlus = null;
    target.flowlayout = null;
    target.mTvMinNumb = null;
    target.ll = null;
    target.tv_comeFrom = null;
    target.liner_activity = null;
    target.tv_priceUnit = null;
    target.tv_priceCut = null;
    target.liner_introduce = null;
    target.tv_introduce = null;
  }
}
