/*
 * Runs the checkout screen for one order. It reads the order id, amount and pay type from the
 * launching intent, keeps one of four pay methods selected and starts payment when the pay button
 * is pressed. For Alipay and WeChat it first asks the server for payment parameters; the replies
 * come back to update under the same watch ids and are passed to the Alipay wrapper or WXPayUtil.
 * Balance and bill payment are handed to BalancePayActivity. WeChat results arrive as WxPayResult
 * events, which is why the activity registers with EventBus in onCreate and unregisters in
 * onDestroy.
 */
package com.norretix.shyc.cart;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.norretix.shyc.MainActivity;
import com.norretix.shyc.R;
import com.norretix.shyc.alipay.Alipay;
import com.norretix.shyc.alipay.Base64;
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.base.interface_listener.DoubleClickListener;
import com.norretix.shyc.bean.eventbus.WxPayResult;
import com.norretix.shyc.bean.order.PayBean;
import com.norretix.shyc.bean.redpacket.BillPeriodInfo;
import com.norretix.shyc.mainpage.dialog_fragment.CancelOrderDialogFragment;
import com.norretix.shyc.new_version.activity.BalancePayActivity;
import com.norretix.shyc.order.OrderDetailsActivity;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.Constant;
import com.norretix.shyc.util.StrUtil;
import com.norretix.shyc.util.ToastUtil;
import com.norretix.shyc.util.WXPayUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车-支付视图
 */

