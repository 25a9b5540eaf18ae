/*
 * Exercises the goods screens of the new flow under Robolectric against the ShopServerRule server.
 * It covers the home tab's icons, blocks and web bridge, tag lists, keyword search with its
 * history, SKU detail with its picture pager and spec groups, and the add-to-cart sheet that
 * writes to the local ShopCarDB. Each test starts logged out, with an empty local cart and search
 * history, and reaches screens through MainActivity or a direct detail intent. Private helpers tap
 * views and idle the main looper, read rows out of RecyclerViews, check which activity the app
 * asked to start and render the local cart as a compact string.
 */
package com.norretix.shyc.newgoods;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.norretix.shyc.AppRun;
import com.norretix.shyc.Login;
import com.norretix.shyc.MainActivity;
import com.norretix.shyc.R;
import com.norretix.shyc.ShopServerRule;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.bean.mainpage.search.ProductNameDB;
import com.norretix.shyc.db.DBManager;
import com.norretix.shyc.mainpage.search.SearchActivity;
import com.norretix.shyc.new_version.activity.CartActivityNew;
import com.norretix.shyc.new_version.activity.CommodityDetailsActivityNew;
import com.norretix.shyc.new_version.activity.SearchCommodityActivityNew;
import com.norretix.shyc.new_version.activity.SearchCommodityListActivityNew;
import com.norretix.shyc.new_version.db.ShopCarDB;
import com.norretix.shyc.new_version.db.ShopCarUtils;
import com.norretix.shyc.new_version.dialog.base.CommonDialog;
import com.norretix.shyc.util.ShareUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * New flow: home (content/homepage), tag lists (sku/query), search (sku/search), SKU
 * detail (sku/detail) and adding to the local cart (ShopCarDB), against the shop stand-in's seed:
 * seafood = 501 基围虾 中号, 502 鲈鱼 (min 2), 503 小龙虾 (no stock), 506 基围虾 大号, 507 大闸蟹
 * (sale time over); block 热卖推荐 = 501, 502; 501 and 506 form the group 规格 (中号/大号/特大号,
 * the last one not listed).
 */
@RunWith(RobolectricTestRunner.class)
public class NewGoodsTest {

    @Before
    public void setUp() {
        // The server is reset first. The saved token and the login_new flag are then cleared so
        // every test begins logged out, which hides prices.
        ShopServerRule.reset();
        ShareUtil.setPreferStr("authtoken", "");
        ShareUtil.setPreferBoolfalse("login_new");
        ShopCarUtils.getShopCarUtils().deleteShopCarAll(null);
        // Search history lives in the DBManager table that queryUserList reads; every saved word
        // is deleted so history assertions start from none.
        DBManager db = DBManager.getInstance(MainApplication.getAppContext());
        for (ProductNameDB word : db.queryUserList()) {
            db.deleteUser(word);
        }
    }

