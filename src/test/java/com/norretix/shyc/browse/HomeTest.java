/*
 * Drives the old-flow home screen on a tall w360dp-h1400dp configuration. It covers content loaded
 * for the current city, changing city through CityListActivity, banners that open goods lists,
 * stores, bargains or web pages, and deep links through GuideActivity. It also covers adding to
 * the server cart from channel, bargain, store and search lists. tapBanner clicks one banner page
 * through ViewPager internals, buyNow runs a list row's SKU picker, and cartCount reads a SKU's
 * quantity back from the server cart, so the checks rest on server state rather than only on the
 * screen. Logged-in tests call Login.old before AppRun.launch.
 */
package com.norretix.shyc.browse;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.norretix.shyc.AppRun;
import com.norretix.shyc.Login;
import com.norretix.shyc.R;
import com.norretix.shyc.adapter.channel_new.ChannelChildAdapter;
import com.norretix.shyc.mainpage.homepage.BannerDetailActivity;
import com.norretix.shyc.mainpage.homepage.BargainActivity;
import com.norretix.shyc.mainpage.homepage.CityListActivity;
import com.norretix.shyc.mine.CommonWebViewActivity;
import com.norretix.shyc.new_version.activity.BannerCommodityActivity;
import com.norretix.shyc.new_version.activity.ChannelDetailNewActivity;
import com.norretix.shyc.new_version.activity.CommodityAreaActivity;
import com.norretix.shyc.new_version.activity.GuideActivity;
import com.norretix.shyc.util.AppManager;
import com.norretix.shyc.util.Constant;
import com.norretix.shyc.util.http.ApiWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Old home: city, banners and deep links, channels, bargains, stores, adding to the cart from their lists. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class HomeTest {

    @Before
    public void setUp() {
        Ui.oldFlow();
    }

    /**
     * Counts adapter items, not laid-out children, so rows outside the visible area still count.
     */
    static int count(Activity a, int recyclerId) {
        return ((RecyclerView) a.findViewById(recyclerId)).getAdapter().getItemCount();
    }

    /** Taps banner n (1-based) of the home: the pager's page n. */
    static void tapBanner(Activity main, int n) throws Exception {
        // The banner view holds its ViewPager as its first child.
        ViewPager pager = (ViewPager) ((android.view.ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        // Banner n (1-based) is pager page n; with 4 banners the adapter holds 6 pages, as the
        // first test asserts.
        pager.setCurrentItem(n, false);
        // Idling lets the pager lay out the pages around the new current item before its children
        // are searched.
        Ui.idle();
        // Child order need not match page order, so ViewPager's private infoForChild maps each
        // child to its page position. A change to that method or its position field breaks this
        // helper.
        java.lang.reflect.Method info = ViewPager.class.getDeclaredMethod("infoForChild", View.class);
        info.setAccessible(true);
        for (int i = 0; i < pager.getChildCount(); i++) {
            Object item = info.invoke(pager, pager.getChildAt(i));
            java.lang.reflect.Field position = item.getClass().getDeclaredField("position");
            position.setAccessible(true);
            if (position.getInt(item) == n) {
                pager.getChildAt(i).performClick();
                return;
            }
        }
        // No laid-out child holds page n, so the banner cannot be tapped.
        throw new AssertionError("banner " + n + " not shown");
    }

    @Test
    public void homeLoadsForTheCityAndTheCityChanges() throws Exception {
        Activity main = AppRun.launch();
        Ui.idle();
        // A fresh start lands on 上海, whose city id is 1.
        assertEquals("上海", ((TextView) main.findViewById(R.id.tv_locationName)).getText().toString());
        assertEquals("1", Constant.city_id);
        // 4 banners shown now (one has ended), 5 channels, 2 bargains, 2 stores.
        assertEquals(6, ((ViewPager) ((android.view.ViewGroup) main.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        assertEquals(5, count(main, R.id.recy_classify));
        assertEquals(2, count(main, R.id.recycler_bargains));
        assertEquals(2, count(main, R.id.recycler_store));

        Ui.tap(main, R.id.liner_location);
        // The request is peeked before following so its intent can be handed back with the result;
        // Robolectric does not deliver activity results by itself.
        ShadowActivity.IntentForResult request = shadowOf(main).peekNextStartedActivityForResult();
        Activity cities = Ui.follow(main);
        assertTrue(cities instanceof CityListActivity);
        Ui.tap(cities, "北京");
        // 北京 is listed but not served: it only toasts and the list stays open. 杭州 then closes the
        // list with a result.
        assertEquals("该城市暂未开通服务", Ui.toast());
        Ui.tap(cities, "杭州");
        assertTrue(cities.isFinishing());
        // Delivers the closed list's result code and data to main, as the system would after
        // finish.
        shadowOf(main).receiveResult(request.intent, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        Ui.idle();
        assertEquals("杭州", ((TextView) main.findViewById(R.id.tv_locationName)).getText().toString());
        // The city id becomes 4 and the home reloads for 杭州, which has no channels.
        assertEquals("4", Constant.city_id);
        assertEquals(0, count(main, R.id.recy_classify));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_bannerBg).getVisibility());

        // Opened again in the same run, the home keeps the chosen city.
        AppManager.getAppManager().finishAllActivity();
        main = AppRun.launch();
        Ui.idle();
        assertEquals("杭州", ((TextView) main.findViewById(R.id.tv_locationName)).getText().toString());
    }

    @Test
    public void bannersOpenGoodsStoreBargainAndWebPages() throws Exception {
        Login.old("13800000001");
        Activity main = AppRun.launch();
        Ui.idle();
        // Each banner opens a different kind of screen: 2 a store area, 3 a bargain list, 4 a web
        // page and 1 a goods list.
        tapBanner(main, 2);
        Activity store = Ui.follow(main);
        assertTrue(store instanceof CommodityAreaActivity);
        assertEquals("每日活鲜直达", ((TextView) store.findViewById(R.id.tv_center)).getText().toString());
        tapBanner(main, 3);
        Activity bargain = Ui.follow(main);
        assertTrue(bargain instanceof BargainActivity);
        assertEquals("今日特价", ((TextView) bargain.findViewById(R.id.tv_center)).getText().toString());
        tapBanner(main, 4);
        // The web page is checked only through its intent: the extras' string form must contain
        // the page address.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(String.valueOf(web.getExtras()).contains("https://h5.shop.example/activity/64.html"));

        tapBanner(main, 1);
        Activity goods = Ui.follow(main);
        assertTrue(goods instanceof BannerCommodityActivity);
        Ui.shows(goods, "海鲜节", "活基围虾", "阳澄湖大闸蟹", "冰鲜三文鱼", "扇贝");
        // Taps the add button of the goods list's first row (index 0).
        Ui.tap(goods.getWindow().getDecorView(), R.id.img_add_shop_car, 0);
        DetailTest.pick(goods, "中号 40-50只/斤", "2", "加入购物车");
        // The list picker's 加入购物车 leaves 2 of SKU 1011 in the server cart.
        assertEquals(2, cartCount(new ApiWrapper(), "1011"));
    }

    @Test
    public void linkedStoreAndBannerOpenFromTheStart() throws Exception {
        // GuideActivity is started with type and id extras as a link would start it. Tapping
        // tv_jump leads on: type 1, id 32 to a store area, and type 4, id 61 to a banner detail.
        Activity guide = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class).putExtra("type", "1").putExtra("id", "32"));
        Ui.tap(guide, R.id.tv_jump);
        Activity store = Ui.follow(guide);
        assertTrue(store instanceof CommodityAreaActivity);
        assertEquals("基地直采", ((TextView) store.findViewById(R.id.tv_center)).getText().toString());
        Ui.shows(store, "西兰花", "土豆", "冷冻鸡翅中");
        // Clears every screen before the second link so Ui.follow starts from the new guide.
        AppManager.getAppManager().finishAllActivity();

        guide = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class).putExtra("type", "4").putExtra("id", "61"));
        Ui.tap(guide, R.id.tv_jump);
        Activity banner = Ui.follow(guide);
        assertTrue(banner.getClass().getName(), banner instanceof BannerDetailActivity);
        Ui.shows(banner, "活基围虾");
    }

    @Test
    public void channelBargainAndStoreListsAddToTheServerCart() throws Exception {
        Login.old("13800000001");
        Activity main = AppRun.launch();
        Ui.idle();
        ApiWrapper api = new ApiWrapper();

        // Channel: its child groups, add 扇贝 (one SKU, chosen already), switch channel in the pop-up.
        Ui.tap(main, "海鲜水产");
        Activity channel = Ui.follow(main);
        assertTrue(channel instanceof ChannelDetailNewActivity);
        Ui.shows(channel, "虾蟹", "鱼贝", "扇贝");
        // Climbs from the name text to the row that is a direct child of recycler_view, so the add
        // button found is that row's own.
        View row = Ui.text(channel.getWindow().getDecorView(), "扇贝");
        while (((View) row.getParent()).getId() != R.id.recycler_view) row = (View) row.getParent();
        Ui.tap(row, R.id.img_add_shop_car, 0);
        // null: 扇贝 has one SKU, already chosen, so only the count is typed.
        DetailTest.pick(channel, null, "3", "加入购物车");
        assertEquals(3, cartCount(api, "1041"));
        // The child-group pop-up moves the list to a group.
        assertEquals(View.VISIBLE, channel.findViewById(R.id.rel_arrowDown).getVisibility());
        Ui.tap(channel, R.id.rel_arrowDown);
        // The child-group list is a PopupWindow, found as the application's latest one; choosing
        // 鱼贝 selects child-group index 1.
        Ui.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "鱼贝");
        assertEquals(1, ((ChannelChildAdapter) ((RecyclerView) channel.findViewById(R.id.recycler_channelChild)).getAdapter()).getIndex());
        // The title opens another pop-up, which switches the whole channel to 新鲜蔬菜.
        Ui.tap(channel, R.id.liner_title);
        Ui.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "新鲜蔬菜");
        assertEquals("新鲜蔬菜", ((TextView) channel.findViewById(R.id.tv_center)).getText().toString());
        Ui.shows(channel, "西兰花", "土豆");
        channel.finish();

        // Bargain: bargain prices, plus puts one into the cart.
        Ui.tap(main.findViewById(R.id.recycler_bargains), R.id.rel_item, 0);
        Activity bargain = Ui.follow(main);
        View broccoli = Ui.text(bargain.getWindow().getDecorView(), "西兰花");
        while (((View) broccoli.getParent()).getId() != R.id.recycler_view) broccoli = (View) broccoli.getParent();
        // A bargain row shows the bargain price, and its plus adds one unit straight to the cart
        // without the picker.
        assertEquals("30.00", ((TextView) broccoli.findViewById(R.id.tv_price)).getText().toString());
        Ui.tap(broccoli, R.id.img_plus, 0);
        assertEquals(1, cartCount(api, "1051"));
        assertEquals("1", ((TextView) broccoli.findViewById(R.id.tv_goods_num)).getText().toString());
        bargain.finish();

        // Store area: its special classes, then one class's groups; add from the list.
        Ui.tap(main.findViewById(R.id.recycler_store), R.id.liner_item, 0);
        Activity area = Ui.follow(main);
        assertTrue(area instanceof CommodityAreaActivity);
        Ui.shows(area, "推荐", "虾蟹", "鱼贝", "冰鲜三文鱼");
        Ui.tap(area.findViewById(R.id.special_class), "鱼贝");
        Ui.shows(area.findViewById(R.id.second_class), "鱼类");
        Ui.shows(area.findViewById(R.id.recycler_view), "鱼类", "冰鲜三文鱼", "贝类", "扇贝");
        Ui.tap(area.findViewById(R.id.recycler_view), R.id.img_add_shop_car, 0);
        DetailTest.pick(area, null, "2", "加入购物车");
        assertEquals(2, cartCount(api, "1031"));

        // The stand-in refuses a count above the stock (301, the cart hint), below the minimum order, and ended or unknown lists.
        assertEquals("10斤/箱 库存不足，仅剩50箱", DetailTest.refusal(api.getCartRefresh(Constant.USER_ID, "1041", "60")));
        assertEquals(3, cartCount(api, "1041"));
        // Id 99 is refused by each list endpoint, as an ended activity or a missing channel or
        // store.
        assertEquals("活动已结束", DetailTest.refusal(api.getGoodsByBargain("99", 1, 10)));
        assertEquals("活动已结束", DetailTest.refusal(api.getCommodityByBannerId("99", 1, 10)));
        assertEquals("频道不存在", DetailTest.refusal(api.getChannelDetailNewV2("99")));
        assertEquals("店铺不存在", DetailTest.refusal(api.getSpecialTypesByParentId("99")));
    }

    /** 立即购买 of the SKU picker of the banner, channel, store and search lists puts the goods into the cart. */
    @Test
    public void listPickersBuyNowAddToTheCart() throws Exception {
        // Each list's picker with 立即购买 puts 2 units in the cart. The four SKUs, from banner,
        // channel, store and search, are joined into one string so a failure shows all four
        // counts.
        Login.old("13800000001");
        Activity main = AppRun.launch();
        Ui.idle();
        ApiWrapper api = new ApiWrapper();
        tapBanner(main, 1);
        buyNow(Ui.follow(main), "活基围虾", "大号 30-40只/斤");
        Ui.tap(main, "海鲜水产");
        buyNow(Ui.follow(main), "扇贝", null);
        Ui.tap(main.findViewById(R.id.recycler_store), R.id.liner_item, 0);
        buyNow(Ui.follow(main), "冰鲜三文鱼", null);
        Ui.tap(main, R.id.ll_search);
        Activity search = Ui.follow(main);
        // SearchTest.type enters the term; tapping search_cannel then opens the result list that
        // buyNow works on.
        SearchTest.type(search, R.id.tv_toolbar_title, "土豆");
        Ui.tap(search, R.id.search_cannel);
        buyNow(Ui.follow(search), "土豆", null);
        assertEquals("2|2|2|2", cartCount(api, "1012") + "|" + cartCount(api, "1041") + "|" + cartCount(api, "1031") + "|" + cartCount(api, "1061"));
    }

    /** In a goods list, taps the plus of the goods' row, picks the SKU, 2 of it and 立即购买, and closes the list. */
    static void buyNow(Activity list, String goods, String sku) {
        // The name is searched inside recycler_view only, then the loop climbs to the direct child
        // row.
        View row = Ui.text(list.findViewById(R.id.recycler_view), goods);
        while (((View) row.getParent()).getId() != R.id.recycler_view) row = (View) row.getParent();
        Ui.tap(row, R.id.img_add_shop_car, 0);
        DetailTest.pick(list, sku, "2", "立即购买");
        // Closing the list brings main back for the next tap.
        list.finish();
    }

    /** The count of a SKU in the logged-in user's server cart (0 if absent). */
    static int cartCount(ApiWrapper api, String skuId) {
        // Serialises the cart response and reads common_goods_list, with the same city "1" as the
        // other cart calls.
        JSONArray lines = JSON.parseObject(JSON.toJSONString(api.getCartDataV103(Constant.USER_ID, "1").toBlocking().first())).getJSONArray("common_goods_list");
        for (int i = 0; i < lines.size(); i++) {
            // sku_id is compared as a string and the first matching line's count is returned; with
            // no match the loop falls through to 0.
            if (skuId.equals(lines.getJSONObject(i).getString("sku_id"))) return lines.getJSONObject(i).getIntValue("count");
        }
        return 0;
    }
}
