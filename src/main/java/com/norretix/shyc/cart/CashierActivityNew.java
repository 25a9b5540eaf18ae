/*
 * Runs a checkout screen that pays an existing bill through Alipay or WeChat Pay. The intent
 * supplies the bill id and amount, and a tap on the pay button sends the bill id to the chosen
 * backend endpoint. The reply comes back through update, keyed by the same tag string, and is
 * handed to the matching payment SDK. The outcome arrives later as a WxPayResult on the EventBus;
 * the handler opens the result screen and closes this one. The activity registers with EventBus in
 * initPresenter and unregisters in onDestroy.
 */
package com.norretix.shyc.cart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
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
import com.norretix.shyc.new_version.activity.MoneyResultActivity;
import com.norretix.shyc.util.ShareUtil;
import com.norretix.shyc.util.StrUtil;
import com.norretix.shyc.util.ToastUtil;
import com.norretix.shyc.util.WXPayUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CashierActivityNew extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.cb_wechat)
    CheckBox cbWechat;
    @BindView(R.id.cb_ali)
    CheckBox cbAli;

    /**
     * Starts as Alipay, so a pay tap before any method is picked pays through Alipay; only the two
     * layout clicks change it.
     */
    private String payWay = "Alipay";

    private IWXAPI msgApi;
    private PayReq req;
    private PayBean mPayBean;

    /**
     * Bill id from the intent; sent as a string in the JSON body.
     */
    private int billId;
    /**
     * Amount text forwarded to the result screen on success only.
     */
    private String money = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_cashier_new;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initPresenter() {
        tvCenter.setText("收银台");
        // A missing extra gives bill id 0 and a null money, and neither is checked before the
        // request is sent.
        billId = getIntent().getIntExtra("billId", 0);
        money = getIntent().getStringExtra("money");
        // Must be balanced by the unregister in onDestroy, or the bus keeps a reference to this
        // finished activity.
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.img_back, R.id.btn_pay, R.id.alipay_layout, R.id.wechat_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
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
                // The two branches build the same body, for example {"billId":"42"}, and differ
                // only in endpoint and tag.
                if (StrUtil.isNotBlank(payWay)) {
                    if ("Alipay".equals(payWay)) {
                        Map<String, String> stringStringMap = new HashMap<>();
                        stringStringMap.put("billId", "" + billId);

                        String requestString = ShareUtil.gson.toJson(stringStringMap);
                        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
                        RequestBody requestBody = RequestBody.create(mediaType, requestString);


                        // The tag string is the key that update matches to route the reply, so
                        // both must change together.
                        sendDataNew(apiWrapper.bill_alipay(requestBody), "bill_v2/payByAliPay", true);
                    } else if ("Weixin".equals(payWay)) {
                        Map<String, String> stringStringMap = new HashMap<>();
                        stringStringMap.put("billId", "" + billId);

                        String requestString = ShareUtil.gson.toJson(stringStringMap);
                        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
                        RequestBody requestBody = RequestBody.create(mediaType, requestString);
                        sendDataNew(apiWrapper.bill_wechat(requestBody), "bill_v2/payByAWeChatPay", true);
                    }
                } else {
                    ToastUtil.showShort("请选择支付方式");
                }
                break;
        }
    }

    @Override
    protected void update(Object o, String tag) {
        super.update(o, tag);
        // Tags not listed here fall through with only the base class's handling.
        switch (tag) {
            case "bill_v2/payByAliPay":
                if (o != null) {
                    // The reply is re-serialised and then parsed as a String, which removes the
                    // JSON quoting. The result is Base64-decoded into the order string the Alipay
                    // SDK expects; new String uses the platform default charset.
                    String s = JSON.toJSONString(o);
                    byte[] bytes = Base64.decode(JSON.parseObject(s, String.class));
                    String orderInfo = new String(bytes);
                    zfbPay(orderInfo);
                }
                break;
            case "bill_v2/payByAWeChatPay":
                // Kept in a field, but it is used only for this one payment call.
                mPayBean = JSON.parseObject(JSON.toJSONString(o), PayBean.class);
                if (mPayBean != null) {
                    wxPay(mPayBean);
                }
                break;
        }
    }

    private void wxPay(PayBean payBean) {
        // "Sign=WXPay" is the fixed package value the WeChat pay request carries; the other six
        // values come straight from the backend reply.
        WXPayUtil.pay(getApplicationContext(), payBean.getAppid(), payBean.getPrepayid(),
                payBean.getPartnerid(), payBean.getNoncestr(), payBean.getTimestamp(), "Sign=WXPay", payBean.getSign());
    }

    private void zfbPay(String orderInfo) {
        Alipay alipay = new Alipay(this);
        alipay.payV2(orderInfo);
    }

    /**
     * Only codes 0, -1 and -2 are handled; any other code leaves the screen open. Failure and
     * cancel behave the same apart from their toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread1(WxPayResult event) {
        switch (event.getCode()) {
            case 0:
                ToastUtil.showShort("支付成功");
                startActivity(new Intent(getApplicationContext(), MoneyResultActivity.class)
                        .putExtra("type", "billperiod").putExtra("pay_status", "0").putExtra("money", money));
                MoneyChangeEvent moneyChangeEvent = new MoneyChangeEvent();
                // Tells other subscribers that balances changed; only the success path posts this.
                EventBus.getDefault().post(moneyChangeEvent);
                finish();
                break;
            case -1:
                ToastUtil.showShort("支付失败");
                startActivity(new Intent(getApplicationContext(), MoneyResultActivity.class)
                        .putExtra("type", "billperiod").putExtra("pay_status", "1").putExtra("money", ""));
                finish();
                break;
            case -2:
                ToastUtil.showShort("取消支付");
                startActivity(new Intent(getApplicationContext(), MoneyResultActivity.class)
                        .putExtra("type", "billperiod").putExtra("pay_status", "1").putExtra("money", ""));
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
