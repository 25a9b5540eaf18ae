/*
 * Connects LoginActivityNew's view fields and click handler to its layout. The constructor looks
 * up each id in the source view, assigns typed views to the activity's fields, and for every
 * clickable id installs a DebouncingOnClickListener that forwards to target.click. unbind reverses
 * this: it clears the activity's fields and the listeners, then drops its own references.
 * findRequiredView fails with an exception naming the field or method in its description string
 * when an id is absent from the layout, so a layout change that drops an id breaks here rather
 * than later in click.
 */
package com.norretix.shyc.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretix.shyc.R;

public class LoginActivityNew_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks bindings that were already
     * cleared.
     */
    private LoginActivityNew target;

    /**
     * These view references are held only so unbind can remove the click listeners it installed.
     */
    private View btnLoginView;
    private View backView;
    private View tvUserProtocolView;
    private View tvSecretView;
    private View pswView;
    private View codeView;
    private View img1PwdView;
    private View img2PwdView;
    private View getCodeView;
    private View recView;
    private View imgCode1View;
    private View imgCode2View;
    private View psdView;
    private View layout1View;

    @UiThread
    public LoginActivityNew_ViewBinding(LoginActivityNew target) {
        // Searches from the window's decor view so any view in the activity's content can be
        // found; lookups only succeed once the layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivityNew_ViewBinding(final LoginActivityNew target, View source) {
        this.target = target;

        View view;
        target.psw_tv = Utils.findRequiredViewAsType(source, R.id.psw_tv, "field 'psw_tv'", TextView.class);
        target.psw_view = Utils.findRequiredView(source, R.id.psw_view, "field 'psw_view'");
        target.code_tv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'code_tv'", TextView.class);
        target.code_view = Utils.findRequiredView(source, R.id.code_view, "field 'code_view'");
        target.psw_layout = Utils.findRequiredViewAsType(source, R.id.psw_layout, "field 'psw_layout'", LinearLayout.class);
        target.code_layout = Utils.findRequiredViewAsType(source, R.id.code_layout, "field 'code_layout'", LinearLayout.class);
        target.edt_psw_1 = Utils.findRequiredViewAsType(source, R.id.edt_psw_1, "field 'edt_psw_1'", EditText.class);
        target.edt_psw_2 = Utils.findRequiredViewAsType(source, R.id.edt_psw_2, "field 'edt_psw_2'", EditText.class);
        // Ids that are both a field and a click target are found once, cast to the field's type,
        // stored for unbind, and given a listener.
        view = Utils.findRequiredView(source, R.id.img1_pwd, "field 'img1_pwd' and method 'click'");
        target.img1_pwd = Utils.castView(view, R.id.img1_pwd, "field 'img1_pwd'", ImageView.class);
        img1PwdView = view;
        // Butter Knife's debouncing listener drops a second click that arrives before its
        // re-enable post runs on the main thread, so a quick double tap reaches click only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img2_pwd, "field 'img2_pwd' and method 'click'");
        target.img2_pwd = Utils.castView(view, R.id.img2_pwd, "field 'img2_pwd'", ImageView.class);
        img2PwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.mima = Utils.findRequiredViewAsType(source, R.id.mima, "field 'mima'", CheckBox.class);
        target.edt_code_1 = Utils.findRequiredViewAsType(source, R.id.edt_code_1, "field 'edt_code_1'", EditText.class);
        view = Utils.findRequiredView(source, R.id.get_code, "field 'get_code' and method 'click'");
        target.get_code = Utils.castView(view, R.id.get_code, "field 'get_code'", TextView.class);
        getCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.edt_code_2 = Utils.findRequiredViewAsType(source, R.id.edt_code_2, "field 'edt_code_2'", EditText.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb1, "field 'checkBox'", CheckBox.class);
        // Ids that are only click targets get no activity field; the view is kept here solely so
        // unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'click'");
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'click'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_userProtocol, "method 'click'");
        tvUserProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_secret, "method 'click'");
        tvSecretView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.psw, "method 'click'");
        pswView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.code, "method 'click'");
        codeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rec, "method 'click'");
        recView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_code_1, "method 'click'");
        imgCode1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_code_2, "method 'click'");
        imgCode2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.psd, "method 'click'");
        psdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout1, "method 'click'");
        layout1View = view;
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
        LoginActivityNew target = this.target;
        // A second unbind throws here, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields lets the views be released even if the activity object
        // lives on after unbind.
        target.psw_tv = null;
        target.psw_view = null;
        target.code_tv = null;
        target.code_view = null;
        target.psw_layout = null;
        target.code_layout = null;
        target.edt_psw_1 = null;
        target.edt_psw_2 = null;
        target.img1_pwd = null;
        target.img2_pwd = null;
        target.mima = null;
        target.edt_code_1 = null;
        target.get_code = null;
        target.edt_code_2 = null;
        target.checkBox = null;

        // Removing each listener breaks the link from the view back to the activity through
        // target.click.
        img1PwdView.setOnClickListener(null);
        img1PwdView = null;
        img2PwdView.setOnClickListener(null);
        img2PwdView = null;
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        backView.setOnClickListener(null);
        backView = null;
        tvUserProtocolView.setOnClickListener(null);
        tvUserProtocolView = null;
        tvSecretView.setOnClickListener(null);
        tvSecretView = null;
        pswView.setOnClickListener(null);
        pswView = null;
        codeView.setOnClickListener(null);
        codeView = null;
        recView.setOnClickListener(null);
        recView = null;
        imgCode1View.setOnClickListener(null);
        imgCode1View = null;
        imgCode2View.setOnClickListener(null);
        imgCode2View = null;
        psdView.setOnClickListener(null);
        psdView = null;
        layout1View.setOnClickListener(null);
        layout1View = null;
    }
}
