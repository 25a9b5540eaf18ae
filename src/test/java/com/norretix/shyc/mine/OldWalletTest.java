/*
 * Drives the old flow's wallet screens under Robolectric and checks each screen's text against
 * what the test server reports. Before every test, setUp calls MineUi.oldMineTab, and each test
 * opens the wallet screens from the MainActivity it returns. wallet() and body() let a test read
 * or change server state directly through ApiWrapper, without going through the screens.
 * withdraw() answers GetMoneyActivity's two dialogs in a fixed order, the image captcha and then
 * the SMS code. The tests mix these screen taps with direct API calls, so the balances and bills
 * they set up must then appear on screen.
 */
package com.norretix.shyc.mine;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norretix.shyc.AppRun;
import com.norretix.shyc.Login;
import com.norretix.shyc.MainActivity;
import com.norretix.shyc.R;
import com.norretix.shyc.ShopServerRule;
import com.norretix.shyc.cart.CashierActivityNew;
import com.norretix.shyc.new_version.activity.BillPeriodActivity;
import com.norretix.shyc.new_version.activity.ChargeMoneyActivity;
import com.norretix.shyc.new_version.activity.GetMoneyActivity;
import com.norretix.shyc.new_version.activity.MoneyChangeInfoActivity;
import com.norretix.shyc.new_version.activity.MoneyResultActivity;
import com.norretix.shyc.new_version.activity.MyRedPacketActivity;
import com.norretix.shyc.util.http.ApiWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static com.norretix.shyc.mine.MineUi.PHONE;
import static com.norretix.shyc.mine.MineUi.click;
import static com.norretix.shyc.mine.MineUi.commonDialog;
import static com.norretix.shyc.mine.MineUi.open;
import static com.norretix.shyc.mine.MineUi.row;
import static com.norretix.shyc.mine.MineUi.setText;
import static com.norretix.shyc.mine.MineUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The old flow's wallet from the mine tab, seed user 1001 (balance 500.00, an Alipay account, a paid November
 * bill): balance, withdrawal, balance changes, bill-period bills paid through the cashier.
 */
@RunWith(RobolectricTestRunner.class)
public class OldWalletTest {

    private MainActivity main;
    /**
     * Direct calls through this wrapper change the server state the screens read; for example,
     * billPaidThroughTheCashier charges an order to the bill period with it before
     * BillPeriodActivity shows that bill.
     */
    private final ApiWrapper api = new ApiWrapper();

    @Before
    public void setUp() throws Exception {
        main = MineUi.oldMineTab();
    }

    private JSONObject wallet() {
        // Sends an empty JSON body and parses the string MineUi.json gives for the reply; the
        // tests read balance and userPeriodNotPay from it.
        return JSON.parseObject(MineUi.json(api.getUserInfo(body(new HashMap<String, Object>()))));
    }

    private static RequestBody body(Map<String, Object> map) {
        // Every direct request goes as a UTF-8 JSON body, so an empty map is sent as {}.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(map));
    }

    /** On GetMoneyActivity: types the amount, taps 提现, answers the image captcha and the SMS code. */
    private static void withdraw(Activity getMoney, String amount, String sms) {
        setText(getMoney, R.id.money_edt, amount);
        click(getMoney.findViewById(R.id.get_money_tv));
        // The captcha dialog must be answered before the SMS dialog appears, so the two
        // commonDialog lookups come in this order.
        View captcha = commonDialog(getMoney);
        ((TextView) captcha.findViewById(R.id.code_edt)).setText(Login.captcha(PHONE));
        click(captcha.findViewById(R.id.confirm_tv));
        // A null sms uses the last code the server sent to PHONE, which passes; withdrawalRefusals
        // passes a fixed wrong code instead.
        View code = commonDialog(getMoney);
        ((TextView) code.findViewById(R.id.verification_tv)).setText(sms == null ? ShopServerRule.lastSmsCode(PHONE) : sms);
        click(code.findViewById(R.id.confirm_tv));
    }

