package com.norretix.shyc.newcart;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norretix.shyc.AppRun;
import com.norretix.shyc.Login;
import com.norretix.shyc.MainActivity;
import com.norretix.shyc.R;
import com.norretix.shyc.ShopServerRule;
import com.norretix.shyc.base.CartInstanceSecond;
import com.norretix.shyc.mine.LoginActivityNew;
import com.norretix.shyc.new_version.db.ShopCarDB;
import com.norretix.shyc.new_version.db.ShopCarUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** New flow, cart tab (ShoppingCartFragmentNew): the local cart priced and checked by cart/query. */
@RunWith(RobolectricTestRunner.class)
public class NewCartTest {

    @Before
    public void setUp() {
        ShopServerRule.reset();
        // The local cart's database and the cart singleton outlive a test: start from an empty cart.
        ShopCarUtils.getShopCarUtils().deleteShopCarAll(null);
        CartInstanceSecond.getCartInstanceSecond().getNormalCartList().clear();
    }

    /**
     * Screens of this test that the app finished are not destroyed under Robolectric, so they would
     * still take EventBus events (payment results, cart counts) in later tests: let them go.
     */
    @After
    public void tearDown() throws Exception {
        dropEventSubscribers();
    }

    static void dropEventSubscribers() throws Exception {
        Field f = EventBus.class.getDeclaredField("typesBySubscriber");
        f.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) f.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /** Puts sku → count rows into the local cart, as the add-to-cart dialog does. */
    static void localCart(String... skuCount) {
        for (int i = 0; i < skuCount.length; i += 2) {
            ShopCarUtils.getShopCarUtils().insertShopCarDB(skuCount[i + 1], skuCount[i], null);
        }
    }

    /** sku → count of the local cart. */
    static Map<String, String> localCart() {
        Map<String, String> out = new TreeMap<>();
        for (ShopCarDB row : ShopCarUtils.getShopCarUtils().queryShopCarList()) out.put(row.getSkuId(), row.getCount());
        return out;
    }

    /** Launches the app in the new flow and taps the cart tab. */
    static MainActivity openCartTab() throws Exception {
        Login.newSite();
        MainActivity main = (MainActivity) AppRun.launch();
        main.getTabHost().getTabWidget().getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static View row(Activity a, int position) {
        RecyclerView list = a.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Ticks 全选 unless every line is ticked already (the first cart of a run comes ticked). */
    static void selectAll(Activity a) {
        if (!((CheckBox) a.findViewById(R.id.cb_all)).isChecked()) click(a.findViewById(R.id.cb_all));
    }

    /** A tap on a view bound by ButterKnife, which takes one click per main-loop turn. */
    static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The pull-down gesture of a SwipeRefreshLayout: it calls its refresh listener. */
    static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        ShadowLooper.idleMainLooper();
    }

    /** The view of the dialog fragment shown under tag. */
    static View dialog(Activity a, String tag) {
        ShadowLooper.idleMainLooper();
        return a.getFragmentManager().findFragmentByTag(tag).getView();
    }

    @Test
    public void cartTabPricesAndChangesTheLocalCart() throws Exception {
        Login.newFlow("13800000001", "123456");
        // 999: a sku the shop does not know; 507: its sale ended (buyable_expire in the past).
        localCart("501", "2", "504", "3", "502", "2", "999", "1", "507", "2");
        MainActivity main = openCartTab();

        assertEquals("{501=2, 502=2, 504=3}", localCart().toString());
        RecyclerView list = main.findViewById(R.id.recycler_view);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("3", text(main, R.id.cart_num_tv));

        selectAll(main);
        // 2 × 58.00 + 3 × 15.00 + 2 × 32.00
        assertEquals("合计：¥225.00", text(main, R.id.tv_total_money));
        assertTrue(text(main, R.id.btn_settle).contains("7"));

        row(main, 0).findViewById(R.id.img_plus).performClick();
        assertEquals("3", localCart().get("501"));
        assertEquals("合计：¥283.00", text(main, R.id.tv_total_money));

        // 鲈鱼 is sold from 2 条: its − stops there.
        int sku502 = 0;
        for (int i = 0; i < 3; i++) if (CartInstanceSecond.getCartInstanceSecond().getNormalCartList().get(i).getId() == 502) sku502 = i;
        row(main, sku502).findViewById(R.id.img_minus).performClick();
        assertEquals("不能低于起订数量", ShadowToast.getTextOfLatestToast());
        assertEquals("2", localCart().get("502"));
        // 鲈鱼 is short (60 left): a typed amount within its stock is saved.
        row(main, sku502).findViewById(R.id.tv_goods_num).performClick();
        View edit = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) edit.findViewById(R.id.et_goods_num)).setText("5");
        click(edit.findViewById(R.id.tv_sure));
        assertEquals("5", localCart().get("502"));

        // Delete the selected lines but 501.
        row(main, 0).findViewById(R.id.cb_store).performClick();
        click(main.findViewById(R.id.tv_right));
        dialog(main, "DeleteCartDialogFragment").findViewById(R.id.tv_sure).performClick();
        assertEquals("{501=3}", localCart().toString());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("1", text(main, R.id.cart_num_tv));
    }

    @Test
    public void aSlidRowsDeleteRemovesThatLine() throws Exception {
        Login.newFlow("13800000001", "123456");
        localCart("501", "2", "504", "3");
        MainActivity main = openCartTab();
        String kept = String.valueOf(CartInstanceSecond.getCartInstanceSecond().getNormalCartList().get(0).getId());
        click(row(main, 1).findViewById(R.id.btn_delete));
        assertEquals("[" + kept + "]", localCart().keySet().toString());
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void loggedOutPricesHiddenSettleRulesAndTheStockHint() throws Exception {
        localCart("501", "1");
        MainActivity main = openCartTab();
        assertTrue(AppRun.visibleTexts(main).contains("价格登录可见"));
        selectAll(main);
        assertEquals("合计：¥0.00", text(main, R.id.tv_total_money));

        click(main.findViewById(R.id.cb_all));
        click(main.findViewById(R.id.btn_settle));
        assertEquals("当前未选中任何商品哦", ShadowToast.getTextOfLatestToast());
        click(main.findViewById(R.id.cb_all));
        click(main.findViewById(R.id.btn_settle));
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivityNew.class.getName(), login.getComponent().getClassName());
        assertEquals("1", login.getStringExtra("index")); // back to the cart once logged in

        // More 鲈鱼 than the stand-in has left (60 条): pulled down, the cart asks again and the stand-in answers 301, shown as a hint.
        localCart("502", "61");
        pullToRefresh(main.findViewById(R.id.swipe_layout));
        PopupWindow hint = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(hint.isShowing());
        assertEquals("「鲜活鲈鱼」库存不足，最多可购买60条", ((TextView) hint.getContentView().findViewById(R.id.tv_content)).getText().toString());
        assertEquals("{501=1, 502=61}", localCart().toString());
    }
}
