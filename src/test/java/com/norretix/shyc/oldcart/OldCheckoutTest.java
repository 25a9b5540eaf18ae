/*
 * Robolectric tests of the old checkout. Static helpers settle a seeded cart into
 * OrderCommitActivity, pick a delivery slot from the slot sheet, and run a screen started for a
 * result, then hand its result back. OldPayTest reuses settle, pickSlot and orderId. The order id
 * travels in the commit screen's intent extra "id", and assertions read the order back through
 * Ui.order to check status, pay type, ship date and activity. Committing without a slot opens the
 * slot sheet first, so each commit path taps btn_commit, picks a slot and taps it again.
 */
package com.norretix.shyc.oldcart;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.norretix.shyc.AppRun;
import com.norretix.shyc.MainActivity;
import com.norretix.shyc.R;
import com.norretix.shyc.cart.CashierActivity;
import com.norretix.shyc.cart.OrderCommitActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settle or buy now → OrderCommitActivity (slot, pay way, coupon, freight) → cashier or orders. */
@RunWith(RobolectricTestRunner.class)
public class OldCheckoutTest {

    @Before
    public void setUp() throws Exception {
        Ui.reset();
    }

    /** From the cart tab: 结算 → the order screen. */
    static Activity settle(String... skuCounts) throws Exception {
        // The varargs are SKU id and quantity pairs, passed through unchanged.
        Ui.loginWithCart(skuCounts);
        Activity main = Ui.cartTab();
        Ui.tap(main, R.id.btn_settle);
        Activity commit = AppRun.follow(main);
        // Fails at once if 结算 opened some other screen than the order screen.
        assertTrue(commit instanceof OrderCommitActivity);
        return commit;
    }

    /**
     * Simulates a row tap by building the row from the adapter and calling performItemClick, with
     * the position also used as the id. A null convertView makes the adapter build a fresh row, so
     * rows that are off screen work too. Ui.idle then runs whatever the listener posted.
     */
    static void pickItem(View root, int list, int position) {
        ListView lv = root.findViewById(list);
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
        Ui.idle();
    }

    /** Picks slot 06:00-10:00 of the second offered day (the first day's closes late in the evening). */
    static void pickSlot(Activity commit) {
        View sheet = Ui.dialog(commit, "ChooseTransTimeDialogFragment");
        // The day is picked first, then row 0 of list_view in that day's slots. Both positions are
        // fixed, so a different offer of days picks a different slot.
        pickItem(sheet, R.id.list_date, 1);
        pickItem(sheet, R.id.list_view, 0);
        // Ui.settle after 确定 lets the sheet close and the screen update before callers read
        // tv_time.
        Ui.tap(sheet, R.id.tv_sure);
        Ui.settle();
    }

    /** Starts what the screen started for a result, lets `pick` act on it and hands its result back. */
    static Activity forResult(Activity from, java.util.function.Consumer<Activity> pick) throws Exception {
        // Robolectric records a startActivityForResult both in the for-result queue and in the
        // plain queue. The plain entry is drained here so later getNextStartedActivity calls see
        // only newer starts.
        ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).getNextStartedActivity(); // the same start, in the plain queue
        Activity to = AppRun.start(asked.intent);
        pick.accept(to);
        // receiveResult delivers the picked screen's result code and data to the caller for the
        // original intent. Ui.idle then runs what that posted.
        shadowOf(from).receiveResult(asked.intent, shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
        Ui.idle();
        return to;
    }

    /**
     * Reads the id extra from the commit screen's intent, which the tests use to look the order up
     * through Ui.order.
     */
    static String orderId(Activity commit) {
        return commit.getIntent().getStringExtra("id");
    }

