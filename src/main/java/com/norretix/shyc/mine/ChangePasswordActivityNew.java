/*
 * Changes the password on one screen using an SMS code: edt_code_1 holds the new password and
 * edt_code_2 the code. The get_code click sends the password and phone to user/password/sms and
 * starts a countdown thread. btn_login sends password, code and phone to user/password; on success
 * it clears stored login state, closes activities and opens LoginActivityNew. Both requests wrap
 * their fields in the same JSON envelope carrying the stored authtoken. The countdown fields are
 * static and so shared by every instance, while sendingMsg belongs to one instance and blocks a
 * second code request until the countdown ends.
 */
package com.norretix.shyc.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norretix.shyc.R;
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.base.CartInstanceSecond;
import com.norretix.shyc.util.AppManager;
import com.norretix.shyc.util.ShareUtil;
import com.norretix.shyc.util.ToastUtil;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ChangePasswordActivityNew extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.edt_code_2)
    EditText edt_code_2;
    @BindView(R.id.edt_code_1)
    EditText edt_code_1;
    @BindView(R.id.get_code)
    TextView get_code;

    /**
     * Static, so it outlives this instance; cleared when a countdown starts and set only when the
     * sms request succeeds, which lets the seconds text appear.
     */
    private static boolean passwordLimit;//验证码是否已发送成功
    private static int passwordLimitTime = 60;//验证码倒计时
    /**
     * Ends the countdown loop; set on interruption or on reaching zero, and reset to false when a
     * new countdown thread begins.
     */
    private static boolean passwordLimitCanceled;
    /**
     * Generation counter: each countdown keeps the value it incremented it to, and exits once a
     * newer countdown has raised it, so only the latest thread keeps ticking.
     */
    private static volatile int passwordLimitRun;
    /**
     * Set before a code request and cleared only when the countdown finishes on the UI thread.
     */
    private AtomicBoolean sendingMsg = new AtomicBoolean(false);
    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_password_new;
    }

    @Override
    public void initPresenter() {
        tvCenter.setText("修改密码");
    }


    @OnClick({R.id.img_back, R.id.img_code_2, R.id.get_code, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_code_2:
                edt_code_2.setText("");
                break;
            case R.id.get_code:
                // A new password is required even to ask for a code, because the sms request
                // carries the password as well.
                if (TextUtils.isEmpty(edt_code_1.getText().toString())) {
                    ToastUtil.showLong("请输入新密码");
                    return;
                }
                // The test and set run together under the sendingMsg lock, the same lock the
                // countdown takes to clear it, so further clicks return until that countdown ends.
                synchronized (sendingMsg) {
                    if ( sendingMsg.get() ) {
                        return;
                    } else {
                        sendingMsg.set(true);
                    }
                }
                // The countdown starts before the request is sent, so get_code stays disabled for
                // the full 60 seconds whatever the response.
                updatePasswordText();
                HashMap<String, Object> value = new HashMap<>();
                value.put("password", edt_code_1.getText().toString());
                value.put("mobile", mobile());
                // Body shape:
                // {"input":{"password":...,"mobile":...},"appid":...,"version":1,"sessionid":...,"authtoken":stored
                // token}.
                HashMap<String, Object> params = new HashMap<>();
                params.put("input", value);
                params.put("appid", "");
                params.put("version", 1);
                params.put("sessionid", "");
                params.put("authtoken", ShareUtil.getPreferStr("authtoken"));
                String postJson = ShareUtil.gson.toJson(params);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postJson);
                // Success arrives in update under user/password/sms; the false flag is passed
                // through to sendDataNew as is.
                sendDataNew(apiWrapper.user_password_sms(body), "user/password/sms", false);
                break;
            case R.id.btn_login:
                if (TextUtils.isEmpty(edt_code_1.getText().toString())) {
                    ToastUtil.showLong("请输入新密码");
                    return;
                }
                // The submit needs both the new password and the code before any request is built.
                if (TextUtils.isEmpty(edt_code_2.getText().toString())) {
                    ToastUtil.showLong("请输入验证码");
                    return;
                }
                HashMap<String, Object> value1 = new HashMap<>();
                value1.put("password", edt_code_1.getText().toString());
                value1.put("sms", edt_code_2.getText().toString());
                value1.put("mobile", mobile());
                HashMap<String, Object> params1 = new HashMap<>();
                params1.put("input", value1);
                params1.put("appid", "");
                params1.put("version", 1);
                params1.put("sessionid", "");
                params1.put("authtoken", ShareUtil.getPreferStr("authtoken"));
                String postJson1 = ShareUtil.gson.toJson(params1);
                RequestBody body1 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postJson1);
                // This suffix has a leading space and must match the case label in update
                // character for character, or the success branch never runs.
                sendData(apiWrapper.user_password(body1), " user/password");
                break;
        }
    }

    /**
     * The account's phone: the number typed on the login screen ("forgot password", logged out),
     * else the logged-in user's.
     */
    private String mobile() {
        String mobile = getIntent().getStringExtra("mobile");
        // An intent extra named mobile wins even when it is empty; only a missing extra falls back
        // to the stored new_phone preference.
        return mobile != null ? mobile : ShareUtil.getPreferStr("new_phone");
    }

    @Override
    protected void update(Object response, String serverUrlSuffix) {
        switch (serverUrlSuffix) {
            case "user/password/sms"://验证码获取成功
                ToastUtil.showShort("验证码获取成功");
                // From the next tick on, the running countdown writes its seconds into get_code;
                // before this it leaves the label as it was.
                passwordLimit = true;
                break;
            case " user/password"://密码修改成功
                // Clears the stored phone, token and login flag and empties the cart singleton,
                // then closes the managed activities and opens the login screen with main set to
                // 1.
                ShareUtil.setPreferStr("new_phone", "");
                ShareUtil.setPreferStr("authtoken", "");
                ShareUtil.setPreferBoolfalse("login_new");
                CartInstanceSecond.getCartInstanceSecond().setCartsTest(null);
                AppManager.getAppManager().finishAllActivity();
                Intent intent = new Intent(this, LoginActivityNew.class);
                intent.putExtra("main", "1");
                startActivity(intent);
                break;
        }
    }

    /**
     * Runs a 60-second countdown on a background thread, one tick per second, posting each tick to
     * the UI thread. Example: the first tick lowers 60 to 59 and, if the sms request has
     * succeeded, shows 59 seconds; the sixtieth tick reaches 0 and sets the cancel flag, and its
     * UI runnable restores the label, re-enables get_code and clears sendingMsg.
     */
    private void updatePasswordText() {
        get_code.setEnabled(false);
        passwordLimit = false;
        // Captured before the thread starts; a later call raises the static counter and this
        // thread returns at its next wake-up without touching any view.
        final int run = ++passwordLimitRun;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Reset inside the new thread, so the static values change only once that thread
                // runs.
                passwordLimitTime = 60;
                passwordLimitCanceled = false;
                while (!passwordLimitCanceled) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        // An interrupt still lets this tick's UI update run, and that update then
                        // re-enables the button.
                        passwordLimitCanceled = true;
                        e.printStackTrace();
                    }
                    if (run != passwordLimitRun) {
                        return;
                    }
                    passwordLimitTime--;
                    if (passwordLimitTime == 0) {
                        passwordLimitCanceled = true;
                    }

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // Reads the static fields when the runnable runs on the UI thread, not
                            // when the tick that posted it ran.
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
        }).start();
    }
}
