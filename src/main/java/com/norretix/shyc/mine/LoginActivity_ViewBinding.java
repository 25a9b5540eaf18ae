/*
 * Connects LoginActivity to its login-screen views. The constructor looks up each required id
 * under the source view, casts it into the activity's field, and on the seven clickable ones
 * installs a debounced listener that forwards the view to the activity's click method. Plain
 * fields such as etPhoneNumber, checkBox and imgPhone get no listener. unbind runs once: it nulls
 * every activity field, then detaches the listeners through the references this binder kept.
 */
package com.norretix.shyc.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretix.shyc.R;
import com.norretix.shyc.widgets.MyEditText;

/**
 * Binds the 13 @BindView fields of LoginActivity,
 * and routes its 7 @OnClick ids to click, which switches on the view id.
 * Written by hand in the form ButterKnife generates, as no annotation processor runs here.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind nulls it, and a second unbind detects that.
   */
  private LoginActivity target;

  /**
   * One reference per clickable view, held so unbind can detach listeners after the activity's
   * fields are gone.
   */
  private View tvSecretView;
  private View tvUserProtocolView;
  private View btnLoginView;
  private View layoutView;
  private View getPasswordView;
  private View reGetPasswordGreenView;
  private View imgWechatLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the window decor view, so the layout from getLayoutId must be set first.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each id must exist under source with the cast type. Otherwise Utils throws with the
   * description string, and the remaining fields and listeners are never set.
   */
  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // MyEditText is the app's own class, so the layout must declare it for et_phone_number or the
    // cast fails.
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", MyEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The description names both the field and the method, because this view is stored and also
    // made clickable.
    view = Utils.findRequiredView(source, R.id.tv_secret, "field 'tv_secret' and method 'click'");
    target.tv_secret = Utils.castView(view, R.id.tv_secret, "field 'tv_secret'", TextView.class);
    tvSecretView = view;
    // The debouncing listener drops a second click that arrives before its reset is posted back
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_userProtocol, "field 'tv_userProtocol' and method 'click'");
    target.tv_userProtocol = Utils.castView(view, R.id.tv_userProtocol, "field 'tv_userProtocol'", TextView.class);
    tvUserProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The field name btnLogin differs from the id btn_login, so the description string uses the
    // field name.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'click'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The field checkBox is bound to id cb and has no listener; its state is only read through the
    // field.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout, "field 'layout' and method 'click'");
    target.layout = Utils.castView(view, R.id.layout, "field 'layout'", LinearLayout.class);
    layoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // get_password is cast to TextView and stored as getPassword, so that one view is both
    // readable and clickable.
    view = Utils.findRequiredView(source, R.id.get_password, "field 'getPassword' and method 'click'");
    target.getPassword = Utils.castView(view, R.id.get_password, "field 'getPassword'", TextView.class);
    getPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // re_get_password_gray is bound without a listener, while re_get_password_green below gets
    // one, so only taps on the green view reach click.
    target.reGetPasswordGray = Utils.findRequiredViewAsType(source, R.id.re_get_password_gray, "field 'reGetPasswordGray'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_get_password_green, "field 'reGetPasswordGreen' and method 'click'");
    target.reGetPasswordGreen = Utils.castView(view, R.id.re_get_password_green, "field 'reGetPasswordGreen'", TextView.class);
    reGetPasswordGreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // img_wechat_login follows the same pattern of field plus listener, all forwarding to the
    // single click method.
    view = Utils.findRequiredView(source, R.id.img_wechat_login, "field 'imgWechatLogin' and method 'click'");
    target.imgWechatLogin = Utils.castView(view, R.id.img_wechat_login, "field 'imgWechatLogin'", ImageView.class);
    imgWechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // imgPhone and imgCode are bound last and without listeners.
    target.imgPhone = Utils.findRequiredViewAsType(source, R.id.img_phone, "field 'imgPhone'", ImageView.class);
    target.imgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'imgCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local so the field can be cleared before the activity's views are
    // nulled through it.
    LoginActivity target = this.target;
    // A repeated unbind fails here instead of running on an activity that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirteen activity fields are nulled, so later activity code sees null instead of
    // detached views.
    target.etPhoneNumber = null;
    target.etCode = null;
    target.tv_secret = null;
    target.tv_userProtocol = null;
    target.btnLogin = null;
    target.checkBox = null;
    target.layout = null;
    target.getPassword = null;
    target.reGetPasswordGray = null;
    target.reGetPasswordGreen = null;
    target.imgWechatLogin = null;
    target.imgPhone = null;
    target.imgCode = null;

    // The binder's own references still point at the views, so listeners can be removed even
    // though the activity's fields are already null.
    tvSecretView.setOnClickListener(null);
    tvSecretView = null;
    tvUserProtocolView.setOnClickListener(null);
    tvUserProtocolView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    layoutView.setOnClickListener(null);
    layoutView = null;
    getPasswordView.setOnClickListener(null);
    getPasswordView = null;
    reGetPasswordGreenView.setOnClickListener(null);
    reGetPasswordGreenView = null;
    imgWechatLoginView.setOnClickListener(null);
    imgWechatLoginView = null;
  }
}
