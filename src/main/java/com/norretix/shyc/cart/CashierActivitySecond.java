/*
 * Runs a checkout screen for an order that already exists, paid through Alipay or WeChat Pay. The
 * intent gives the order id, the amount and whether leaving should first show a confirmation
 * dialog. pay posts an authenticated request tagged "order/pay", and update reads the returned
 * pay_type to pick the SDK. A countdown timer blocks repeat pay taps for about six seconds. Every
 * outcome reported as a WxPayResult on the EventBus opens the order detail screen and closes this
 * one.
 */
package com.norretix.shyc.cart;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norretix.shyc.MainActivity;
import com.norretix.shyc.R;
import com.norretix.shyc.alipay.Alipay;
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.base.interface_listener.DoubleClickListener;
import com.norretix.shyc.bean.eventbus.WxPayResult;
import com.norretix.shyc.bean.order.PayBean;
import com.norretix.shyc.mainpage.dialog_fragment.CancelOrderDialogFragment;
import com.norretix.shyc.order.OrderDetailsActivityNew;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.Constant;
import com.norretix.shyc.util.ShareUtil;
import com.norretix.shyc.util.StrUtil;
import com.norretix.shyc.util.ToastUtil;
import com.norretix.shyc.util.WXPayUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CashierActivitySecond extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.cb_wechat)
    CheckBox cbWechat;
    @BindView(R.id.cb_ali)
    CheckBox cbAli;
    @BindView(R.id.btn_pay)
    Button btnPay;
    /**
     * Comes from the "id" extra and defaults to 0; it is sent in the request and passed to the
     * detail screen.
     */
    private int order_id;
    private String money, payWay = "Alipay";
    /**
     * When true, back (button or key) asks for confirmation instead of closing at once.
     */
    private boolean needPop = false;
    /**
     * Seconds left in the repeat-tap lock; initPayTimer resets it to 5.
     */
    private int timeNum = 5;
    /**
     * Non-null only while the countdown runs; it is cancelled either when the count goes below
     * zero or in onDestroy.
     */
    private Timer payTimer;
    /**
     * False during the countdown; it guards the pay button against duplicate order requests.
     */
    private boolean canClickable = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cashier_second;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so the subscription covers the
        // whole activity lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initPresenter() {
        getIntentData();
        tvCenter.setText("收银台");
    }

    @OnClick({R.id.img_back, R.id.btn_pay, R.id.alipay_layout, R.id.wechat_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                if (needPop) {
                    showPop();
                } else {
                    finish();
                }
                break;
            case R.id.alipay_layout:
                cbAli.setChecked(true);
                cbWechat.setChecked(false);
                payWay = "Alipay";
                break;
            case R.id.wechat_layout:
                cbAli.setChecked(false);
                cbWechat.setChecked(true);
                payWay = "Weixin";
                break;
            case R.id.btn_pay:
                // The button stays clickable during the lock; the tap only shows a toast and sends
                // nothing.
                if (!canClickable) {
                    ToastUtil.showShort("订单生成中，请勿频繁操作");
                    return;
                }
                if (StrUtil.isNotBlank(payWay)) {
                    // The lock starts before the request is sent, so it applies whether or not the
                    // request succeeds.
                    initPayTimer();
                    if ("Alipay".equals(payWay)) {
                        // pay takes a code: "1" sends Alipay and "2" sends WeixinPay.
                        pay("1");
                    } else if ("Weixin".equals(payWay)) {
                        pay("2");
                    }
                } else {
                    ToastUtil.showShort("请选择支付方式");
                }
                break;
        }
    }

    public void showPop() {
        // The same tag string is used for the existence check and for showing the dialog, so
        // repeated back presses do not stack dialogs; the two strings must stay identical.
        if (!CommonUtil.checkFragmentExist("DateChangeConfirmDialogFragment", CashierActivitySecond.this)) {
            CancelOrderDialogFragment mDateDialogFragment = CancelOrderDialogFragment.newInstance(MainApplication.getAppResources().getString(R.string.leave_choose_pay_type_or_not), "您的订单在15分钟内未支付将被取消\n请尽快完成支付", new DoubleClickListener() {
                @Override
                public void clickSure() {
                    // Confirming goes to MainActivity with CLEAR_TOP and index "2", which drops
                    // the activities above it, and then closes this screen.
                    Intent intent = new Intent(CashierActivitySecond.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("index", "2");
                    startActivity(intent);
                    finish();
                }

                // Cancelling only dismisses the dialog, leaving the user on the checkout screen.
                @Override
                public void clickCancel() {
                }
            });
            mDateDialogFragment.setBtnStr("继续支付", "确定离开");
            CommonUtil.initDialogFragment(mDateDialogFragment, "DateChangeConfirmDialogFragment", CashierActivitySecond.this);
        }
    }

    @Override
    protected void update(Object o, String tag) {
        super.update(o, tag);
        switch (tag) {
            case "order/pay":
                JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(o), JSONObject.class);
                // Any pay_type other than "Alipay" is treated as WeChat, including the "WeixinPay"
                // this screen sends.
                if (((String) jsonObject.get("pay_type")).equals("Alipay")) {
                    // Here the result string is passed to the SDK as is, with no Base64 step.
                    zfbPay((String) jsonObject.get("result"));
                } else {
                    PayBean payBean = JSON.parseObject(JSON.toJSONString(o), PayBean.class);
                    // The WeChat fields sit in the nested result object; a null result starts no
                    // payment.
                    if (payBean.getResult() != null) {
                        WXPayUtil.pay(getApplicationContext(), payBean.getResult().getAppid(), payBean.getResult().getPrepayid(),
                                payBean.getResult().getPartnerid(), payBean.getResult().getNoncestr(), payBean.getResult().getTimestamp(), "Sign=WXPay", payBean.getResult().getSign());
                    }
                }
                break;
        }
    }

    private void zfbPay(String orderInfo) {
        Alipay alipay = new Alipay(this);
        alipay.payV2(orderInfo);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        order_id = intent.getIntExtra("id", 0);
        money = intent.getStringExtra("money");
        // The amount extra must be a numeric string, because Double.valueOf parses it here and
        // again on every countdown tick.
        needPop = intent.getBooleanExtra("needPop", false);

        //动态设置支付时金额
        btnPay.setText("支付金额:" + CommonUtil.getDoubleStr(Double.valueOf(money)));

    }

    /**
     * Success, failure and cancel all open the order detail screen with back "1" and a slide
     * animation; only the toast differs. Other codes leave the screen open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread1(WxPayResult event) {
        switch (event.getCode()) {
            case 0:
                ToastUtil.showShort("支付成功");
                Intent intent1 = new Intent(this, OrderDetailsActivityNew.class);
                intent1.putExtra("order_id", order_id);
                intent1.putExtra("back", "1");
                startActivity(intent1);
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                finish();
                break;
            case -1:
                ToastUtil.showShort("支付失败");
                Intent intent2 = new Intent(this, OrderDetailsActivityNew.class);
                intent2.putExtra("order_id", order_id);
                intent2.putExtra("back", "1");
                startActivity(intent2);
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                finish();
                break;
            case -2:
                ToastUtil.showShort("取消支付");
                Intent intent3 = new Intent(this, OrderDetailsActivityNew.class);
                intent3.putExtra("order_id", order_id);
                intent3.putExtra("back", "1");
                startActivity(intent3);
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set on every destroy, whether or not a payment happened, so order lists see a refresh
        // flag.
        Constant.ORDER_NEED_REFRESH = true;
        EventBus.getDefault().unregister(this);
        // Cancelling stops pending ticks from touching btnPay after the activity is gone.
        if (payTimer != null) {
            payTimer.cancel();
            payTimer = null;
        }
    }

    @Override
    protected void onPause() {
        // Turns off the transition animation whenever this screen pauses, including when the SDK
        // screens open.
        overridePendingTransition(0, 0);
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back so the default finish does not run, matching the back
        // button's behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (needPop) {
                showPop();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void initPayTimer() {
        timeNum = 5;
        canClickable = false;
        btnPay.setBackgroundColor(getResources().getColor(R.color.line_color));
        // Example: with money "12.5", the label shows the formatted amount followed by (5)
        // straight away.
        btnPay.setText("支付金额:" + CommonUtil.getDoubleStr(Double.valueOf(money)) + "（" + timeNum + "）");
        payTimer = new Timer();
        // The first tick comes after 1000 ms and then every 1000 ms. Ticks run on the UI thread
        // because they change the button.
        payTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        timeNum--;
                        // The count goes 5 to 4, 3, 2, 1, 0, so (0) shows at 5 s. At 6 s it
                        // becomes -1, the timer stops and the button is restored and enabled
                        // again.
                        if (timeNum < 0) {
                            if (payTimer != null) {
                                payTimer.cancel();
                                payTimer = null;
                            }
                            canClickable = true;
                            btnPay.setBackgroundColor(getResources().getColor(R.color.red_e62e34));
                            btnPay.setText("支付金额:" + CommonUtil.getDoubleStr(Double.valueOf(money)));
                        } else {
                            btnPay.setText("支付金额:" + CommonUtil.getDoubleStr(Double.valueOf(money)) + "（" + timeNum + "）");
                        }
                    }
                });

            }
        }, 1000, 1000);
    }

    public void pay(String payway) {
        // The order fields go under "input", inside an envelope with a fixed version 1, empty
        // appid and sessionid, and the stored auth token.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("order_id", order_id);
        if (payway.equals("1")) {
            hashMap.put("pay_type", "Alipay");
        } else if (payway.equals("2")) {
            hashMap.put("pay_type", "WeixinPay");
        }
        Map<String, Object> params = new HashMap<>();
        params.put("input", hashMap);
        params.put("appid", "");
        params.put("version", 1);
        params.put("sessionid", "");
        params.put("authtoken", ShareUtil.getPreferStr("authtoken"));
        String requestString = ShareUtil.gson.toJson(params);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, requestString);
        // The "order/pay" tag must match the case in update, which reads the reply.
        sendData(apiWrapper.pay_order(requestBody), "order/pay");
    }
}
