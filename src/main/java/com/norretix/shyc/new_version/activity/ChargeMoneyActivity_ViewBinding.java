/*
 * Binds the charge-money screen's views from the layout into fields of a ChargeMoneyActivity and
 * sends taps on the pay button and on the two payment-method rows to the activity's single click
 * method. The constructor looks up each view by id, casts it to the field's type and installs a
 * debouncing click listener. unbind undoes this by nulling the fields and detaching the listeners,
 * and it can run only once per binding.
 */
package com.norretix.shyc.new_version.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class ChargeMoneyActivity_ViewBinding implements Unbinder {
  private ChargeMoneyActivity target;

  /**
   * These three views are kept only so unbind can remove their listeners; the two payment-method
   * rows have no matching field on the activity.
   */
  private View payTvClickable;
  private View cbAlipayLayoutClickable;
  private View cbWechatLayoutClickable;

  @UiThread
  public ChargeMoneyActivity_ViewBinding(ChargeMoneyActivity target) {
    // The one-argument form binds against the window's decor view, so every id is searched across
    // the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeMoneyActivity_ViewBinding(final ChargeMoneyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pay_tv, "field 'payTv' and method 'click'");
    target.payTv = Utils.castView(view, R.id.pay_tv, "field 'payTv'", TextView.class);
    payTvClickable = view;
    // DebouncingOnClickListener filters out near-simultaneous repeat taps, so a fast double tap on
    // pay reaches click once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.cbWechat = Utils.findRequiredViewAsType(source, R.id.cb_wechat, "field 'cbWechat'", CheckBox.class);
    target.cbAli = Utils.findRequiredViewAsType(source, R.id.cb_ali, "field 'cbAli'", CheckBox.class);
    target.moneyEdt = Utils.findRequiredViewAsType(source, R.id.money_edt, "field 'moneyEdt'", EditText.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_alipay_layout, "method 'click'");
    cbAlipayLayoutClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_wechat_layout, "method 'click'");
    cbWechatLayoutClickable = view;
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
    ChargeMoneyActivity target = this.target;
    // A second unbind throws because target is already null. target is cleared before the field
    // writes, so this check still fires on a later call even if a line below fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payTv = null;
    target.cbWechat = null;
    target.cbAli = null;
    target.moneyEdt = null;
    target.tv = null;

    payTvClickable.setOnClickListener(null);
    payTvClickable = null;
    cbAlipayLayoutClickable.setOnClickListener(null);
    cbAlipayLayoutClickable = null;
    cbWechatLayoutClickable.setOnClickListener(null);
    cbWechatLayoutClickable = null;
  }
}