    /** The home's icons, blocks, block goods, web block and search box. */
    @Test
    public void homeOpensTagListsGoodsWebLinksAndSearch() throws Exception {
        Activity main = newHome();
        List<String> texts = AppRun.visibleTexts(main);
        // The whole list is the failure message, so a missing text shows what was on screen
        // instead.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("海鲜水产", "新鲜蔬菜", "肉禽蛋品", "新品上市", "热卖推荐", "活基围虾 中号", "鲜活鲈鱼")));

        // Icon 0 opens the seafood tag list. Its titles show 基围虾 twice because 501 and 506 share
        // that list name.
        click(item(main.findViewById(R.id.recy_classify), 0));
        Activity list = AppRun.follow(main);
        assertTrue(list instanceof SearchCommodityListActivityNew);
        assertEquals("海鲜水产", text(list, R.id.tv_center));
        assertEquals(Arrays.asList("基围虾", "鲈鱼", "小龙虾", "基围虾", "大闸蟹"), rowNames(list));
        // Row 1 is 502. Tapping its liner_contain area only queues a detail start, which started()
        // checks without opening it.
        click(item(list.findViewById(R.id.recycler_view), 1).findViewById(R.id.liner_contain));
        assertEquals(502, started(CommodityDetailsActivityNew.class).getIntExtra("skuId", 0));

        View block = item(main.findViewById(R.id.recycler_store), 0);
        assertEquals("热卖推荐", ((TextView) block.findViewById(R.id.tag)).getText().toString());
        click(item(block.findViewById(R.id.recycler_party), 0).findViewById(R.id.liner_item));
        assertEquals(501, started(CommodityDetailsActivityNew.class).getIntExtra("skuId", 0));
        // The block's go button opens the full list for the block's tag, hot.
        click(block.findViewById(R.id.go));
        assertEquals("hot", started(SearchCommodityListActivityNew.class).getStringExtra("tag"));

        // The web block loads the stand-in's home_h5; its page calls the bridge "Android".
        WebView web = (WebView) ((ViewGroup) main.findViewById(R.id.web_layout)).getChildAt(0);
        assertEquals("https://h5.shop.example/nj/home.html", shadowOf(web).getLastLoadedUrl());
        // The bridge is held as a plain Object, so its methods are looked up by name and argument
        // type and invoked by reflection.
        Object bridge = shadowOf(web).getJavascriptInterface("Android");
        bridge.getClass().getMethod("tagList", String.class).invoke(bridge, "vegetable");
        Activity vegetables = AppRun.start(started(SearchCommodityListActivityNew.class));
        // The vegetable list is opened for real to check its title and first row.
        assertEquals(Arrays.asList("新鲜蔬菜", "青菜"), Arrays.asList(text(vegetables, R.id.tv_center), rowNames(vegetables).get(0)));
        bridge.getClass().getMethod("itemDetail", int.class).invoke(bridge, 505);
        assertEquals(505, started(CommodityDetailsActivityNew.class).getIntExtra("skuId", 0));

        click(main.findViewById(R.id.ll_search));
        assertNotNull(started(SearchActivity.class));
    }

    /** New flow: hot words and typed keywords → sku/search results; history; the stand-in counts the searches. */
    @Test
    public void searchFromHomeShowsMatchingSkus() throws Exception {
        Activity main = newHome();
        click(main.findViewById(R.id.ll_search));
        Activity search = AppRun.follow(main);
        // Hot words come from the server in its order. Chip 1 is 大闸蟹, which finds one sku.
        assertEquals(Arrays.asList("虾", "大闸蟹", "三文鱼", "西兰花"), hotWords(search));
        click(((ViewGroup) search.findViewById(R.id.flowlayout)).getChildAt(1));
        Activity crabs = AppRun.follow(search);
        assertTrue(crabs instanceof SearchCommodityActivityNew);
        assertEquals(Arrays.asList("阳澄湖大闸蟹"), rowNames(crabs));

        ((EditText) search.findViewById(R.id.tv_toolbar_title)).setText("虾");
        // search_cannel is the button that runs the search typed into the box.
        click(search.findViewById(R.id.search_cannel));
        Activity results = AppRun.follow(search);
        assertEquals("虾", text(results, R.id.tv_center));
        assertEquals(Arrays.asList("活基围虾 中号", "盱眙小龙虾", "活基围虾 大号"), rowNames(results));
        // The typed word is saved to the search history.
        assertEquals("虾", DBManager.getInstance(MainApplication.getAppContext()).queryUserList().get(0).getName());

        // No match: the empty view (the search still counts); an empty box: a hint and no search.
        ((EditText) search.findViewById(R.id.tv_toolbar_title)).setText("榴莲");
        click(search.findViewById(R.id.search_cannel));
        Activity none = AppRun.follow(search);
        assertEquals(View.VISIBLE, none.findViewById(R.id.ll_no_product).getVisibility());
        assertTrue(rowNames(none).isEmpty());
        ((EditText) search.findViewById(R.id.tv_toolbar_title)).setText("");
        click(search.findViewById(R.id.search_cannel));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // Nothing was queued to start, so the empty box ran no search.
        assertNull(shadowOf(app()).getNextStartedActivity());

        click(main.findViewById(R.id.ll_search));
        // 榴莲 was searched once and now appears last among the hot words, after the seed's four.
        assertEquals(Arrays.asList("虾", "大闸蟹", "三文鱼", "西兰花", "榴莲"), hotWords(AppRun.follow(main)));
    }

