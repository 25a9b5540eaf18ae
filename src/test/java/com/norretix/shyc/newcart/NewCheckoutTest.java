/*
 * Drives checkout end to end under Robolectric against the server run by ShopServerRule. A locally
 * filled cart is settled into OrderCommitActivityNew, where a slot, a pay type, a coupon and an
 * address are chosen; the order is then placed and paid at the cashier. Screen steps go through
 * static helpers that tap views, pick dialog rows and hand activity results back. api() reads the
 * server's side of the same order with the token setUp obtained. Every test starts from setUp's
 * reset server and empty local cart, so row positions and totals refer to the server's seed data.
 */
package com.norretix.shyc.newcart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norretix.shyc.AppRun;
import com.norretix.shyc.Login;
import com.norretix.shyc.R;
import com.norretix.shyc.ShopServerRule;
import com.norretix.shyc.base.CartInstanceSecond;
import com.norretix.shyc.cart.CashierActivitySecond;
import com.norretix.shyc.cart.OrderCommitActivityNew;
import com.norretix.shyc.new_version.db.ShopCarUtils;
import com.norretix.shyc.order.OrderDetailsActivityNew;
import com.norretix.shyc.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Scanner;

import static com.norretix.shyc.newcart.NewCartTest.click;
import static com.norretix.shyc.newcart.NewCartTest.dialog;
import static com.norretix.shyc.newcart.NewCartTest.localCart;
import static com.norretix.shyc.newcart.NewCartTest.openCartTab;
import static com.norretix.shyc.newcart.NewCartTest.selectAll;
import static com.norretix.shyc.newcart.NewCartTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** New flow: settle → OrderCommitActivityNew → order/place → CashierActivitySecond (order/pay) → OrderDetailsActivityNew. */
@RunWith(RobolectricTestRunner.class)
public class NewCheckoutTest {

    /**
     * Auth token from the login in setUp; api() puts it into every request envelope so the server
     * answers as that user.
     */
    private String token;

    @Before
    public void setUp() {
        // Order matters here: the server, the local cart table and the in-memory cart list are
        // emptied first, and the login comes last so its token is obtained from the freshly reset
        // server.
        ShopServerRule.reset();
        ShopCarUtils.getShopCarUtils().deleteShopCarAll(null);
        CartInstanceSecond.getCartInstanceSecond().getNormalCartList().clear();
        token = Login.newFlow("13800000001", "123456");
    }

    @After
    public void tearDown() throws Exception {
        NewCartTest.dropEventSubscribers();
    }

