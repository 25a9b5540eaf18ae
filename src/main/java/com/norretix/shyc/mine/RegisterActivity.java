/*
 * Handles phone-number registration: it validates the form, requests an SMS code and submits the
 * account. Both server calls go through sendData with a tag that update switches on. A successful
 * code request starts a countdown driven by a Handler that posts a message to itself once per
 * second. While the countdown runs the resend label stays grey, and it switches back to the
 * tappable one when the count reaches zero. onDestroy removes any pending ticks.
 */
package com.norretix.shyc.mine;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norretix.shyc.R;
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.Md5Security;
import com.norretix.shyc.util.PhoneCheckUtil;
import com.norretix.shyc.util.ToastUtil;

public class RegisterActivity extends BaseActivity {


    @BindView(R.id.re_get_password_gray)
    TextView reGetPasswordGray;
    @BindView(R.id.re_get_password_green)
    TextView reGetPasswordGreen;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.get_password)
    TextView getPassword;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_re_password)
    EditText etRePassword;

    public int getLayoutId() {
        return R.layout.activity_register;
    }

    public void initPresenter() {
    }

    /**
     * The grey resend label is not listed, so it does nothing while the countdown runs.
     */
    @OnClick({R.id.img_back, R.id.btn_register, R.id.get_password, R.id.re_get_password_green})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_register:
                if (checkData()) {
                    // The password is sent as its MD5 hash, and the confirmation field is only
                    // compared locally. A success response closes the screen.
                    sendData(apiWrapper.userRegister(etPhoneNumber.getText().toString(), Md5Security.getMD5(etPassword.getText().toString()), etCode.getText().toString()), "user/ajaxExpressLogin");
                }
                break;
            case R.id.re_get_password_green:
            case R.id.get_password:
                // Here only a blank number is rejected. Format is not checked before the code is
                // requested.
                if (CommonUtil.isBlank(etPhoneNumber.getText().toString())) {
                    ToastUtil.showShort("亲，您的手机号码好像不对哦");
                } else {
                    sendData(apiWrapper.userGetCode(etPhoneNumber.getText().toString(), ""), "user/v1/AjaxSendCaptcha");
                }
                break;
        }
    }

    @Override
    public void initView() {

    }

    @Override
    protected void update(Object message, String URL) {
        switch (URL) {
            case "user/ajaxExpressLogin":
                finish();
                break;
            case "user/v1/AjaxSendCaptcha":
                // Resetting to 60 makes a repeated request restart the countdown. The first tick
                // lands one second later and shows 59.
                mSeconds = 60;
                reGetPasswordGray.setVisibility(View.VISIBLE);
                reGetPasswordGray.setText("重发(60s)");
                reGetPasswordGreen.setVisibility(View.GONE);
                getPassword.setVisibility(View.GONE);
                handler.sendEmptyMessageDelayed(11, 1000);
                break;
        }

    }

    /**
     * Seconds left on the resend countdown. It is decremented by each handler message.
     */
    private int mSeconds = 60;

    private boolean checkData() {
        // Checks run in order, and the first failing one shows its toast and returns false. The
        // format check comes before the blank check.
        if (!PhoneCheckUtil.isPhone(etPhoneNumber.getText().toString())) {
            ToastUtil.showShort("亲，您的手机号码好像不对哦");
            return false;
        } else if (CommonUtil.isBlank(etPhoneNumber.getText().toString())) {
            ToastUtil.showShort("手机号不能为空");
            return false;
        } else if (CommonUtil.isBlank(etCode.getText().toString())) {
            ToastUtil.showShort("验证码不能为空");
            return false;
        } else if (CommonUtil.isBlank(etPassword.getText().toString()) || CommonUtil.isBlank(etRePassword.getText().toString())) {
            ToastUtil.showShort("密码不能为空");
            return false;

        } else if (!etPassword.getText().toString().equals(etRePassword.getText().toString())) {
            ToastUtil.showShort("两次设置密码需相同");
            return false;
        }
        return true;
    }


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The decrement happens before the switch, for every message this handler receives.
            // Tracing from 60, the ticks show 59, 58 … 0. At 0 the labels swap and no further
            // message is posted.
            mSeconds--;
            switch (msg.what) {
                case 11:
                    reGetPasswordGray.setText(String.format(getResources().getString(R.string.resend), mSeconds));
                    if (mSeconds == 0) {
                        reGetPasswordGray.setVisibility(View.GONE);
                        reGetPasswordGreen.setVisibility(View.VISIBLE);
                    }
                    if (mSeconds > 0) {
                        handler.sendEmptyMessageDelayed(11, 1000);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending message, so no tick touches views after the activity
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

}
