/*
 * Binds BalancePayActivity's amount, balance and label text views and its two buttons by id. Taps
 * on both buttons are debounced and sent to onViewClicked, which switches on the view id. unbind
 * nulls the fields and detaches both listeners through the saved views; a second call throws.
 */
package com.norretix.shyc.new_version.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class BalancePayActivity_ViewBinding implements Unbinder {
  private BalancePayActivity target;

  /**
   * Kept so unbind can remove the listener after the activity's own field has been cleared.
   */
  private View btnPayView;

  private View btnView;

  @UiThread
  public BalancePayActivity_ViewBinding(BalancePayActivity target) {
    // The decor view is the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalancePayActivity_ViewBinding(final BalancePayActivity target, View source) {
    this.target = target;

    View view;
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    // If the id is missing, the exception message uses this description, naming both the field and
    // the handler that need the view.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons share this handler, which tells them apart by view.getId().
        target.onViewClicked(p0);
      }
    });
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    btnView = view;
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
    BalancePayActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
    target.btnPay = null;
    target.tv = null;
    target.btn = null;

    btnPayView.setOnClickListener(null);
    btnPayView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