    @Test
    public void settleWithSlotCouponAndFreightThenCommitToCashier() throws Exception {
        Activity commit = settle("1011", "3", "1051", "1");
        List<String> texts = AppRun.visibleTexts(commit);
        assertTrue(texts.toString(), texts.contains("王明") && texts.contains("上海市黄浦区南京东路100号") && texts.contains("活基围虾"));
        assertEquals("¥ 209.00", Ui.text(commit, R.id.orderPrice)); // 3 × 58 + 35
        assertEquals("¥ 15.00", Ui.text(commit, R.id.tranPrice)); // below 300: 15 freight; 3 km: no distance fee
        // The bottom total is the order price plus freight: 209 + 15 = 224.
        assertEquals("224.00", Ui.text(commit, R.id.tv_total_price_bottom));
        assertEquals("2张可用", Ui.text(commit, R.id.coupon_y_number)); // 满200减20, 满100免运费 (满2000 not reached, one expired)

        Ui.tap(commit, R.id.btn_commit); // no slot yet: the slot sheet opens instead
        pickSlot(commit);
        // The message is the shown text, so a mismatch reports what was displayed.
        assertTrue(Ui.text(commit, R.id.tv_time), Ui.text(commit, R.id.tv_time).equals("06:00~10:00"));

        Ui.tap(commit, R.id.coupon_y);
        // The coupon list is started for a result. The click picks the coupon by its text, and the
        // result is applied back on the commit screen.
        forResult(commit, coupons -> Ui.click(coupons.getWindow().getDecorView(), "满200元减20元"));
        assertEquals("满200元减20元", Ui.text(commit, R.id.coupon_sel_number));
        // 224 − 20 = 204.
        assertEquals("204.00", Ui.text(commit, R.id.tv_total_price_bottom));

        Ui.tap(commit, R.id.rel_freightHint);
        PopupWindow pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow(); // the freight rules
        // The freight rules popup must contain the picked slot's window as text.
        assertNotNull(Ui.byText(pop.getContentView(), "送货时间06:00-10:00"));
        pop.dismiss();

        Ui.tap(commit, R.id.btn_commit);
        // With a slot and online pay, committing starts the cashier with the amount due as a
        // string extra.
        Intent cashier = shadowOf(commit).getNextStartedActivity();
        assertEquals(CashierActivity.class.getName(), cashier.getComponent().getClassName());
        assertEquals("204.00", cashier.getStringExtra("money"));
        JSONObject order = Ui.order(orderId(commit)).getJSONObject("order");
        assertEquals("1", order.getString("status")); // unpaid
        assertEquals("满200减20", order.getString("activity"));
        assertEquals("", Ui.cartCount("1011")); // the ordered lines left the cart
    }

    /** A slot picked on one day, then another day only looked at: 确定 keeps the slot on its day. */
    @Test
    public void slotKeepsItsDayWhenAnotherDayIsLookedAt() throws Exception {
        Activity commit = settle("1011", "1");
        Ui.tap(commit, R.id.btn_commit); // no slot yet: the slot sheet opens
        View sheet = Ui.dialog(commit, "ChooseTransTimeDialogFragment");
        ListView days = sheet.findViewById(R.id.list_date);
        // Reads the second day's label from a freshly built row before picking, to compare with
        // what the order stores.
        String day = ((TextView) days.getAdapter().getView(1, null, days).findViewById(R.id.tv_time)).getText().toString();
        pickItem(sheet, R.id.list_date, 1);
        pickItem(sheet, R.id.list_view, 0);
        // Day 3 is only viewed: no slot is tapped on it before 确定.
        pickItem(sheet, R.id.list_date, 2);
        Ui.tap(sheet, R.id.tv_sure);
        Ui.settle();
        // The order's ship_date must still be the day whose slot was picked, and the screen's date
        // must start with it.
        assertEquals(day, Ui.order(orderId(commit)).getJSONObject("order").getString("ship_date"));
        assertTrue(Ui.text(commit, R.id.tv_date).startsWith(day));
    }

    @Test
    public void undeliveredLinesBlockCommitUntilAnotherAddressThenCashOnDeliveryGoesToOrders() throws Exception {
        Activity commit = settle("1071", "1", "1011", "1"); // 冷冻鸡翅中 is delivered to 浦东 only
        assertEquals(View.VISIBLE, commit.findViewById(R.id.ll_marquee).getVisibility()); // the order's notice
        Ui.tap(commit, R.id.btn_commit);
        pickSlot(commit);
        Ui.tap(commit, R.id.btn_commit);
        // Committing with a line the address is not served for shows BelongGoodsDialogFragment,
        // listing that line.
        View belong = Ui.dialog(commit, "BelongGoodsDialogFragment");
        assertNotNull(Ui.byText(belong, "冷冻鸡翅中"));
        Ui.tap(belong, R.id.tv_cancel);
        // Cancelling leaves the order at status 0, the status an order has before it is committed.
        assertEquals("0", Ui.order(orderId(commit)).getJSONObject("order").getString("status"));

        Ui.tap(commit, R.id.ll_has_address);
        // The address list is started for a result. The test picks the row whose text contains the
        // second address.
        forResult(commit, list -> {
            List<String> texts = AppRun.visibleTexts(list);
            assertTrue(texts.toString(), texts.stream().anyMatch(s -> s.contains("张杨路500号")));
            Ui.click(list.getWindow().getDecorView(), texts.stream().filter(s -> s.contains("张杨路500号")).findFirst().get());
        });
        assertEquals("上海市浦东新区张杨路500号", Ui.text(commit, R.id.tv_address));
        // With the new address every line can be delivered, so the notice is hidden.
        assertEquals(View.GONE, commit.findViewById(R.id.ll_marquee).getVisibility());
        assertEquals("¥ 25.00", Ui.text(commit, R.id.tranPrice)); // 12 km: 10 more

        Ui.tap(commit, R.id.liner_payWay);
        // Row 1 of the pay-way sheet is 货到付款. This sheet uses the same dialog tag as the SKU
        // picker.
        pickItem(Ui.dialog(commit, "SelectCommodityAttrDialogFragment"), R.id.list_view, 1); // 货到付款
        Ui.settle();
        assertEquals("货到付款", Ui.text(commit, R.id.tv_payWay));
        Ui.tap(commit, R.id.btn_commit);
        Activity main = AppRun.follow(commit); // MainActivity (singleTask) on the orders tab
        assertTrue(main instanceof MainActivity);
        assertEquals(2, ((MainActivity) main).getTabHost().getCurrentTab());
        JSONObject order = Ui.order(orderId(commit)).getJSONObject("order");
        assertEquals("2", order.getString("status")); // to ship, paid on delivery
        // pay_type changes from 1, the value kept in the online-only test, to 2.
        assertEquals("2", order.getString("pay_type"));
    }

