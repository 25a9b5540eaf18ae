/*
 * Robolectric tests that drive the old-flow orders tab of seed user 1001 through its views, then
 * check the result both on screen and in ShopServerRule's data, read back through OrderScreens.
 * Each test starts from setUp, which resets that data, clears the static login fields, sets the
 * old-flow preferences, logs in, launches MainActivity and opens the third tab. A test then finds
 * a card on one of the tab's numbered pages, clicks it or one of its buttons, confirms any dialog,
 * and follows the activity that was started. Because Constant's static fields outlive a single
 * test in the same JVM, setUp rewrites each one the tests read.
 */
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
import com.norretix.shyc.cart.CashierActivity;
import com.norretix.shyc.util.Constant;
import com.norretix.shyc.util.ShareUtil;
import com.norretix.shyc.util.http.ApiWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.norretix.shyc.order.OrderScreens.badge;
import static com.norretix.shyc.order.OrderScreens.card;
import static com.norretix.shyc.order.OrderScreens.click;
import static com.norretix.shyc.order.OrderScreens.commonDialog;
import static com.norretix.shyc.order.OrderScreens.oldOrder;
import static com.norretix.shyc.order.OrderScreens.page;
import static com.norretix.shyc.order.OrderScreens.sure;
import static com.norretix.shyc.order.OrderScreens.text;
import static com.norretix.shyc.order.OrderScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Old flow (上海) orders of seed user 1001 (shop-data.json orders 9000x): the orders tab's pages and card actions,
 * the order detail, after-sale, and the stand-in refusing what an order's status no longer allows.
 */
@RunWith(RobolectricTestRunner.class)
public class OldOrdersTest {

    /**
     * Set anew in setUp for each test; every test uses this MainActivity both to confirm dialogs
     * and to follow the activities its views start.
     */
    private MainActivity main;
    private Fragment orders;

    @Before
    public void setUp() throws Exception {
        // Runs first, so each test sees the seed orders 9000x in their original statuses, whatever
        // an earlier test changed.
        ShopServerRule.reset();
        // Static fields keep the previous test's login, so they are emptied before Login.old fills
        // them again.
        Constant.USER_ID = "";
        Constant.USER_INFO = "";
        // Cleared so the later check that a detail action set this flag proves the action set it.
        Constant.ORDER_NEED_REFRESH = false;
        // The same two preferences the start-dialog tests use to pick the old (上海) flow.
        ShareUtil.setPreferBool("is_first");
        ShareUtil.setPreferStr("type_address", "shanghai");
        // The value the start flow stores once the terms are agreed.
        ShareUtil.setPreferInt("android_version", 1);
        // Logged in before the launch, so MainActivity starts with the user's session.
        Login.old("13800000001");
        main = (MainActivity) AppRun.launch();
        click(main.findViewById(R.id.tab_third));
        orders = main.getOrderFragment();
    }

