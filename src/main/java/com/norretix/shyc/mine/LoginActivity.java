/*
 * Runs the login screen, where a user signs in with a phone number and an SMS code, or through
 * WeChat. Tapping "get code" asks the server for an image captcha and shows it in a
 * VerificationDialogViewNew. Confirming the captcha requests the SMS code and starts a 60-second
 * countdown driven by the handler. Every server reply comes back into update, keyed by the request
 * tag, and leads to one of four places: the fill-in-info screen, the bind-mobile screen, a status
 * popup through checkMobile, or a finished login. A WeChat login leaves through the WeChat SDK and
 * returns as a WX_LOGIN broadcast, whose code is then sent to the server.
 */
package com.norretix.shyc.mine;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.norretix.shyc.bean.eventbus.UserInfo;
import com.norretix.shyc.bean.mine.CheckResult;
import com.norretix.shyc.bean.mine.UserLoginBean;
import com.norretix.shyc.bean.order.AllOrderEvent;
import com.norretix.shyc.new_version.dialog.VerificationDialogViewNew;
import com.norretix.shyc.new_version.dialog.base.CommonDialog;
import com.norretix.shyc.pop.UserStatusPopView;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.Constant;
import com.norretix.shyc.util.DoubleClickExitHelper;
import com.norretix.shyc.util.ShareUtil;
import com.norretix.shyc.util.ToastUtil;
import com.norretix.shyc.util.http.BaseResponse;
import com.norretix.shyc.widgets.MyEditText;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.et_phone_number)
    MyEditText etPhoneNumber;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_secret)
    TextView tv_secret;
    @BindView(R.id.tv_userProtocol)
    TextView tv_userProtocol;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.cb)
    CheckBox checkBox;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.get_password)
    TextView getPassword;
    @BindView(R.id.re_get_password_gray)
    TextView reGetPasswordGray;
    @BindView(R.id.re_get_password_green)
    TextView reGetPasswordGreen;
    @BindView(R.id.img_wechat_login)
    ImageView imgWechatLogin;
    @BindView(R.id.img_phone)
    ImageView imgPhone;
    @BindView(R.id.img_code)
    ImageView imgCode;

    /**
     * Holds the message from the last result passed to checkMobile, and the status popup shows
     * that text.
     */
    private String msg = "";
    private String flag;
    /**
     * Non-null only while the captcha dialog exists. The cancel button and the send-code reply set
     * it back to null, so the next captcha reply builds a new dialog instead of refreshing the
     * image in an old one.
     */
    private CommonDialog commonDialog;
    /** This screen's captcha callback, kept so onDestroy clears only its own. */
    private BaseResponse.ErrCodeCaptcha errCodeCaptcha;
    /**
     * Registered in initView and unregistered in onDestroy, so it only receives broadcasts while
     * this screen is alive.
     */
    private WXLoginReceiver wxLoginReceiver;
    /**
     * Seconds left before a new code can be requested. The send-code reply resets it to 60, and
     * each handler message takes one off.
     */
    private int mSeconds = 60;
    /**
     * Shows the account-status hint, anchored at the login button, for checkMobile.
     */
    UserStatusPopView popView;
    private DoubleClickExitHelper clickExitHelper;

    /**
     * Handles every bound click in one place. Each server request passes a tag, and update uses
     * that same tag to pick how to handle the reply.
     */
    @OnClick({R.id.btn_login, R.id.re_get_password_green, R.id.layout, R.id.tv_secret, R.id.img_wechat_login, R.id.get_password, R.id.tv_userProtocol})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Login is sent only when checkData passes, and the reply is handled under
                // "User/loginWithMsgCode" in update.
                if (checkData())
                    sendData(apiWrapper.userLoginByMsgCode(etPhoneNumber.getText().toString(), etCode.getText().toString()), "User/loginWithMsgCode");
                break;
            case R.id.get_password:
            case R.id.re_get_password_green:
                // Only the length is checked here, so any 11-character input passes. This request
                // fetches an image captcha, and the SMS itself is sent only after that captcha is
                // confirmed in the dialog.
                if (etPhoneNumber.getText().toString().length() != 11) {
                    ToastUtil.showShort("亲，您的手机号码好像不对哦");
                    return;
                }
                sendData(apiWrapper.getUserLoginByFrontCaptcha(etPhoneNumber.getText().toString()),
                        "front/captcha/register");
                break;
            case R.id.layout:
                // Tapping the agreement row flips the checkbox, so the user does not have to hit
                // the small box itself.
                if(checkBox.isChecked()==true){
                    checkBox.setChecked(false);
                } else{
                    checkBox.setChecked(true);
                }
                break;
            case R.id.tv_secret:
                CommonWebViewActivity.actionStart(this, "平台隐私政策", "http://h5.shop.example/terms/PrivacyPolicy");
                break;
            case R.id.tv_userProtocol:
                CommonWebViewActivity.actionStart(this, "用户协议", "https://h5.shop.example/terms/TermsOfUse");
                break;
            case R.id.img_wechat_login:
                // WeChat answers through wxapi.WXEntryActivity, which sends the WX_LOGIN broadcast.
                IWXAPI wxApi = WXAPIFactory.createWXAPI(this, Constant.WX_APP_ID, false);
                // The app id is registered before any other SDK call, and the installed check
                // below runs after it.
                wxApi.registerApp(Constant.WX_APP_ID);
                if (!wxApi.isWXAppInstalled()) {
                    ToastUtil.showShort("请先安装微信");
                    return;
                }
                SendAuth.Req req = new SendAuth.Req();
                // These are the standard OAuth scope and state fields of a WeChat auth request.
                // The state value is sent back with the reply.
                req.scope = "snsapi_userinfo";
                req.state = "shyc_wx_login";
                // No result is read here: the authorization code arrives later through
                // WXLoginReceiver.
                wxApi.sendReq(req);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows its own toast. For
     * example, a 10-digit number with the code filled in and the box ticked fails on the second
     * check, so no request is sent.
     */
    private boolean checkData() {
        if (CommonUtil.isBlank(etPhoneNumber.getText().toString())) {
            ToastUtil.showShort("手机号不能为空");
            return false;
        } else if (etPhoneNumber.getText().toString().length() != 11) {
            ToastUtil.showShort("手机号码不正确");
            return false;
        } else if (CommonUtil.isBlank(etCode.getText().toString())) {
            ToastUtil.showShort("验证码不能为空");
            return false;
        } else if (!checkBox.isChecked()) {
            ToastUtil.showShort("请先勾选下方登录相关服务选项");
            return false;
        }
        return true;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Called by the base class to set up the screen. popView is built before the receiver and the
     * watchers, so any reply that reaches checkMobile finds it ready.
     */
    @Override
    public void initView() {
        clickExitHelper = new DoubleClickExitHelper(this);
        getIntentData();
        popView = new UserStatusPopView(this);
        wxLoginReceiver = new WXLoginReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.norretix.shyc.WX_LOGIN");
        // From API 33 the export flag can be passed. RECEIVER_NOT_EXPORTED delivers only
        // broadcasts sent from inside this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(wxLoginReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(wxLoginReceiver, intentFilter);
        }
        initClick();
        // initClick has already attached the watcher, so filling in a stored 11-digit number here
        // also starts an immediate validateMobile check. The cursor is then moved to the end of
        // the number.
        String mobile = ShareUtil.getUserPhone();
        if (TextUtils.isEmpty(etPhoneNumber.getText().toString())) {
            etPhoneNumber.setText(mobile);
            etPhoneNumber.setSelection(etPhoneNumber.getText().length());
        }

    }

    /**
     * Attaches text watchers that swap the field icons and check the number, and puts this
     * screen's captcha error callback into BaseResponse.
     */
    private void initClick() {
        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires each time the text becomes exactly 11 characters long. Typing the 11th
                // digit sends one check, and deleting a digit and typing it again sends another.
                // The reply comes back under "user/validateMobile".
                if (s.length() == 11) {
                    sendDataNew(apiWrapper.checkMobile(s.toString()),
                            "user/validateMobile",
                            true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The phone icon switches to its red form as soon as the field has any text, and
                // back to the plain form when the field is empty.
                if (s.toString() == null || "".equals(s.toString())) {
                    imgPhone.setImageResource(R.mipmap.phone);
                } else {
                    imgPhone.setImageResource(R.mipmap.phone_red);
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
                // This does the same icon swap for the code field.
                if (s.toString() == null || "".equals(s.toString())) {
                    imgCode.setImageResource(R.mipmap.img_code);
                } else {
                    imgCode.setImageResource(R.mipmap.code_red);
                }
            }
        });
        // The callback reacts only to error code "456", and only while the captcha dialog is on
        // screen. In that case it tells the dialog to show its captcha error. Any other code is
        // ignored.
        errCodeCaptcha = new BaseResponse.ErrCodeCaptcha() {
            @Override
            public void errCode(String error_code, String error_message) {
                if (error_code.equals("456")) {
                    if (commonDialog != null) {
                        if (commonDialog.getDialog().isShowing()) {
                            VerificationDialogViewNew dialog = (VerificationDialogViewNew) commonDialog.getCustomView();
                            dialog.errCaptcha();
                        }
                    }
                }
            }
        };
        // BaseResponse keeps a single callback in a static field, so registering here replaces
        // whatever another screen set before.
        BaseResponse.setErrCodeCaptcha(errCodeCaptcha);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    private void getIntentData() {
        // Reads the "orderFragment" extra from the launching intent.
        flag = getIntent().getStringExtra("orderFragment");
    }

    /**
     * Receives each successful reply, together with the tag that was passed to sendData or
     * sendDataNew.
     */
    @Override
    protected void update(Object o, String tag) {
        switch (tag) {
            case "User/loginWithMsgCode":
                UserLoginBean loginBean = (UserLoginBean) o;
                // The phone number is saved before any branch is taken, so the field is prefilled
                // next time even when registration is still needed.
                ShareUtil.saveUserPhone(loginBean.getMobile());
                // There are three outcomes: need_register of 1 opens the fill-in-info screen;
                // otherwise a nonzero check status goes to the popup; otherwise the login is
                // completed.
                if (loginBean.getNeed_register() == 1) {
                    FillInUserInfoActivity.jumpToFillInUserInfoActivity(this, loginBean.getId(), loginBean.getMobile());
                } else {
                    if (loginBean.getUser_check_status() != 0) {
                        CheckResult checkResult = new CheckResult();
                        checkResult.setStatus(loginBean.getUser_check_status());
                        checkResult.setMessage(loginBean.getUser_check_msg());
                        checkResult.setService_mobile(loginBean.getService_mobile());
                        checkMobile(checkResult);
                    } else {
                        // The session is stored in preferences and in the static Constant.USER_ID.
                        // The three events that follow let other screens update for the new user.
                        ShareUtil.setPreferStr("register_phone", loginBean.getId());
                        ShareUtil.saveUserLoginBean(loginBean);
                        Constant.USER_ID = loginBean.getId();
                        EventBus.getDefault().post(new UserInfo(loginBean.getMobile()));
                        //登录成功后初始化全部订单
                        EventBus.getDefault().post(new AllOrderEvent("update"));
                        EventBus.getDefault().post(new LoginSuccessEvent());
                        // When the "main" extra is present, MainActivity is restarted with
                        // CLEAR_TOP and the requested tab index, which defaults to "0". Without
                        // it, this screen simply closes.
                        if (getIntent().hasExtra("main")) {
                            String index = "0";
                            if (getIntent().hasExtra("index")) {
                                index = getIntent().getStringExtra("index");
                            }
                            Intent intent = new Intent(this, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("type_address", "shanghai");
                            intent.putExtra("index", index);
                            startActivity(intent);
                        } else {
                            finish();
                        }
                    }
                }
                break;
            case "front/captcha/register":
                // The reply object is turned back into a JSON string, and the dialog reads the
                // captcha from that text.
                String content = JSON.toJSONString(o);

                // If a dialog is already open, for example after the refresh button, only its
                // image is replaced. No second dialog is stacked on top.
                if (commonDialog != null) {
                    VerificationDialogViewNew dialog = (VerificationDialogViewNew) commonDialog.getCustomView();
                    dialog.updateImg(content);
                } else {
                    commonDialog = CommonDialog.create(getSupportFragmentManager())
                            .setMyCustomStyle(R.style.CommonDialog)
                            .setCustomView(new VerificationDialogViewNew(this)
                                    .setContent(content))
                            .setViewListener(new CommonDialog.ViewListener() {
                                @Override
                                public void bindView(View view, final CommonDialog customDialog) {
                                    VerificationDialogViewNew commit_pv_dialog = (VerificationDialogViewNew) view;
                                    commit_pv_dialog.setDialogOnClickListener(new VerificationDialogViewNew.DialogOnClickListener() {
                                        @Override
                                        public void cancelOnClick() {
                                            // Clearing the field as well as dismissing makes sure
                                            // the next captcha reply builds a fresh dialog.
                                            if (commonDialog != null) {
                                                commonDialog.dismiss();
                                                commonDialog = null;
                                            }
                                        }

                                        @Override
                                        public void confirmOnclick(String code) {
                                            // Sends the typed captcha together with the current
                                            // phone field. The reply is handled under
                                            // "user/v1/AjaxSendCaptcha".
                                            sendData(apiWrapper.userGetCode(etPhoneNumber.getText().toString(), code), "user/v1/AjaxSendCaptcha");
                                        }

                                        @Override
                                        public void resetOnClick() {
                                            // Asks for a new captcha. Because commonDialog is
                                            // still set, the reply only refreshes the image.
                                            sendData(apiWrapper.getUserLoginByFrontCaptcha(etPhoneNumber.getText().toString()),
                                                    "front/captcha/register");
                                        }
                                    });
                                }
                            })
                            .setCancelOutside(false)
                            .setDimAmount(0.2f)
                            .setGravity(Gravity.CENTER)
                            .show();
                }
                break;
            case "user/validateMobile":
                checkMobile(JSON.parseObject(JSON.toJSONString(o), CheckResult.class));
                break;
            case "user/v1/AjaxSendCaptcha":
                // The dialog closes whatever the result, so a failing status shows the popup with
                // no dialog behind it.
                if (commonDialog != null) {
                    commonDialog.dismiss();
                    commonDialog = null;
                }
                CheckResult checkResults = JSON.parseObject(JSON.toJSONString(o), CheckResult.class);
                if (checkResults.getStatus() != 0) {
                    checkMobile(checkResults);
                } else {
                    // Starts the countdown: the gray label shows the sent state with 60s, both
                    // request buttons are hidden, and the first tick comes after one second.
                    mSeconds = 60;
                    reGetPasswordGray.setVisibility(View.VISIBLE);
                    reGetPasswordGray.setText("已发送(" + mSeconds + "s" + ")");
                    reGetPasswordGreen.setVisibility(View.GONE);
                    getPassword.setVisibility(View.GONE);
                    handler.sendEmptyMessageDelayed(11, 1000);
                }
                break;
            //登录成功信息回调
            case "user/wxAuthLogin":
                // Handles the WeChat login reply. It works like the SMS login branch, except it
                // first checks need_bind_mobile. Binding opens BindMobileActivity, whose result
                // comes back in onActivityResult.
                UserLoginBean data1 = (UserLoginBean) o;
                ShareUtil.saveUserPhone(data1.getMobile());
                if (data1.getNeed_bind_mobile() == 1) {
                    //需要绑定手机号
                    BindMobileActivity.jumpToBindMobileActivity(this, data1.getId());
                } else {
                    //不需要绑定手机号
                    if (data1.getNeed_register() == 1) {
                        //不存在用户信息
                        FillInUserInfoActivity.jumpToFillInUserInfoActivity(this, data1.getId(), data1.getMobile());

                    } else {
                        if (data1.getUser_check_status() != 0) {
                            CheckResult checkResult = new CheckResult();
                            checkResult.setStatus(data1.getUser_check_status());
                            checkResult.setMessage(data1.getUser_check_msg());
                            checkResult.setService_mobile(data1.getService_mobile());
                            checkMobile(checkResult);
                        } else {
                            ShareUtil.setPreferStr("register_phone", data1.getId());
                            ShareUtil.saveUserLoginBean(data1);
                            Constant.USER_ID = data1.getId();
                            EventBus.getDefault().post(new UserInfo(data1.getMobile()));
                            //登录成功后初始化全部订单
                            EventBus.getDefault().post(new AllOrderEvent("update"));
                            EventBus.getDefault().post(new LoginSuccessEvent());
                            if (getIntent().hasExtra("main")) {
                                String index = "0";
                                if (getIntent().hasExtra("index")) {
                                    index = getIntent().getStringExtra("index");
                                }
                                Intent intent = new Intent(this, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("index", index);
                                intent.putExtra("type_address", "shanghai");
                                startActivity(intent);
                            } else {
                                finish();
                            }
                        }
                    }
                }
                break;
            case "userv103_v2/getCartListAndLose":
                // This tag is accepted but nothing is done with it.
                break;
        }
    }

    /**
     * Any popup already open is dismissed first, so only the newest result is shown. Only statuses
     * 2 and 3 bring up the hint, passing the message and service number; any other status only
     * updates msg.
     */
    public void checkMobile(CheckResult result) {
        popView.disMiss();
        msg = result.getMessage();
        switch (result.getStatus()) {
            case 2:
            case 3:
                popView.showCartHint(R.id.btn_login, msg, result.getStatus(), result.getService_mobile());
                break;
            default:
                break;
        }
    }

    /**
     * Each tick first decrements mSeconds, then updates the label and schedules the next tick.
     * Starting from 60, the first tick shows 59 and the sixtieth reaches 0. At 0 it hides the gray
     * label, shows the green resend button, and schedules nothing more.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mSeconds--;
            if (msg.what == 11) {
                reGetPasswordGray.setText(String.format(getResources().getString(R.string.resend), mSeconds));
                if (mSeconds == 0) {
                    reGetPasswordGray.setVisibility(View.GONE);
                    reGetPasswordGreen.setVisibility(View.VISIBLE);
                }
                if (mSeconds > 0) {
                    this.sendEmptyMessageDelayed(11, 1000);
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending ticks are removed so a queued message cannot update the views after the screen
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
        if (popView != null) {
            popView.disMiss();
        }
        unregisterReceiver(wxLoginReceiver);
        // Only if it is still ours: a screen started after this one may have put its own.
        if (BaseResponse.errCodeCaptcha == errCodeCaptcha) {
            BaseResponse.setErrCodeCaptcha(null);
        }
    }

    /**
     * Back is handled here only when the user is not logged in. With the "main" extra it restarts
     * MainActivity on the requested tab before finishing; without it, it just finishes. In every
     * case the key is also passed on to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (popView != null) {
                popView.disMiss();
            }
            if (!CommonUtil.checkLogin()) {
                if (getIntent().hasExtra("main")) {
                    String index = "0";
                    if (getIntent().hasExtra("index")) {
                        index = getIntent().getStringExtra("index");
                    }
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("index", index);
                    intent.putExtra("type_address", "shanghai");
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // BindMobileActivity returns the bound number. Setting it here fires the phone watcher, so
        // an 11-digit number is validated again.
        if (requestCode == BindMobileActivity.REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String mobile = data.getStringExtra("mobile");
                etPhoneNumber.setText(mobile);
            }
        }

    }

    /**
     * Receives the authorization code that WXEntryActivity broadcasts after the user approves the
     * WeChat login.
     */
    class WXLoginReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String code = intent.getStringExtra("code");
            // Only a fixed text is logged, never the code value.
            Log.i("--CODE->", "code received");
            // Exchanges the code with the server. The reply returns to update under
            // "user/wxAuthLogin".
            sendDataNew(apiWrapper.userLoginByWeChat(code), "user/wxAuthLogin", true);
        }
    }

}
