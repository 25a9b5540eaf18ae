/*
 * Links SendCouponActivity's view fields to the views with matching IDs in its layout, and sets
 * them back to null on unbind.
 */
package com.norretix.shyc.new_version.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norretix.shyc.R;

public class SendCouponActivity_ViewBinding implements Unbinder {
  private SendCouponActivity target;

  @UiThread
  public SendCouponActivity_ViewBinding(SendCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendCouponActivity_ViewBinding(SendCouponActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the ID is missing or the view
    // has a different type. Layout IDs and field types must therefore stay in step with the
    // activity.
    target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.richText = Utils.findRequiredViewAsType(source, R.id.richText, "field 'richText'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.unconfirmedTotal = Utils.findRequiredViewAsType(source, R.id.unconfirmedTotal, "field 'unconfirmedTotal'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.confirmTotal = Utils.findRequiredViewAsType(source, R.id.confirmTotal, "field 'confirmTotal'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendCouponActivity target = this.target;
    // unbind works only once. A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views. Any code that touches them
    // after unbind gets null.
    target.swipe_layout = null;
    target.recycler = null;
    target.richText = null;
    target.layout = null;
    target.unconfirmedTotal = null;
    target.time = null;
    target.confirmTotal = null;
    target.imageView = null;
  }
}
