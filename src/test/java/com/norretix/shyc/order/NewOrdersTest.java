package com.norretix.shyc.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norretix.shyc.AppRun;
import com.norretix.shyc.Login;
import com.norretix.shyc.MainActivity;
import com.norretix.shyc.R;
import com.norretix.shyc.ShopServerRule;
import com.norretix.shyc.cart.CashierActivitySecond;
import com.norretix.shyc.new_version.db.ShopCarDB;
import com.norretix.shyc.new_version.db.ShopCarUtils;
import com.norretix.shyc.oldcart.Ui;
import com.norretix.shyc.util.Constant;
import com.norretix.shyc.util.http.ApiWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static com.norretix.shyc.order.OrderScreens.card;
import static com.norretix.shyc.order.OrderScreens.click;
import static com.norretix.shyc.order.OrderScreens.newOrder;
import static com.norretix.shyc.order.OrderScreens.page;
import static com.norretix.shyc.order.OrderScreens.sure;
import static com.norretix.shyc.order.OrderScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * New flow orders of seed user 1001 (shop-data.json orders_new 8000x, plus an unpaid one placed through order/place):
 * the orders tab's pages and card actions, the order detail, and the stand-in refusing what a status no longer allows.
 */
@RunWith(RobolectricTestRunner.class)
public class NewOrdersTest {

    private MainActivity main;
    private Fragment orders;

    @Before
    public void setUp() throws Exception {
        ShopServerRule.reset();
        Constant.ORDER_NEED_REFRESH = false;
        ShopCarUtils.getShopCarUtils().deleteShopCarAll(null);
        Login.newFlow("13800000001", "123456");
        main = (MainActivity) AppRun.launch();
        click(main.findViewById(R.id.tab_third));
        orders = main.getOrderFragmentNew();
    }

