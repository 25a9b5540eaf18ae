/*
 * Binds each view field of the store list row holder to its view in the row, looking each one up
 * by resource id and throwing if one is absent, and clears them all again on unbind. The
 * constructor fills the fields, and unbind may run only once because the stored target reference
 * it checks is nulled on the first call.
 */
package com.norretix.shyc.adapter.mainpage.mainpage_new.store_classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class StoreSecondAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it is null once unbind has run, which is how a second unbind
   * is detected.
   */
  private StoreSecondAdapter.ViewHolder target;

  @UiThread
  public StoreSecondAdapter$ViewHolder_ViewBinding(StoreSecondAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class; the quoted field name goes into that error message.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStoreDes = Utils.findRequiredViewAsType(source, R.id.tv_store_des, "field 'tvStoreDes'", TextView.class);
    target.tvQualityScore = Utils.findRequiredViewAsType(source, R.id.tv_quality_score, "field 'tvQualityScore'", TextView.class);
    target.tvMonthSale = Utils.findRequiredViewAsType(source, R.id.tv_month_sale, "field 'tvMonthSale'", TextView.class);
    target.tvGoStore = Utils.findRequiredViewAsType(source, R.id.tv_go_store, "field 'tvGoStore'", TextView.class);
    // This is a plain View lookup with no type check, because the field is declared as View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreSecondAdapter.ViewHolder target = this.target;
    // A repeated unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvStoreName = null;
    target.tvStoreDes = null;
    target.tvQualityScore = null;
    target.tvMonthSale = null;
    target.tvGoStore = null;
    target.view = null;
  }
}
