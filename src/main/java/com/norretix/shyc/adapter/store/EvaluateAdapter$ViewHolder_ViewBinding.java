/*
 * Looks up each view of one evaluation row by its id in the source view and stores it on the
 * holder's matching field, and unbind sets those fields back to null. Only the constructor fills
 * the fields. Unbind works once per instance: it drops its holder reference first, so a second
 * call throws.
 */
package com.norretix.shyc.adapter.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.norretix.shyc.R;

public class EvaluateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EvaluateAdapter.ViewHolder target;

  @UiThread
  public EvaluateAdapter$ViewHolder_ViewBinding(EvaluateAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent from the row layout or the view is not of the given class, so a layout mismatch shows
    // up when the row is bound.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.ratingBar1 = Utils.findRequiredViewAsType(source, R.id.rating_bar_1, "field 'ratingBar1'", SimpleRatingBar.class);
    target.tvRatingNum1 = Utils.findRequiredViewAsType(source, R.id.tv_rating_num_1, "field 'tvRatingNum1'", TextView.class);
    target.ratingBar2 = Utils.findRequiredViewAsType(source, R.id.rating_bar_2, "field 'ratingBar2'", SimpleRatingBar.class);
    target.tvRatingNum2 = Utils.findRequiredViewAsType(source, R.id.tv_rating_num_2, "field 'tvRatingNum2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateAdapter.ViewHolder target = this.target;
    // Clearing the reference before the fields means any later unbind stops at this check instead
    // of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvProductName = null;
    target.tvStoreName = null;
    target.ratingBar1 = null;
    target.tvRatingNum1 = null;
    target.ratingBar2 = null;
    target.tvRatingNum2 = null;
  }
}
