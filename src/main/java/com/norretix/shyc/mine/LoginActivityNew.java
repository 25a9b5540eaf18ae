/*
 * Runs a phone login screen with two tabs: phone plus password, or phone plus SMS code, chosen by
 * loginType. click dispatches on the tapped view id. The login and send-code paths check their
 * fields and the agreement box, wrap the input in a JSON envelope and hand it to sendDataNew with
 * a tag string. update switches on those same tag strings. A successful login stores the token and
 * phone, posts LoginSuccessEvent, opens MainActivity and finishes. The send-code path is gated by
 * sendingMsg and drives a background countdown thread that shares passwordLimitTime,
 * passwordLimitCanceled and passwordLimit with update, the captcha error callback and onDestroy.
 */
package com.norretix.shyc.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.norretix.shyc.MainActivity;
import com.norretix.shyc.R;
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.bean.eventbus.LoginSuccessEvent;
import com.norretix.shyc.bean.mine.UserLoginBean;
import com.norretix.shyc.util.ShareUtil;
import com.norretix.shyc.util.ToastUtil;
import com.norretix.shyc.util.http.BaseResponse;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class LoginActivityNew extends BaseActivity {

    @BindView(R.id.psw_tv)
    TextView psw_tv;
    @BindView(R.id.psw_view)
    View psw_view;
    @BindView(R.id.code_tv)
    TextView code_tv;
    @BindView(R.id.code_view)
    View code_view;
    @BindView(R.id.psw_layout)
    LinearLayout psw_layout;
    @BindView(R.id.code_layout)
    LinearLayout code_layout;
    @BindView(R.id.edt_psw_1)
    EditText edt_psw_1;
    @BindView(R.id.edt_psw_2)
    EditText edt_psw_2;
    @BindView(R.id.img1_pwd)
    ImageView img1_pwd;
    @BindView(R.id.img2_pwd)
    ImageView img2_pwd;
    @BindView(R.id.mima)
    CheckBox mima;
    @BindView(R.id.edt_code_1)
    EditText edt_code_1;

    @BindView(R.id.get_code)
    TextView get_code;
    /**
     * True from the moment a send-code tap gets through until the countdown's UI step resets it.
     * While it is true, compareAndSet in the get_code case fails and further taps return without
     * sending.
     */
    private AtomicBoolean sendingMsg = new AtomicBoolean(false);
    /**
     * The most recently started countdown thread, kept so onDestroy can interrupt it. Each
     * successful send-code tap replaces it.
     */
    private Thread countdownThread;
    /**
     * These three belong to this screen, and only its own countdown thread changes them.
     */
    private int passwordLimitTime = 60;
    private boolean passwordLimitCanceled = false;
    private boolean passwordLimit = false;
    /** This screen's captcha callback, kept so onDestroy clears only its own. */
    private BaseResponse.ErrCodeCaptcha errCodeCaptcha;

    @BindView(R.id.edt_code_2)
    EditText edt_code_2;
    @BindView(R.id.cb1)
    CheckBox checkBox;
    /**
     * Decides which pair of fields btn_login reads, and which phone field update stores after a
     * login.
     */
    boolean loginType = true;  // true 为密码登陆  false 为验证码登陆

    @Override
    public int getLayoutId() {
        return R.layout.login_new;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        // Starting state shows the password tab as selected, matching loginType's default of true.
        psw_tv.setTextColor(getResources().getColor(R.color.red_CC0000));
        psw_view.setBackgroundResource(R.color.red_CC0000);
        code_tv.setTextColor(getResources().getColor(R.color.black_666666));
        code_view.setVisibility(View.GONE);

        // Checked means masked: the box starts checked and the password field starts masked so the
        // two agree before any toggle.
        mima.setChecked(true);
        edt_psw_2.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mima.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    edt_psw_2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    edt_psw_2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });

        // For error codes "1" to "4", the server message is shown and the countdown is stopped.
        // Clearing passwordLimit stops the seconds text from updating. Setting
        // passwordLimitCanceled ends the loop after its current sleep, and the UI step then
        // re-enables get_code and clears sendingMsg.
        errCodeCaptcha = new BaseResponse.ErrCodeCaptcha() {
            @Override
            public void errCode(String errCode, String msg) {
                if (errCode.equals("1") || errCode.equals("2") || errCode.equals("3") || errCode.equals("4")) {
                    ToastUtil.showShort(msg);
                    passwordLimit = false;
                    passwordLimitCanceled = true;
                }
            }
        };
        // The callback is held statically by BaseResponse; the same instance is kept in a field so
        // onDestroy can tell whether it is still the registered one.
        BaseResponse.setErrCodeCaptcha(errCodeCaptcha);
    }


    @OnClick({R.id.back, R.id.tv_userProtocol, R.id.tv_secret, R.id.layout1,
            R.id.btn_login, R.id.psw, R.id.code, R.id.img1_pwd, R.id.psd, R.id.rec,
            R.id.img2_pwd, R.id.get_code, R.id.img_code_1, R.id.img_code_2})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.rec:
                Intent intent = new Intent(LoginActivityNew.this, FillInUserInfoActivityNew.class);
                startActivity(intent);
                break;
            case R.id.psw:  // 用户点击密码登录tab 去刷新页面 之前验证码登录写的有手机号  切换页面过来密码登录赋值
                loginType = true;
                psw_layout.setVisibility(View.VISIBLE);
                code_layout.setVisibility(View.GONE);
                if(!TextUtils.isEmpty(edt_code_1.getText().toString())){
                    edt_psw_1.setText(edt_code_1.getText().toString());
                }else {
                    edt_psw_1.setText("");
                }
                psw_tv.setTextColor(getResources().getColor(R.color.red_CC0000));
                psw_view.setBackgroundResource(R.color.red_CC0000);
                code_tv.setTextColor(getResources().getColor(R.color.black_666666));
                code_view.setVisibility(View.GONE);
                psw_view.setVisibility(View.VISIBLE);
                break;
            case R.id.code:     // 用户点击验证码登录tab 去刷新页面 之前密码登录写的有手机号  切换页面过来验证码登录赋值
                loginType = false;
                psw_layout.setVisibility(View.GONE);
                code_layout.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(edt_psw_1.getText().toString())){
                    edt_code_1.setText(edt_psw_1.getText().toString());
                }else {
                    edt_code_1.setText("");
                }
                psw_tv.setTextColor(getResources().getColor(R.color.black_666666));
                code_view.setBackgroundResource(R.color.red_CC0000);
                code_tv.setTextColor(getResources().getColor(R.color.red_CC0000));
                psw_view.setVisibility(View.GONE);
                code_view.setVisibility(View.VISIBLE);
                break;
            case R.id.img1_pwd:
                edt_psw_1.setText("");
                break;
            case R.id.img2_pwd:
                edt_psw_2.setText("");
                break;
            // Tapping the whole agreement row flips the box, the same as tapping the box itself;
            // both login branches refuse to send while it is unchecked.
            case R.id.layout1:
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                } else {
                    checkBox.setChecked(true);
                }
                break;

            case R.id.btn_login:
                // Each branch checks phone, then secret, then the agreement box; the first failure
                // shows a toast and returns before any request is built.
                if (loginType) {
                    if (TextUtils.isEmpty(edt_psw_1.getText().toString())) {
                        ToastUtil.showLong("请输入手机号");
                        return;
                    }
                    if (TextUtils.isEmpty(edt_psw_2.getText().toString())) {
                        ToastUtil.showLong("请输入密码");
                        return;
                    }
                    if (!checkBox.isChecked()) {
                        ToastUtil.showLong("请先勾选下方登录相关服务选项");
                        return;
                    }

                    // The body becomes
                    // {"input":{"mobile":…,"password":…},"appid":"","version":1,"sessionid":"","authtoken":""}.
                    // Because these are HashMaps, key order in the JSON text is not fixed.
                    Map<String, Object> input = new HashMap<>();
                    input.put("mobile", edt_psw_1.getText().toString());
                    input.put("password", edt_psw_2.getText().toString());

                    Map<String, Object> result = new HashMap<>();
                    result.put("input", input);
                    result.put("appid", "");
                    result.put("version", 1);
                    result.put("sessionid", "");
                    result.put("authtoken", "");

                    String requestBodyDetail = ShareUtil.gson.toJson(result);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestBodyDetail);
                    // The tag "user/login/pwd" is the string update matches to handle this
                    // response.
                    sendDataNew(apiWrapper.user_login_pwd(requestBody), "user/login/pwd", false);
                } else {
                    if (TextUtils.isEmpty(edt_code_1.getText().toString())) {
                        ToastUtil.showLong("请输入手机号");
                        return;
                    }
                    if (TextUtils.isEmpty(edt_code_2.getText().toString())) {
                        ToastUtil.showLong("请输入验证码");
                        return;
                    }
                    if (!checkBox.isChecked()) {
                        ToastUtil.showLong("请先勾选下方登录相关服务选项");
                        return;
                    }

                    // Same envelope as the password branch, with the typed code sent under "sms"
                    // instead of "password".
                    Map<String, Object> input = new HashMap<>();
                    input.put("mobile", edt_code_1.getText().toString());
                    input.put("sms", edt_code_2.getText().toString());

                    Map<String, Object> result = new HashMap<>();
                    result.put("input", input);
                    result.put("appid", "");
                    result.put("version", 1);
                    result.put("sessionid", "");
                    result.put("authtoken", "");

                    String requestBodyDetail = ShareUtil.gson.toJson(result);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestBodyDetail);
                    sendDataNew(apiWrapper.user_login_sms(requestBody), "user/login/sms", false);
                }

                break;

            case R.id.tv_userProtocol:
                CommonWebViewActivity.actionStart(this, "用户协议", "https://h5.shop.example/terms/TermsOfUse");
                break;
            case R.id.tv_secret:
                CommonWebViewActivity.actionStart(this, "平台隐私政策", "http://h5.shop.example/terms/PrivacyPolicy");
                break;
            case R.id.psd:
                Intent intentPsd = new Intent(LoginActivityNew.this, ChangePasswordActivityNew.class);
                // Passes the password tab's phone field whichever tab is showing; it is an empty
                // string if nothing was typed there.
                intentPsd.putExtra("mobile", edt_psw_1.getText().toString());
                startActivity(intentPsd);
                break;
            case R.id.get_code:
                if (TextUtils.isEmpty(edt_code_1.getText().toString())) {
                    ToastUtil.showLong("请输入手机号");
                    return;
                }
                // Only a tap made while no countdown is running gets past this; it starts the
                // countdown before the request goes out, so the button is disabled at once.
                if (!sendingMsg.compareAndSet(false, true)) {
                    return;
                } else {
                    updatePasswordText();
                }
                Map<String, Object> input = new HashMap<>();
                input.put("mobile", edt_code_1.getText().toString());

                Map<String, Object> result = new HashMap<>();
                result.put("input", input);
                result.put("appid", "");
                result.put("version", 1);
                result.put("sessionid", "");
                result.put("authtoken", "");

                String requestBodyDetail = ShareUtil.gson.toJson(result);
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestBodyDetail);
                sendDataNew(apiWrapper.user_login_sendsms(requestBody), "user/login/sendsms", false);
                break;
            case R.id.img_code_1:
                edt_code_1.setText("");
                break;
            case R.id.img_code_2:
                edt_code_2.setText("");
                break;
        }
    }

    @Override
    protected void update(Object responseBody, String TAG) {
        switch (TAG) {
            case "user/login/pwd":
            case "user/login/sms":
                // Turning responseBody into fastjson text and parsing it back converts whatever
                // object the response holds into UserLoginBean.
                UserLoginBean userLoginBean = JSON.parseObject(JSON.toJSONString(responseBody), UserLoginBean.class);
                ShareUtil.setPreferStr("authtoken", userLoginBean.getAuthToken());
                ShareUtil.setPreferBool("login_new");
                // store the phone number of the tab that was used to log in
                EditText phoneInput = loginType ? edt_psw_1 : edt_code_1;
                ShareUtil.setPreferStr("new_phone", phoneInput.getText().toString());

                // Defaults to "0" when the launching intent carries no "index" extra; the value is
                // forwarded unchanged to MainActivity.
                String index = "0";
                if (getIntent().hasExtra("index")) {
                    index = getIntent().getStringExtra("index");
                }

                // The event is posted before MainActivity is started, so subscribers learn of the
                // login before the navigation happens.
                EventBus.getDefault().post(new LoginSuccessEvent());

                Intent t = new Intent(LoginActivityNew.this, MainActivity.class);
                t.putExtra("type_address", "nanjin");
                t.putExtra("id", "1");
                t.putExtra("index", index);
                startActivity(t);
                finish();
                break;
            case "user/login/sendsms":
                ToastUtil.showShort("验证码获取成功");
                // Lets the countdown's UI step start writing the remaining seconds. Until this
                // runs, get_code stays disabled but keeps its old text.
                passwordLimit = true;
                break;
        }

    }

    /**
     * Disables get_code, clears passwordLimit and starts a thread that ticks once a second from
     * 60. If the send succeeded, the first tick shows "59秒". After the 60th tick passwordLimitTime
     * is 0, the loop ends, and the UI step restores the label, enables the button and clears
     * sendingMsg.
     */
    private void updatePasswordText() {
        get_code.setEnabled(false);
        passwordLimit = false;
        Thread t1 = new Thread(new Runnable() {
            @Override
            public void run() {
                // Reset at the start, because the values may still hold the end state of a
                // previous countdown.
                passwordLimitTime = 60;
                passwordLimitCanceled = false;
                // The flag is read only after each one-second sleep, so a cancel from the error
                // callback takes effect up to a second later.
                while (!passwordLimitCanceled) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        // An interrupt from onDestroy lands here and the thread returns without
                        // posting any view change, since the screen is going away.
                        passwordLimitCanceled = true;
                        e.printStackTrace();
                        return;
                    }
                    passwordLimitTime--;
                    if (passwordLimitTime == 0) {
                        passwordLimitCanceled = true;
                    }
                    // View changes must run on the UI thread. The runnable reads the shared fields
                    // when it runs, not when it is posted, so it sees the latest values.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (passwordLimitTime == 0 || passwordLimitCanceled) {
                                get_code.setText("获取验证码");
                                get_code.setEnabled(true);
                                synchronized (sendingMsg) {
                                    sendingMsg.set(false);
                                }
                            } else {
                                if (passwordLimit) {
                                    get_code.setText(passwordLimitTime + "秒");
                                }
                            }
                        }
                    });
                }
            }
        });
        countdownThread = t1;
        t1.start();
    }

    @Override
    protected void onDestroy() {
        // Interrupting wakes the countdown from its sleep, so it ends through the
        // InterruptedException branch instead of ticking on.
        if (countdownThread != null) {
            countdownThread.interrupt();
        }
        // Only if it is still ours: a screen started after this one may have put its own.
        if (BaseResponse.errCodeCaptcha == errCodeCaptcha) {
            BaseResponse.setErrCodeCaptcha(null);
        }
        super.onDestroy();
    }
}
