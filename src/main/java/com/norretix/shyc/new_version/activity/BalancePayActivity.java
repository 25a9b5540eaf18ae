/*
 * Pays one order either from the account balance or on a billing-period account, chosen by the
 * "type" extra; the amount and order id also come from extras. Every server reply arrives in
 * update, keyed by the api tag string sent with the request, so these tags drive the flow. Balance
 * payment goes from an image captcha to an SMS code and then to the balance pay call.
 * Billing-period payment calls its endpoint straight from the button. The two captcha dialogs live
 * in fields that are nulled on dismiss, so the next reply rebuilds them.
 */
package com.norretix.shyc.new_version.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.norretix.shyc.R;
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.bean.mine.UserInfoBean;
import com.norretix.shyc.cart.CashierActivity;
import com.norretix.shyc.new_version.dialog.VerificationDialogView;
import com.norretix.shyc.new_version.dialog.VerificationDialogViewNew;
import com.norretix.shyc.new_version.dialog.base.CommonDialog;
import com.norretix.shyc.order.OrderDetailsActivity;
import com.norretix.shyc.util.AppManager;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.Md5Security;
import com.norretix.shyc.util.ShareUtil;
import com.norretix.shyc.util.ToastUtil;
import com.norretix.shyc.util.http.BaseResponse;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BalancePayActivity extends BaseActivity {

    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.btn)
    TextView btn;

    private String imgCode = "";
    //短信验证码弹窗
    private CommonDialog commonDialog;
    //图形验证码弹窗
    private CommonDialog commonDialogTwo;

    /**
     * Raw amount string from the extras; Double.valueOf parses it each time it is shown, compared
     * or sent.
     */
    private String money;
    private String order_id;
    /**
     * Expected to be "balance" or "billperiod"; any other value leaves the pay button with no text
     * update and no action.
     */
    private String type = "";
    /**
     * Filled by the "user/get" reply and null until then; the top-up branch of the pay button
     * checks for that.
     */
    private UserInfoBean userInfoBean;
    /** This screen's captcha callback, kept so onDestroy clears only its own. */
    private BaseResponse.ErrCodeCaptcha errCodeCaptcha;

    @Override
    public int getLayoutId() {
        return R.layout.activity_balance_pay;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        initToolbar(R.id.toolbar, true);
        TextView center_title = (TextView) getToolbar().findViewById(R.id.center_title);
        center_title.setText("支付");

        money = getIntent().getStringExtra("money");
        order_id = getIntent().getStringExtra("order_id");
        type = getIntent().getStringExtra("type");
        // Only "billperiod" gets its own label; every other type, "balance" included, is labelled
        // as balance payment.
        if (type.equals("billperiod")) {
            tv.setText("账期记账");
        } else {
            tv.setText("余额支付");
        }
        // A missing or non-numeric money extra makes Double.valueOf throw here, which ends
        // start-up.
        tv1.setText("￥" + CommonUtil.getDoubleStr(Double.valueOf(money)));

        Map<String, Object> map = new HashMap<>();
        String s = ShareUtil.gson.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        // The empty JSON object body asks for the current user. The reply, tagged "user/get", sets
        // the balance line and the pay button text in update.
        sendDataNew(apiWrapper.getUserInfo(requestBody), "user/get", false);

        /**
         * 错误回调
         */
        errCodeCaptcha = new BaseResponse.ErrCodeCaptcha() {
            @Override
            public void errCode(String errCode, String errMsg) {
                //图形验证码错误
                if (errCode.equals("456")) {
                    // Error 456 is forwarded only while the image-captcha dialog exists and is
                    // showing; errCaptcha is called on that dialog's view.
                    if (commonDialogTwo != null && commonDialogTwo.getDialog().isShowing()) {
                        CommonDialog tempCommonDialog = commonDialogTwo;
                        ((VerificationDialogViewNew) tempCommonDialog.getCustomView()).errCaptcha();
                    }
                }
            }
        };
        // The setter stores the callback statically in BaseResponse, so the last screen to
        // register receives captcha errors from any request; the field copy lets onDestroy check
        // that it is still this one.
        BaseResponse.setErrCodeCaptcha(errCodeCaptcha);
    }

    @Override
    protected void error(String api) {
        if (api == "order/payOrderBalanceByQRCode" || api == "order/payOrderPeriodByQRCode") {
            /**
             * 支付失败时关闭所有弹窗
             */
            if (commonDialog != null) {
                // A failed pay call closes both captcha dialogs and clears their fields. The next
                // tap on the pay button then starts again from a freshly built image-captcha
                // dialog.
                commonDialog.dismiss();
                commonDialog = null;
            }
            if (commonDialogTwo != null) {
                commonDialogTwo.dismiss();
                commonDialogTwo = null;
            }
            ToastUtil.showShort("支付失败");
        }
    }


    @Override
    protected void update(Object data, String api) {
        switch (api) {
            //个人信息接口
            case "user/get":
                // Turns the generic reply into a UserInfoBean by serialising it to JSON and
                // parsing it back.
                userInfoBean = JSON.parseObject(JSON.toJSONString(data), UserInfoBean.class);
                if (type.equals("balance")) {
                    tv2.setText("￥" + CommonUtil.getDoubleStr(userInfoBean.getBalance()));
                    // Balance and credit together must cover the amount. With money 150, balance
                    // 100 and credit 30, the sum is 130, so the button shows the top-up text; with
                    // money 120 it stays "立即支付". onViewClicked compares against this exact top-up
                    // string, so both copies must match.
                    if (Double.valueOf(money) > Double.valueOf(userInfoBean.getBalance()) + Double.valueOf(userInfoBean.getCredit())) {
                        btnPay.setText("余额不足，前往充值");
                    } else {
                        btnPay.setText("立即支付");
                    }
                } else if (type.equals("billperiod")) {
                    // Billing-period payment needs no balance check, so the button always reads as
                    // pay now.
                    btnPay.setText("立即支付");
                }

                break;

            //餘額、賬期提交短信驗證码
            case "user/v1/AjaxSendCaptcha":
                // A successful SMS send ends the image-captcha step, so that dialog is closed
                // before the SMS dialog appears.
                if (commonDialogTwo != null) {
                    commonDialogTwo.dismiss();
                    commonDialogTwo = null;
                }
                // If the SMS dialog already exists, it is kept and updateTime is called on it
                // instead of building a second one.
                if (commonDialog != null) {
                    ((VerificationDialogView) commonDialog.getCustomView()).updateTime();
                } else {
                    // The stored phone number becomes the SMS dialog's text.
                    String content = ShareUtil.getUserPhone();
                    commonDialog = CommonDialog.create(getSupportFragmentManager())
                            .setMyCustomStyle(R.style.CommonDialog)
                            .setCustomView(new VerificationDialogView(this).setContent(content))
                            .setViewListener(new CommonDialog.ViewListener() {
                                @Override
                                public void bindView(View view, CommonDialog dialog) {
                                    ((VerificationDialogView) view).setDialogOnClickListener(new VerificationDialogView.DialogOnClickListener() {
                                        @Override
                                        public void cancelOnClick() {
                                            // Cancelling abandons the payment and opens the
                                            // order's detail page with back set to "1", then
                                            // closes this screen with a slide-out animation.
                                            if (commonDialog != null) {
                                                commonDialog.dismiss();
                                                commonDialog = null;
                                            }
                                            ToastUtil.showShort("取消支付");
                                            Intent intent = new Intent(BalancePayActivity.this, OrderDetailsActivity.class);
                                            intent.putExtra("order_id", order_id);
                                            intent.putExtra("back", "1");
                                            startActivity(intent);
                                            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                                            finish();
                                        }

                                        @Override
                                        public void confirmOnclick(String code) {
                                            // The entered SMS code goes to applyRequest, whose
                                            // reply comes back as "order/payOrderBalanceByQRCode".
                                            applyRequest(code);
                                        }

                                        @Override
                                        public void timeOnclick() {
                                            // This action restarts from the image captcha: it
                                            // requests a new image and closes the SMS dialog, and
                                            // the reply builds a fresh image dialog.
                                            sendData(apiWrapper.getUserLoginByFrontCaptcha(ShareUtil.getUserPhone()), "front/captcha/register");
                                            if (commonDialog != null) {
                                                commonDialog.dismiss();
                                                commonDialog = null;
                                            }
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

            //立即支付
            case "order/payOrderBalanceByQRCode":
            case "order/payOrderPeriodByQRCode":
                // Both pay endpoints share this success path. It closes the SMS dialog and opens
                // the order details with back "1". It then finishes the CashierActivity instance
                // tracked by AppManager and this screen, so neither stays in the back stack.
                if (commonDialog != null) {
                    commonDialog.dismiss();
                    commonDialog = null;
                }
                ToastUtil.showShort("支付成功");
                Intent intent = new Intent(BalancePayActivity.this, OrderDetailsActivity.class);
                intent.putExtra("order_id", order_id);
                intent.putExtra("back", "1");
                startActivity(intent);
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                AppManager.getAppManager().finishActivity(CashierActivity.class);
                finish();
                break;

            //图形验证码
            case "front/captcha/register":
                // The captcha payload goes to the dialog as a JSON string; if the image dialog is
                // already open, updateImg just swaps in the new image.
                String content = JSON.toJSONString(data);
                if (commonDialogTwo != null) {
                    ((VerificationDialogViewNew) commonDialogTwo.getCustomView()).updateImg(content);
                } else {
                    commonDialogTwo = CommonDialog.create(getSupportFragmentManager())
                            .setMyCustomStyle(R.style.CommonDialog)
                            .setCustomView(new VerificationDialogViewNew(this).setContent(content))
                            .setViewListener(new CommonDialog.ViewListener() {
                                @Override
                                public void bindView(View view, CommonDialog dialog) {
                                    ((VerificationDialogViewNew) view).setDialogOnClickListener(new VerificationDialogViewNew.DialogOnClickListener() {
                                        @Override
                                        public void cancelOnClick() {
                                            if (commonDialogTwo != null) {
                                                commonDialogTwo.dismiss();
                                                commonDialogTwo = null;
                                            }
                                        }

                                        @Override
                                        public void confirmOnclick(String picCode) {
                                            // The SMS-code request sends the phone, an MD5 of a
                                            // fixed prefix joined with the phone, the literal "1"
                                            // and the typed picture code. Its reply is tagged
                                            // "user/v1/AjaxSendCaptcha" and opens the SMS dialog.
                                            sendData(apiWrapper.getPayBalance(ShareUtil.getUserPhone(),
                                                    Md5Security.getMD5("YOUR_SALT_HERE" + ShareUtil.getUserPhone()), "1", picCode), "user/v1/AjaxSendCaptcha");
                                        }

                                        @Override
                                        public void resetOnClick() {
                                            // Refresh asks for a new image; the reply goes to the
                                            // updateImg branch because this dialog still exists.
                                            sendData(apiWrapper.getUserLoginByFrontCaptcha(ShareUtil.getUserPhone()), "front/captcha/register");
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

    //立即支付请求
    private void applyRequest(String code) {
        // The key "capture" carries the SMS code, and the amount is formatted with
        // CommonUtil.getDoubleStr, the same way as on screen.
        Map<String, Object> map = new HashMap<>();
        map.put("capture", code);
        map.put("order_id", order_id);
        map.put("amount", CommonUtil.getDoubleStr(Double.valueOf(money)));
        String s = ShareUtil.gson.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        // Always calls the balance endpoint; only the SMS dialog's confirm reaches this method,
        // and that dialog comes from the balance flow.
        sendDataNew(apiWrapper.payPorderBalanceByqrcode(requestBody), "order/payOrderBalanceByQRCode", true);
    }


    @OnClick({R.id.btn_pay, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //立即支付，余额不足，前往充值
            case R.id.btn_pay:
                if (type.equals("balance")) {
                    // The choice rests on the button's displayed text, set in the "user/get"
                    // branch of update. The charge screen opens only once user info has loaded,
                    // and it receives the balance as a formatted string.
                    if (btnPay.getText().toString().equals("余额不足，前往充值")) {
                        if (userInfoBean != null) {
                            startActivity(new Intent(this, ChargeMoneyActivity.class).putExtra("balance", CommonUtil.getDoubleStr(userInfoBean.getBalance())));
                        }
                    } else {
                        // Starts the balance flow by requesting an image captcha, tagged
                        // "front/captcha/register".
                        sendData(apiWrapper.getUserLoginByFrontCaptcha(ShareUtil.getUserPhone()), "front/captcha/register");
                    }
                } else if (type.equals("billperiod")) {
                    //账期支付
                    Map<String, Object> map = new HashMap<>();
                    map.put("order_id", order_id);
                    map.put("amount", CommonUtil.getDoubleStr(Double.valueOf(money)));
                    String s = ShareUtil.gson.toJson(map);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
                    // Billing-period payment sends only the order id and the formatted amount,
                    // with no captcha step.
                    sendDataNew(apiWrapper.payOrderPeriodByqrcode(requestBody), "order/payOrderPeriodByQRCode", true);
                }
                break;
            //返回
            case R.id.btn:
                // The second button only closes this screen.
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Only if it is still ours: a screen started before this one is destroyed (LoginActivity
        // after finishAllActivity on an expired session) may already have put its own.
        if (BaseResponse.errCodeCaptcha == errCodeCaptcha) {
            BaseResponse.setErrCodeCaptcha(null);
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads user info on every return to the screen, for example after ChargeMoneyActivity,
        // so the balance and button text are recomputed. On first start this repeats the request
        // already sent from initView.
        Map<String, Object> map = new HashMap<>();
        String s = ShareUtil.gson.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        sendData(apiWrapper.getUserInfo(requestBody), "user/get");
    }
}