    /** A tag list and a search result with fewer goods than a page (50) say that there is no more to load. */
    @Test
    public void shortListsLoadNoMore() throws Exception {
        Activity main = newHome();
        click(item(main.findViewById(R.id.recy_classify), 0));
        Activity list = AppRun.follow(main);
        // With fewer rows than a page of 50, the footer shows the no-more text at once.
        assertEquals(list.getString(R.string.recycler_swipe_more_not), endOfList(list));

        click(main.findViewById(R.id.ll_search));
        Activity search = AppRun.follow(main);
        ((EditText) search.findViewById(R.id.tv_toolbar_title)).setText("虾");
        click(search.findViewById(R.id.search_cannel));
        Activity results = AppRun.follow(search);
        // The search for 虾 returns 3 matches, fewer than a page, so the same footer text is
        // expected.
        assertEquals(3, rowNames(results).size());
        assertEquals(list.getString(R.string.recycler_swipe_more_not), endOfList(results));
    }

    /** Detail with banner and groups → 加入购物车 (tv_buyNow) → local cart; also from a list; cart icons. */
    @Test
    public void detailAndListAddToLocalCart() throws Exception {
        Activity main = newHome();
        View block = item(main.findViewById(R.id.recycler_store), 0);
        click(item(block.findViewById(R.id.recycler_party), 0).findViewById(R.id.liner_item));
        Activity detail = AppRun.follow(main);
        assertEquals("活基围虾 中号", text(detail, R.id.tv_goodName));
        // 1/1 means sku 501 has a single banner picture.
        assertEquals("1/1", text(detail, R.id.tv_currentNum));
        List<String> texts = AppRun.visibleTexts(detail);
        // Logged out, the price area shows 价格登录可见 instead of a price, and 特大号 is listed as a
        // choice although no sku backs it.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("规格", "中号", "大号", "特大号", "价格登录可见")));

        // Another choice of the group loads that sku.
        click((View) withText(detail, "大号").getParent());
        assertEquals("活基围虾 大号", text(detail, R.id.tv_goodName));
        ViewPager pictures = (ViewPager) ((ViewGroup) detail.findViewById(R.id.banner)).getChildAt(0);
        // Sku 506 has two pictures, so paging forward from the first updates the counter to 2/2.
        pictures.setCurrentItem(pictures.getCurrentItem() + 1);
        assertEquals("2/2", text(detail, R.id.tv_currentNum));

        click(detail.findViewById(R.id.tv_buyNow));
        View dialog = dialogView(detail);
        assertEquals("活基围虾 大号", ((TextView) dialog.findViewById(R.id.name)).getText().toString());
        // One tap of plus makes 2, so the sheet for 506 started at 1; the result is stored as
        // [506x2].
        click(dialog.findViewById(R.id.img_plus));
        click(dialog.findViewById(R.id.tv_sure));
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        assertEquals("[506x2]", cart());
        // cart_num counts cart rows, not pieces: one row holding 2 pieces shows 1.
        assertEquals("1", text(detail, R.id.cart_num));
        click(detail.findViewById(R.id.liner_cart));
        assertNotNull(started(CartActivityNew.class));

        // From a tag list: 鲈鱼 starts at its minimum of 2.
        click(item(main.findViewById(R.id.recy_classify), 0));
        Activity list = AppRun.follow(main);
        assertEquals("1", text(list, R.id.cart_num));
        click(item(list.findViewById(R.id.recycler_view), 1).findViewById(R.id.img_add_shop_car));
        View listDialog = dialogView(list);
        assertEquals("2", ((EditText) listDialog.findViewById(R.id.edit_goods_num)).getText().toString());
        click(listDialog.findViewById(R.id.tv_sure));
        assertEquals("[506x2, 502x2]", cart());
        // A second sku makes a second row, so the badge moves to 2 while the pieces total 4.
        assertEquals("2", text(list, R.id.cart_num));
        click(list.findViewById(R.id.fl_cart));
        // The cart screen is started from the queued intent to check that both sku names show
        // there.
        Activity cartScreen = AppRun.start(started(CartActivityNew.class));
        List<String> cartTexts = AppRun.visibleTexts(cartScreen);
        assertTrue(cartTexts.toString(), cartTexts.containsAll(Arrays.asList("活基围虾 大号", "鲜活鲈鱼")));
    }

