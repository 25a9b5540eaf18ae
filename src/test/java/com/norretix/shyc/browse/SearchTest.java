/*
 * Drives the old-flow search screens under Robolectric the way a user taps and types, and checks
 * each screen against the seeded data that Ui.oldFlow resets before every test. The shared steps
 * are openSearch, type and rows. openSearch launches the app and returns the search screen reached
 * from the home's search box. type sets a field and lets the main looper settle. rows flattens the
 * quote list into one string, so a whole ordering is checked in a single assertion. The hot-word
 * test runs as a guest, and the quote test logs in before opening search.
 */
package com.norretix.shyc.browse;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norretix.shyc.AppRun;
import com.norretix.shyc.Login;
import com.norretix.shyc.R;
import com.norretix.shyc.cart.StoreActivity;
import com.norretix.shyc.cart.StoreSearchActivity;
import com.norretix.shyc.mainpage.search.SearchActivity;
import com.norretix.shyc.mainpage.search.SearchResultSortActivity;
import com.norretix.shyc.new_version.activity.SearchCommodityActivity;
import com.norretix.shyc.new_version.db.VisitUtils;
import com.norretix.shyc.util.Constant;
import com.norretix.shyc.util.http.ApiWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search: hot words, history, results; keyword suggestions to quotes and provider stores. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class SearchTest {

    @Before
    public void setUp() {
        // Reseeding before each test keeps the hot-word counts and cart entries that one test
        // changes from carrying into the next.
        Ui.oldFlow();
    }

    static Activity openSearch() throws Exception {
        Activity main = AppRun.launch();
        // Draining the looper first lets the home finish its first layout before the search box is
        // tapped.
        Ui.idle();
        Ui.tap(main, R.id.ll_search);
        Activity search = Ui.follow(main);
        // Failing here stops every later step from running against the wrong screen.
        assertTrue(search instanceof SearchActivity);
        return search;
    }

    /**
     * The text is set directly rather than through key events; the idle afterwards lets whatever
     * the change triggers, such as a suggestion request, complete before the caller asserts.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        Ui.idle();
    }

    @Test
    public void hotWordsHistoryAndResults() throws Exception {
        Activity search = openSearch();
        Ui.shows(search.findViewById(R.id.flowlayout), "虾", "大闸蟹", "三文鱼", "西兰花");
        type(search, R.id.tv_toolbar_title, "三文鱼");
        Ui.tap(search, R.id.search_cannel);
        Activity results = Ui.follow(search);
        assertTrue(results instanceof SearchCommodityActivity);
        Ui.shows(results, "三文鱼", "冰鲜三文鱼");
        // The stand-in counted the search: 三文鱼 is now searched more often than 大闸蟹.
        java.util.List<String> hot = new java.util.ArrayList<>();
        // The popular searches are read through the app's own ApiWrapper call, blocking for the
        // first emission. The round trip through fastjson lets each entry be read as a JSONObject
        // whatever bean type the call returns.
        for (Object o : JSON.parseArray(JSON.toJSONString(new ApiWrapper().queryPopularSearches().toBlocking().first()))) {
            hot.add(((com.alibaba.fastjson.JSONObject) o).getString("name"));
        }
        // The list comparison is order-sensitive, so it checks the whole ranking, not only which
        // words are present.
        assertEquals(java.util.Arrays.asList("虾", "三文鱼", "大闸蟹", "西兰花"), hot);
        // A guest adds from the results to the local cart.
        Ui.tap(results.findViewById(R.id.recycler_view), R.id.img_add_shop_car, 0);
        DetailTest.pick(results, null, "2", "加入购物车");
        // The first visited entry must be SKU 1031, which shows that the guest's add reached the
        // local list VisitUtils keeps.
        assertEquals("1031", VisitUtils.getVisitUtils().queryVisitList().get(0).getSkuId());
        results.finish();

        // Back on the search screen the word is in the history; clearing the box shows it.
        new android.app.Instrumentation().callActivityOnResume(search);
        Ui.tap(search, R.id.iv_clear);
        Ui.shows(search.findViewById(R.id.flowTwolayout), "三文鱼");
        // A hot word opens a result search just as typing and searching does; history entries
        // below behave the same way.
        Ui.tap(search.findViewById(R.id.flowlayout), "大闸蟹");
        Activity crabs = Ui.follow(search);
        assertTrue(crabs instanceof SearchCommodityActivity);
        Ui.shows(crabs, "阳澄湖大闸蟹");
        crabs.finish();
        Ui.tap(search.findViewById(R.id.flowTwolayout), "三文鱼");
        assertTrue(Ui.follow(search) instanceof SearchCommodityActivity);
    }

    /** The rows of the quote list, as "store name|product" texts. */
    static String rows(Activity sort) {
        RecyclerView list = sort.findViewById(R.id.recycler_view);
        StringBuilder out = new StringBuilder();
        for (View row : Ui.all(list, R.id.tv_store_name)) {
            // Each store name is walked up to the RecyclerView's direct child, so the product name
            // is read from the same row. Views come in layout order, so the string follows display
            // order: two rows give "A|x;B|y;", and an empty list gives "".
            View item = (View) row.getParent();
            while (item.getParent() != list) item = (View) item.getParent();
            out.append(((TextView) row).getText()).append('|').append(((TextView) item.findViewById(R.id.tv_product_name)).getText()).append(';');
        }
        return out.toString();
    }

    @Test
    public void suggestionsLeadToQuotesAndProviderStores() throws Exception {
        Login.old("13800000001");
        Activity search = openSearch();
        type(search, R.id.tv_toolbar_title, "基围");
        Ui.shows(search.findViewById(R.id.search_recyclerView), "基围虾 中号", "基围虾 大号");
        // The suggestion list reacts to touches only, so a down and up at the row's centre replace
        // a click.
        Ui.touch(search.findViewById(R.id.search_recyclerView), "基围虾 中号");
        Activity sort = Ui.follow(search);
        assertTrue(sort instanceof SearchResultSortActivity);
        // tv4 shows the specification picked with the suggestion.
        assertEquals("中号", ((TextView) sort.findViewById(R.id.tv4)).getText().toString());
        assertEquals("老王水产|基围虾 中号;超值特供|基围虾 中号;", rows(sort));
        Ui.tap(sort, R.id.ll_3);
        assertEquals("超值特供|基围虾 中号;老王水产|基围虾 中号;", rows(sort));
        // Another specification from the filter.
        Ui.tap(sort, R.id.ll_4);
        // The specification filter opens as a PopupWindow outside the activity's view tree, so it
        // is reached through the application shadow's latest popup.
        Ui.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "大号");
        assertEquals("老王水产|基围虾 大号;", rows(sort));

        // Quantities: one is below the minimum order of 2 and refused; 2 goes into the quote cart.
        View row = sort.<RecyclerView>findViewById(R.id.recycler_view).getChildAt(0);
        row.findViewById(R.id.img_plus).performClick();
        Ui.idle();
        assertEquals("不得小于最小起订量!", Ui.toast());
        EditText count = row.findViewById(R.id.et_goods_num);
        count.setText("2");
        // The count is confirmed with IME_ACTION_DONE, the editor action the field acts on, rather
        // than by pressing plus.
        count.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Ui.idle();
        // The row is fetched again because the list may rebind after the update, and the old View
        // could then show stale content.
        row = sort.<RecyclerView>findViewById(R.id.recycler_view).getChildAt(0);
        assertEquals("2", ((EditText) row.findViewById(R.id.et_goods_num)).getText().toString());

        // The provider's store: header, its varieties and quotes (with the count), its info tab, its search.
        row.performClick();
        Activity store = Ui.follow(sort);
        assertTrue(store instanceof StoreActivity);
        Ui.shows(store, "老王水产", "二十年海鲜批发", "综合评分：4.8", "月售：1260", "基围虾", "三文鱼", "中号", "大号");
        Ui.shows(store, "水产批发", "021-55550701", "专营活鲜、冻品", "上海市浦东新区水产市场A区12号");
        Ui.tap(store, R.id.img_search);
        Activity inStore = Ui.follow(store);
        assertTrue(inStore instanceof StoreSearchActivity);
        type(inStore, R.id.tv_toolbar_title, "三文");
        Ui.shows(inStore, "三文鱼    整条");

        // The stand-in refuses a quote above its limit, of another provider, for a past date, and an unknown variety.
        ApiWrapper api = new ApiWrapper();
        // These calls bypass the screens and go straight to the API; DetailTest.refusal gives the
        // message each refused request carries.
        assertEquals("不能超出限购数量", DetailTest.refusal(api.getCartRefreshV103(Constant.USER_ID, "9004", "701", "6", "")));
        assertEquals("商品不存在", DetailTest.refusal(api.getCartRefreshV103(Constant.USER_ID, "9001", "702", "2", "")));
        assertEquals("该日期暂无报价", DetailTest.refusal(api.getCartRefreshV103(Constant.USER_ID, "9001", "701", "2", "2020-01-01")));
        assertEquals("没有找到该品类", DetailTest.refusal(api.getSearchProductStandard("龙虾")));
    }
}
