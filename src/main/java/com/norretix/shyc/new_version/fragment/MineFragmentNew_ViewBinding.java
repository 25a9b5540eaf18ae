/*
 * Connects MineFragmentNew to its layout. It fills the two TextView fields, then attaches a
 * listener to four rows: logout, change password, coupons and address. Every listener sends the
 * tapped view to the same target.click, which tells the rows apart by view id. unbind reverses all
 * of this exactly once.
 */
package com.norretix.shyc.new_version.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class MineFragmentNew_ViewBinding implements Unbinder {
  private MineFragmentNew target;

  private View btnLog_outView;

  private View rlChangePasswordView;

  private View rlYouhuiquanView;

  private View rlAddressView;

  @UiThread
  public MineFragmentNew_ViewBinding(final MineFragmentNew target, View source) {
    this.target = target;

    View view;
    target.userId = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'userId'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    // The local variable view is reused for each row, so every row also gets its own field. Those
    // fields are what let unbind remove each listener afterwards.
    view = Utils.findRequiredView(source, R.id.btn_log_out, "method 'click'");
    btnLog_outView = view;
    // Every listener passes the tapped view p0 on unchanged, because click needs that view's id to
    // pick its case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_password, "method 'click'");
    rlChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_youhuiquan, "method 'click'");
    rlYouhuiquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'click'");
    rlAddressView = view;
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
    MineFragmentNew target = this.target;
    // A second call to unbind throws here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userId = null;
    target.tv_version = null;

    // Each listener is removed before its field is cleared. Otherwise the rows would keep holding
    // a listener that refers to the fragment.
    btnLog_outView.setOnClickListener(null);
    btnLog_outView = null;
    rlChangePasswordView.setOnClickListener(null);
    rlChangePasswordView = null;
    rlYouhuiquanView.setOnClickListener(null);
    rlYouhuiquanView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
  }
}
