/*
 * Robolectric tests of the old cashier and of top-ups. cashier() walks settle, slot and commit
 * through OldCheckoutTest's helpers and stores the order id in a field, so status() can read the
 * order back after each payment step. WeChat and Alipay answers are driven through Ui helpers.
 * Balance payment goes through BalancePayActivity's captcha and SMS dialogs, and top-ups through
 * ChargeMoneyActivity, with results checked on the order status and on Ui.wallet.
 */
package com.norretix.shyc.oldcart;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.norretix.shyc.AppRun;
import com.norretix.shyc.Login;
import com.norretix.shyc.MainActivity;
import com.norretix.shyc.R;
import com.norretix.shyc.ShopServerRule;
import com.norretix.shyc.cart.CashierActivity;
import com.norretix.shyc.mainpage.dialog_fragment.CancelOrderDialogFragment;
import com.norretix.shyc.new_version.activity.BalancePayActivity;
import com.norretix.shyc.new_version.activity.ChargeMoneyActivity;
import com.norretix.shyc.new_version.activity.MoneyResultActivity;
import com.norretix.shyc.new_version.dialog.base.CommonDialog;
import com.norretix.shyc.order.OrderDetailsActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The old cashier (Alipay, WeChat, balance, bill period) and top up. */
@RunWith(RobolectricTestRunner.class)
public class OldPayTest {
    /**
     * Set by cashier(). status() reads this order, so every test must call cashier() before
     * status().
     */
    private String orderId;

    @Before
    public void setUp() throws Exception {
        Ui.reset();
    }

    /** Cart → 结算 → slot → 提交订单 → the cashier. */
    private Activity cashier(String... skuCounts) throws Exception {
        Activity commit = OldCheckoutTest.settle(skuCounts);
        // Taken from the commit screen's intent before committing.
        orderId = OldCheckoutTest.orderId(commit);
        // The first commit opens the slot sheet and the second submits the order.
        Ui.tap(commit, R.id.btn_commit);
        OldCheckoutTest.pickSlot(commit);
        Ui.tap(commit, R.id.btn_commit);
        Activity cashier = AppRun.follow(commit);
        assertTrue(cashier instanceof CashierActivity);
        return cashier;
    }

    private String status() {
        // The status is a string; the tests treat 1 as unpaid and 2 as paid and to ship.
        return Ui.order(orderId).getJSONObject("order").getString("status");
    }

    /** BalancePayActivity: 立即支付 → image captcha → SMS code dialog; types the code and confirms. */
    private void payWithSms(Activity pay, String smsCode) {
        // Both dialogs are CommonDialog fragments under the same tag. After the captcha is
        // confirmed, the second lookup finds the SMS dialog.
        Ui.tap(pay, R.id.btn_pay);
        View captcha = ((CommonDialog) ((android.support.v4.app.FragmentActivity) pay).getSupportFragmentManager()
                .findFragmentByTag(CommonDialog.TAG)).getCustomView();
        ((TextView) captcha.findViewById(R.id.code_edt)).setText(Login.captcha(Ui.PHONE));
        Ui.tap(captcha, R.id.confirm_tv);
        View sms = ((CommonDialog) ((android.support.v4.app.FragmentActivity) pay).getSupportFragmentManager()
                .findFragmentByTag(CommonDialog.TAG)).getCustomView();
        ((TextView) sms.findViewById(R.id.verification_tv)).setText(smsCode == null ? ShopServerRule.lastSmsCode(Ui.PHONE) : smsCode);
        Ui.tap(sms, R.id.confirm_tv);
    }

    /** The cashier locks its pay button for about 6 s after a tap (its own timer thread). */
    private static void payUnlocked(Activity cashier) throws InterruptedException {
        // Polls up to 100 × 100 ms, about 10 s, while the button text still contains the
        // full-width parenthesis of its countdown. Ui.idle lets the text update between sleeps.
        // After the last try it returns without failing.
        for (int i = 0; i < 100 && Ui.text(cashier, R.id.btn_pay).contains("（"); i++) {
            Thread.sleep(100);
            Ui.idle();
        }
    }

