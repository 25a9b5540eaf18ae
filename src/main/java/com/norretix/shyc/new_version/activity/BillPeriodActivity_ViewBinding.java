/*
 * Binds BillPeriodActivity's five view fields by id from a root view and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as the root.
 * Utils.findRequiredViewAsType throws when an id is missing from the layout or the view has an
 * unexpected type, so layout and field types must agree.
 */
package com.norretix.shyc.new_version.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norretix.shyc.R;

public class BillPeriodActivity_ViewBinding implements Unbinder {
  private BillPeriodActivity target;

  @UiThread
  public BillPeriodActivity_ViewBinding(BillPeriodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillPeriodActivity_ViewBinding(BillPeriodActivity target, View source) {
    this.target = target;

    target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.totleMoneyTv = Utils.findRequiredViewAsType(source, R.id.totle_money_tv, "field 'totleMoneyTv'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.recharge_tv = Utils.findRequiredViewAsType(source, R.id.recharge_tv, "field 'recharge_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillPeriodActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call fails here instead
    // of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe_layout = null;
    target.recycler = null;
    target.totleMoneyTv = null;
    target.img_back = null;
    target.recharge_tv = null;
  }
}
