/*
 * Finds the activity's views by resource id, stores them in its fields, and routes clicks on the
 * back icon, btn_newAddres and linLayout to the activity's one onClick method. Every lookup is
 * required, so the constructor must run after the activity's layout is set. unbind undoes this by
 * clearing the fields and detaching each listener, and can succeed only once.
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

public class EditNewAddresActivityNew_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity; unbind sets it to null, which marks the bindings as
   * cleared.
   */
  private EditNewAddresActivityNew target;

  private View baseIvBackView;

  /**
   * The activity has no field for this view or linLayout, so these references exist only to let
   * unbind detach their listeners.
   */
  private View btnNewAddresView;

  private View linLayoutView;

  @UiThread
  public EditNewAddresActivityNew_ViewBinding(EditNewAddresActivityNew target) {
    // The decor view is the search root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNewAddresActivityNew_ViewBinding(final EditNewAddresActivityNew target, View source) {
    this.target = target;

    View view;
    // The description string only labels the exception thrown when the id is missing. The one
    // found view serves as both the field and the click source.
    view = Utils.findRequiredView(source, R.id.base_iv_back, "field 'base_iv_back' and method 'onClick'");
    target.base_iv_back = Utils.castView(view, R.id.base_iv_back, "field 'base_iv_back'", ImageView.class);
    baseIvBackView = view;
    // The debouncing listener drops a click that arrives before the main thread has reset it after
    // an earlier click, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three views share this handler, so onClick must tell them apart by v's id.
        target.onClick(v);
      }
    });
    target.base_tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.base_tv_toolbar_title, "field 'base_tv_toolbar_title'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", EditText.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", EditText.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", EditText.class);
    target.sc_settin_testxinlv = Utils.findRequiredViewAsType(source, R.id.sc_settin_testxinlv, "field 'sc_settin_testxinlv'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.btn_newAddres, "method 'onClick'");
    btnNewAddresView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linLayout, "method 'onClick'");
    linLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditNewAddresActivityNew target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.base_iv_back = null;
    target.base_tv_toolbar_title = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.sc_settin_testxinlv = null;

    // Detaching the listener drops the anonymous class's hold on the activity, even if the view
    // outlives it.
    baseIvBackView.setOnClickListener(null);
    baseIvBackView = null;
    btnNewAddresView.setOnClickListener(null);
    btnNewAddresView = null;
    linLayoutView.setOnClickListener(null);
    linLayoutView = null;
  }
}
