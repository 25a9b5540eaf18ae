/*
 * Robolectric tests that drive the old cart screens through the Ui and AppRun helpers. A logged-in
 * user's cart tab is seeded with SKU and quantity pairs. Each test then taps row views to change
 * quantities, ticks, SKUs and deletions, and checks the shown totals and the per-SKU cart counts.
 * The guest test fills the local visit store instead and reaches CartActivity from a goods detail
 * screen. Every test begins with Ui.reset in setUp before seeding its own data.
 */
package com.norretix.shyc.oldcart;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.norretix.shyc.AppRun;
import com.norretix.shyc.R;
import com.norretix.shyc.cart.CartActivity;
import com.norretix.shyc.mine.LoginActivity;
import com.norretix.shyc.new_version.db.VisitUtils;
import com.norretix.shyc.new_version.fragment.ShoppingCartFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old flow's cart tab (ShoppingCartFragment) of a logged-in user and of a guest; CartActivity. */
@RunWith(RobolectricTestRunner.class)
public class OldCartTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each one seeds its own login and cart on top of the reset
        // state.
        Ui.reset();
    }

    /**
     * Finds the RecyclerView by id inside the cart fragment's view and returns the item view bound
     * at the given adapter position. Ui.idle runs first so pending layout is done.
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, which would
     * fail here as a NullPointerException.
     */
    private static View row(View cart, int list, int position) {
        RecyclerView rv = cart.findViewById(list);
        Ui.idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void loggedInCartQuantitiesSkuTotalsAndDeletes() throws Exception {
        // The arguments are SKU id and quantity pairs: 1011 × 3, 1041 × 2, 1051 × 2.
        Ui.loginWithCart("1011", "3", "1041", "2", "1051", "2");
        Ui.get("__test/stock?sku_id=1051&stock=0"); // 西兰花 sells out: its line becomes invalid
        Activity main = Ui.cartTab();
        View cart = Ui.fragment(main, ShoppingCartFragment.class).getView();
        List<String> texts = AppRun.visibleTexts(main);
        // The invalid line is still listed, so the sold-out item shows next to the two valid ones.
        assertTrue(texts.toString(), texts.contains("活基围虾") && texts.contains("扇贝") && texts.contains("西兰花"));
        // 3 × 58 + 2 × 120 = 414, less the 满300减10 full-reduction; the badge counts the valid lines
        assertEquals("合计：¥404.00", Ui.text(main, R.id.tv_total_money));
        assertEquals("已减 ¥10.00", Ui.text(main, R.id.tv_reduceMoney));
        // 结算 counts the units of ticked valid lines: 3 + 2 = 5. The sold-out line's 2 units are
        // left out.
        assertEquals("结算(5)", Ui.text(main, R.id.btn_settle));
        assertEquals("2", Ui.text(main, R.id.cart_num_tv));
        assertTrue(((CheckBox) main.findViewById(R.id.cb_all)).isChecked());

        // Plus on row 0 raises 1011 from 3 to 4, so the total becomes 4 × 58 + 2 × 120 − 10 = 462.
        Ui.tap(row(cart, R.id.recycler_view, 0).findViewById(R.id.img_plus));
        assertEquals("4", Ui.cartCount("1011"));
        assertEquals("合计：¥462.00", Ui.text(main, R.id.tv_total_money));

        Ui.tap(row(cart, R.id.recycler_view, 1).findViewById(R.id.cb_store)); // 扇贝 unticked
        // With only the shrimp ticked, 4 × 58 = 232 is below 300, so the reduction drops to 0 and
        // 结算 counts 4.
        assertEquals("合计：¥232.00", Ui.text(main, R.id.tv_total_money));
        assertEquals("已减 ¥0.00", Ui.text(main, R.id.tv_reduceMoney));
        assertEquals("结算(4)", Ui.text(main, R.id.btn_settle));

        // change the shrimp line's SKU in the picker: 大号, 2 of them
        Ui.tap(row(cart, R.id.recycler_view, 0).findViewById(R.id.tv_standard));
        // The SKU picker is a dialog fragment, looked up by its tag on the main activity.
        View picker = Ui.dialog(main, "SelectCommodityAttrDialogFragment");
        Ui.click(picker, "大号 30-40只/斤");
        ((android.widget.EditText) picker.findViewById(R.id.edit_goods_num)).setText("2");
        Ui.tap(picker, R.id.tv_sure);
        Ui.settle();
        // A SKU change replaces the line: 1011 leaves the cart (empty count) and 1012 holds the 2
        // picked units.
        assertEquals("", Ui.cartCount("1011"));
        assertEquals("2", Ui.cartCount("1012"));
        assertTrue(AppRun.visibleTexts(main).contains("大号 30-40只/斤"));

        // Clearing invalid lines needs a confirm in DeleteCartDialogFragment. Ui.settle lets the
        // change finish before the checks.
        Ui.tap(main, R.id.tv_deleteInvalid);
        Ui.dialog(main, "DeleteCartDialogFragment").findViewById(R.id.tv_sure).performClick();
        Ui.settle();
        assertEquals("", Ui.cartCount("1051"));
        assertEquals(View.GONE, main.findViewById(R.id.rel_cartInvalid).getVisibility());

        Ui.tap(row(cart, R.id.recycler_view, 0).findViewById(R.id.cb_store)); // tick 大号 again
        Ui.tap(main, R.id.tv_right); // 删除 the ticked lines
        Ui.dialog(main, "DeleteCartDialogFragment").findViewById(R.id.tv_sure).performClick();
        Ui.settle();
        // Only the ticked 1012 line is deleted. 扇贝 stays unticked with its 2 units, so the badge
        // falls to one valid line.
        assertEquals("", Ui.cartCount("1012"));
        assertEquals("2", Ui.cartCount("1041"));
        assertEquals("1", Ui.text(main, R.id.cart_num_tv));
    }

    @Test
    public void guestCartFromTheGoodsScreenIsPricedButHidden() throws Exception {
        // A guest's cart lines are written straight into the local visit store, with no login.
        VisitUtils.getVisitUtils().insertVisitDB("2", "1011", null);
        VisitUtils.getVisitUtils().insertVisitDB("2", "1021", null); // 阳澄湖大闸蟹 is sold out
        Activity main = AppRun.launch();
        // Going through the goods detail's cart entry reaches CartActivity, not the main screen's
        // cart tab.
        Ui.click(main.getWindow().getDecorView(), "活基围虾");
        Activity detail = AppRun.follow(main);
        Ui.tap(detail, R.id.liner_cart);
        Activity cart = AppRun.follow(detail);
        assertTrue(cart instanceof CartActivity);
        List<String> texts = AppRun.visibleTexts(cart);
        // A guest sees 价格登录可见 instead of prices, so the total stays 0.00 while 结算 still counts the
        // units.
        assertTrue(texts.toString(), texts.contains("活基围虾") && texts.contains("价格登录可见") && texts.contains("阳澄湖大闸蟹"));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.img_back).getVisibility());
        assertEquals("合计：¥0.00", Ui.text(cart, R.id.tv_total_money));
        assertEquals("结算(2)", Ui.text(cart, R.id.btn_settle));

        Ui.tap(cart, R.id.btn_settle); // settling needs a login
        // getNextStartedActivity returns the intent the tap started, and its target must be the
        // login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cartRefusesBeyondLimitOrStockAndSettlingNothing() throws Exception {
        Ui.loginWithCart("1031", "5", "1012", "3"); // 冰鲜三文鱼: at most 5; 大号虾: 80 in stock
        Activity main = Ui.cartTab();
        View cart = Ui.fragment(main, ShoppingCartFragment.class).getView();
        // Row 0 is the salmon line, already at its limit of 5: plus shows a toast and leaves the
        // count at 5.
        Ui.tap(row(cart, R.id.recycler_view, 0).findViewById(R.id.img_plus));
        assertEquals("不能超出限购数量", ShadowToast.getTextOfLatestToast());
        assertEquals("5", Ui.cartCount("1031"));

        Ui.tap(row(cart, R.id.recycler_view, 1).findViewById(R.id.tv_goods_num)); // type a quantity
        // The quantity editor is a PopupWindow, taken as the latest one Robolectric recorded.
        View edit = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) edit.findViewById(R.id.et_goods_num)).setText("81");
        Ui.tap(edit, R.id.tv_sure);
        View hint = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(); // code 301
        // 81 is more than the 80 in stock, so a hint popup shows and the cart keeps 3.
        assertEquals("大号 30-40只/斤 库存不足，仅剩80斤", ((TextView) hint.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("3", Ui.cartCount("1012"));

        Ui.tap(main, R.id.cb_all); // untick all, then 结算
        Ui.tap(main, R.id.btn_settle);
        assertEquals("当前未选中任何商品哦", ShadowToast.getTextOfLatestToast());
        // With nothing ticked no screen is started, so the started-activity queue is empty.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