    /** Pages and badges; cancel an unpaid order; pay a shipped order paid on delivery (cashier). */
    @Test
    public void listCancelAndPay() throws Exception {
        // Badges by page index: page 1 holds one order and pages 2 and 3 hold two each, per the
        // seed data.
        assertEquals("1", badge(orders, 1));
        assertEquals("2", badge(orders, 2));
        assertEquals("2", badge(orders, 3));
        View all = page(orders, "0").getView();
        // On page 0 the entry for 202612150001 reads as its number followed by its status 待付款.
        assertTrue(texts(all).contains("202612150001|待付款|"));

        Fragment unpaid = page(orders, "1");
        View card = card(unpaid, "202612150001");
        assertEquals("取消订单", text(card, R.id.btnLeft));
        click(card.findViewById(R.id.btnLeft));
        sure(main);
        // The toast alone does not prove the cancel happened, so the stored status is checked
        // next.
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        // Old-flow statuses come back as strings, so -1 is compared as "-1".
        assertEquals("-1", oldOrder("90001").getString("status"));
        assertNull(card(unpaid, "202612150001"));
        // With its only order cancelled, page 1 shows no badge at all, not a badge of 0.
        assertNull(badge(orders, 1));

        // Order 202612130005 is shipped and paid on delivery, so its card offers 去支付 even though
        // it is not on the unpaid page.
        card = card(page(orders, "3"), "202612130005");
        assertEquals("去支付", text(card, R.id.btnRight));
        click(card.findViewById(R.id.btnRight));
        Intent cashier = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CashierActivity.class.getName(), cashier.getComponent().getClassName());
        // The cashier receives the order id 90005 as a string, not the number 202612130005 shown
        // on the card.
        assertEquals("90005", cashier.getStringExtra("id"));
        assertEquals("135.00", cashier.getStringExtra("money"));
        assertEquals("2", cashier.getStringExtra("payType"));
    }

    /** A double tap on 取消订单, on the list and on the detail, opens one confirm dialog; confirming it cancels the order. */
    @Test
    public void doubleTapOnCancelOpensOneDialog() throws Exception {
        View card = card(page(orders, "1"), "202612150001");
        click(card.findViewById(R.id.btnLeft));
        click(card.findViewById(R.id.btnLeft));
        assertEquals(1, OrderScreens.confirmDialogs(main));

        click(card);
        Activity detail = AppRun.follow(main);
        click(detail.findViewById(R.id.btnLeft));
        click(detail.findViewById(R.id.btnLeft));
        assertEquals(1, OrderScreens.confirmDialogs(detail));
        sure(detail);
        assertEquals("-1", oldOrder("90001").getString("status"));
    }

    /** Confirm receipt of a shipped order, close it once received, buy a cancelled one again (cart tab). */
    @Test
    public void confirmCloseAndBuyAgain() throws Exception {
        // A shipped order shows both the receipt button and its expected refund of ¥11.60.
        View card = card(page(orders, "3"), "202612140004");
        assertEquals("确认收货", text(card, R.id.btnRight));
        assertEquals("预计退款： ¥11.60", text(card, R.id.tv_refund));
        click(card.findViewById(R.id.btnRight));
        sure(main);
        // Confirming receipt moves the order to status "5", and the next line finds it on page 4.
        assertEquals("5", oldOrder("90004").getString("status"));

        card = card(page(orders, "4"), "202612140004");
        click(card.findViewById(R.id.btn_close));
        // Closing asks through a CommonDialog in the orders fragment's child FragmentManager, not
        // through the dialog that sure confirms.
        click(commonDialog(orders.getChildFragmentManager()).findViewById(R.id.confirm_tv));
        assertEquals("7", oldOrder("90004").getString("status"));
        // A closed order (status "7") is listed on page 6 together with the cancelled ones.
        assertNotNull(card(page(orders, "6"), "202612140004"));

        card = card(page(orders, "6"), "202612030009");
        assertEquals("再次购买", text(card, R.id.btnLeft));
        click(card.findViewById(R.id.btnLeft));
        // Buying again switches MainActivity to tab 1.
        assertEquals(1, main.getTabHost().getCurrentTab());
        JSONObject cart = JSON.parseObject(JSON.toJSONString(new ApiWrapper().getCartDataV103(Constant.USER_ID, "1").toBlocking().first()));
        String lines = cart.getJSONArray("common_goods_list").toJSONString();
        // The cart is read back with the logged-in user's id: sku 1071 must be in it and sku 1021
        // must not.
        assertTrue(lines, lines.contains("\"sku_id\":\"1071\"") && !lines.contains("1021"));
    }

    /** The detail of an unpaid order (pay), of a shipped one (confirm receipt), of a closed one (statement, buy again). */
    @Test
    public void detailActions() throws Exception {
        click(card(page(orders, "0"), "202612150001"));
        Activity detail = AppRun.follow(main);
        assertTrue(AppRun.visibleTexts(detail).containsAll(java.util.Arrays.asList("待付款", "取消订单", "去支付", "后门卸货", "¥ 166.00")));
        click(detail.findViewById(R.id.btnRight));
        Intent cashier = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CashierActivity.class.getName(), cashier.getComponent().getClassName());
        // The detail passes the amount as "166.0", in a different format from the list's "135.00".
        assertEquals("166.0", cashier.getStringExtra("money"));
        assertTrue(detail.isFinishing());

        click(card(page(orders, "3"), "202612140004"));
        detail = AppRun.follow(main);
        click(detail.findViewById(R.id.btnRight));
        sure(detail);
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        // Confirming receipt on the detail finishes it and sets the refresh flag that setUp
        // cleared.
        assertTrue(detail.isFinishing() && Constant.ORDER_NEED_REFRESH);
        assertEquals("5", oldOrder("90004").getString("status"));

        click(card(page(orders, "6"), "202612050008"));
        detail = AppRun.follow(main);
        assertTrue(AppRun.visibleTexts(detail).containsAll(java.util.Arrays.asList("已关闭", "对账单", "再次购买")));
        click(detail.findViewById(R.id.btnLeft));
        Intent statement = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, statement.getAction());
        // The statement opens in the browser through an ACTION_VIEW intent carrying the order's
        // statement URL.
        assertEquals("https://io.mall.example/order/000890008.html", statement.getDataString());
        click(detail.findViewById(R.id.btnRight));
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // Buying again from the detail returns to MainActivity with index "1".
        assertEquals("1", back.getStringExtra("index"));
        String lines = JSON.toJSONString(new ApiWrapper().getCartDataV103(Constant.USER_ID, "1").toBlocking().first());
        assertTrue(lines, lines.contains("\"sku_id\":\"1071\""));
    }

    /** After-sale of a received order: its lines with the damaged one marked, the record, the service chat. */
    @Test
    public void afterSale() throws Exception {
        click(card(page(orders, "4"), "202612100006"));
        Activity detail = AppRun.follow(main);
        click(detail.findViewById(R.id.btn_afterSale));
        Activity apply = AppRun.follow(detail);
        assertTrue(apply instanceof ApplyAfterSaleActivity);
        android.widget.ListView lines = apply.findViewById(R.id.sonView);
        // The after-sale screen lists both lines of order 202612100006.
        assertEquals(2, lines.getAdapter().getCount());
        assertTrue(AppRun.visibleTexts(apply).containsAll(java.util.Arrays.asList("西兰花", "售后中")));
        // Only one of the two lines has its after-sale status shown; that line is the damaged one.
        assertEquals(1, countVisible(lines, R.id.tv_afterSaleStatus));
        click(apply.findViewById(R.id.liner_customerService));
        assertEquals("在线客服暂不可用", ShadowToast.getTextOfLatestToast());
        click(apply.findViewById(R.id.base_tv_toolbar_right));
        // The toolbar's right-hand button opens the after-sale record.
        Activity record = AppRun.follow(apply);
        assertTrue(record instanceof AfterSaleRecordActivity);
        String shown = AppRun.visibleTexts(record).toString();
        assertTrue(shown, shown.contains("西兰花") && shown.contains("赔付金额: ") && shown.contains("赔偿金额") && shown.contains("¥5.00"));
    }

    /** Rules: an order the shop has meanwhile moved on can no longer be cancelled (316: the detail reloads); one without after-sale has no record. */
    @Test
    public void refusedOnceTheShopMovedOn() throws Exception {
        click(card(page(orders, "2"), "202612150002"));
        Activity detail = AppRun.follow(main);
        assertEquals("取消订单", text(detail.getWindow().getDecorView(), R.id.btnLeft));
        // Changes the order's status behind the detail that is already open, so the cancel button
        // now shows a state the data no longer allows.
        OrderScreens.shopAdvances("orders", "90002");
        click(detail.findViewById(R.id.btnLeft));
        sure(detail);
        assertEquals("订单当前状态不能取消", ShadowToast.getTextOfLatestToast());
        // The refused cancel leaves status "3", and the reloaded detail no longer yields text for
        // btnLeft.
        assertEquals("3", oldOrder("90002").getString("status"));
        assertNull(text(detail.getWindow().getDecorView(), R.id.btnLeft));
        // A refused cancel keeps the detail open.
        assertTrue(!detail.isFinishing());

        // The shipped order 202612140004 has no after-sale entry, so asking for its record only
        // shows a toast.
        click(card(page(orders, "3"), "202612140004"));
        detail = AppRun.follow(main);
        click(detail.findViewById(R.id.btn_afterSale));
        Activity apply = AppRun.follow(detail);
        click(apply.findViewById(R.id.base_tv_toolbar_right));
        assertEquals("该订单暂无售后", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Counts views with this id that are themselves VISIBLE, walking the tree depth-first from
     * root; only a view's own visibility is checked, so a visible view inside a hidden parent
     * still counts.
     */
    private static int countVisible(View root, int id) {
        int n = 0;
        if (root.getId() == id && root.getVisibility() == View.VISIBLE) n++;
        if (root instanceof android.view.ViewGroup) {
            // For a ListView, the children are the rows it currently has laid out.
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) n += countVisible(((android.view.ViewGroup) root).getChildAt(i), id);
        }
        return n;
    }
}