    /** A paid order is cancelled (refunded); a shipped one is taken and closed; an unpaid one goes to the cashier. */
    @Test
    public void listPayCancelAndClose() throws Exception {
        Fragment paid = page(orders, "2");
        View card = card(paid, "20261215080001");
        click(card.findViewById(R.id.btnLeft));
        sure(main);
        JSONObject order = newOrder(80001);
        assertEquals(-1, order.getIntValue("status"));
        assertEquals(13900, order.getJSONObject("refundment").getIntValue("amount"));
        assertNull(card(paid, "20261215080001"));

        card = card(page(orders, "4"), "20261213080003");
        assertEquals("预计退款： ¥12.80", text(card, R.id.tv_refund));
        assertEquals("关闭订单", text(card, R.id.btnRight));
        click(card.findViewById(R.id.btnRight));
        sure(main);
        order = newOrder(80003);
        assertEquals(10, order.getIntValue("status"));
        assertEquals(1280, order.getJSONObject("refundment").getIntValue("amount"));
        assertEquals("已关闭", text(card(page(orders, "10"), "20261213080003"), R.id.stause));

        int placed = placeUnpaid();
        card = card(page(orders, "1"), newOrder(placed).getString("order_no"));
        assertEquals("待付款", text(card, R.id.stause));
        click(card.findViewById(R.id.btnRight));
        Intent cashier = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CashierActivitySecond.class.getName(), cashier.getComponent().getClassName());
        assertEquals(placed, cashier.getIntExtra("id", 0));
    }

    /** The detail of an after-sale order buys it again into the local cart; an unpaid one is paid or cancelled. */
    @Test
    public void detailActions() throws Exception {
        click(card(page(orders, "6"), "20261210080004").findViewById(R.id.btnLeft));
        Activity detail = AppRun.follow(main);
        assertTrue(AppRun.visibleTexts(detail).containsAll(Arrays.asList("售后中", "再次购买", "20261210080004", "¥ 5.80")));
        click(detail.findViewById(R.id.btnRight));
        ShopCarDB line = ShopCarUtils.getShopCarUtils().queryShopCarList().get(0);
        assertEquals("501", String.valueOf(line.getSkuId()));
        assertEquals("3", String.valueOf(line.getCount()));
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("1", back.getStringExtra("index"));

        int placed = placeUnpaid();
        click(card(page(orders, "1"), newOrder(placed).getString("order_no")));
        detail = AppRun.follow(main);
        assertTrue(AppRun.visibleTexts(detail).containsAll(Arrays.asList("待付款", "取消订单", "去支付")));
        click(detail.findViewById(R.id.btnRight));
        Intent cashier = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(placed, cashier.getIntExtra("id", 0));
        click(detail.findViewById(R.id.btnLeft));
        sure(detail);
        assertTrue(detail.isFinishing() && Constant.ORDER_NEED_REFRESH);
        assertEquals(-1, newOrder(placed).getIntValue("status"));
    }

    /** Rules: once the shop has started on a paid order it can no longer be cancelled (316); nor can another user's order be read. */
    @Test
    public void refusedOnceTheShopMovedOn() throws Exception {
        click(card(page(orders, "2"), "20261215080001").findViewById(R.id.btnRight));
        Activity detail = AppRun.follow(main);
        assertEquals("取消订单", text(detail.getWindow().getDecorView(), R.id.btnLeft));
        OrderScreens.shopAdvances("orders_new", 80001);
        click(detail.findViewById(R.id.btnLeft));
        sure(detail);
        assertEquals("订单当前状态不能取消", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());
        assertEquals(3, newOrder(80001).getIntValue("status"));

        Login.newFlow("13800000002", "123456");
        try {
            newOrder(80001);
            throw new AssertionError("another user's order was answered");
        } catch (RuntimeException e) {
            assertEquals("订单不存在", e.getMessage());
        }
    }

    /** A double tap on 取消订单, on the list and on the detail, opens one confirm dialog; confirming it cancels the order. */
    @Test
    public void doubleTapOnCancelOpensOneDialog() throws Exception {
        View card = card(page(orders, "2"), "20261215080001");
        click(card.findViewById(R.id.btnLeft));
        click(card.findViewById(R.id.btnLeft));
        assertEquals(1, OrderScreens.confirmDialogs(main));

        click(card.findViewById(R.id.btnRight));
        Activity detail = AppRun.follow(main);
        click(detail.findViewById(R.id.btnLeft));
        click(detail.findViewById(R.id.btnLeft));
        assertEquals(1, OrderScreens.confirmDialogs(detail));
        sure(detail);
        assertEquals(-1, newOrder(80001).getIntValue("status"));
    }

    /** Each page's tab counts its orders; two orders placed meanwhile show on 待付款 once the tab is back. */
    @Test
    public void pageCounts() throws Exception {
        placeUnpaid();
        placeUnpaid();
        showOrdersTabAgain();
        StringBuilder counts = new StringBuilder();
        for (int i = 0; i < 7; i++) counts.append(OrderScreens.badge(orders, i)).append(' ');
        assertEquals("2 1 1 1 1 1 1 ", counts.toString());
    }

    /** An order placed and paid by WeChat, which tells the shop (pay/notify) and answers the app, is on 已付款. */
    @Test
    public void placedOrderPaidByWeChat() throws Exception {
        String no = newOrder(placeUnpaid()).getString("order_no");
        showOrdersTabAgain();
        click(card(page(orders, "1"), no).findViewById(R.id.btnRight));
        Activity cashier = AppRun.follow(main);
        Ui.installWeChat();
        click(cashier.findViewById(R.id.wechat_layout));
        click(cashier.findViewById(R.id.btn_pay));
        Ui.weChatAnswers(Ui.weChatRequest(), 0);
        assertTrue(AppRun.visibleTexts(AppRun.follow(cashier)).contains("已付款"));
        showOrdersTabAgain();
        assertEquals("已付款", text(card(page(orders, "2"), no), R.id.stause));
    }

    /** Another tab, then the orders tab again: its pages load anew. */
    private void showOrdersTabAgain() {
        main.setTabCurrentPosition(0);
        click(main.findViewById(R.id.tab_third));
    }

    /** Places an unpaid order of one 青菜 through the checkout's order/place (the first offered slot, the default address). */
    private static int placeUnpaid() {
        ApiWrapper api = new ApiWrapper();
        JSONObject slots = JSON.parseObject(JSON.toJSONString(api.order_query_shipping(OrderScreens.body(new HashMap<>())).toBlocking().first()));
        Map<String, Object> line = new HashMap<>();
        line.put("sku", 504);
        line.put("amount", 1);
        Map<String, Object> input = new HashMap<>();
        input.put("cart", Collections.singletonList(line));
        input.put("address_id", 301);
        input.put("shipping_time_id", slots.getJSONArray("list").getJSONObject(0).getIntValue("id"));
        input.put("pay_type", "Alipay");
        input.put("note", "");
        JSONObject placed = JSON.parseObject(JSON.toJSONString(api.order_place(OrderScreens.body(input)).toBlocking().first()));
        return placed.getJSONObject("order").getIntValue("id");
    }
}
