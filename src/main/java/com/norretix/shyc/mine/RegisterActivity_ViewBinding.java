/*
 * Binds the registration screen's views into the fields of a RegisterActivity and sends taps on
 * four of them to its click(View) method. The constructor finds each view by id under the source
 * view, casts it to the field's type and, for clickable views, keeps the View in a private field.
 * unbind later uses those stored Views to detach the listeners. unbind must run at most once after
 * construction, and it clears the activity's fields and the listeners together.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * target is the bound activity and also marks whether unbind has run: it is null afterwards.
   */
  private RegisterActivity target;

  private View imgBackView;

  private View getPasswordView;

  private View reGetPasswordGreenView;

  private View btnRegisterView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity activity) {
    // Searches from the window's decor view, so every id in the activity's content layout can be
    // found.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // When the id is absent, findRequiredView throws an IllegalStateException whose message
    // includes this description, so a layout without img_back stops binding here instead of
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'click'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Each clickable view gets its own DebouncingOnClickListener, but all of them call the same
    // click(View), so the activity must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etRePassword = Utils.findRequiredViewAsType(source, R.id.et_re_password, "field 'etRePassword'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_password, "field 'getPassword' and method 'click'");
    target.getPassword = Utils.castView(view, R.id.get_password, "field 'getPassword'", TextView.class);
    getPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_get_password_green, "field 'reGetPasswordGreen' and method 'click'");
    target.reGetPasswordGreen = Utils.castView(view, R.id.re_get_password_green, "field 'reGetPasswordGreen'", TextView.class);
    reGetPasswordGreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // reGetPasswordGray gets no listener, so no View is stored for it and unbind only nulls its
    // field.
    target.reGetPasswordGray = Utils.findRequiredViewAsType(source, R.id.re_get_password_gray, "field 'reGetPasswordGray'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'click'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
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
    RegisterActivity target = this.target;
    // A second unbind throws here instead of reaching the already nulled listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvCenter = null;
    target.etPhoneNumber = null;
    target.etPassword = null;
    target.etRePassword = null;
    target.etCode = null;
    target.getPassword = null;
    target.reGetPasswordGreen = null;
    target.reGetPasswordGray = null;
    target.btnRegister = null;

    // Removing each listener releases the anonymous listener that captures target; the stored View
    // field is then dropped.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    getPasswordView.setOnClickListener(null);
    getPasswordView = null;
    reGetPasswordGreenView.setOnClickListener(null);
    reGetPasswordGreenView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
  }
}