    /** The count rules of the add-to-cart sheet, and a sku added again keeps one row with the new count. */
    @Test
    public void addToCartCountRules() throws Exception {
        Activity list = tagList(0);
        click(item(list.findViewById(R.id.recycler_view), 1).findViewById(R.id.img_add_shop_car));
        View dialog = dialogView(list);
        EditText count = dialog.findViewById(R.id.edit_goods_num);
        // tv_stock shows 502's minimum order count.
        assertEquals("2条起订", ((TextView) dialog.findViewById(R.id.tv_stock)).getText().toString());
        count.setText("");
        // An empty count is refused before anything is written to the cart.
        click(dialog.findViewById(R.id.tv_sure));
        assertEquals("请输入购买数量", ShadowToast.getTextOfLatestToast());
        count.setText("3");
        click(dialog.findViewById(R.id.img_minus));
        click(dialog.findViewById(R.id.img_minus));
        // From 3, two taps of minus reach 1, below the minimum of 2.
        assertEquals("1", count.getText().toString());
        click(dialog.findViewById(R.id.tv_sure));
        // Confirming below the minimum is refused, resets the box to 2 and writes nothing.
        assertEquals("不能低于起订数量", ShadowToast.getTextOfLatestToast());
        assertEquals("2", count.getText().toString());
        assertEquals("[]", cart());
        count.setText("5");
        click(dialog.findViewById(R.id.tv_sure));
        // A valid count is written as a single row.
        assertEquals("[502x5]", cart());

        click(item(list.findViewById(R.id.recycler_view), 1).findViewById(R.id.img_add_shop_car));
        dialog = dialogView(list);
        ((EditText) dialog.findViewById(R.id.edit_goods_num)).setText("4");
        click(dialog.findViewById(R.id.tv_sure));
        // Adding 502 again replaces its count with 4 instead of summing to 9, so the cart still
        // holds one row.
        assertEquals("[502x4]", cart());
    }

    /** Goods that cannot be bought: no stock (503), sale time over (507); a sku the stand-in does not list. */
    @Test
    public void unbuyableAndUnknownGoods() throws Exception {
        Activity list = tagList(0);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Rows 2 and 4 are 503 (no stock) and 507 (sale over); their add buttons are not
        // clickable, while row 0's, for 501, is.
        assertFalse(item(rows, 2).findViewById(R.id.img_add_shop_car).isClickable());
        assertFalse(item(rows, 4).findViewById(R.id.img_add_shop_car).isClickable());
        assertTrue(item(rows, 0).findViewById(R.id.img_add_shop_car).isClickable());

        Activity soldOut = detail(503);
        // With the buy button hidden, tv_addCart is the one left, and it only answers with the
        // reason.
        assertEquals(View.GONE, soldOut.findViewById(R.id.tv_buyNow).getVisibility());
        click(soldOut.findViewById(R.id.tv_addCart));
        assertEquals("此商品无货", ShadowToast.getTextOfLatestToast());

        Activity over = detail(507);
        assertEquals("售卖时间至  2020-12-31 23:59:59", text(over, R.id.tv_sale_time));
        assertEquals(View.GONE, over.findViewById(R.id.tv_buyNow).getVisibility());
        click(over.findViewById(R.id.tv_addCart));
        assertEquals("商品已过期", ShadowToast.getTextOfLatestToast());

        // The group's choice whose sku is not listed (sku 0) does nothing.
        Activity medium = detail(501);
        click((View) withText(medium, "特大号").getParent());
        assertEquals("活基围虾 中号", text(medium, R.id.tv_goodName));

        // 599 is not in the seed; after the toast the screen stays with an empty name.
        Activity unknown = detail(599);
        assertEquals("商品不存在或已下架", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(unknown, R.id.tv_goodName));
        assertEquals("[]", cart());
    }

    /** Prices show only to a logged-in user (pref login_new), in yuan from the stand-in's fen. */
    @Test
    public void pricesForLoggedInUser() throws Exception {
        Login.newFlow("13800000001", "123456");
        Activity list = tagList(0);
        // Logged in, the list shows the price in yuan per 斤, converted from the server's fen
        // amount.
        assertEquals("58.00/斤", ((TextView) item(list.findViewById(R.id.recycler_view), 0).findViewById(R.id.tv_price)).getText().toString());
        click(item(list.findViewById(R.id.recycler_view), 1).findViewById(R.id.img_add_shop_car));
        // The sheet for 502 opens at its minimum of 2, so the estimate is for 2.00 斤 and ¥64.00.
        assertEquals("预估重量：2.00斤 预估金额：¥64.00", ((TextView) dialogView(list).findViewById(R.id.tv_predict)).getText().toString());
        assertEquals("￥58.00/斤", text(detail(501), R.id.tv_priceSection));
    }

