/*
 * Shows the user's wallet balance and routes to the recharge, withdrawal and money-change screens.
 * The balance is fetched from "user/get" on start, on every resume and whenever a MoneyChangeEvent
 * arrives. Each response comes back through update under the same flag string the request was sent
 * with. The "user/get" response fills userInfoBean and balanceStr, which the recharge and
 * withdrawal flows then read. Withdrawal first calls a check endpoint, and its result decides
 * between a message dialog and the withdrawal screen. The activity registers with EventBus in
 * initView and unregisters in onDestroy.
 */
package com.norretix.shyc.new_version.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norretix.shyc.R;
import com.norretix.shyc.base.BaseActivity;
import com.norretix.shyc.bean.eventbus.MoneyChangeEvent;
import com.norretix.shyc.bean.mine.UserInfoBean;
import com.norretix.shyc.new_version.dialog.OneStyleDialogView;
import com.norretix.shyc.new_version.dialog.base.CommonDialog;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.ShareUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的余额
 */

public class MyRedPacketActivity extends BaseActivity {
    @BindView(R.id.totle_money_tv)
    TextView totleMoneyTv;

    /**
     * Latest user info from "user/get", null until the first response arrives; an isOk "1"
     * withdrawal check does nothing while it is still null.
     */
    private UserInfoBean userInfoBean;
    /**
     * Formatted balance handed to the recharge screen; it stays "" until the first "user/get"
     * response is handled.
     */
    private String balanceStr = "";
    private double creditStr = 0.00;

    @Override
    public void initView() {
        // Registration is paired with the unregister in onDestroy; without it onMoneyChangeEvent
        // is never delivered.
        EventBus.getDefault().register(this);

        loadData();
    }

    @Override
    public void initPresenter() {

    }

    private void loadData() {
        // An empty HashMap serialises to "{}", so the request body carries no parameters.
        Map<String, String> map = new HashMap<>();
        String json1 = ShareUtil.gson.toJson(map);
        RequestBody body1 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json1);
        // The flag "user/get" is the case label update switches on to handle this response.
        sendData(apiWrapper.getUserInfo(body1), "user/get");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // EventBus keeps a reference to registered subscribers, so unregistering here stops
        // delivery to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread and sends the same empty-body "user/get" request as loadData, so the
     * shown balance is refetched after any money change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoneyChangeEvent(MoneyChangeEvent event) {
        //修改钱包金额
        Map<String, String> map1 = new HashMap<>();
        String json11 = ShareUtil.gson.toJson(map1);
        RequestBody body11 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json11);
        sendData(apiWrapper.getUserInfo(body11), "user/get");
    }

    @OnClick({R.id.img_back, R.id.recharge_layout, R.id.withdraw_layout, R.id.money_change_tv})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.recharge_layout:
                Intent intent = new Intent(getApplicationContext(), ChargeMoneyActivity.class);
                // Passes the last loaded balance text, which is "" if user info has not arrived
                // yet.
                intent.putExtra("balance", balanceStr);
                startActivity(intent);
                break;
            case R.id.withdraw_layout:
                Map<String, String> map = new HashMap<>();
                String json = ShareUtil.gson.toJson(map);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

                // Does not open the withdrawal screen directly; the check's response in update
                // decides what happens next.
                sendDataNew(apiWrapper.withdrawalWithdrawalCheck(body), "withdrawal/withdrawal/check", true);
                break;
            case R.id.money_change_tv:
                Intent intent1 = new Intent(getApplicationContext(), MoneyChangeListActivity.class);
                startActivity(intent1);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refetches on every resume, so the amount is reloaded after returning from recharge or
        // withdrawal.
        loadData();
    }

    @Override
    protected void update(Object obj, String flag) {
        switch (flag) {
            case "user/get":
                // The response object is serialised back to JSON and parsed into UserInfoBean to
                // map its fields.
                userInfoBean = JSON.parseObject(JSON.toJSONString(obj), UserInfoBean.class);
                balanceStr = CommonUtil.getDoubleStr(userInfoBean.getBalance());
                creditStr = userInfoBean.getCredit();
                totleMoneyTv.setText("￥" + CommonUtil.getDoubleStr(userInfoBean.getBalance()));
                break;
            case "withdrawal/withdrawal/check":
                JSONObject jsonObject1 = JSON.parseObject(JSON.toJSONString(obj));
                final String isOk = jsonObject1.getString("isOk");
                String date = jsonObject1.getString("date");
                final String msg = jsonObject1.getString("msg");
                // An isOk of "0" shows the server's msg in a centred dialog that closes on its
                // confirm button or a tap outside.
                if (isOk.equals("0")) {
                    CommonDialog.create(getSupportFragmentManager())
                            .setMyCustomStyle(R.style.CommonDialog)
                            .setCustomView(new OneStyleDialogView(this).setContent(msg))
                            .setViewListener((CommonDialog.ViewListener) (new CommonDialog.ViewListener() {
                                @Override
                                public void bindView(View view, final CommonDialog dialog) {
                                    ((OneStyleDialogView) view).setDialogOnClickListener(new OneStyleDialogView.DialogOnClickListener() {
                                        @Override
                                        public void confirmOnclick() {
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            })).setCancelOutside(true)
                            .setDimAmount(0.2f)
                            .setGravity(Gravity.CENTER)
                            .show();
                } else if (isOk.equals("1") && userInfoBean != null) {
                    // With non-negative credit the withdrawable amount is the balance alone.
                    if (userInfoBean.getCredit() >= 0) {
                        String balanceStr = CommonUtil.getDoubleStr(userInfoBean.getBalance());
                        Intent intent = new Intent(getApplicationContext(), GetMoneyActivity.class);
                        intent.putExtra("balance", balanceStr);
                        startActivity(intent);
                    } else {
                        // Negative credit lowers the amount: balance 100 and credit -30 give 70,
                        // while balance 20 and credit -50 give -30, which is passed as 0.
                        double balanceSum = userInfoBean.getBalance() + userInfoBean.getCredit();
                        if (balanceSum <= 0) {
                            String balanceStr = CommonUtil.getDoubleStr(0d);
                            Intent intent = new Intent(getApplicationContext(), GetMoneyActivity.class);
                            intent.putExtra("balance", balanceStr);
                            startActivity(intent);
                        } else {
                            String balanceStr = CommonUtil.getDoubleStr(balanceSum);
                            Intent intent = new Intent(getApplicationContext(), GetMoneyActivity.class);
                            intent.putExtra("balance", balanceStr);
                            startActivity(intent);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_red_packet;
    }
}
