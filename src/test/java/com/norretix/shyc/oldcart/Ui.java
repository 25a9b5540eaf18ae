package com.norretix.shyc.oldcart;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norretix.shyc.AppRun;
import com.norretix.shyc.FragmentTabActivity;
import com.norretix.shyc.Login;
import com.norretix.shyc.ShopServerRule;
import com.norretix.shyc.base.CartInstanceNew;
import com.norretix.shyc.new_version.db.VisitUtils;
import com.norretix.shyc.util.Constant;
import com.norretix.shyc.util.ShareUtil;
import com.norretix.shyc.util.http.ApiWrapper;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;

import static org.robolectric.Shadows.shadowOf;

/** Screen and stand-in helpers of the old-flow cart, checkout and pay tests. */
public final class Ui {
    static final String PHONE = "13800000001";

    private Ui() {
    }

    /** Back to the seed, logged out, an empty cart singleton (its first load selects every line). */
    static void reset() throws Exception {
        ShopServerRule.reset();
        Constant.USER_ID = "";
        Constant.USER_INFO = "";
        Constructor<CartInstanceNew> c = CartInstanceNew.class.getDeclaredConstructor();
        c.setAccessible(true);
        Field f = CartInstanceNew.class.getDeclaredField("cartInstanceNew");
        f.setAccessible(true);
        f.set(null, c.newInstance());
        VisitUtils.getVisitUtils().deleteVisitAll(null); // the guest cart
        ShareUtil.setPreferBool("is_first");
        ShareUtil.setPreferStr("type_address", "shanghai");
        ShareUtil.setPreferInt("android_version", 1);
    }

    /** Logs in as the seed user and puts these sku/count pairs into his cart as the goods screens do. */
    static ApiWrapper loginWithCart(String... skuCounts) {
        Login.old(PHONE);
        ApiWrapper api = new ApiWrapper();
        for (int i = 0; i < skuCounts.length; i += 2) {
            api.updateCarts(Constant.USER_ID, new String[]{skuCounts[i]}, skuCounts[i + 1]).toBlocking().first();
        }
        return api;
    }

