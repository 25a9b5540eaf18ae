/*
 * Lets the user bind a mobile number to the account whose id arrives in the "userId" extra. Server
 * replies come back through update, which switches on the same url string each sendData or
 * sendDataNew call passes. Typing an 11-digit number triggers a check whose status feeds
 * checkMobile. Asking for a code first fetches an image captcha shown in commonDialog; confirming
 * it requests the SMS code, and a status of 0 starts a 60-second countdown driven by handler. The
 * login button posts the bind request, and its reply decides whether to open registration, go to
 * MainActivity or return the number to the caller. The captcha error callback sits in a static
 * slot on BaseResponse, so it is registered in initView and removed in onDestroy.
 */
package com.norretix.shyc.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.norretix.shyc.util.ShareUtil;
import com.norretix.shyc.util.ToastUtil;
import com.norretix.shyc.util.http.BaseResponse;
import com.norretix.shyc.widgets.MyEditText;

import org.greenrobot.eventbus.EventBus;

public class BindMobileActivity extends BaseActivity {

    @BindView(R.id.base_iv_back)
    ImageView base_iv_back;
    @BindView(R.id.base_tv_toolbar_title)
    TextView base_tv_toolbar_title;
    @BindView(R.id.base_tv_toolbar_right)
    TextView base_tv_toolbar_right;
    @BindView(R.id.et_phone_number)
    MyEditText etPhoneNumber;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.get_password)
    TextView getPassword;
    @BindView(R.id.re_get_password_green)
    TextView reGetPasswordGreen;
    @BindView(R.id.re_get_password_gray)
    TextView reGetPasswordGray;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.img_phone)
    ImageView imgPhone;
    @BindView(R.id.img_code)
    ImageView imgCode;
    @BindView(R.id.tv_userProtocol)
    TextView tv_userProtocol;
    @BindView(R.id.tv_secret)
    TextView tv_secret;


    /**
     * Seconds left before a new SMS code may be requested; reset to 60 on each successful send and
     * lowered by one on every handler tick.
     */
    private int mSeconds = 60;
    /**
     * Message text from the last CheckResult passed to checkMobile.
     */
    private String msg = "";
    private String userId ="";
    /** This screen's captcha callback, kept so onDestroy clears only its own. */
    private BaseResponse.ErrCodeCaptcha errCodeCaptcha;

    /**
     * Request code used by jumpToBindMobileActivity; the caller gets RESULT_OK with a "mobile"
     * extra only from the last branch of the bind reply.
     */
    public static int REQUEST_CODE = 100;


    public static void jumpToBindMobileActivity(Activity context,String userId) {
        Intent intent = new Intent(context, BindMobileActivity.class);
        intent.putExtra("userId",userId);
        context.startActivityForResult(intent,REQUEST_CODE);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_mobile;
    }

    @Override
    public void initView() {
        // Stays null if the extra is absent, and is passed unchanged to bindMobile.
        userId = getIntent().getStringExtra("userId");
        popView = new UserStatusPopView(this);
        base_tv_toolbar_title.setText("微信绑定手机号");
        base_iv_back.setVisibility(View.VISIBLE);


        initClick();

        // Only code "456" is handled, and only while the captcha dialog is showing; it calls
        // errCaptcha on the dialog's view and ignores every other code.
        errCodeCaptcha = new BaseResponse.ErrCodeCaptcha() {
            @Override
            public void errCode(String code, String message) {
                if (code.equals("456")) {
                    if (commonDialog != null && commonDialog.getDialog().isShowing())
                        ((VerificationDialogViewNew)commonDialog.getCustomView()).errCaptcha();
                }
            }
        };
        // The slot is shared: this replaces whatever callback another screen had registered.
        BaseResponse.setErrCodeCaptcha(errCodeCaptcha);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void update(Object data, String url) {
       switch (url){
           case "user/v1/AjaxSendCaptcha":
               // The dialog is closed and cleared before the status is read, so a failed send also
               // closes it.
               if (commonDialog != null) {
                   commonDialog.dismiss();
                   commonDialog = null;
               }

               // The JSON round trip turns whatever object the reply holds into a CheckResult.
               CheckResult result = JSON.parseObject(JSON.toJSONString(data), CheckResult.class);

               // A nonzero status goes to checkMobile to show the notice. A status of 0 shows the
               // gray "已发送(60s)" label, and the first tick 1000 ms later shows 59.
               if (result.getStatus() != 0) {
                   checkMobile(result);
                } else {
                    mSeconds = 60;
                   reGetPasswordGray.setVisibility(View.VISIBLE);
                   reGetPasswordGray.setText("已发送(60s)");
                   reGetPasswordGreen.setVisibility(View.GONE);
                   getPassword.setVisibility(View.GONE);
                   // 11 is the only message code the handler acts on; onDestroy removes it.
                   handler.sendEmptyMessageDelayed(11, 1000);

                }
                break;

           case "user/bindUserMobile" :
               // Unlike the other cases, the reply is cast directly and assumed to already be a
               // UserLoginBean.
               UserLoginBean bean = (UserLoginBean) data;
               ShareUtil.saveUserPhone(etPhoneNumber.getText().toString());
               // need_register equal to 1 opens registration. Otherwise user_check_status 0 logs
               // in here, and any other value returns the number to the caller.
               if (bean.getNeed_register() == 1){
                   FillInUserInfoActivity.jumpToFillInUserInfoActivity(this, bean.getId(),bean.getMobile());
                   finish();
               }else if (bean.getUser_check_status()==0){

                   EventBus.getDefault().post(new LoginSuccessEvent());

                   ShareUtil.setPreferStr("register_phone", bean.getId());
                   ShareUtil.saveUserLoginBean(bean);
                   Constant.USER_ID = bean.getId();

                   EventBus.getDefault().post(new UserInfo(bean.getMobile()));
                   EventBus.getDefault().post(new AllOrderEvent("update"));

                   // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing MainActivity
                   // in the task, this one included, and "index" "0" is passed to it.
                   Intent intent = new Intent(this, MainActivity.class);
                   intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                   intent.putExtra("index", "0");
                   startActivity(intent);

               }else {
                   Intent intent = new Intent();
                   intent.putExtra("mobile",etPhoneNumber.getText().toString());
                   setResult(RESULT_OK,intent);
                   finish();
               }
               break;
           case "user/checkMobileIsBindWx" :
               CheckResult checkResult = JSON.parseObject(JSON.toJSONString(data), CheckResult.class);
               checkMobile(checkResult);
               break;
           // The first captcha reply builds the dialog. Later ones, such as a refresh from
           // resetOnClick, only swap the image, because commonDialog is still set.
           case "front/captcha/register" :
               String content = JSON.toJSONString(data);
               if (commonDialog != null) {
                   ((VerificationDialogViewNew)commonDialog.getCustomView()).updateImg(content);
               }else {
                   commonDialog = CommonDialog.create(getSupportFragmentManager())
                           .setMyCustomStyle(R.style.CommonDialog)
                           .setCustomView(new VerificationDialogViewNew(this).setContent(content))
                           .setViewListener(new CommonDialog.ViewListener() {
                               @Override
                               public void bindView(View v, CommonDialog dialog) {
                                   ((VerificationDialogViewNew)v).setDialogOnClickListener(new VerificationDialogViewNew.DialogOnClickListener() {
                                       @Override
                                       public void cancelOnClick() {
                                           // The null check is needed because the AjaxSendCaptcha
                                           // reply may already have dismissed and cleared the
                                           // dialog.
                                           if (commonDialog != null) {
                                               commonDialog.dismiss();
                                               commonDialog = null;
                                           }
                                       }

                                       @Override
                                       public void confirmOnclick(String code) {
                                           // Sends the current phone text with the typed captcha;
                                           // the reply is handled in the AjaxSendCaptcha case.
                                           sendData(apiWrapper.userGetCode(etPhoneNumber.getText().toString(), code), "user/v1/AjaxSendCaptcha");
                                       }

                                       @Override
                                       public void resetOnClick() {
                                           sendData(apiWrapper.getUserLoginByFrontCaptcha(etPhoneNumber.getText().toString()), "front/captcha/register");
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
       }
    }

    UserStatusPopView popView;
    CheckResult result;
    /**
     * A null result is ignored. Otherwise any open notice is closed, the result is stored, and
     * statuses 1, 2 and 3 show a notice anchored to btn_login with the service number. Any other
     * status shows nothing.
     */
    public void checkMobile(CheckResult result){
        if (result == null){
            return;
        }
        popView.disMiss();
        msg=result.getMessage();
        this.result = result;

        switch (result.getStatus()){
            case 1:
            case 2:
            case 3:
                popView.showCartHint(R.id.btn_login,msg,result.getStatus(),result.getService_mobile());
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.base_iv_back,R.id.btn_login,R.id.get_password,R.id.re_get_password_green,R.id.tv_userProtocol,R.id.tv_secret})
    public void click(View v){
        switch (v.getId()){
            case R.id.base_iv_back:
                finish();
                break;
            case R.id.btn_login:
                // checkData only rejects blank fields, so a number that is not 11 digits long can
                // still be sent here.
                if (checkData()){
                    sendData(apiWrapper.bindMobile(userId,etPhoneNumber.getText().toString(), etCode.getText().toString()),"user/bindUserMobile");
                }
                break;
            case R.id.get_password:
            case R.id.re_get_password_green:
                // The length must be exactly 11: a 10-digit entry shows the toast and sends
                // nothing.
                if (etPhoneNumber.getText().toString().length() != 11){
                    ToastUtil.showShort("亲，您的手机号码好像不对哦");
                }else {
                    sendData(apiWrapper.getUserLoginByFrontCaptcha(etPhoneNumber.getText().toString()), "front/captcha/register");
                }
                break;
            case R.id.tv_userProtocol:
                UserProtocolActivity.jumpToUserProtocolActivity(this, 0);
                break;
            case R.id.tv_secret:
                UserProtocolActivity.jumpToUserProtocolActivity(this, 1);
                break;
        }
    }

    /**
     * Checks the phone first and then the code, showing one toast for the first blank field and
     * returning false.
     */
    private boolean checkData() {

       if (CommonUtil.isBlank(etPhoneNumber.getText().toString())){
           ToastUtil.showShort("手机号不能为空");
           return false;
       }

       if (CommonUtil.isBlank(etCode.getText().toString())){
           ToastUtil.showShort("验证码不能为空");
           return false;
       }

        return true;
    }

    private void initClick() {
        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // This runs on every edit, so the check is sent again each time the text is 11
                // characters long, for example after one digit of a full number is replaced.
                if (s.length() == 11) {
                    sendDataNew(apiWrapper.checkMobileIsBindWX(s.toString()), "user/checkMobileIsBindWx", true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The phone icon turns red while the field holds any text and goes back to the
                // plain icon when it is empty.
                if (s.toString() != null && !"".equals(s.toString()))
                    imgPhone.setImageResource(R.mipmap.phone_red);
                else {
                    imgPhone.setImageResource(R.mipmap.phone);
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
                // Same rule for the code field and its icon.
                if (s.toString() != null && !"".equals(s.toString()))
                    imgCode.setImageResource(R.mipmap.code_red);
                else {
                    imgCode.setImageResource(R.mipmap.img_code);
                }
            }
        });
    }


    private CommonDialog commonDialog;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so ticks
     * run on that thread.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // The counter drops before the what check, so any message lowers it; only 11 is ever
            // sent.
            mSeconds--;
            if (msg.what == 11) {
                reGetPasswordGray.setText(String.format(getResources().getString(R.string.resend), mSeconds));
                // At 0 the gray countdown label is replaced by the green resend button, which
                // calls click again.
                if (mSeconds == 0) {
                    reGetPasswordGray.setVisibility(View.GONE);
                    reGetPasswordGreen.setVisibility(View.VISIBLE);
                }

                // Each tick schedules the next, so the chain ends by itself after 60 ticks, about
                // 60 seconds.
                if (mSeconds > 0)
                    handler.sendEmptyMessageDelayed(11, 1000);
            }

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending ticks are dropped so they cannot update views after the activity is gone.
        handler.removeMessages(11);

        if (popView != null){
            popView.disMiss();
        }
        // Only if it is still ours: a screen started after this one may have put its own.
        if (BaseResponse.errCodeCaptcha == errCodeCaptcha) {
            BaseResponse.setErrCodeCaptcha(null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Closes the notice, then continues with the default handling, which still acts on the
        // key.
        if (keyCode == KeyEvent.KEYCODE_BACK && popView != null){
            popView.disMiss();
        }
        return super.onKeyDown(keyCode, event);
    }
}