    /** The balance, a withdrawal to the saved Alipay account, and the balance changes with one's detail. */
    @Test
    public void balanceWithdrawAndChanges() throws Exception {
        // The mine tab and the red-packet screen both show the balance with a ￥ sign and two
        // decimals.
        assertEquals("￥500.00", text(main, R.id.tv_money));
        Activity packet = open(main, main.findViewById(R.id.rl_redPacket));
        assertTrue(packet instanceof MyRedPacketActivity);
        assertEquals("￥500.00", text(packet, R.id.totle_money_tv));

        Activity getMoney = open(packet, R.id.withdraw_layout);
        assertTrue(getMoney instanceof GetMoneyActivity);
        assertEquals("可提现余额 ¥500.00", text(getMoney, R.id.tv));
        assertEquals("13800000001", text(getMoney, R.id.alipay_number));
        // 120.5 is typed without a trailing zero; 500.00 − 120.50 leaves 379.50, which both the
        // server and the red-packet screen must then report.
        withdraw(getMoney, "120.5", null);
        // A successful withdrawal finishes GetMoneyActivity, and AppRun.follow returns the
        // MoneyResultActivity it started.
        assertTrue(getMoney.isFinishing());
        Activity result = AppRun.follow(getMoney);
        assertTrue(result instanceof MoneyResultActivity);
        assertEquals(379.5, wallet().getDoubleValue("balance"), 0.001);
        // packet is still the earlier screen, so its total reading 379.50 shows it refreshed after
        // the withdrawal without being reopened.
        assertEquals("￥379.50", text(packet, R.id.totle_money_tv));

        // a second withdrawal waits for the first to be paid out
        click(packet.findViewById(R.id.withdraw_layout));
        // The 120.50 withdrawal is still pending, so this tap shows the refusal in a dialog.
        assertEquals("您有一笔提现正在处理中，到账后才能再次申请", ((TextView) commonDialog(packet).findViewById(R.id.tv_content)).getText().toString());

        // a top up of 50.00 (ChargeMoneyActivity): the Alipay host reports it paid to the stand-in
        assertTrue(open(packet, R.id.recharge_layout) instanceof ChargeMoneyActivity);
        // rechargeAlipayApp answers with a Base64 string; decoded as UTF-8, it is the Alipay order
        // string, whose parameters are URL-encoded.
        String order = new String(java.util.Base64.getDecoder().decode(JSON.parse(MineUi.json(api.rechargeAlipayApp("50"))).toString()), "UTF-8");
        // The quotes and colon after out_trade_no are percent-encoded in the order string, so the
        // pattern matches them in that form and captures a P followed by digits.
        java.util.regex.Matcher no = java.util.regex.Pattern.compile("out_trade_no%22%3A%22(P\\d+)").matcher(order);
        assertTrue(order, no.find());
        // Calling pay/notify with that number acts as the payment host and credits the 50.00,
        // which produces the +50.00 row checked below.
        assertEquals("0", MineUi.get("pay/notify?out_trade_no=" + no.group(1)).getString("code"));

        Activity changes = open(packet, R.id.money_change_tv);
        RecyclerView rv = changes.findViewById(R.id.recycler);
        // row finds the list row showing -120.50; that withdrawal is still in progress and shows
        // the balance left after it.
        View latest = row(rv, "-120.50");
        assertEquals("(提现中)", ((TextView) latest.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("余额 379.50", ((TextView) latest.findViewById(R.id.tv_4)).getText().toString());
        assertEquals("充值", ((TextView) row(rv, "+50.00").findViewById(R.id.tv_1)).getText().toString());
        // Called only to require that a +800.00 row exists.
        row(rv, "+800.00");
        Activity info = open(changes, latest);
        assertTrue(info instanceof MoneyChangeInfoActivity);
        // The five fields are joined with | so that one assertion shows them all on failure: type,
        // channel, account, balance after, and status.
        assertEquals("提现|支付宝|13800000001|379.50|(提现中)", text(info, R.id.tv1) + "|" + text(info, R.id.tv5) + "|" + text(info, R.id.tv6)
                + "|" + text(info, R.id.tv9) + "|" + text(info, R.id.tv3));
    }

    /**
     * The stand-in refuses a withdrawal above the balance (here the balance fell after the screen opened: an order
     * paid from it), a wrong SMS code and a malformed account; the app itself stops an empty or too large amount.
     */
    @Test
    public void withdrawalRefusals() throws Exception {
        Activity packet = open(main, main.findViewById(R.id.rl_redPacket));
        Activity getMoney = open(packet, R.id.withdraw_layout);

        // With the amount empty, the app refuses with a toast before any dialog opens.
        click(getMoney.findViewById(R.id.get_money_tv));
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        // 600 is above the 500.00 balance, so the hint line turns into this warning as soon as the
        // amount is typed, and the tap only toasts it.
        setText(getMoney, R.id.money_edt, "600");
        assertEquals("输入金额超过当前可提现余额", text(getMoney, R.id.tv));
        click(getMoney.findViewById(R.id.get_money_tv));
        assertEquals("输入金额超过当前可提现余额", ShadowToast.getTextOfLatestToast());

        // order 90001 (166.00) paid from the balance elsewhere
        api.getPayBalance(PHONE, "", "1", "").toBlocking().first();
        Map<String, Object> pay = new HashMap<>();
        pay.put("capture", ShopServerRule.lastSmsCode(PHONE));
        pay.put("order_id", "90001");
        pay.put("amount", "166.00");
        // Paying order 90001's 166.00 from the balance drops it to 334.00 while GetMoneyActivity
        // still shows 500.00, so the 400 below passes the app's own check and only the server
        // refuses it.
        api.payPorderBalanceByqrcode(body(pay)).toBlocking().first();
        withdraw(getMoney, "400", null);
        assertEquals("提现金额超过可提现余额", ((TextView) commonDialog(getMoney).findViewById(R.id.tv_content)).getText().toString());
        // The refusal keeps the screen open and leaves the balance at 334.00.
        assertTrue(!getMoney.isFinishing());
        assertEquals(334.0, wallet().getDoubleValue("balance"), 0.001);

        Map<String, Object> page = new HashMap<>();
        page.put("pageNum", "1");
        page.put("pageSize", "10");
        // The first row of page 1 is the order payment, so the newest change comes first; link
        // holds the order number rather than the order_id 90001 that was sent.
        JSONObject paid = JSON.parseObject(MineUi.json(api.getChangeList(body(page)))).getJSONArray("page_list").getJSONObject(0);
        assertEquals("订单支付|-166.00|334.00|202612150001", paid.getString("typeStr") + "|" + paid.getString("change_money") + "|"
                + paid.getString("after_money") + "|" + paid.getString("link"));

        getMoney = open(packet, R.id.withdraw_layout);
        // 000000 is sent instead of the real SMS code, so the server refuses only after both
        // dialogs are answered.
        withdraw(getMoney, "100", "000000");
        assertEquals("短信验证码错误", ((TextView) commonDialog(getMoney).findViewById(R.id.tv_content)).getText().toString());

        // Switches to the bank card option; the malformed card number is refused with a toast, and
        // the balance stays at 334.00.
        click(getMoney.findViewById(R.id.cb_card_layout));
        setText(getMoney, R.id.card_name, "王明");
        setText(getMoney, R.id.card_number, "6222 02");
        setText(getMoney, R.id.money_edt, "100");
        click(getMoney.findViewById(R.id.get_money_tv));
        assertEquals("银行卡账号不正确", ShadowToast.getTextOfLatestToast());
        assertEquals(334.0, wallet().getDoubleValue("balance"), 0.001);
    }

    /** An order charged to the bill period lands on this month's bill, paid by WeChat through CashierActivityNew. */
    @Test
    public void billPaidThroughTheCashier() throws Exception {
        Map<String, Object> pay = new HashMap<>();
        pay.put("order_id", "90001");
        pay.put("amount", "166.00");
        // Charges order 90001 to the bill period, which makes a 166.00 bill for this month next to
        // the seeded paid one.
        api.payOrderPeriodByqrcode(body(pay)).toBlocking().first();

        Activity bills = open(main, main.findViewById(R.id.rl_bill));
        assertTrue(bills instanceof BillPeriodActivity);
        assertEquals("￥166.00", text(bills, R.id.totle_money_tv));
        RecyclerView rv = bills.findViewById(R.id.recycler);
        // The seeded 860.00 bill shows its tv3 view; the unpaid 166.00 bill below is opened
        // through its tv4 view.
        assertEquals(View.VISIBLE, row(rv, "860.00元").findViewById(R.id.tv3).getVisibility());
        View open = row(rv, "166.00元");
        Activity cashier = open(bills, open.findViewById(R.id.tv4));
        assertTrue(cashier instanceof CashierActivityNew);

        click(cashier.findViewById(R.id.wechat_layout));
        click(cashier.findViewById(R.id.btn_pay));
        // WeChat is not installed under Robolectric, so the app only toasts; the payment it
        // created on the server is still read back through __test/bill_payments by the billId the
        // cashier was started with.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        String prepayid = MineUi.get("__test/bill_payments?bill_id=" + cashier.getIntent().getIntExtra("billId", 0))
                .getJSONArray("result").getJSONObject(0).getString("prepayid");
        // the payment host tells the stand-in, then WeChat answers the app
        assertEquals("0", MineUi.get("bill_v2/notify?prepayid=" + prepayid + "&result=SUCCESS").getString("code"));
        // The notify call settles the bill on the server first; weChatAnswers(0) then delivers
        // WeChat's success reply, which finishes the cashier.
        MineUi.weChatAnswers(0);
        assertTrue(cashier.isFinishing());
        assertTrue(AppRun.follow(cashier) instanceof MoneyResultActivity);
        // Once the bill is paid, its row hides tv4, and the user info reports nothing left unpaid.
        assertEquals(View.GONE, row(rv, "166.00元").findViewById(R.id.tv4).getVisibility());
        assertEquals("0.00", wallet().getString("userPeriodNotPay"));

        // a paid bill is not paid twice
        Map<String, Object> again = new HashMap<>();
        again.put("billId", String.valueOf(cashier.getIntent().getIntExtra("billId", 0)));
        // Paying the same bill again through bill_alipay is refused by the server.
        assertEquals("该账单已结清", MineUi.refusal(api.bill_alipay(body(again))));
    }
}
