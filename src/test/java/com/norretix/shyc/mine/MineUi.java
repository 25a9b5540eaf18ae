package com.norretix.shyc.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norretix.shyc.AppRun;
import com.norretix.shyc.Login;
import com.norretix.shyc.MainActivity;
import com.norretix.shyc.R;
import com.norretix.shyc.ShopServerRule;
import com.norretix.shyc.new_version.dialog.base.CommonDialog;
import com.norretix.shyc.util.Constant;
import com.norretix.shyc.util.ShareUtil;
import com.norretix.shyc.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import static org.robolectric.Shadows.shadowOf;

/** Screen and stand-in helpers of the mine-tab tests. */
final class MineUi {
    private MineUi() {
    }

    static final String PHONE = "13800000001";

    /** Seed user 1001 logged in (old flow); the app started and the mine tab (我的) shown. */
    static MainActivity oldMineTab() throws Exception {
        ShopServerRule.reset();
        Constant.USER_ID = "";
        Constant.USER_INFO = "";
        Constant.city_id = "1";
        ShareUtil.setPreferBool("is_first");
        ShareUtil.setPreferStr("type_address", "shanghai");
        ShareUtil.setPreferInt("android_version", 1);
        Login.old(PHONE);
        MainActivity main = (MainActivity) AppRun.launch();
        click(main.getTabHost().getTabWidget().getChildAt(3).findViewById(R.id.tab_office));
        return main;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view and lets the main looper run. */
    static void click(View v) {
        v.performClick();
        idle();
        AppRun.enableClicks();
    }

    /** Taps a view of the screen on top and returns the screen on top after it (the screens the tap started are followed). */
    static Activity open(Activity top, View v) throws Exception {
        click(v);
        return AppRun.follow(top);
    }

    static Activity open(Activity top, int id) throws Exception {
        return open(top, top.findViewById(id));
    }

    /** The (first) visible TextView under root showing exactly this text. */
    static View byText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = byText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void setText(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The rows of a RecyclerView, laid out on a tall screen. */
    static List<View> rows(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(rv.getChildAt(i));
        return out;
    }

    /** The row of a RecyclerView that shows this text. */
    static View row(RecyclerView rv, String text) {
        for (View r : rows(rv)) {
            if (byText(r, text) != null) return r;
        }
        throw new AssertionError("no row shows " + text + ": " + AppRun.visibleTexts((Activity) rv.getContext()));
    }

    /** The custom view of the CommonDialog an activity shows. */
    static View commonDialog(Activity a) {
        idle();
        CommonDialog d = (CommonDialog) ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(CommonDialog.TAG);
        return d == null ? null : d.getCustomView();
    }

    /** Picks entry i of the area wheel (AddressDialogView / AddressDialogViewNew) shown in a CommonDialog and confirms. */
    static void pickArea(Activity a, int i) throws Exception {
        View wheel = commonDialog(a);
        ((NumberPicker) wheel.findViewById(R.id.wheelview)).setValue(i);
        click(wheel.findViewById(R.id.commit));
    }

    /** Taps the sure button of the confirm dialog (CancelOrderDialogFragment) an activity shows. */
    static void sure(Activity a) {
        idle();
        a.getFragmentManager().findFragmentByTag("DateChangeConfirmDialogFragment").getView().findViewById(R.id.btn_sure).performClick();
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

    /** GET a path of the stand-in (its test paths); the answer's envelope. */
    static JSONObject get(String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ShopServerRule.baseUrl() + pathAndQuery).openConnection();
        try (InputStream in = c.getInputStream()) {
            return JSON.parseObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
    }

    /** POST a JSON body to a path of the stand-in; the answer's envelope. */
    static JSONObject post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ShopServerRule.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        c.getOutputStream().write(json.getBytes("UTF-8"));
        try (InputStream in = c.getInputStream()) {
            return JSON.parseObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
    }

    /** The message of the failure answer of an ApiWrapper call (fails if it succeeds). */
    static String refusal(rx.Observable<?> call) {
        try {
            call.toBlocking().first();
        } catch (RuntimeException e) {
            return e.getMessage();
        }
        throw new AssertionError("the stand-in accepted the request");
    }

    /** WeChat's part: its answer to a payment, handed to the app's entry activity (WXPayEntryActivity) as WeChat would. */
    static void weChatAnswers(int errCode) throws Exception {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=" + "wx4e1c7a29b3d05f86";
        int sdkVersion = 0x28000000;
        Intent answer = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
        AppRun.start(answer);
        idle();
    }

    /** The result of an ApiWrapper call, as JSON text. */
    static String json(rx.Observable<?> call) {
        return JSON.toJSONString(call.toBlocking().first());
    }
}
