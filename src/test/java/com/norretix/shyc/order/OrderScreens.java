package com.norretix.shyc.order;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norretix.shyc.R;
import com.norretix.shyc.ShopServerRule;
import com.norretix.shyc.new_version.dialog.base.CommonDialog;
import com.norretix.shyc.util.ShareUtil;
import com.norretix.shyc.util.http.ApiWrapper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.robolectric.Shadows.shadowOf;

/** What the order tests do on the order screens, and what they ask the stand-in. */
final class OrderScreens {
    private OrderScreens() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view, then lets the main looper run (ButterKnife's click guard clears itself through it). */
    static void click(View v) {
        v.performClick();
        idle();
    }

    /** Selects the page of an orders tab (OrderFragment / OrderFragmentNew) whose status argument is code. */
    static Fragment page(Fragment ordersTab, String code) {
        ViewPager pager = ordersTab.getView().findViewById(R.id.view_pager);
        android.support.v4.app.FragmentPagerAdapter adapter = (android.support.v4.app.FragmentPagerAdapter) pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Fragment f = adapter.getItem(i);
            if (code.equals(f.getArguments().getString("status"))) {
                ((TabLayout) ordersTab.getView().findViewById(R.id.tab_layout)).getTabAt(i).select();
                idle();
                return f;
            }
        }
        throw new AssertionError("no page " + code);
    }

    /** The badge text of tab i of an orders tab (null when hidden). */
    static String badge(Fragment ordersTab, int i) {
        TextView badge = ((TabLayout) ordersTab.getView().findViewById(R.id.tab_layout)).getTabAt(i).getCustomView().findViewById(R.id.tv_number);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : null;
    }

    /** The card of an order on a page (by its order number), or null. */
    static View card(Fragment page, String orderNo) {
        RecyclerView rv = page.getView().findViewById(R.id.recyclerView);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView no = rv.getChildAt(i).findViewById(R.id.tv_order_no);
            if (no != null && orderNo.equals(no.getText().toString())) return rv.getChildAt(i);
        }
        return null;
    }

    static String text(View parent, int id) {
        View v = parent.findViewById(id);
        return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText().toString() : null;
    }

    /** Taps the sure button of the confirm dialog (CancelOrderDialogFragment) an activity shows. */
    static void sure(Activity a) {
        idle();
        android.app.Fragment dialog = a.getFragmentManager().findFragmentByTag("DateChangeConfirmDialogFragment");
        dialog.getView().findViewById(R.id.btn_sure).performClick();
        idle();
    }

    /** How many confirm dialogs (tag DateChangeConfirmDialogFragment) an activity holds. */
    static int confirmDialogs(Activity a) {
        idle();
        int n = 0;
        for (android.app.Fragment f : a.getFragmentManager().getFragments()) {
            if ("DateChangeConfirmDialogFragment".equals(f.getTag())) n++;
        }
        return n;
    }

    /** The custom view of the CommonDialog shown in a fragment manager. */
    static View commonDialog(FragmentManager fm) {
        idle();
        return ((CommonDialog) fm.findFragmentByTag(CommonDialog.TAG)).getCustomView();
    }

    /** Visible texts under a view, in layout order. */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    // ---- the stand-in -------------------------------------------------------------------------

    /** An old-flow order as order_v2/getOrderById answers the logged-in session. */
    static JSONObject oldOrder(String id) {
        return JSON.parseObject(JSON.toJSONString(new ApiWrapper().getOrderById(id).toBlocking().first())).getJSONObject("order");
    }

    /** A new-flow order as order/detail answers the logged-in token. */
    static JSONObject newOrder(int id) {
        Map<String, Object> input = new HashMap<>();
        input.put("order_id", id);
        return JSON.parseObject(JSON.toJSONString(new ApiWrapper().order_detail_new(body(input)).toBlocking().first()));
    }

    /** The new API's request envelope around input, with the stored token. */
    static RequestBody body(Map<String, Object> input) {
        Map<String, Object> env = new HashMap<>();
        env.put("input", input);
        env.put("appid", "");
        env.put("version", 1);
        env.put("sessionid", "");
        env.put("authtoken", ShareUtil.getPreferStr("authtoken"));
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(env));
    }

    /** The shop's own step on an order (the stand-in's test path __test/orders[_new]/advance). */
    static void shopAdvances(String flow, Object orderId) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ShopServerRule.baseUrl() + "__test/" + flow + "/advance?order_id=" + orderId).openConnection();
        try (InputStream in = c.getInputStream()) {
            String reply = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            if (!"0".equals(JSON.parseObject(reply).getString("code"))) throw new AssertionError(reply);
        }
    }
}
