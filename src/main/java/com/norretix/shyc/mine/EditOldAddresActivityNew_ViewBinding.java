/*
 * Wires EditOldAddresActivityNew's fields to views in its layout and routes clicks on
 * base_iv_back, base_tv_toolbar_right and linLayout to the activity's single onClick, which
 * branches on the view id. The constructor fills the fields and attaches the listeners. unbind
 * later clears both and may run only once.
 */
package com.norretix.shyc.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class EditOldAddresActivityNew_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  private EditOldAddresActivityNew target;

  /**
   * Clickable views are kept here so unbind can still detach their listeners after the activity
   * fields have been cleared.
   */
  private View baseIvBackView;

  private View baseTvToolbarRightView;

  private View linLayoutView;

  @UiThread
  public EditOldAddresActivityNew_ViewBinding(EditOldAddresActivityNew target) {
    // Binds against the activity's decor view, so every id below must exist somewhere in the
    // window's hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditOldAddresActivityNew_ViewBinding(final EditOldAddresActivityNew target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the message names the field and method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.base_iv_back, "field 'base_iv_back' and method 'onClick'");
    target.base_iv_back = Utils.castView(view, R.id.base_iv_back, "field 'base_iv_back'", ImageView.class);
    baseIvBackView = view;
    // DebouncingOnClickListener hands each accepted click to doClick, which passes the view to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_tv_toolbar_right, "field 'base_tv_toolbar_right' and method 'onClick'");
    target.base_tv_toolbar_right = Utils.castView(view, R.id.base_tv_toolbar_right, "field 'base_tv_toolbar_right'", TextView.class);
    baseTvToolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.base_tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.base_tv_toolbar_title, "field 'base_tv_toolbar_title'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", EditText.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", EditText.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", EditText.class);
    target.sc_settin_testxinlv = Utils.findRequiredViewAsType(source, R.id.sc_settin_testxinlv, "field 'sc_settin_testxinlv'", SwitchCompat.class);
    // linLayout receives only a listener, because the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.linLayout, "method 'onClick'");
    linLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditOldAddresActivityNew target = this.target;
    // Throws if unbind runs twice, since target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.base_iv_back = null;
    target.base_tv_toolbar_right = null;
    target.base_tv_toolbar_title = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.sc_settin_testxinlv = null;

    baseIvBackView.setOnClickListener(null);
    baseIvBackView = null;
    baseTvToolbarRightView.setOnClickListener(null);
    baseTvToolbarRightView = null;
    linLayoutView.setOnClickListener(null);
    linLayoutView = null;
  }
}
