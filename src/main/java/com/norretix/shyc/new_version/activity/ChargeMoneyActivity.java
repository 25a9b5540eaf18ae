/*
 * Recharge screen: it shows the balance handed over by the caller, takes an amount, and starts an
 * Alipay or WeChat payment. The pay button sends the amount to the selected recharge endpoint.
 * update receives the reply by route key, then either Base64-decodes an order string for Alipay or
 * passes PayBean fields to WXPayUtil. WeChat outcomes arrive later as WxPayResult events on the
 * main thread; each handled code opens MoneyResultActivity and finishes this screen. The EventBus
 * registration made in initView is undone in onDestroy.
 */
package com.norretix.shyc.new_version.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.norretix.shyc.R;
import com.norretix.shyc.alipay.Alipay;
import com.norretix.shyc.alipay.Base64;
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.bean.eventbus.MoneyChangeEvent;
import com.norretix.shyc.bean.eventbus.WxPayResult;
import com.norretix.shyc.bean.order.PayBean;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.ToastUtil;
import com.norretix.shyc.util.WXPayUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChargeMoneyActivity extends BaseActivity {

    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.cb_ali)
    CheckBox cbAli;
    @BindView(R.id.cb_wechat)
    CheckBox cbWechat;
    @BindView(R.id.money_edt)
    EditText moneyEdt;
    @BindView(R.id.pay_tv)
    TextView payTv;

    @Override
    public void initView() {
        initToolbar(R.id.toolbar, true);
        TextView centerTitle = (TextView) getToolbar().findViewById(R.id.center_title);
        centerTitle.setText("充值");
        // Registration happens in initView, not initPresenter, and pairs with unregister in
        // onDestroy.
        EventBus.getDefault().register(this);

        // The balance arrives as a string; Double.valueOf throws NumberFormatException if a
        // non-empty value is not numeric.
        String balance = getIntent().getStringExtra("balance");
        if (!TextUtils.isEmpty(balance)) {
            tv.setText("当前余额 ¥" + CommonUtil.getDoubleStr(Double.valueOf(balance)));
        }
        // Limit input to two decimal places; a leading "." becomes "0."
        moneyEdt.setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        if (source.equals(".") && dest.toString().length() == 0) {
                            return "0.";
                        }

                        if (dest.toString().contains(".")) {
                            int index = dest.toString().indexOf(".");
                            // Counts the dot plus the digits after it. For "12.34" the substring
                            // is ".34" with length 3, so further input after the dot is rejected.
                            int mlength = dest.toString().substring(index).length();
                            // The dstart > index test blocks only insertions after the dot, so
                            // digits can still go before it: "12.34" can become "912.34".
                            if (mlength == 3 && dstart > index) {
                                return "";
                            }
                        }
                        // Returning null keeps the typed text unchanged, while returning "" drops
                        // it.
                        return null;
                    }
                }
        });
        moneyEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the pay button's look changes; it stays clickable when the field is empty,
                // and the click handler then shows a toast instead.
                if (!TextUtils.isEmpty(s.toString())) {
                    payTv.setTextColor(getResources().getColor(R.color.white));
                    payTv.setBackgroundResource(R.drawable.red_button_4_shape);
                } else {
                    payTv.setBackgroundResource(R.drawable.gray_button_4_shape);
                    payTv.setTextColor(getResources().getColor(R.color.black_999999));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.cb_wechat_layout, R.id.cb_alipay_layout, R.id.pay_tv})
    public void click(View view) {
        // Tapping a payment row checks its box and unchecks the other, so the two checkboxes act
        // as a pair where one is chosen.
        switch (view.getId()) {
            case R.id.cb_alipay_layout:
                cbAli.setChecked(true);
                cbWechat.setChecked(false);
                break;
            case R.id.cb_wechat_layout:
                cbAli.setChecked(false);
                cbWechat.setChecked(true);
                break;
            case R.id.pay_tv:
                String money = moneyEdt.getText().toString();
                if (!TextUtils.isEmpty(money)) {
                    // The two checks are independent ifs. If neither box is checked, no request is
                    // sent and no message is shown.
                    if (cbAli.isChecked()) {
                        sendDataNew(apiWrapper.rechargeAlipayApp(money), "order/rechargeAlipayApp", true);
                    }

                    if (cbWechat.isChecked()) {
                        sendDataNew(apiWrapper.rechargeWeixinApp(money), "order/rechargeWeixinApp", true);
                    }

                } else {
                    ToastUtil.showLong("请输入充值金额");
                }
                break;
        }
    }

    @Override
    protected void update(Object data, String uniqueKey) {
        super.update(data, uniqueKey);
        switch (uniqueKey) {
            case "order/rechargeAlipayApp":
                if (data != null) {
                    // The reply is read as a JSON string, then Base64-decoded into the order info
                    // for the Alipay call. new String(decode) uses the platform default charset.
                    String resuleBase64 = com.alibaba.fastjson.JSON.parseObject(com.alibaba.fastjson.JSON.toJSONString(data), String.class);
                    byte[] decode = Base64.decode(resuleBase64);
                    String info = new String(decode);
                    zfbPay(info);
                }
                break;
            case "order/rechargeWeixinApp":
                PayBean payBean = com.alibaba.fastjson.JSON.parseObject(com.alibaba.fastjson.JSON.toJSONString(data), PayBean.class);
                if (payBean != null) {
                    // "Sign=WXPay" is the fixed package value the WeChat app-pay request takes;
                    // every other field comes from the server's PayBean.
                    WXPayUtil.pay(getApplicationContext(), payBean.getAppid(), payBean.getPrepayid(), payBean.getPartnerid(), payBean.getNoncestr(), payBean.getTimestamp(), "Sign=WXPay", payBean.getSign());
                }
                break;
        }
    }

    private void zfbPay(String payInfoAli) {
        Alipay alipay = new Alipay(this);
        alipay.payV2(payInfoAli);
    }

    /**
     * 微信支付回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread1(final WxPayResult wxPayResult) {
        // Codes 0, -1 and -2 are success, failure and cancel, matching the WeChat SDK result
        // codes. Any other code is ignored and the screen stays open.
        switch (wxPayResult.getCode()) {
            case 0:
                // 支付成功
                ToastUtil.showShort("支付成功");
                // On success the typed amount is passed along with pay_status "0". Failure and
                // cancel pass "1" with an empty amount.
                startActivity(new Intent(getApplicationContext(),MoneyResultActivity.class).putExtra("type","charge_money").putExtra("pay_status","0").putExtra("money",moneyEdt.getText().toString()));
                MoneyChangeEvent member = new MoneyChangeEvent();
                // Posts a MoneyChangeEvent so other EventBus subscribers can react to the balance
                // change before this screen closes.
                EventBus.getDefault().post(member);
                finish();
                break;
            case -1:
                ToastUtil.showShort("支付失败");
                startActivity(new Intent(getApplicationContext(),MoneyResultActivity.class).putExtra("type","charge_money").putExtra("pay_status","1").putExtra("money",""));
                finish();
                break;
            case -2:
                ToastUtil.showShort("取消支付");
                startActivity(new Intent(getApplicationContext(),MoneyResultActivity.class).putExtra("type","charge_money").putExtra("pay_status","1").putExtra("money",""));
                finish();
                break;
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_charge_money;
    }
}