    // ---- helpers ------------------------------------------------------------------------------

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The app started in the new flow (site 南京 picked earlier): MainActivity on its home tab. */
    private static Activity newHome() throws Exception {
        Login.newSite();
        Activity main = AppRun.launch();
        assertTrue(main instanceof MainActivity);
        return main;
    }

    /** Home → the tag list of icon i. */
    private static Activity tagList(int icon) throws Exception {
        Activity main = newHome();
        click(item(main.findViewById(R.id.recy_classify), icon));
        return AppRun.follow(main);
    }

    /** The detail screen of a sku, from the intent the home web block's bridge (itemDetail) sends. */
    private static Activity detail(int skuId) throws Exception {
        return AppRun.start(new Intent(app(), CommodityDetailsActivityNew.class).putExtra("skuId", skuId));
    }

    /** The next activity the app asked to start, which must be of this class. */
    private static Intent started(Class<?> cls) {
        // Takes the next start off the application's queue, so each call checks one start and a
        // later call sees the following one.
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertNotNull("nothing started, expected " + cls.getSimpleName(), next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** A tap, then whatever it posted (ButterKnife re-enables its clicks that way; dialogs show). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The laid-out row of a list at an adapter position. */
    private static View item(View recycler, int position) {
        RecyclerView rv = (RecyclerView) recycler;
        // Scrolling and then idling lays the row out. A holder exists only for a laid-out row, so
        // a missing row fails here with its position.
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    private static List<String> rowNames(Activity screen) {
        RecyclerView rv = screen.findViewById(R.id.recycler_view);
        List<String> names = new ArrayList<>();
        // Walks every adapter position and scrolls each one into place through item().
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            TextView name = item(rv, i).findViewById(R.id.tv_name);
            if (name != null) names.add(name.getText().toString()); // not the load-more footer
        }
        return names;
    }

    /** What the load-more footer at the end of a screen's list says (null while it is hidden). */
    private static String endOfList(Activity screen) {
        RecyclerView rv = screen.findViewById(R.id.recycler_view);
        // The footer is the adapter's last item.
        View footer = item(rv, rv.getAdapter().getItemCount() - 1);
        TextView message = footer.findViewById(R.id.tv_load_more_message);
        // Returns null unless both the footer and its message are visible, which tells a hidden
        // footer apart from one with text.
        return footer.getVisibility() == View.VISIBLE && message.getVisibility() == View.VISIBLE ? message.getText().toString() : null;
    }

    private static List<String> hotWords(Activity search) {
        ViewGroup chips = search.findViewById(R.id.flowlayout);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < chips.getChildCount(); i++) {
            words.add(((TextView) chips.getChildAt(i)).getText().toString());
        }
        return words;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static TextView withText(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any view whose text contains the given text, ignoring case, so
        // 大号 also finds 特大号. The exact comparison below keeps only the view whose whole text is
        // equal.
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (((TextView) v).getText().toString().equals(text)) return (TextView) v;
        }
        // Without an exact match, the test fails naming the text it looked for.
        throw new AssertionError("no view with text " + text);
    }

    /** The content of the CommonDialog shown over a screen (the add-to-cart sheet). */
    private static View dialogView(Activity screen) {
        // The add-to-cart sheet is a fragment registered under CommonDialog.TAG with the screen's
        // support fragment manager.
        CommonDialog dialog = (CommonDialog) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag(CommonDialog.TAG);
        assertNotNull("no dialog", dialog);
        return dialog.getCustomView();
    }

    /** The local cart as [skuIdxcount, ...]. */
    private static String cart() {
        List<String> rows = new ArrayList<>();
        for (ShopCarDB row : ShopCarUtils.getShopCarUtils().queryShopCarList()) {
            // The assertions expect rows in the order they were added, for example [506x2, 502x2].
            rows.add(row.getSkuId() + "x" + row.getCount());
        }
        return rows.toString();
    }
}
