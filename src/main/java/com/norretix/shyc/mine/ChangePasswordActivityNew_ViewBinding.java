/*
 * Connects ChangePasswordActivityNew to its layout. The constructor looks up each required view by
 * id, stores it in the activity's fields and attaches click listeners that forward to
 * onViewClicked; unbind undoes this. The img_code_2 and btn_login views are held only here, for
 * their listeners, because the activity has no fields for them. The one-argument constructor
 * searches the window's decor view, so the layout must already be set, or findRequiredView fails
 * on the first missing id.
 */
package com.norretix.shyc.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class ChangePasswordActivityNew_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds null and throws.
   */
  private ChangePasswordActivityNew target;

  private View imgBackView;

  private View getCodeView;

  private View imgCode2View;

  private View btnLoginView;

  @UiThread
  public ChangePasswordActivityNew_ViewBinding(ChangePasswordActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivityNew_ViewBinding(final ChangePasswordActivityNew target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Clicks pass through DebouncingOnClickListener, which briefly ignores repeat clicks before
    // handing one to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.edt_code_2 = Utils.findRequiredViewAsType(source, R.id.edt_code_2, "field 'edt_code_2'", EditText.class);
    target.edt_code_1 = Utils.findRequiredViewAsType(source, R.id.edt_code_1, "field 'edt_code_1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code, "field 'get_code' and method 'onViewClicked'");
    target.get_code = Utils.castView(view, R.id.get_code, "field 'get_code'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No activity field exists for this view; it is kept here only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.img_code_2, "method 'onViewClicked'");
    imgCode2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    btnLoginView = view;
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
    ChangePasswordActivityNew target = this.target;
    // Makes unbind one-shot: the target is taken and cleared before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvCenter = null;
    target.edt_code_2 = null;
    target.edt_code_1 = null;
    target.get_code = null;

    // Detaching the listeners stops these views from reaching the activity through the removed
    // bindings.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    imgCode2View.setOnClickListener(null);
    imgCode2View = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
