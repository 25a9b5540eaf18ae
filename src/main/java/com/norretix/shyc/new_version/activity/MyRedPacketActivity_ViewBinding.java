/*
 * Connects MyRedPacketActivity to its layout. It looks up totleMoneyTv and attaches a click
 * listener to each of four views, and every listener forwards the tapped view to target.click. The
 * views are kept in fields so unbind can detach their listeners and clear every reference.
 */
package com.norretix.shyc.new_version.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class MyRedPacketActivity_ViewBinding implements Unbinder {
  private MyRedPacketActivity target;

  private View imgBackView;
  private View rechargeLayoutView;
  private View withdrawLayoutView;
  private View moneyChangeTvView;

  @UiThread
  public MyRedPacketActivity_ViewBinding(MyRedPacketActivity target) {
    // Uses the activity window's decor view as the root that all lookups search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRedPacketActivity_ViewBinding(final MyRedPacketActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from the layout or the view is not a
    // TextView.
    target.totleMoneyTv = Utils.findRequiredViewAsType(source, R.id.totle_money_tv, "field 'totleMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    imgBackView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not call click
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_layout, "method 'click'");
    rechargeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_layout, "method 'click'");
    withdrawLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.money_change_tv, "method 'click'");
    moneyChangeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRedPacketActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totleMoneyTv = null;

    // Each listener is removed before its field is cleared; the listeners capture target, so
    // leaving them attached would keep the activity reachable from the views.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    rechargeLayoutView.setOnClickListener(null);
    rechargeLayoutView = null;
    withdrawLayoutView.setOnClickListener(null);
    withdrawLayoutView = null;
    moneyChangeTvView.setOnClickListener(null);
    moneyChangeTvView = null;
  }
}