    /** A new-API call to the stand-in as the logged-in user; returns the envelope {code,msg,result}. */
    JSONObject api(String path, String input) throws Exception {
        // Posts to the path under ShopServerRule's base URL. The input is pasted into the envelope
        // as raw JSON text, so callers pass a complete literal such as {"order_id":7}.
        HttpURLConnection c = (HttpURLConnection) new URL(ShopServerRule.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"input\":" + input + ",\"appid\":\"\",\"version\":1,\"sessionid\":\"\",\"authtoken\":\"" + token + "\"}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws an IOException on an HTTP error status, so a refused call fails
        // the test here rather than returning an envelope. The \A delimiter makes Scanner return
        // the whole body as one token.
        try (InputStream in = c.getInputStream()) {
            return JSON.parseObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
    }

    /** Cart tab with sku/count lines, all ticked, → 结算 → the order confirmation screen. */
    static OrderCommitActivityNew settle(String... skuCount) throws Exception {
        // skuCount alternates sku id and count, so settle("501", "2", "502", "2") puts two lines
        // of 2 each into the local cart before the tab opens.
        localCart(skuCount);
        Activity main = openCartTab();
        // Every line is ticked so the settle button carries all of them to the confirmation
        // screen.
        selectAll(main);
        click(main.findViewById(R.id.btn_settle));
        return (OrderCommitActivityNew) AppRun.follow(main);
    }

    /** Taps row position of the ListView in the dialog shown under tag. */
    static void pickInDialog(Activity a, String tag, int position) {
        ListView list = dialog(a, tag).findViewById(R.id.list_view);
        // performItemClick needs a row view, so one is built from the adapter, with the position
        // also passed as the item id; this fires the list's item-click listener without a laid-out
        // row.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Starts the screen the activity asked for with startActivityForResult, lets pick act on it, and hands its result back. */
    static void pickForResult(Activity from, java.util.function.Consumer<Activity> pick) throws Exception {
        // The result request is taken first because its intent is what receiveResult must be given
        // to match the request.
        ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).getNextStartedActivity(); // the same start, also queued as a plain one
        // The picker is started from the requested intent, so it gets the same extras the calling
        // screen put there.
        Activity picker = AppRun.start(asked.intent);
        pick.accept(picker);
        // A pick must close the picker. Its result code and intent are then read from its shadow
        // and delivered back to from, as the platform does on return.
        assertTrue(picker.isFinishing());
        shadowOf(from).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    static void tapRow(Activity a, int listId, int position) {
        RecyclerView list = a.findViewById(listId);
        // Laying the list out in a 1080x5000 box binds its rows. findViewHolderForAdapterPosition
        // only finds laid-out rows, and the tall box leaves room for the first few.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // Rows with a liner_contain child get the tap on that child; other rows are tapped as a
        // whole.
        View clickable = row.findViewById(R.id.liner_contain);
        (clickable != null ? clickable : row).performClick();
    }

    /** WeChat's part: its answer to a payment, handed to the app's entry activity as WeChat would. */
    static void weChatAnswers(int errCode) throws Exception {
        // An errCode of 0 is the WeChat SDK's success code; other codes let a test answer with a
        // failure or a cancel.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        // toBundle writes the response fields as extras, the form in which the entry activity
        // reads the answer back.
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=wx0123456789abcdef";
        int sdkVersion = 0x28000000;
        // The extras mirror an intent sent from the WeChat app's package, so the entry activity
        // handles it as an answer from WeChat.
        Intent answer = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
        Activity entry = AppRun.start(answer);
        // The entry activity must finish right after handling the answer. Idling the main looper
        // then runs what it posted, such as the toast the caller checks.
        assertTrue(entry.isFinishing());
        ShadowLooper.idleMainLooper();
    }

    /** Waits for the payment SDK's thread to report back, then follows the screen it opens. */
    static Activity followAfterTheSdk(Activity from) throws Exception {
        // Polls up to 100 times with 50 ms sleeps, about 5 seconds in all. Each round idles the
        // main looper so a callback posted from the SDK's thread can run, and polling stops as
        // soon as any activity start is queued.
        for (int i = 0; i < 100 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return AppRun.follow(from);
    }

    @Test
    public void settleChooseEverythingPlaceAndPay() throws Exception {
        OrderCommitActivityNew commit = settle("501", "2", "502", "2");
        assertEquals("王明", text(commit, R.id.tv_name));
        assertEquals("鼓楼区  中山北路88号明记海鲜酒家", text(commit, R.id.tv_address));
        assertEquals("3张可用", text(commit, R.id.coupon_y_number));

        // Delivery slot: tomorrow 08:00-10:00; the totals come with it (pay type Alipay until chosen).
        click(commit.findViewById(R.id.liner_time));
        // Row 1 of the slot list is tomorrow's 08:00-10:00 slot in the seed; the pick only takes
        // effect once tv_sure confirms it.
        pickInDialog(commit, "ChooseTransTimeDialogFragment", 1);
        dialog(commit, "ChooseTransTimeDialogFragment").findViewById(R.id.tv_sure).performClick();
        String tomorrow = LocalDate.now().plusDays(1).toString();
        assertEquals(tomorrow + " 08:00-10:00", text(commit, R.id.tv_time));
        // 180.00 of goods plus 8.00 freight makes the 188.00 total.
        assertEquals("180.00", text(commit, R.id.orderPrice));
        assertEquals("8.00", text(commit, R.id.tranPrice));
        assertEquals("188.00", text(commit, R.id.tv_total_price_bottom));

        click(commit.findViewById(R.id.liner_payWay));
        // Row 1 of the pay-type sheet switches the pay type from the default Alipay to WeChat Pay.
        pickInDialog(commit, "SelectCommodityAttrDialogFragment", 1);
        assertEquals("WeixinPay", text(commit, R.id.tv_payWay));

        click(commit.findViewById(R.id.coupon_y));
        // The coupon list opens for a result. Tapping its first row returns 满100减10, which takes
        // 10.00 off: 188.00 - 10.00 = 178.00.
        pickForResult(commit, picker -> tapRow(picker, R.id.recycler_view, 0));
        assertEquals("满100减10", text(commit, R.id.coupon_sel_number));
        assertEquals("10.00", text(commit, R.id.couponPrice));
        assertEquals("178.00", text(commit, R.id.tv_total_price_bottom));

        click(commit.findViewById(R.id.ll_has_address));
        // Row 1 of the address picker is the user's second address; picking it replaces the
        // consignee shown.
        pickForResult(commit, picker -> tapRow(picker, R.id.recyclerView, 1));
        assertEquals("王小明", text(commit, R.id.tv_name));

        ((EditText) commit.findViewById(R.id.et_comment)).setText("放后门");
        // Placing the order opens the cashier with the amount to pay, the 178.00 worked out above.
        click(commit.findViewById(R.id.btn_commit));
        CashierActivitySecond cashier = (CashierActivitySecond) AppRun.follow(commit);
        assertEquals("支付金额:178.00", text(cashier, R.id.btn_pay));

        // The stand-in holds the order as placed, took the goods from the stock and used the coupon up.
        JSONObject order = api("order/query", "{\"status\":1,\"limit\":20,\"offset\":0}").getJSONObject("result").getJSONArray("list").getJSONObject(0);
        int orderId = order.getIntValue("id");
        JSONObject detail = api("order/detail", "{\"order_id\":" + orderId + "}").getJSONObject("result");
        // Amounts come back in fen, so 17800 is the 178.00 the cashier shows.
        assertEquals(17800, detail.getIntValue("grand_total"));
        assertEquals("满100减10", detail.getString("coupon"));
        assertEquals("王小明", detail.getJSONObject("shipping").getString("name"));
        assertEquals(tomorrow, detail.getJSONObject("shipping").getString("date"));
        assertEquals("放后门", detail.getString("note"));
        assertEquals(2, detail.getJSONArray("items").size());
        // Three coupons were usable before the order; using one leaves 2.
        assertEquals(2, api("user/info/coupon", "{\"status\":\"available\"}").getJSONObject("result").getJSONArray("coupons").size());
        // Querying sku 501 reports its stock after the order's 2 were taken out: 198.
        assertEquals(198, api("cart/query", "{\"cart\":[{\"sku\":501,\"amount\":1}]}").getJSONObject("result")
                .getJSONArray("cart").getJSONObject(0).getIntValue("available"));

        // Alipay (ticked at first): its stand-in answers unpaid; the order's details show it so.
        click(cashier.findViewById(R.id.btn_pay));
        // The Alipay SDK reports back on its own thread, hence the polling follow instead of a
        // plain one.
        OrderDetailsActivityNew details = (OrderDetailsActivityNew) followAfterTheSdk(cashier);
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        // The details screen shows the same order number the server returned for the order.
        assertEquals(detail.getString("order_no"), text(details, R.id.orderNo));
        assertEquals("待付款", text(details, R.id.stause));

        // 去支付 → the cashier again; WeChat: the stand-in's pay request reaches the SDK (no WeChat app
        // here), then WeChat answers "paid". Only the payment host could tell the shop so.
        click(details.findViewById(R.id.btnRight));
        cashier = (CashierActivitySecond) AppRun.follow(details);
        click(cashier.findViewById(R.id.wechat_layout));
        click(cashier.findViewById(R.id.btn_pay));
        // The toast shows that the pay request got as far as the SDK; the answer then arrives
        // through weChatAnswers.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        weChatAnswers(0);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // On success the cashier opens the details of the same order, passed as the order_id
        // extra.
        details = (OrderDetailsActivityNew) AppRun.follow(cashier);
        assertEquals(orderId, details.getIntent().getIntExtra("order_id", 0));
        assertEquals("待付款", text(details, R.id.stause));
    }

    /** A slot picked on one day, then another day shown: 确定 asks for a slot of that day instead of taking the other day's. */
    @Test
    public void anotherDayShownAsksForItsOwnSlot() throws Exception {
        OrderCommitActivityNew commit = settle("501", "2");
        // The slot text before the sheet opens, kept to show that the refused confirm leaves it
        // unchanged.
        String before = text(commit, R.id.tv_time);
        click(commit.findViewById(R.id.liner_time));
        pickInDialog(commit, "ChooseTransTimeDialogFragment", 1);
        ListView days = dialog(commit, "ChooseTransTimeDialogFragment").findViewById(R.id.list_date);
        // Day 1 is shown after a slot was picked on the first day, and no slot of day 1 is picked.
        days.performItemClick(days.getAdapter().getView(1, null, days), 1, 1);
        dialog(commit, "ChooseTransTimeDialogFragment").findViewById(R.id.tv_sure).performClick();
        assertEquals(before, text(commit, R.id.tv_time));
        assertEquals("您还未选择送货时间", ShadowToast.getTextOfLatestToast());
    }

    /** The slot sheet rebuilt with the screen still lists its days and still closes. */
    @Test
    public void slotSheetSurvivesTheScreenBeingRebuilt() throws Exception {
        OrderCommitActivityNew commit = settle("501", "2");
        click(commit.findViewById(R.id.liner_time));
        // rebuild recreates the screen while the slot sheet is showing, so the sheet is looked up
        // again under its tag on the new activity.
        Activity rebuilt = AppRun.rebuild(commit);
        View sheet = dialog(rebuilt, "ChooseTransTimeDialogFragment");
        // More than one day in the list shows the restored sheet still has its day data, not an
        // empty adapter.
        assertTrue(((ListView) sheet.findViewById(R.id.list_date)).getAdapter().getCount() > 1);
        click(sheet.findViewById(R.id.tv_cancel));
    }

    @Test
    public void checkoutRefusalsAndAnOrderNoLongerUnpaid() throws Exception {
        OrderCommitActivityNew commit = settle("501", "2");
        click(commit.findViewById(R.id.btn_commit));
        assertEquals("请选择收货时间", ShadowToast.getTextOfLatestToast());
        click(commit.findViewById(R.id.liner_time));
        // Row 0 is a slot on the first day. With 2 of sku 501 the goods come to 116.00.
        pickInDialog(commit, "ChooseTransTimeDialogFragment", 0);
        dialog(commit, "ChooseTransTimeDialogFragment").findViewById(R.id.tv_sure).performClick();
        assertEquals("124.00", text(commit, R.id.tv_total_price_bottom)); // 116.00 + 8.00 freight

        // 满300减50 needs 300.00 of goods: the stand-in refuses it and the totals stay.
        click(commit.findViewById(R.id.coupon_y));
        pickForResult(commit, picker -> tapRow(picker, R.id.recycler_view, 2));
        assertEquals("未达到优惠券「满300减50」的使用金额", ShadowToast.getTextOfLatestToast());
        assertEquals("124.00", text(commit, R.id.tv_total_price_bottom));
        // Closing the chosen coupon restores the usable-coupon count of 3 before the next pick.
        click(commit.findViewById(R.id.coupon_sel_close));
        assertEquals("3张可用", text(commit, R.id.coupon_y_number));
        click(commit.findViewById(R.id.coupon_y));
        // Row 1 is the free-freight coupon. It cancels the 8.00 freight, so 124.00 - 8.00 =
        // 116.00.
        pickForResult(commit, picker -> tapRow(picker, R.id.recycler_view, 1));
        assertEquals("免运费券", text(commit, R.id.coupon_sel_number));
        assertEquals("8.00", text(commit, R.id.reduce_tran_price));
        assertEquals("116.00", text(commit, R.id.tv_total_price_bottom));

        // An address the shop has not approved yet cannot be picked.
        click(commit.findViewById(R.id.ll_has_address));
        // The picker is started by hand from the plain start rather than through pickForResult,
        // because a refused pick leaves it open and pickForResult's finishing check would reject
        // that. The result request is still drained so it does not stay queued.
        shadowOf(commit).getNextStartedActivityForResult();
        Activity picker = AppRun.start(shadowOf(commit).getNextStartedActivity());
        tapRow(picker, R.id.recyclerView, 2);
        assertEquals("验证通过前不能使用该地址下单", ShadowToast.getTextOfLatestToast());
        // The refused row must leave the picker open; it is then closed by hand without a result.
        assertTrue(!picker.isFinishing());
        picker.finish();

        click(commit.findViewById(R.id.btn_commit));
        CashierActivitySecond cashier = (CashierActivitySecond) AppRun.follow(commit);
        // Cancelled meanwhile (e.g. on another phone): paying it is refused with 316.
        int orderId = api("order/query", "{\"status\":1,\"limit\":20,\"offset\":0}").getJSONObject("result").getJSONArray("list")
                .getJSONObject(0).getIntValue("id");
        // Code "0" in the envelope means the cancel succeeded.
        assertEquals("0", api("order/cancel", "{\"order_id\":" + orderId + "}").getString("code"));
        click(cashier.findViewById(R.id.btn_pay));
        assertEquals("订单已取消，不能支付", ShadowToast.getTextOfLatestToast());
        // The refusal keeps the cashier open instead of moving on to the order details.
        assertTrue(!cashier.isFinishing());
    }
}
