/*
 * Drives a two-step password change by SMS code. The user first requests a code for a phone
 * number, then submits the number and the code; a successful check opens ConfirmPasswordActivity
 * with that number. In change mode (type 1) the number comes from the stored login bean and is
 * shown read-only. When the launching intent carries a "forget" extra (type 2), the user types the
 * number and it must pass PhoneCheckUtil. Each request goes out through sendData with a URL
 * suffix, and update dispatches on that same suffix, so the strings must stay identical. A handler
 * countdown in mSeconds gates the resend button after each code is sent.
 */
package com.norretix.shyc.mine;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norretix.shyc.R;
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.bean.mine.UserLoginBean;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.PhoneCheckUtil;
import com.norretix.shyc.util.ShareUtil;
import com.norretix.shyc.util.StrUtil;
import com.norretix.shyc.util.ToastUtil;

public class ChangePasswordActivity extends BaseActivity {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    /**
     * Read-only number display for change mode, bound to et_phone_number; the editable
     * etPhoneNumber below is used in forget mode instead.
     */
    @BindView(R.id.et_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.et_phone_number_forget)
    EditText etPhoneNumber;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.get_password)
    TextView getPassword;
    @BindView(R.id.re_get_password_green)
    TextView reGetPasswordGreen;
    @BindView(R.id.re_get_password_gray)
    TextView reGetPasswordGray;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    /**
     * Set once in initView, then read by the watchers, the validators and every request to choose
     * which phone field supplies the number.
     */
    private int type = 1;//1为修改密码   2为忘记密码
    /**
     * Seconds left on the resend countdown; update resets it to 60 before each countdown, and each
     * handler message lowers it by one.
     */
    private int mSeconds = 60;

    /**
     * Created on the UI thread, so handleMessage runs there and may update views. Each message
     * with what 11 reschedules itself one second later until mSeconds hits 0. Example: after
     * update sets 60, the first message shows 59, and the sixtieth makes it 0, hides the gray
     * label, shows the green button and stops rescheduling.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // mSeconds drops for every message received, whatever its what value; only code 11 is
            // ever sent here.
            mSeconds -= 1;
            if (msg.what == 11) {
                reGetPasswordGray.setText(String.format(getResources().getString(R.string.resend), mSeconds));
                if (mSeconds == 0) {
                    reGetPasswordGray.setVisibility(View.GONE);
                    reGetPasswordGreen.setVisibility(View.VISIBLE);
                }
                // The chain ends at zero; a new one starts only when a later code request
                // succeeds.
                if (mSeconds > 0) {
                    handler.sendEmptyMessageDelayed(11, 1000);
                }
            }
        }
    };

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    public void initView() {
        tvCenter.setText("修改密码");
        if (getIntent().hasExtra("forget")) {//判断是否由忘记密码进入
            type = 2;
            etPhoneNumber.setVisibility(View.VISIBLE);
            tvPhoneNumber.setVisibility(View.GONE);
        } else {
            // Change mode relies on a stored login bean; its mobile becomes the fixed number for
            // code requests and for the confirm screen.
            UserLoginBean userLoginBean = ShareUtil.getUserLoginBean();
            tvPhoneNumber.setText(userLoginBean.getMobile());
        }

        // Only the button's color changes here and it stays clickable, so checkData still decides
        // on click. The color is red when both phone and code are non-blank, gray otherwise.
        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StrUtil.isNotBlank(s.toString()) && StrUtil.isNotBlank(etCode.getText().toString())) {
                    btnNextStep.setBackgroundColor(getResources().getColor(R.color.red_e62e34));
                } else {
                    btnNextStep.setBackgroundColor(getResources().getColor(R.color.black_d7d6d6));
                }
            }
        });

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // In change mode the number is fixed, so only the code decides the color; in
                // forget mode both fields must be non-blank, matching the phone watcher.
                if (type == 1) {
                    if (StrUtil.isNotBlank(s.toString())) {
                        btnNextStep.setBackgroundColor(getResources().getColor(R.color.red_e62e34));
                    } else {
                        btnNextStep.setBackgroundColor(getResources().getColor(R.color.black_d7d6d6));
                    }
                } else if (StrUtil.isNotBlank(s.toString()) && StrUtil.isNotBlank(etPhoneNumber.getText().toString())) {
                    btnNextStep.setBackgroundColor(getResources().getColor(R.color.red_e62e34));
                } else {
                    btnNextStep.setBackgroundColor(getResources().getColor(R.color.black_d7d6d6));
                }
            }
        });

    }


    @OnClick({R.id.img_back, R.id.get_password, R.id.re_get_password_green, R.id.btn_next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.get_password:
            // The first request button and the green resend button share one path, so a resend
            // repeats the same request.
            case R.id.re_get_password_green:
                if (checkData1()) {
                    if (type == 1) {
                        // The second argument to userGetCode is always an empty string here; only
                        // the phone source differs between modes.
                        sendData(apiWrapper.userGetCode(tvPhoneNumber.getText().toString(), ""), "user/v1/AjaxSendCaptcha");
                    } else {
                        sendData(apiWrapper.userGetCode(etPhoneNumber.getText().toString(), ""), "user/v1/AjaxSendCaptcha");
                    }
                }
                break;
            case R.id.btn_next_step:
                // Only a passing checkData sends phone and code for verification; success arrives
                // in update under the User/ajaxExpress suffix.
                if (checkData()) {
                    if (type == 1) {
                        sendData(apiWrapper.checkCode(tvPhoneNumber.getText().toString(), etCode.getText().toString()), "User/ajaxExpress");
                    } else {
                        sendData(apiWrapper.checkCode(etPhoneNumber.getText().toString(), etCode.getText().toString()), "User/ajaxExpress");
                    }
                }
                break;
        }
    }

    /**
     * Validates before a code request. It fails with a toast when both phone fields are blank, and
     * in forget mode also when the typed number fails isPhone; change mode accepts the stored
     * number as is.
     */
    private boolean checkData1() {
        if (StrUtil.isBlank(etPhoneNumber.getText().toString()) && StrUtil.isBlank(tvPhoneNumber.getText().toString())) {
            ToastUtil.showShort("手机号码不能为空");
            return false;

        }

        if (type == 2) {
            if (!PhoneCheckUtil.isPhone(etPhoneNumber.getText().toString())) {
                ToastUtil.showShort("请输入符合要求的手机号码");
                return false;
            }
        }

        return true;
    }

    /**
     * Applies the same phone checks as checkData1, then also requires a non-blank verification
     * code.
     */
    private boolean checkData() {
        if (StrUtil.isBlank(etPhoneNumber.getText().toString()) && StrUtil.isBlank(tvPhoneNumber.getText().toString())) {
            ToastUtil.showShort("手机号码不能为空");
            return false;
        }
        if (type == 2) {
            if (!PhoneCheckUtil.isPhone(etPhoneNumber.getText().toString())) {
                ToastUtil.showShort("请输入符合要求的手机号码");
                return false;
            }
        }
        if (CommonUtil.isBlank(etCode.getText().toString())) {
            ToastUtil.showShort("验证码不能为空");
            return false;
        }
        return true;
    }

    /**
     * Handles successful responses, branching on the suffix that was given to sendData; an unknown
     * suffix does nothing.
     */
    @Override
    protected void update(Object response, String serverUrlSuffix) {
        switch (serverUrlSuffix) {
            case "user/v1/AjaxSendCaptcha"://获取验证码
                // The label is set to 60 by hand because the handler only writes values from 59
                // down, after decrementing.
                mSeconds = 60;
                reGetPasswordGray.setVisibility(View.VISIBLE);
                reGetPasswordGray.setText("重发(60s)");
                reGetPasswordGreen.setVisibility(View.GONE);
                // The first request button is hidden from now on; later requests go through the
                // green resend button.
                getPassword.setVisibility(View.GONE);
                handler.sendEmptyMessageDelayed(11, 1000);
                break;
            case "User/ajaxExpress":
                // The confirm screen gets the same number that was verified, picked by type.
                Intent intent = new Intent(this, ConfirmPasswordActivity.class);
                if (type == 1) {
                    intent.putExtra("phone", tvPhoneNumber.getText().toString());
                } else {
                    intent.putExtra("phone", etPhoneNumber.getText().toString());
                }
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending countdown messages so the handler no longer updates views of a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
    }
}
