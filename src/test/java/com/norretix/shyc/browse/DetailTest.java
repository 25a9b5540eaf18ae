/*
 * Drives the old-flow product detail screen through its views against the local shop server.
 * openDetail launches the app, taps a goods name on the home and follows it to
 * CommodityDetailsActivity. picker and pick operate the SKU dialog fragment tagged
 * SelectCommodityAttrDialogFragment, which the address sheet also uses. The tests cover the
 * guest's local cart, the server cart, buy-now orders, the 常购 toggle, delivery-area checks and
 * quantity limits. State is read back through ApiWrapper, using refusal for error messages and
 * detailOf for goods details. Logged-in tests call Login.old before openDetail so the screen loads
 * with the session.
 */
package com.norretix.shyc.browse;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norretix.shyc.AppRun;
import com.norretix.shyc.Login;
import com.norretix.shyc.R;
import com.norretix.shyc.cart.OrderCommitActivity;
import com.norretix.shyc.mine.LoginActivity;
import com.norretix.shyc.new_version.activity.CommodityDetailsActivity;
import com.norretix.shyc.new_version.db.VisitDB;
import com.norretix.shyc.new_version.db.VisitUtils;
import com.norretix.shyc.util.Constant;
import com.norretix.shyc.util.http.ApiWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Product detail of the old flow: SKU picker, guest and server cart, buy now, 常购, address check, chat. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    /**
     * Each test starts the app in the old flow; openDetail and the old login depend on it.
     */
    @Before
    public void setUp() {
        Ui.oldFlow();
    }

    /** The SKU picker the detail screen shows (a framework DialogFragment). */
    static View picker(Activity a) {
        // The picker is a framework DialogFragment, not a support one, so it is looked up through
        // getFragmentManager. Null means the tap did not open it, hence the message.
        DialogFragment f = (DialogFragment) a.getFragmentManager().findFragmentByTag("SelectCommodityAttrDialogFragment");
        assertNotNull("SKU picker not shown", f);
        return f.getView();
    }

    /** Picks the SKU (when there is a choice), types the quantity and taps the picker's button. */
    static void pick(Activity a, String sku, String count, String button) {
        View p = picker(a);
        // A null sku keeps the current selection, used for goods whose only SKU is already chosen.
        if (sku != null) Ui.tap(p, sku);
        ((EditText) p.findViewById(R.id.edit_goods_num)).setText(count);
        // The button text depends on the caller: 确定 from the detail screen, 加入购物车 or 立即购买 from
        // list pickers.
        Ui.tap(p, button);
    }

    static Activity openDetail(String goodsName) throws Exception {
        Activity main = AppRun.launch();
        // Lets the home finish loading its lists before the goods name is looked up and tapped.
        Ui.idle();
        Ui.tap(main, goodsName);
        Activity detail = Ui.follow(main);
        // Catches a tap that opened some other screen, before any view lookup on the wrong
        // activity fails less clearly.
        assertTrue(detail instanceof CommodityDetailsActivity);
        return detail;
    }

    @Test
    public void guestAddsToTheLocalCart() throws Exception {
        Activity detail = openDetail("活基围虾");
        assertEquals("活基围虾", ((TextView) detail.findViewById(R.id.tv_goodName)).getText().toString());
        // Guests get no price, only a login hint in the price field.
        assertEquals("价格登录可见", ((TextView) detail.findViewById(R.id.tv_priceSection)).getText().toString());
        assertEquals("可选  规格", ((TextView) detail.findViewById(R.id.tv_commodityAttr)).getText().toString());

        Ui.tap(detail, R.id.tv_addCart);
        View p = picker(detail);
        assertEquals("确定", ((TextView) p.findViewById(R.id.tv_sure)).getText().toString());
        pick(detail, "大号 30-40只/斤", "3", "确定");
        // The guest choice stays on the device: one VisitDB row, SKU 1012, count 3.
        List<VisitDB> rows = VisitUtils.getVisitUtils().queryVisitList();
        assertEquals(1, rows.size());
        assertEquals("1012", rows.get(0).getSkuId());
        assertEquals("3", rows.get(0).getCount());
        // The badge shows 1 for one line holding 3 units, so it counts lines, not units.
        assertEquals("1", ((TextView) detail.findViewById(R.id.cart_num)).getText().toString());

        // 常购 needs a login.
        Ui.tap(detail, R.id.liner_collection);
        // For a guest, 常购 does not toggle. It asks for LoginActivity, taken from the application's
        // queue of started activities.
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInCartBuyNowCollectionAddressAndChat() throws Exception {
        Login.old("13800000001");
        Activity detail = openDetail("活基围虾");
        ApiWrapper api = new ApiWrapper();
        // Once logged in, the price range and the default address are shown, which a guest does
        // not see.
        assertEquals("¥ 58.00-68.00", ((TextView) detail.findViewById(R.id.tv_priceSection)).getText().toString());
        assertEquals("上海市黄浦区南京东路100号", ((TextView) detail.findViewById(R.id.tv_address)).getText().toString());

        // Add to cart: the server cart holds the SKU.
        Ui.tap(detail, R.id.tv_addCart);
        pick(detail, "中号 40-50只/斤", "2", "确定");
        // The cart is checked on the server, not on screen: the first common_goods_list line must
        // be SKU 1011 with count 2.
        JSONObject cart = JSON.parseObject(JSON.toJSONString(api.getCartDataV103(Constant.USER_ID, "1").toBlocking().first()));
        assertEquals("1011", cart.getJSONArray("common_goods_list").getJSONObject(0).getString("sku_id"));
        assertEquals("2", cart.getJSONArray("common_goods_list").getJSONObject(0).getString("count"));
        assertEquals("1", ((TextView) detail.findViewById(R.id.cart_num)).getText().toString());

        // 常购 on and off, as the stand-in then tells.
        Ui.tap(detail, R.id.liner_collection);
        assertEquals("常购商品", ((TextView) detail.findViewById(R.id.tv_collection)).getText().toString());
        // Each toggle is confirmed twice, by the label and by the server's collectionGoods flag
        // for goods 101.
        assertTrue(detailOf(api, "101").getBooleanValue("collectionGoods"));
        Ui.tap(detail, R.id.liner_collection);
        assertEquals("设为常购", ((TextView) detail.findViewById(R.id.tv_collection)).getText().toString());
        assertFalse(detailOf(api, "101").getBooleanValue("collectionGoods"));

        // Chat runs up to its stand-in.
        Ui.tap(detail, R.id.liner_contact);
        assertEquals("在线客服暂不可用", Ui.toast());

        // Buy now: the stand-in's order goes to OrderCommitActivity.
        Ui.tap(detail, R.id.tv_buyNow);
        pick(detail, "大号 30-40只/斤", "4", "立即购买");
        // Buy now only queues the intent for OrderCommitActivity; its id extra is the new order,
        // fetched back to check that its first line is SKU 1012 with count 4.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderCommitActivity.class.getName(), next.getComponent().getClassName());
        JSONObject line = JSON.parseObject(JSON.toJSONString(api.getOrderById(next.getStringExtra("id")).toBlocking().first()))
                .getJSONArray("order_detail").getJSONObject(0);
        assertEquals("1012", line.getString("sku_id"));
        assertEquals("4", line.getString("count"));
    }

    @Test
    public void deliveryAreaStockLimitAndRefusals() throws Exception {
        Login.old("13800000001");
        // 冷冻鸡翅中 is delivered to 浦东新区 only; the default address is in 黄浦区.
        Activity detail = openDetail("冷冻鸡翅中");
        TextView hint = detail.findViewById(R.id.tv_bottomHint);
        // The default address fails this goods' delivery check, so the hint shows and add-to-cart
        // stops being clickable.
        assertEquals("非常抱歉，此商品不支持在该地区销售", hint.getText().toString());
        assertFalse(detail.findViewById(R.id.tv_addCart).isClickable());
        // The area tree came with the screen.
        java.lang.reflect.Field tree = CommodityDetailsActivity.class.getDeclaredField("addressPickBean");
        tree.setAccessible(true);
        assertNotNull(tree.get(detail));
        Ui.tap(detail, R.id.rel_addressContain);
        // The address sheet shares the picker's fragment tag. Choosing the 浦东新区 address hides the
        // hint and re-enables add-to-cart.
        Ui.tap(((DialogFragment) detail.getFragmentManager().findFragmentByTag("SelectCommodityAttrDialogFragment")).getView(), "上海市浦东新区张杨路500号");
        assertEquals("上海市浦东新区张杨路500号", ((TextView) detail.findViewById(R.id.tv_address)).getText().toString());
        assertEquals(View.GONE, hint.getVisibility());
        assertTrue(detail.findViewById(R.id.tv_addCart).isClickable());
        // The address sheet rebuilt with the screen still lists the addresses.
        Ui.tap(detail, R.id.rel_addressContain);
        // rebuild gives a new activity instance, so detail is reassigned before the restored sheet
        // is searched for the address.
        detail = AppRun.rebuild(detail);
        assertNotNull(Ui.text(((DialogFragment) detail.getFragmentManager().findFragmentByTag("SelectCommodityAttrDialogFragment")).getView(), "上海市浦东新区张杨路500号"));
        // Each detail is finished before the next openDetail so the next tap starts from the home.
        detail.finish();

        // Out of stock.
        detail = openDetail("阳澄湖大闸蟹");
        assertEquals("暂时缺货", ((TextView) detail.findViewById(R.id.tv_priceSection)).getText().toString());
        assertFalse(detail.findViewById(R.id.tv_addCart).isClickable());
        detail.finish();

        // 冰鲜三文鱼: at most 5 a person, and already marked 常购 in the seed.
        detail = openDetail("冰鲜三文鱼");
        assertEquals("常购商品", ((TextView) detail.findViewById(R.id.tv_collection)).getText().toString());
        Ui.tap(detail, R.id.tv_addCart);
        ((EditText) picker(detail).findViewById(R.id.edit_goods_num)).setText("6");
        assertEquals("5", ((EditText) picker(detail).findViewById(R.id.edit_goods_num)).getText().toString());
        assertEquals("不能超出限购数量", Ui.toast());

        // The stand-in refuses a second 常购 mark, an unknown goods, a step price of an unknown SKU.
        ApiWrapper api = new ApiWrapper();
        // Server-side refusals, checked directly: a second mark on 103, unmarking 101, unknown
        // goods 999, and a step price for unknown SKU 9999.
        assertEquals("该商品已是常购商品", refusal(api.addCollectionGoods(Constant.USER_ID, "1", "103")));
        assertEquals("该商品不是常购商品", refusal(api.deleteCollectionGoods(Constant.USER_ID, "1", "101")));
        assertEquals("商品不存在", refusal(api.getGoodsDetail(Constant.USER_ID, "1", "999")));
        assertEquals("商品不存在", refusal(api.getStepPrice("9999")));
        // addressCheck answers false instead of refusing, for goods 107 at 310101 and goods 101 at
        // 320106.
        assertEquals(Boolean.FALSE, api.addressCheck("107", "310101").toBlocking().first());
        assertEquals(Boolean.FALSE, api.addressCheck("101", "320106").toBlocking().first());
    }

    /** A quantity too long for a number (typed or pasted) is cut to the SKU's stock of 80, as a large one is. */
    @Test
    public void overlongQuantityIsCutToTheStock() throws Exception {
        // Runs as a guest: the stock limit applies without a login.
        Activity detail = openDetail("活基围虾");
        Ui.tap(detail, R.id.tv_addCart);
        Ui.tap(picker(detail), "大号 30-40只/斤");
        EditText count = picker(detail).findViewById(R.id.edit_goods_num);
        // Eleven digits exceed int's maximum of 2147483647, so the text cannot be parsed as a
        // count. It must still end as the stock of 80 with the stock toast, as a large parsable
        // number would.
        count.setText("99999999999");
        assertEquals("80", count.getText().toString());
        assertEquals("超出库存上限", Ui.toast());
    }

    /** The message of the stand-in's refusal of a request. */
    static String refusal(rx.Observable<?> request) {
        try {
            // first() blocks until the request ends. An error answer is rethrown as a
            // RuntimeException whose message the tests compare with the server's refusal text.
            request.toBlocking().first();
        } catch (RuntimeException e) {
            return e.getMessage();
        }
        // Reached only when the request succeeded, which callers treat as a failure.
        throw new AssertionError("not refused");
    }

    static JSONObject detailOf(ApiWrapper api, String goodsId) {
        // Serialising and re-parsing gives a JSONObject whatever bean type the call returns; the
        // same "1" is passed as in the cart calls.
        return JSON.parseObject(JSON.toJSONString(api.getGoodsDetail(Constant.USER_ID, "1", goodsId).toBlocking().first()));
    }
}