public class CashierActivity extends BaseActivity {
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.tv3)
    TextView tv3;

    @BindView(R.id.cb_wechat)
    CheckBox cbWechat;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.cb_balance)
    CheckBox cbBalance;
    @BindView(R.id.cb_ali)
    CheckBox cbAli;
    @BindView(R.id.cb_bill)
    CheckBox cbBill;
    private IWXAPI msgApi;
    private String order_id;
    /**
     * Holds the key of the selected method, which the pay button compares against "Alipay",
     * "Weixin", "balance" and "bill".
     */
    private String payWay = "Alipay";
    private PayReq req;
    private PayBean mPayBean;
    /**
     * Kept as the raw intent string and parsed with Double.valueOf each time the button label is
     * built, so a missing or non-numeric value throws.
     */
    private String money;
    @BindView(R.id.balance_layout)
    RelativeLayout balanceLayout;
    /**
     * Taken from the "needPop" extra, which defaults to false. When true, both the back key and
     * the back image show the leave dialog instead of finishing.
     */
    private boolean needPop = false;
    @BindView(R.id.bill_layout)
    RelativeLayout bill_layout;
    private BillPeriodInfo billPeriodInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cashier;
    }

    @Override
    public void initView() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * Countdown state for the pay-button lock. It is read and written only on the main thread,
     * because the timer task posts its work through runOnUiThread.
     */
    private Timer payTimer;
    private int timeNum = 5;
    private boolean canClickable = true;

    @Override
    public void initPresenter() {
        getIntentData();
        tvCenter.setText("收银台");
    }


    @OnClick({R.id.wechat_layout, R.id.btn_pay, R.id.alipay_layout, R.id.img_back, R.id.balance_layout,R.id.bill_layout})
    public
    void onViewClicked(View view) {
        // Each layout case checks its own box, unchecks the other three and sets payWay, so the
        // checkboxes and payWay always agree on one method.
        switch (view.getId()) {
            case R.id.bill_layout:
                cbAli.setChecked(false);
                cbWechat.setChecked(false);
                cbBalance.setChecked(false);
                cbBill.setChecked(true);
                payWay = "bill";
                break;
            case R.id.wechat_layout:
                cbAli.setChecked(false);
                cbWechat.setChecked(true);
                cbBalance.setChecked(false);
                cbBill.setChecked(false);
                payWay = "Weixin";
                break;
            case R.id.alipay_layout:
                cbAli.setChecked(true);
                cbWechat.setChecked(false);
                cbBalance.setChecked(false);
                cbBill.setChecked(false);
                payWay = "Alipay";
                break;
            case R.id.balance_layout:
                cbAli.setChecked(false);
                cbWechat.setChecked(false);
                cbBalance.setChecked(true);
                cbBill.setChecked(false);
                payWay = "balance";
                break;
            case R.id.btn_pay:
                // canClickable stays false while initPayTimer's countdown runs, which also stops a
                // second timer from starting during that time.
                if (!canClickable) {
                    ToastUtil.showShort("订单生成中，请勿频繁操作");
                    return;
                }
                if (StrUtil.isNotBlank(payWay)) {
                    // The lock starts before the method is dispatched, so it also applies when the
                    // button only opens BalancePayActivity.
                    initPayTimer();
                    if ("Alipay".equals(payWay)) {
                        // The watch id string must match a case label in update, or the server
                        // reply is ignored.
                        sendDataNew(apiWrapper.queryAliPayterms(order_id), "order/alipayApp", true);
                    } else if ("Weixin".equals(payWay)) {
                        sendDataNew(apiWrapper.queryWeixinPayterms(order_id), "order/payOrderWeixinApp", true);
                    }else if("balance".equals(payWay)){
                        // Balance and bill payments launch the same screen with the same extras;
                        // only "type" differs, set to "balance" or "billperiod".
                        Intent intent = new Intent(CashierActivity.this, BalancePayActivity.class);
                        intent.putExtra("money",money);
                        intent.putExtra("order_id",order_id);
                        intent.putExtra("type","balance");
                        startActivity(intent);
                    }else if("bill".equals(payWay)){
                        Intent intent = new Intent(CashierActivity.this, BalancePayActivity.class);
                        intent.putExtra("money",money);
                        intent.putExtra("order_id",order_id);
                        intent.putExtra("type","billperiod");
                        startActivity(intent);
                    }
                } else {
                    ToastUtil.showShort("请选择支付方式");
                }
                break;

            case R.id.img_back:
                // Same branch as onKeyDown, so the back image and the hardware back key behave the
                // same way.
                if (needPop) {

                    showPop();

                } else {
                    finish();
                }
                break;
        }
    }

    //弹窗提醒用户15分钟未支付，订单将会被取消
    public void showPop() {
        // Looking up the dialog's tag first stops a second copy from being stacked when back is
        // pressed repeatedly.
        if (!CommonUtil.checkFragmentExist("CancelOrderDialogFragment", this)) {
            CancelOrderDialogFragment confirmDialogFragment =
                    CancelOrderDialogFragment.newInstance(
                            MainApplication.getAppResources().getString(R.string.leave_choose_pay_type_or_not),
                            "您的订单在15分钟内未支付将被取消\n请尽快完成支付",
                            new DoubleClickListener() {
                                @Override
                                public void clickSure() {
                                    // With FLAG_ACTIVITY_CLEAR_TOP, an existing MainActivity in
                                    // the task is brought forward and every activity above it is
                                    // closed; the "index" extra is read there.
                                    Intent intent = new Intent(CashierActivity.this, MainActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);        //清除目标页面之上的所有页面
                                    intent.putExtra("index", "2");
                                    startActivity(intent);
                                    finish();
                                }

                                @Override
                                public void clickCancel() {

                                }
                            });
            confirmDialogFragment.setBtnStr("继续支付", "确定离开");
            CommonUtil.initDialogFragment(confirmDialogFragment, "CancelOrderDialogFragment",
                    CashierActivity.this);
        }
    }

    @Override
    protected void update(Object object, String watchId) {
        super.update(object, watchId);
        // Only three watch ids are handled here; all other replies go only to the superclass.
        switch (watchId) {
            case "order/payOrderWeixinApp":
                // Serialising to JSON and parsing back converts whatever object the network layer
                // delivered into a PayBean.
                mPayBean = JSON.parseObject(JSON.toJSONString(object), PayBean.class);
                if (mPayBean != null) {
                    wxPay(mPayBean);
                }
                break;
            case "order/alipayApp":
                if (object != null) {
                    // The Alipay reply is a Base64 string. Its decoded bytes become the order
                    // string through new String, which uses the platform default charset.
                    byte[] decode = Base64.decode(JSON.parseObject(JSON.toJSONString(object), String.class));
                    zfbPay(new String(decode));
                }
                break;
            case "bill_v2/checkBillPeriod/{userId}":
                billPeriodInfo = JSON.parseObject(JSON.toJSONString(object), BillPeriodInfo.class);
                // The bill layout is shown only when getBillPeriod() returns exactly 1; any other
                // value hides it.
                if(billPeriodInfo.getBillPeriod() == 1){
                    bill_layout.setVisibility(View.VISIBLE);
                }else{
                    bill_layout.setVisibility(View.GONE);
                }
                break;
        }

    }

    private void getIntentData() {
        Intent intent = getIntent();
        order_id = intent.getStringExtra("id");
        // Copies the order id into the shared Constant holder, so code outside this activity can
        // reach the current order.
        Constant.ORDERID = order_id;
        money = intent.getStringExtra("money");
        needPop = intent.getBooleanExtra("needPop",false);
        // The label is set as soon as the intent is read, so a bad "money" extra fails here.
        btnPay.setText("支付金额:" + CommonUtil.getDoubleStr(Double.valueOf(money)));
        String payType = intent.getStringExtra("payType");
        // A payType of "2", or any value other than "1", hides both balance and bill. "1" shows
        // balance and leaves bill visibility to the checkBillPeriod reply that update handles.
        if(payType.equals("2")){
            balanceLayout.setVisibility(View.INVISIBLE);
            bill_layout.setVisibility(View.INVISIBLE);
        }else if(payType.equals("1")){
            //显示余额支付，并查询是否可用账期支付
            balanceLayout.setVisibility(View.VISIBLE);
            sendDataNew(apiWrapper.checkBillPeriod(Constant.USER_ID),"bill_v2/checkBillPeriod/{userId}",false);
        }else{
            balanceLayout.setVisibility(View.INVISIBLE);
            bill_layout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 微信支付
     *
     * @param bean 支付信息实体
     */
    private void wxPay(PayBean bean) {
        // "Sign=WXPay" is the fixed package value that the WeChat SDK expects for app payments;
        // the other values come from the server's PayBean.
        WXPayUtil.pay(getApplicationContext(), bean.getAppid(), bean.getPrepayid(), bean.getPartnerid(),
                bean.getNoncestr(), bean.getTimestamp(), "Sign=WXPay", bean.getSign());
    }

    /**
     * 支付宝支付
     *
     * @param bean 订单信息字符串
     */
    private void zfbPay(String bean) {
        Alipay alipay = new Alipay(CashierActivity.this);
        alipay.payV2(bean);
    }


    //微信回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread1(WxPayResult event) {
        // Codes 0, -1 and -2 differ only in the toast. Each one opens OrderDetailsActivity with
        // back="1" and closes this screen. Any other code leaves the screen open.
        switch (event.getCode()) {
            case 0:
                ToastUtil.showShort("支付成功");
                Intent intent = new Intent(CashierActivity.this, OrderDetailsActivity.class);
                intent.putExtra("order_id", order_id);
                intent.putExtra("back", "1");
                startActivity(intent);
                // Called right after startActivity, so it overrides the transition animation for
                // that launch.
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                finish();
                break;
            case -1:
                ToastUtil.showShort("支付失败");
                intent = new Intent(CashierActivity.this, OrderDetailsActivity.class);
                intent.putExtra("order_id", order_id);
                intent.putExtra("back", "1");
                startActivity(intent);
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                finish();
                break;
            case -2:
                ToastUtil.showShort("取消支付");
                intent = new Intent(CashierActivity.this, OrderDetailsActivity.class);
                intent.putExtra("order_id", order_id);
                intent.putExtra("back", "1");
                startActivity(intent);
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                finish();
                break;
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every exit from this screen, whether or not payment succeeded, so the order list
        // reloads next time.
        Constant.ORDER_NEED_REFRESH = true; //设置订单列表需要刷新
        EventBus.getDefault().unregister(this);
        // Cancelling the timer here keeps its task from touching the button after the activity is
        // destroyed.
        if (payTimer != null) {
            payTimer.cancel();
            payTimer = null;
        }
    }

    @Override
    protected void onPause() {
        // Clearing the transition before super.onPause turns off the animation when this screen is
        // left.
        overridePendingTransition(0, 0);//取消切换动画
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (needPop) {

                showPop();

            } else {
                finish();
            }
            // Returning true consumes the back key, so the default handling never finishes the
            // activity behind the dialog.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 初始化支付定时器
     */
    public void initPayTimer() {
        // Resets the countdown on every press so each lock starts from five. Trace: the first tick
        // after one second shows (4), the fifth shows (0), and the sixth takes timeNum to -1,
        // which unlocks the button. The lock therefore lasts about six seconds.
        timeNum = 5;
        canClickable = false;
        btnPay.setBackgroundColor(getResources().getColor(R.color.line_color));
        btnPay.setText("支付金额:" + CommonUtil.getDoubleStr(Double.valueOf(money)) + "（" + timeNum + "）");
        payTimer = new Timer();
        payTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's own thread, so the counter and the view updates
                // are moved onto the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        timeNum--;
                        if (timeNum < 0) {
                            // The null check is needed because onDestroy may already have
                            // cancelled and cleared payTimer before this posted runnable runs.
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

}