    /** Checkout dialogs rebuilt with the screen keep what they list, and still close. */
    @Test
    public void checkoutDialogsSurviveTheScreenBeingRebuilt() throws Exception {
        Activity commit = settle("1071", "1", "1011", "1");
        Ui.tap(commit, R.id.btn_commit);
        // AppRun.rebuild recreates the activity, and the restored sheet must still list more than
        // one day.
        Activity rebuilt = AppRun.rebuild(commit);
        View sheet = Ui.dialog(rebuilt, "ChooseTransTimeDialogFragment");
        assertTrue(((ListView) sheet.findViewById(R.id.list_date)).getAdapter().getCount() > 1);
        // Cancelling the restored sheet must still close it, so the next commit opens it again.
        Ui.tap(sheet, R.id.tv_cancel);
        Ui.settle();
        Ui.tap(rebuilt, R.id.btn_commit);
        pickSlot(rebuilt);
        Ui.tap(rebuilt, R.id.btn_commit);
        // Rebuilt again, this time while the undelivered-goods dialog is showing.
        rebuilt = AppRun.rebuild(rebuilt);
        View belong = Ui.dialog(rebuilt, "BelongGoodsDialogFragment");
        assertNotNull(Ui.byText(belong, "冷冻鸡翅中"));
        Ui.tap(belong, R.id.tv_cancel);

        Ui.tap(rebuilt, R.id.liner_payWay);
        rebuilt = AppRun.rebuild(rebuilt);
        View payWays = Ui.dialog(rebuilt, "SelectCommodityAttrDialogFragment");
        // The restored pay-way sheet still lists both pay ways.
        assertEquals(2, ((ListView) payWays.findViewById(R.id.list_view)).getAdapter().getCount());
        Ui.tap(payWays, R.id.iv_sure);
        Ui.settle();
        // After iv_sure, no fragment with that tag is left on the rebuilt screen.
        assertNull(Ui.dialog(rebuilt, "SelectCommodityAttrDialogFragment"));
    }

    @Test
    public void onlineOnlyGoodsRefuseCashOnDelivery() throws Exception {
        Activity commit = settle("1031", "1"); // 冰鲜三文鱼: online pay only
        Ui.tap(commit, R.id.liner_payWay);
        pickItem(Ui.dialog(commit, "SelectCommodityAttrDialogFragment"), R.id.list_view, 1); // 货到付款
        assertEquals("商品属性不支持该支付方式", ShadowToast.getTextOfLatestToast());
        // The refusal leaves the order's pay_type at 1.
        assertEquals("1", Ui.order(orderId(commit)).getJSONObject("order").getString("pay_type"));
    }

    @Test
    public void buyNowFromTheGoodsDetailLandsOnTheOrderScreen() throws Exception {
        // With no pairs, the user is logged in with an empty cart.
        Ui.loginWithCart();
        Activity main = AppRun.launch();
        Ui.click(main.getWindow().getDecorView(), "活基围虾");
        Activity detail = AppRun.follow(main);
        // Buy now opens the same SKU picker, and its confirm goes straight to the order screen.
        Ui.tap(detail, R.id.tv_buyNow);
        View picker = Ui.dialog(detail, "SelectCommodityAttrDialogFragment");
        Ui.click(picker, "大号 30-40只/斤");
        ((EditText) picker.findViewById(R.id.edit_goods_num)).setText("2");
        Ui.tap(picker, R.id.tv_sure);
        Activity commit = AppRun.follow(detail);
        assertTrue(commit instanceof OrderCommitActivity);
        // 2 large units at 68 each: 2 × 68 = 136.
        assertEquals("¥ 136.00", Ui.text(commit, R.id.orderPrice));
        assertTrue(AppRun.visibleTexts(commit).contains("大号 30-40只/斤"));
        assertEquals("0", Ui.order(orderId(commit)).getJSONObject("order").getString("status"));
        assertEquals("", Ui.cartCount("1012")); // bought now, not put into the cart
    }
}