    /** Starts what the app asked to start and returns the screen of this class among them. */
    private static Activity started(Activity from, Class<?> cls) throws Exception {
        Activity found = null;
        android.content.Intent next;
        // Drains the application's whole started queue and starts every intent in it, so the other
        // screens started on the way also run. It keeps the last screen of the wanted class.
        while ((next = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            Activity a = AppRun.start(next);
            if (cls.isInstance(a)) found = a;
        }
        // Fails when none of the started screens is of that class.
        assertTrue(cls.getSimpleName() + " not started", found != null);
        return found;
    }

    @Test
    public void weChatPaysTheOrder() throws Exception {
        // 3 × 58 = 174.
        Activity cashier = cashier("1011", "3"); // 174 + 15 freight
        assertEquals("支付金额:189.00", Ui.text(cashier, R.id.btn_pay));
        assertEquals(View.VISIBLE, cashier.findViewById(R.id.bill_layout).getVisibility()); // the seed user has a bill period
        // Makes WeChat look installed before the WeChat option is used.
        Ui.installWeChat();
        Ui.tap(cashier, R.id.wechat_layout);
        Ui.tap(cashier, R.id.btn_pay);
        // The request the app handed to WeChat. The order stays unpaid until an answer comes back.
        PayReq req = Ui.weChatRequest();
        assertEquals("Sign=WXPay", req.packageValue);
        assertEquals("1", status());
        // Answers with error code 0, success, after which the app opens the order detail.
        Ui.weChatAnswers(req, 0);
        Activity detail = AppRun.follow(cashier);
        assertTrue(detail instanceof OrderDetailsActivity);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", status()); // paid, to ship
        assertTrue(AppRun.visibleTexts(detail).contains("待发货"));
    }

    @Test
    public void alipayAnswersUnpaidAndTheOrderStaysUnpaid() throws Exception {
        Activity cashier = cashier("1011", "3");
        Ui.tap(cashier, R.id.alipay_layout);
        Ui.tap(cashier, R.id.btn_pay);
        // The unpaid Alipay answer still leads to the order detail, with a 取消支付 toast and the
        // order left at 1.
        assertEquals(OrderDetailsActivity.class.getName(), Ui.awaitStart().getComponent().getClassName());
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertEquals("1", status());
    }

    @Test
    public void leavingTheCashierAsksOnceThenOpensTheOrdersTab() throws Exception {
        Activity cashier = cashier("1011", "3");
        Ui.tap(cashier, R.id.img_back);
        Ui.tap(cashier, R.id.img_back); // a second tap shows no second dialog
        // Counts CancelOrderDialogFragment instances in the framework fragment manager. Exactly
        // one shows that the second tap added none.
        long dialogs = cashier.getFragmentManager().getFragments().stream().filter(f -> f instanceof CancelOrderDialogFragment).count();
        assertEquals(1, dialogs);
        Ui.tap(Ui.dialog(cashier, "CancelOrderDialogFragment"), R.id.btn_sure); // 确定离开
        Activity main = AppRun.follow(cashier);
        assertTrue(main instanceof MainActivity);
        // Tab 2 is the orders tab.
        assertEquals(2, ((MainActivity) main).getTabHost().getCurrentTab());
        assertEquals("1", status()); // still to be paid
    }

    @Test
    public void balancePayNeedsTheSmsCodeAndDebitsTheBalance() throws Exception {
        Activity cashier = cashier("1011", "3");
        Ui.tap(cashier, R.id.balance_layout);
        Ui.tap(cashier, R.id.btn_pay);
        Activity pay = AppRun.follow(cashier);
        assertTrue(pay instanceof BalancePayActivity);
        // The balance shown is 500.
        assertEquals("￥500.00", Ui.text(pay, R.id.tv2));
        assertEquals("立即支付", Ui.text(pay, R.id.btn_pay));

        payWithSms(pay, "000000"); // a wrong code is refused
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals("1", status());
        // A refused code leaves the balance untouched.
        assertEquals(500.0, Ui.wallet().getDoubleValue("balance"), 0.001);

        payWithSms(pay, null);
        Activity detail = AppRun.follow(pay);
        assertTrue(detail instanceof OrderDetailsActivity);
        assertEquals("2", status());
        // 500 − 189 = 311.
        assertEquals(311.0, Ui.wallet().getDoubleValue("balance"), 0.001);
    }

    @Test
    public void billPeriodPaysAndTheStandInRefusesShortBalanceAndCredit() throws Exception {
        Activity cashier = cashier("1041", "5"); // 600 − 10 = 590: more than the 500 balance
        Ui.tap(cashier, R.id.balance_layout);
        Ui.tap(cashier, R.id.btn_pay);
        Activity pay = AppRun.follow(cashier);
        assertEquals("立即支付", Ui.text(pay, R.id.btn_pay)); // balance + credit would do, the stand-in says no
        // The right code is typed, and the payment is still refused, so the order stays at 1.
        payWithSms(pay, null);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals("1", status());

        Ui.tap(pay, R.id.btn); // back to the cashier, 账期 this time
        // Waits for the cashier's pay button to unlock after the earlier tap before tapping again.
        payUnlocked(cashier);
        Ui.tap(cashier, R.id.bill_layout);
        Ui.tap(cashier, R.id.btn_pay);
        pay = AppRun.follow(cashier);
        assertEquals("账期记账", Ui.text(pay, R.id.tv));
        Ui.tap(pay, R.id.btn_pay);
        assertTrue(AppRun.follow(pay) instanceof OrderDetailsActivity);
        assertEquals("2", status());
        // The whole 590 is booked as unpaid bill-period debt.
        assertEquals("590.00", Ui.wallet().getString("userPeriodNotPay"));
    }

    @Test
    public void topUpFromAShortBalanceByWeChatThenAlipayUnpaid() throws Exception {
        Activity cashier = cashier("1041", "25"); // 3000 − 50: more than balance + credit
        Ui.tap(cashier, R.id.balance_layout);
        Ui.tap(cashier, R.id.btn_pay);
        Activity pay = AppRun.follow(cashier);
        // When the balance is short, the button offers a top-up instead of paying.
        assertEquals("余额不足，前往充值", Ui.text(pay, R.id.btn_pay));
        Ui.tap(pay, R.id.btn_pay);
        Activity charge = AppRun.follow(pay);
        assertTrue(charge instanceof ChargeMoneyActivity);
        assertEquals("当前余额 ¥500.00", Ui.text(charge, R.id.tv));

        Ui.installWeChat();
        ((TextView) charge.findViewById(R.id.money_edt)).setText("100");
        Ui.tap(charge, R.id.cb_wechat_layout);
        Ui.tap(charge, R.id.pay_tv);
        // Answers the top-up's WeChat request with 0, success.
        Ui.weChatAnswers(Ui.weChatRequest(), 0);
        // (the cashier under these screens takes the same WeChat answer for its order and leaves too)
        Activity result = started(charge, MoneyResultActivity.class);
        assertTrue(AppRun.visibleTexts(result).toString(), AppRun.visibleTexts(result).contains("充值成功"));
        assertTrue(AppRun.visibleTexts(result).contains("￥100"));
        // 500 + 100 = 600.
        assertEquals(600.0, Ui.wallet().getDoubleValue("balance"), 0.001);

        pay = AppRun.start(pay.getIntent()); // back on the balance screen (it re-reads the wallet)
        Ui.tap(pay, R.id.btn_pay);
        charge = AppRun.follow(pay);
        assertEquals("当前余额 ¥600.00", Ui.text(charge, R.id.tv));
        ((TextView) charge.findViewById(R.id.money_edt)).setText("50");
        Ui.tap(charge, R.id.cb_alipay_layout);
        Ui.tap(charge, R.id.pay_tv);
        // Waits for the Alipay top-up's start before draining the queue.
        Ui.awaitStart();
        result = started(charge, MoneyResultActivity.class);
        assertTrue(AppRun.visibleTexts(result).contains("充值失败"));
        // The failed Alipay top-up leaves the balance at 600.
        assertEquals(600.0, Ui.wallet().getDoubleValue("balance"), 0.001);
    }
}
