/*
 * Binds ChangePasswordActivity's nine view fields to layout ids and routes clicks on img_back,
 * get_password, re_get_password_green and btn_next_step to onViewClicked. unbind nulls those
 * fields and detaches the four listeners. The read-only phone field tvPhoneNumber is bound to
 * et_phone_number, and the editable etPhoneNumber to et_phone_number_forget. Binding must happen
 * after the layout is set, since every lookup is required and a missing id fails at once.
 */
package com.norretix.shyc.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View imgBackView;

  private View getPasswordView;

  private View btnNextStepView;

  private View reGetPasswordGreenView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Searches from the decor view, so any view in the activity's window can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    // Cast to TextView, so any TextView subclass placed under et_phone_number satisfies it.
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number_forget, "field 'etPhoneNumber'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_password, "field 'getPassword' and method 'onViewClicked'");
    target.getPassword = Utils.castView(view, R.id.get_password, "field 'getPassword'", TextView.class);
    getPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The resend button is both a field, whose visibility the activity toggles, and a click
    // source.
    view = Utils.findRequiredView(source, R.id.re_get_password_green, "field 'reGetPasswordGreen' and method 'onViewClicked'");
    target.reGetPasswordGreen = Utils.castView(view, R.id.re_get_password_green, "field 'reGetPasswordGreen'", TextView.class);
    reGetPasswordGreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The gray countdown label is a field only; it takes no clicks, so no listener is attached
    // here or removed in unbind.
    target.reGetPasswordGray = Utils.findRequiredViewAsType(source, R.id.re_get_password_gray, "field 'reGetPasswordGray'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    btnNextStepView = view;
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
    ChangePasswordActivity target = this.target;
    // Makes unbind one-shot; calling it twice throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvCenter = null;
    target.tvPhoneNumber = null;
    target.etPhoneNumber = null;
    target.etCode = null;
    target.getPassword = null;
    target.reGetPasswordGreen = null;
    target.reGetPasswordGray = null;
    target.btnNextStep = null;

    // Only the four views that got listeners in the constructor are detached and released here.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    getPasswordView.setOnClickListener(null);
    getPasswordView = null;
    reGetPasswordGreenView.setOnClickListener(null);
    reGetPasswordGreenView = null;
    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
  }
}
