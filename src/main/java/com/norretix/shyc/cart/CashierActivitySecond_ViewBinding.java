/*
 * Binds the second cashier screen's views and click handlers to a CashierActivitySecond, and later
 * releases them. The constructor resolves each view by id and fills the activity's fields,
 * including the pay button whose label the countdown updates. Clicks on back, pay and the two
 * payment rows are routed to onViewClicked. unbind clears the fields and listeners, and it may run
 * only once.
 */
package com.norretix.shyc.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class CashierActivitySecond_ViewBinding implements Unbinder {
  private CashierActivitySecond target;

  /**
   * References kept only so unbind can remove each click listener.
   */
  private View imgBackView;
  private View btnPayView;
  private View alipayLayoutView;
  private View wechatLayoutView;

  @UiThread
  public CashierActivitySecond_ViewBinding(CashierActivitySecond target) {
    // Uses the decor view as the search root, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashierActivitySecond_ViewBinding(final CashierActivitySecond target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, with this text naming the field and method in the
    // error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Debouncing drops a repeat click until the listener re-enables on the main thread. This sits
    // alongside the activity's own countdown lock.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.cbWechat = Utils.findRequiredViewAsType(source, R.id.cb_wechat, "field 'cbWechat'", CheckBox.class);
    target.cbAli = Utils.findRequiredViewAsType(source, R.id.cb_ali, "field 'cbAli'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    // btnPay is both a field and a click target; initPayTimer and the timer task change its text
    // and colour.
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alipay_layout, "method 'onViewClicked'");
    alipayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_layout, "method 'onViewClicked'");
    wechatLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CashierActivitySecond target = this.target;
    // A second call throws instead of dereferencing the already nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvCenter = null;
    target.cbWechat = null;
    target.cbAli = null;
    // Once nulled, any countdown tick that is still pending would find no button, which is one
    // reason the timer is cancelled in onDestroy.
    target.btnPay = null;

    // Removing the listeners lets the views stop holding the activity through the anonymous
    // listeners.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    alipayLayoutView.setOnClickListener(null);
    alipayLayoutView = null;
    wechatLayoutView.setOnClickListener(null);
    wechatLayoutView = null;
  }
}
