/*
 * Connects BindMobileActivity's fields and click handler to its views. The constructor finds each
 * view by id inside source, casts it and stores it in the matching field. Six clickable views get
 * listeners that all forward to target.click. unbind reverses this: it nulls every field, removes
 * the listeners it attached, and throws if called a second time.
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
import com.norretix.shyc.widgets.MyEditText;

public class BindMobileActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private BindMobileActivity target;

    /**
     * The clickable views are kept here so unbind can detach their listeners after the target's
     * fields are nulled.
     */
    private View baseIvBackView;
    private View getPasswordView;
    private View reGetPasswordGreenView;
    private View btnLoginView;
    private View tvUserProtocolView;
    private View tvSecretView;

    @UiThread
    public BindMobileActivity_ViewBinding(BindMobileActivity target) {
        // Uses the window's decor view as source, so every id must be inside the activity's
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not found under source, and the description string
        // names the missing field and method in that error.
        view = Utils.findRequiredView(source, R.id.base_iv_back, "field 'base_iv_back' and method 'click'");
        target.base_iv_back = Utils.castView(view, R.id.base_iv_back, "field 'base_iv_back'", ImageView.class);
        baseIvBackView = view;
        // The debouncing listener filters rapid repeated taps so click runs once per burst; the
        // same wrapper is used for all six clickable views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // Views bound without a click listener only need a lookup and a type check.
        target.base_tv_toolbar_right = Utils.findRequiredViewAsType(source, R.id.base_tv_toolbar_right, "field 'base_tv_toolbar_right'", TextView.class);
        target.base_tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.base_tv_toolbar_title, "field 'base_tv_toolbar_title'", TextView.class);
        target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", MyEditText.class);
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
        target.reGetPasswordGray = Utils.findRequiredViewAsType(source, R.id.re_get_password_gray, "field 'reGetPasswordGray'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'click'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.imgPhone = Utils.findRequiredViewAsType(source, R.id.img_phone, "field 'imgPhone'", ImageView.class);
        target.imgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'imgCode'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_userProtocol, "field 'tv_userProtocol' and method 'click'");
        target.tv_userProtocol = Utils.castView(view, R.id.tv_userProtocol, "field 'tv_userProtocol'", TextView.class);
        tvUserProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_secret, "field 'tv_secret' and method 'click'");
        target.tv_secret = Utils.castView(view, R.id.tv_secret, "field 'tv_secret'", TextView.class);
        tvSecretView = view;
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
        BindMobileActivity target = this.target;
        // Calling unbind a second time fails here instead of touching already-cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared first, so the guard above trips on any later call.
        this.target = null;

        target.base_iv_back = null;
        target.base_tv_toolbar_right = null;
        target.base_tv_toolbar_title = null;
        target.etPhoneNumber = null;
        target.etCode = null;
        target.getPassword = null;
        target.reGetPasswordGreen = null;
        target.reGetPasswordGray = null;
        target.btnLogin = null;
        target.imgPhone = null;
        target.imgCode = null;
        target.tv_userProtocol = null;
        target.tv_secret = null;

        // Removing the listeners drops the anonymous classes that hold the activity, and the saved
        // view references are then released.
        baseIvBackView.setOnClickListener(null);
        baseIvBackView = null;
        getPasswordView.setOnClickListener(null);
        getPasswordView = null;
        reGetPasswordGreenView.setOnClickListener(null);
        reGetPasswordGreenView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        tvUserProtocolView.setOnClickListener(null);
        tvUserProtocolView = null;
        tvSecretView.setOnClickListener(null);
        tvSecretView = null;
    }
}