    /** The old flow's MainActivity (app start) on its cart tab. */
    static Activity cartTab() throws Exception {
        Activity main = AppRun.launch();
        ((FragmentTabActivity) main).getTabHost().getTabWidget().getChildAt(1).performClick();
        idle();
        return main;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets dialog animations (300 ms) end. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps a view (then runs what the tap posted, e.g. ButterKnife's re-enabling of clicks). */
    static void tap(View v) {
        v.performClick();
        idle();
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    static void tap(View root, int id) {
        tap(root.findViewById(id));
    }

    /** The visible view showing exactly this text (null if none). */
    static View byText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = byText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Taps the view showing this text, or its nearest clickable parent. */
    static void click(View root, String text) {
        View v = byText(root, text);
        if (v == null) throw new AssertionError("no view shows " + text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    /** The first fragment (also nested) of this class. */
    static <T extends Fragment> T fragment(Activity a, Class<T> cls) {
        return find(((FragmentActivity) a).getSupportFragmentManager(), cls);
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
            T inner = find(f.getChildFragmentManager(), cls);
            if (inner != null) return inner;
        }
        return null;
    }

    /** The window of the dialog fragment (framework or support) shown under this tag (null if none). */
    static View dialog(Activity a, String tag) {
        idle();
        android.app.Fragment f = a.getFragmentManager().findFragmentByTag(tag);
        android.app.Dialog d = f instanceof android.app.DialogFragment ? ((android.app.DialogFragment) f).getDialog() : null;
        Fragment s = ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(tag);
        if (d == null && s instanceof DialogFragment) d = ((DialogFragment) s).getDialog();
        return d == null || !d.isShowing() ? null : d.getWindow().getDecorView();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The stand-in's answer ({code,msg,result}) to an old-API GET, sent with the app's session where it has one. */
    static JSONObject get(String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ShopServerRule.baseUrl() + pathAndQuery).openConnection();
        try (InputStream in = c.getInputStream()) {
            return JSON.parseObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
    }

    /** The session user's cart as the stand-in holds it: sku id → count ("" when not in the cart). */
    static String cartCount(String skuId) {
        Object o = new ApiWrapper().getCartDataV103(Constant.USER_ID, Constant.city_id).toBlocking().first();
        for (Object line : JSON.parseObject(JSON.toJSONString(o)).getJSONArray("common_goods_list")) {
            if (skuId.equals(((JSONObject) line).getString("sku_id"))) return ((JSONObject) line).getString("count");
        }
        for (Object line : JSON.parseObject(JSON.toJSONString(o)).getJSONArray("lose_goods_list")) {
            if (skuId.equals(((JSONObject) line).getString("sku_id"))) return ((JSONObject) line).getString("count");
        }
        return "";
    }

    /** An order as the stand-in answers it (order_v2/getOrderById). */
    static JSONObject order(String id) {
        return JSON.parseObject(JSON.toJSONString(new ApiWrapper().getOrderById(id).toBlocking().first()));
    }

    /** The session user's wallet (user/get). */
    static JSONObject wallet() {
        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), "{}");
        return JSON.parseObject(JSON.toJSONString(new ApiWrapper().getUserInfo(body).toBlocking().first()));
    }

    // ---- WeChat, a payment host that is not here: the test does its part -----------------------

    /** Puts a WeChat app on the device (with the meta-data the open SDK reads), so WXPayUtil sends its request. */
    public static void installWeChat() {
        android.content.pm.PackageInfo wx = new android.content.pm.PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.applicationInfo = new android.content.pm.ApplicationInfo();
        wx.applicationInfo.packageName = wx.packageName;
        wx.applicationInfo.metaData = new android.os.Bundle();
        wx.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.wallet_index.ui.OrderHandlerUI");
        wx.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0x28000000);
        wx.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature("3082")};
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
    }

    /** The pay request the app handed to WeChat (the next screen started). */
    public static com.tencent.mm.opensdk.modelpay.PayReq weChatRequest() {
        android.content.Intent sent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (sent == null || !"com.tencent.mm".equals(sent.getComponent().getPackageName())) throw new AssertionError("no WeChat request: " + sent);
        com.tencent.mm.opensdk.modelpay.PayReq req = new com.tencent.mm.opensdk.modelpay.PayReq();
        req.fromBundle(sent.getExtras());
        return req;
    }

    /**
     * WeChat's part after the user paid (errCode 0) or not: when paid it notifies the shop (pay/notify), then it
     * answers the app's wxapi entry activity, as WeChat does, through the open SDK's channel.
     */
    public static void weChatAnswers(com.tencent.mm.opensdk.modelpay.PayReq req, int errCode) throws Exception {
        if (errCode == 0) assertOk(get("pay/notify?prepayid=" + req.prepayId + "&result=SUCCESS"));
        com.tencent.mm.opensdk.modelpay.PayResp resp = new com.tencent.mm.opensdk.modelpay.PayResp();
        resp.errCode = errCode;
        resp.prepayId = req.prepayId;
        android.os.Bundle answer = new android.os.Bundle();
        resp.toBundle(answer);
        answer.putString(com.tencent.mm.opensdk.constants.ConstantsAPI.Token.WX_TOKEN_KEY,
                com.tencent.mm.opensdk.constants.ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        com.tencent.mm.opensdk.channel.MMessageActV2.Args to = new com.tencent.mm.opensdk.channel.MMessageActV2.Args();
        to.targetPkgName = org.robolectric.RuntimeEnvironment.getApplication().getPackageName();
        to.targetClassName = to.targetPkgName + ".wxapi.WXPayEntryActivity";
        to.bundle = answer;
        com.tencent.mm.opensdk.channel.MMessageActV2.send(org.robolectric.RuntimeEnvironment.getApplication(), to);
    }

    static void assertOk(JSONObject answer) {
        if (!"0".equals(answer.getString("code"))) throw new AssertionError(answer.toJSONString());
    }

    /** Runs the main looper until the app starts another screen (the Alipay SDK answers on its own thread). */
    static android.content.Intent awaitStart() throws InterruptedException {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        for (int i = 0; i < 100; i++) {
            idle();
            android.content.Intent next = shadowOf(app).peekNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
        }
        throw new AssertionError("nothing started");
    }
}
