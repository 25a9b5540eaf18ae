/*
 * Wires a CashierActivity to its layout. The constructor stores ten looked-up views in the
 * activity's fields and puts a forwarding click listener on six ids; unbind reverses both, exactly
 * once. The four check boxes get fields but no listeners from this binding. The clickable ids are
 * the back image, the pay button and four row layouts.
 */
package com.norretix.shyc.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

/**
 * Binds the 10 @BindView fields of CashierActivity,
 * and routes its 6 @OnClick ids to onViewClicked, which switches on the view id.
 * Written by hand in the form ButterKnife generates, as no annotation processor runs here.
 */
public class CashierActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind, which then rejects any later call.
   */
  private CashierActivity target;

  /**
   * The six listener-bearing views, held so that unbind can detach them; wechatLayoutView and
   * alipayLayoutView have no matching field in the activity.
   */
  private View imgBackView;
  private View btnPayView;
  private View balanceLayoutView;
  private View billLayoutView;
  private View wechatLayoutView;
  private View alipayLayoutView;

  @UiThread
  public CashierActivity_ViewBinding(CashierActivity target) {
    // Binds against the window decor view, so the layout from getLayoutId must be set first.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id is required: a missing view or a view of the wrong class throws an
   * IllegalStateException that quotes the description string. A layout change that drops an id
   * therefore fails at bind time, not on first use.
   */
  @UiThread
  public CashierActivity_ViewBinding(final CashierActivity target, View source) {
    this.target = target;

    View view;
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops a second click that arrives before its reset is posted back
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    // The check boxes are only looked up here; any change to their checked state is left to the
    // activity's own code.
    target.cbWechat = Utils.findRequiredViewAsType(source, R.id.cb_wechat, "field 'cbWechat'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbBalance = Utils.findRequiredViewAsType(source, R.id.cb_balance, "field 'cbBalance'", CheckBox.class);
    target.cbAli = Utils.findRequiredViewAsType(source, R.id.cb_ali, "field 'cbAli'", CheckBox.class);
    target.cbBill = Utils.findRequiredViewAsType(source, R.id.cb_bill, "field 'cbBill'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.balance_layout, "field 'balanceLayout' and method 'onViewClicked'");
    target.balanceLayout = Utils.castView(view, R.id.balance_layout, "field 'balanceLayout'", RelativeLayout.class);
    balanceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This field keeps the name bill_layout, unlike balanceLayout beside it, so the activity and
    // unbind refer to it by that exact name.
    view = Utils.findRequiredView(source, R.id.bill_layout, "field 'bill_layout' and method 'onViewClicked'");
    target.bill_layout = Utils.castView(view, R.id.bill_layout, "field 'bill_layout'", RelativeLayout.class);
    billLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is attached here. With no field, unbind has nothing to null for this id and
    // only detaches the listener.
    view = Utils.findRequiredView(source, R.id.wechat_layout, "method 'onViewClicked'");
    wechatLayoutView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    CashierActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the view holders already set to
    // null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Ten fields are cleared, matching the ten assigned in the constructor; the two listener-only
    // rows have none.
    target.tvCenter = null;
    target.imgBack = null;
    target.tv3 = null;
    target.cbWechat = null;
    target.btnPay = null;
    target.cbBalance = null;
    target.cbAli = null;
    target.cbBill = null;
    target.balanceLayout = null;
    target.bill_layout = null;

    // Detaching each listener drops its captured reference to the activity, so the views no longer
    // keep the activity reachable through this binding.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    balanceLayoutView.setOnClickListener(null);
    balanceLayoutView = null;
    billLayoutView.setOnClickListener(null);
    billLayoutView = null;
    wechatLayoutView.setOnClickListener(null);
    wechatLayoutView = null;
    alipayLayoutView.setOnClickListener(null);
    alipayLayoutView = null;
  }
}
