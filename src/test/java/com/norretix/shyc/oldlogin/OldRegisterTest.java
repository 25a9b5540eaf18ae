package com.norretix.shyc.oldlogin;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norretix.shyc.AppRun;
import com.norretix.shyc.Login;
import com.norretix.shyc.MainActivity;
import com.norretix.shyc.R;
import com.norretix.shyc.ShopServerRule;
import com.norretix.shyc.bean.mine.CheckResult;
import com.norretix.shyc.mine.BindMobileActivity;
import com.norretix.shyc.mine.FillInUserInfoActivity;
import com.norretix.shyc.mine.LoginActivity;
import com.norretix.shyc.new_version.dialog.base.CommonDialog;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.Constant;
import com.norretix.shyc.util.ShareUtil;
import com.norretix.shyc.util.http.ApiWrapper;
import com.norretix.shyc.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Old flow (上海): a new number completes the shop profile; WeChat login and phone binding. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class OldRegisterTest {

    /**
     * Each test starts as a guest on a freshly seeded server, with the same preference seeds as
     * the old-flow login tests: type_address set to shanghai and android_version 1.
     */
    @Before
    public void setUp() {
        ShopServerRule.reset();
        Constant.USER_ID = "";
        Constant.USER_INFO = "";
        ShareUtil.setPreferBool("is_first");
        ShareUtil.setPreferStr("type_address", "shanghai");
        ShareUtil.setPreferInt("android_version", 1);
    }

    /** A new number logs in → 新用户认证: area, business type, a shop photo from the gallery, 提交审核 → the account waits for review. */
    @Test
    public void newNumberCompletesShopProfile() throws Exception {
        Activity profile = Login.oldOnScreen(loginFromMineTab(), "13900000009");
        assertTrue(profile.getClass().getName(), profile instanceof FillInUserInfoActivity);
        assertEquals("13900000009", text(profile, R.id.consigneePhone));

        fillProfile(profile);
        // The toolbar's right-hand text is the profile's submit button; submitExpecting taps the
        // same view.
        profile.findViewById(R.id.base_tv_toolbar_right).performClick();
        idle();

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(profile.isFinishing());
        // A submitted profile does not log the user in: the account only waits for review.
        assertFalse(CommonUtil.checkLogin());
        // checkMobile's answer goes through JSON so that whatever object it returns can be read as
        // a CheckResult.
        CheckResult state = JSON.parseObject(JSON.toJSONString(new ApiWrapper().checkMobile("13900000009").toBlocking().first()), CheckResult.class);
        assertEquals(2, state.getStatus()); // under review
    }

    /** The profile's required fields, and the stand-in refusing a profile from a session that is not registering that account. */
    @Test
    public void profileRules() throws Exception {
        Activity profile = Login.oldOnScreen(loginFromMineTab(), "13900000008");
        // Each refusal is fixed by setting one more field before the next submit, so the toasts
        // pin the validation order: name empty, name length, area, business type, photo. "张" is
        // one character, which is below the 2 to 20 range.
        submitExpecting(profile, "收货人姓名不能为空!");
        ((TextView) profile.findViewById(R.id.consigneeName)).setText("张");
        submitExpecting(profile, "收货人姓名需在 2-20字符之间!");
        ((TextView) profile.findViewById(R.id.consigneeName)).setText("张三");
        submitExpecting(profile, "所在地区未选择");
        pickFirstArea(profile);
        ((TextView) profile.findViewById(R.id.detailRoad)).setText("南京东路");
        ((TextView) profile.findViewById(R.id.detailAddres)).setText("100号");
        submitExpecting(profile, "请选择经营类型");
        ((ViewGroup) profile.findViewById(R.id.flowlayout)).getChildAt(1).performClick();
        submitExpecting(profile, "请上传店铺照片");

        try {
            new ApiWrapper().perfectUserInfo("11", "1001", "2", "张三", "13800000001", "310101", "路", "号", new org.json.JSONArray(), "")
                    .toBlocking().first();
            // An AssertionError is not a RuntimeException, so the catch below cannot swallow it.
            throw new AssertionError("the stand-in took a profile for another account");
        } catch (RuntimeException e) {
            assertEquals("请先登录", e.getMessage());
        }
    }

    /** WeChat icon → the WeChat app is asked for an auth code; WeChat answers the entry activity → user/wxAuthLogin → logged in. */
    @Test
    public void weChatLoginOfBoundAccount() throws Exception {
        LoginActivity login = loginFromMineTab();
        // WeChat must be on the device before the icon tap, or no request to com.tencent.mm is
        // started.
        installWeChat();
        login.findViewById(R.id.img_wechat_login).performClick();
        idle();
        // getNextStartedActivity takes this intent off the queue, so weChatAnswers later finds
        // WeChat's answer and not this request.
        Intent toWeChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(toWeChat), toWeChat != null && toWeChat.getComponent().getPackageName().equals("com.tencent.mm"));

        Activity after = weChatAnswers(login, "o-wx-wangming");

        assertTrue(after.getClass().getName(), after instanceof MainActivity);
        assertEquals("1001", Constant.USER_ID);
        assertTrue(CommonUtil.checkLogin());
    }

    /** A WeChat identity without account → BindMobileActivity: phone, captcha, SMS, 绑定 → a new account goes on to the profile. */
    @Test
    public void weChatLoginThenBindNewPhone() throws Exception {
        LoginActivity login = loginFromMineTab();
        // The openid o-wx-newcomer has no account, so the login ends on the bind screen; the icon
        // tap is skipped because weChatAnswers does not need it.
        Activity bind = weChatAnswers(login, "o-wx-newcomer");
        assertTrue(bind.getClass().getName(), bind instanceof BindMobileActivity);

        // Rules first: a phone whose account already has a WeChat is shown as such and refused.
        ((TextView) bind.findViewById(R.id.et_phone_number)).setText("13800000001");
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("该手机号已绑定其他微信账号", ((TextView) pop.getContentView().findViewById(R.id.tv_content)).getText().toString());
        pop.dismiss();
        // The SMS code can still be fetched for a phone already bound to another WeChat; the
        // refusal comes only at 绑定.
        smsCode(bind, "13800000001");
        bind.findViewById(R.id.btn_login).performClick();
        idle();
        assertEquals("该手机号已绑定其他微信账号", ShadowToast.getTextOfLatestToast());

        ((TextView) bind.findViewById(R.id.et_phone_number)).setText("13900000007");
        smsCode(bind, "13900000007");
        bind.findViewById(R.id.btn_login).performClick();
        idle();
        // Binding a new phone creates an account that goes on to the profile. The phone is stored,
        // but nobody is logged in until review.
        Activity profile = AppRun.follow(bind);
        assertTrue(profile.getClass().getName(), profile instanceof FillInUserInfoActivity);
        assertEquals("13900000007", text(profile, R.id.consigneePhone));
        assertEquals("13900000007", ShareUtil.getUserPhone());
        assertFalse(CommonUtil.checkLogin());
    }

    // ---- steps ---------------------------------------------------------------------------------

    private static LoginActivity loginFromMineTab() throws Exception {
        // For a guest, the mine tab opens LoginActivity.
        MainActivity main = (MainActivity) AppRun.launch();
        main.findViewById(R.id.tab_office).performClick();
        return (LoginActivity) AppRun.follow(main);
    }

    /** The WeChat app: an auth code for openid (from the stand-in's WeChat part), sent back to the app's entry activity. */
    private static Activity weChatAnswers(Activity login, String openid) throws Exception {
        String code;
        try (InputStream in = new URL(ShopServerRule.baseUrl() + "__test/wxcode?openid=" + openid).openStream()) {
            code = JSON.parseObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getString("result");
        }
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "shyc_wx_login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        final Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = bundle;
        // The wrapper reports com.tencent.mm as its package, so the channel builds the answer as
        // coming from WeChat.
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        // WeChat's answer as its SDK channel builds it; WeChat also marks it with its token.
        Intent answer = shadowOf(app).getNextStartedActivity();
        // This literal key/value pair is the token mark that a real WeChat answer carries.
        answer.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        Activity entry = AppRun.start(answer);
        assertTrue(entry.getClass().getName(), entry instanceof WXEntryActivity);
        // WXEntryActivity closes as soon as it has handled the answer.
        assertTrue(entry.isFinishing());
        // Idling runs the login request's reply on the main looper; the screen that LoginActivity
        // starts next is then the result.
        idle();
        return AppRun.follow(login);
    }

    /**
     * A bare package with no meta-data is enough for the login tap to start an intent to WeChat,
     * as the bound-login test asserts.
     */
    private static void installWeChat() {
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.applicationInfo = new ApplicationInfo();
        wx.applicationInfo.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
    }

    /** 获取验证码 → the image code in its dialog → the SMS code typed in. */
    private static void smsCode(Activity screen, String phone) {
        screen.findViewById(R.id.get_password).performClick();
        idle();
        CommonDialog dialog = (CommonDialog) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag(CommonDialog.TAG);
        ((TextView) dialog.getCustomView().findViewById(R.id.code_edt)).setText(Login.captcha(phone));
        dialog.getCustomView().findViewById(R.id.confirm_tv).performClick();
        idle();
        ((TextView) screen.findViewById(R.id.et_code)).setText(ShopServerRule.lastSmsCode(phone));
    }

    private static void fillProfile(Activity profile) throws Exception {
        ((TextView) profile.findViewById(R.id.consigneeName)).setText("张三");
        ((TextView) profile.findViewById(R.id.detailRoad)).setText("南京东路");
        ((TextView) profile.findViewById(R.id.detailAddres)).setText("南京东路100号");
        ((ViewGroup) profile.findViewById(R.id.flowlayout)).getChildAt(1).performClick(); // 酒店客户
        pickFirstArea(profile);
        assertEquals("上海市黄浦区", text(profile, R.id.addresArea));

        // The photo cell → 相册 → the gallery (PictureSelector stand-in) returns a picture.
        RecyclerView photos = profile.findViewById(R.id.recycler_photo);
        // The RecyclerView creates its child views only when laid out, so without this measure and
        // layout getChildAt(0) would be null.
        photos.measure(0, 0);
        photos.layout(0, 0, 1080, 600);
        photos.getChildAt(0).performClick();
        idle();
        // The photo sheet is a framework DialogFragment, so it is looked up through
        // getFragmentManager and not the support manager.
        android.app.DialogFragment sheet = (android.app.DialogFragment) profile.getFragmentManager()
                .findFragmentByTag("ChooseTransTimeDialogFragment");
        sheet.getView().findViewById(R.id.tv_album).performClick();
        idle();
        // 相册 asks for a picture with ACTION_GET_CONTENT for a result, which the test answers
        // below.
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A real PNG of 200x150 is used so the app can read actual image data from the picked Uri.
        Bitmap bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.rgb(40, 120, 200));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://media/external/images/media/77");
        // Registering the stream makes the content Uri readable through the resolver, as the
        // gallery's file would be.
        shadowOf(profile.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // The count grows to 2 once the picture is taken in.
        assertEquals(2, photos.getAdapter().getItemCount());
    }

    /**
     * The area dialog is committed with its default choice, which the profile shows as 上海市黄浦区.
     */
    private static void pickFirstArea(Activity profile) {
        profile.findViewById(R.id.addresArea).performClick();
        idle();
        CommonDialog dialog = (CommonDialog) ((FragmentActivity) profile).getSupportFragmentManager().findFragmentByTag(CommonDialog.TAG);
        dialog.getCustomView().findViewById(R.id.commit).performClick();
        idle();
    }

    /**
     * Only the latest toast is read, so a submit that shows no new toast is compared against an
     * older one. Because consecutive expected texts differ, such a stale toast still fails the
     * check.
     */
    private static void submitExpecting(Activity profile, String toast) {
        profile.findViewById(R.id.base_tv_toolbar_right).performClick();
        idle();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Runs everything already posted to the paused main looper, such as click handlers and replies
     * that were delivered.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
