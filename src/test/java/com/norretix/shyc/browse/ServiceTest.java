/*
 * Checks three things: the help centre, the home's promotion H5 block with the pages it opens, and
 * the coupon centre. The web pages' JavaScript bridge methods are called directly, as a page
 * script would call them. nextStarted takes the most recent intent recorded by Robolectric's
 * application shadow. bridge fetches the object a web view registered as "Android", and promotion
 * takes the web view held in the home's web_layout. Jumps collects TabJumpEvent posts only while
 * registered on the default EventBus. The tall screen qualifier lets every list row be laid out,
 * so visible children line up with adapter positions.
 */
package com.norretix.shyc.browse;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norretix.shyc.AppRun;
import com.norretix.shyc.Login;
import com.norretix.shyc.R;
import com.norretix.shyc.bean.eventbus.TabJumpEvent;
import com.norretix.shyc.mainpage.HelpCenterActivity;
import com.norretix.shyc.mainpage.js_webview.JsWebView;
import com.norretix.shyc.mainpage.js_webview.SHJsWebViewActivity;
import com.norretix.shyc.mine.CommonWebViewActivity;
import com.norretix.shyc.mine.LoginActivity;
import com.norretix.shyc.new_version.activity.CommodityDetailsActivity;
import com.norretix.shyc.new_version.activity.SendCouponActivity;
import com.norretix.shyc.new_version.dialog.base.CommonDialog;
import com.norretix.shyc.util.Constant;
import com.norretix.shyc.util.http.ApiWrapper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Help centre, H5 pages and their JS bridge, coupon centre. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class ServiceTest {

    @Before
    public void setUp() {
        Ui.oldFlow();
    }

    static Intent nextStarted() {
        // getNextStartedActivity removes the intent it returns, so each call yields the next
        // recorded start; screens reached this way are only inspected, never created.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The JS bridge ("Android") an H5 page of this web view calls. */
    static JsWebView.AndroidtoJs bridge(View web) {
        // If no "Android" interface was registered, this returns null and the caller's bridge call
        // throws.
        return (JsWebView.AndroidtoJs) shadowOf((android.webkit.WebView) web).getJavascriptInterface("Android");
    }

    /** The home's promotion H5 block. */
    static JsWebView promotion(Activity main) {
        // The promotion web view is taken as web_layout's first child.
        return (JsWebView) ((ViewGroup) main.findViewById(R.id.web_layout)).getChildAt(0);
    }

    @Test
    public void helpCentreAndH5PagesWithTheirBridge() throws Exception {
        Activity main = AppRun.launch();
        Ui.idle();
        Ui.tap(main, R.id.rel_help);
        Activity help = Ui.follow(main);
        assertTrue(help instanceof HelpCenterActivity);
        Ui.shows(help, "帮助中心", "如何下单", "配送时间", "退换货政策");
        Ui.tap(help, "配送时间");
        Intent article = nextStarted();
        assertEquals(CommonWebViewActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("配送时间", article.getStringExtra("title"));
        // The article is checked through its intent extras instead of being opened: the title
        // matches the tapped entry, and the url's column_id selects the article.
        assertTrue(article.getStringExtra("url").endsWith("column_id=812"));
        help.finish();

        // The home's promotion page: goods link, coupons (a guest is sent to login), a page link.
        JsWebView web = promotion(main);
        assertEquals("https://h5.shop.example/sales_promotion.html", shadowOf(web).getLastLoadedUrl());
        bridge(web).itemDetail("105");
        Ui.idle();
        Intent detail = nextStarted();
        assertEquals(CommodityDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("105", detail.getStringExtra(CommodityDetailsActivity.GOODS_ID));
        // From the home block, a guest's coupon call is sent to LoginActivity. The same call from
        // the SHJsWebViewActivity page below opens the coupon centre, still as a guest.
        bridge(web).toReceiveCoupons("");
        Ui.idle();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Calling the block's WebViewClient simulates a link tap; the client opens the link in
        // SHJsWebViewActivity rather than loading it in place.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://h5.shop.example/activity/7.html");
        Activity page = Ui.follow(main);
        assertTrue(page instanceof SHJsWebViewActivity);
        JsWebView pageWeb = page.findViewById(R.id.js_webView);
        assertEquals("https://h5.shop.example/activity/7.html", shadowOf(pageWeb).getLastLoadedUrl());
        // Robolectric loads no real page, so the title callback is invoked by hand to check that
        // it fills the toolbar.
        shadowOf(pageWeb).getWebChromeClient().onReceivedTitle(pageWeb, "年货节");
        assertEquals("年货节", ((TextView) page.findViewById(R.id.tv_center)).getText().toString());
        bridge(pageWeb).itemDetail("101");
        Ui.idle();
        assertEquals("101", nextStarted().getStringExtra(CommodityDetailsActivity.GOODS_ID));
        bridge(pageWeb).toReceiveCoupons("");
        Ui.idle();
        assertEquals(SendCouponActivity.class.getName(), nextStarted().getComponent().getClassName());
        bridge(pageWeb).goBack("");
        // The page's goBack bridge call finishes its activity.
        assertTrue(page.isFinishing());
    }

    /** The login link of an H5 page opened from the home opens the login. */
    @Test
    public void h5PageLoginLinkOpensTheLogin() throws Exception {
        Activity main = AppRun.launch();
        Ui.idle();
        shadowOf(promotion(main)).getWebViewClient().shouldOverrideUrlLoading(promotion(main), "https://h5.shop.example/activity/7.html");
        Activity page = Ui.follow(main);
        bridge(page.findViewById(R.id.js_webView)).gotoLogin("");
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Records the tab jumps the coupon centre posts. */
    public static class Jumps {
        final List<String> seen = new ArrayList<>();

        @Subscribe
        public void on(TabJumpEvent e) {
            // A jump to tab 0 with orderTab -1 reads "0/-1". With the default posting thread mode,
            // seen fills during the post itself.
            seen.add(e.getNum() + "/" + e.getOrderTab());
        }
    }

    static TextView button(Activity coupons, int row) {
        RecyclerView list = coupons.findViewById(R.id.recycler);
        // getChildAt indexes laid-out rows; this is the adapter position only because every row
        // fits on the tall screen.
        return list.getChildAt(row).findViewById(R.id.btn);
    }

    @Test
    public void couponCentreHandsEachCouponOutOncePerUserWithinItsStock() throws Exception {
        Login.old("13800000001");
        Activity main = AppRun.launch();
        Ui.idle();
        bridge(promotion(main)).toReceiveCoupons("");
        Activity coupons = Ui.follow(main);
        assertTrue(coupons instanceof SendCouponActivity);
        // Received orders 90006 and 90007 count; the two shipped ones are still to confirm.
        assertEquals("2026/01/01-2099/12/31", ((TextView) coupons.findViewById(R.id.time)).getText().toString());
        String confirmed = ((TextView) coupons.findViewById(R.id.confirmTotal)).getText().toString();
        // The confirmed total depends on the seeded order amounts, so only a range is asserted;
        // the message argument shows the actual text if the check fails.
        assertTrue(confirmed, Double.parseDouble(confirmed) > 100 && Double.parseDouble(confirmed) < 5000);
        assertEquals(View.VISIBLE, coupons.findViewById(R.id.layout).getVisibility());
        // Coupon 94 has no stock left and is not offered.
        assertEquals(3, ((RecyclerView) coupons.findViewById(R.id.recycler)).getAdapter().getItemCount());
        assertEquals("点击领取", button(coupons, 0).getText().toString());
        assertEquals("点击领取", button(coupons, 1).getText().toString());
        assertEquals("不满足条件", button(coupons, 2).getText().toString());

        // Not reached: the dialog names the condition.
        button(coupons, 2).performClick();
        Ui.idle();
        // The dialog is looked up by CommonDialog.TAG and can be found only after the idle lets
        // its fragment transaction commit.
        CommonDialog dialog = (CommonDialog) ((FragmentActivity) coupons).getSupportFragmentManager().findFragmentByTag(CommonDialog.TAG);
        assertTrue(((TextView) dialog.getCustomView().findViewById(R.id.tv)).getText().toString().contains("确认收货满5000元"));
        dialog.getCustomView().findViewById(R.id.btn).performClick();
        Ui.idle();

        // Claim coupon 91: it is then shown as claimed, and the user has it for checkout.
        Jumps jumps = new Jumps();
        // Registering only around the claim keeps other posts out of seen. The finally unregisters
        // even when an assertion fails; otherwise the default bus would keep the subscriber across
        // tests.
        EventBus.getDefault().register(jumps);
        try {
            button(coupons, 0).performClick();
            Ui.idle();
            assertEquals("已领取", button(coupons, 0).getText().toString());
            // The claim shows a new dialog under the same tag, so it is looked up again.
            dialog = (CommonDialog) ((FragmentActivity) coupons).getSupportFragmentManager().findFragmentByTag(CommonDialog.TAG);
            Ui.tap(dialog.getCustomView(), "去使用");
            // Exactly one jump, to tab 0 with orderTab -1, is posted, and the coupon centre
            // finishes after it.
            assertEquals("[0/-1]", jumps.seen.toString());
            assertTrue(coupons.isFinishing());
        } finally {
            EventBus.getDefault().unregister(jumps);
        }
        ApiWrapper api = new ApiWrapper();
        // Coupon 91 was claimed just above, so a second claim is refused. The next calls show the
        // other refusals: no stock left, condition not met, and a user id the server rejects.
        assertEquals("您已领取过该优惠券", DetailTest.refusal(api.get_send_coupon_exchange(Constant.USER_ID, "91")));
        assertEquals("优惠券已被领完", DetailTest.refusal(api.get_send_coupon_exchange(Constant.USER_ID, "94")));
        assertEquals("您尚未达到领券条件", DetailTest.refusal(api.get_send_coupon_exchange(Constant.USER_ID, "93")));
        assertEquals("用户信息有误", DetailTest.refusal(api.get_send_coupon_list("1002")));
    }
}
