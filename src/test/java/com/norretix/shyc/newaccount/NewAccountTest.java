/*
 * Runs the new login flow end to end under Robolectric. Screens are driven through taps and typed
 * text, and their effects are checked in shared preferences, in the test server's SMS codes, and
 * by calling the server's new API directly with the saved token. setUp resets the server and
 * switches to the new site before each test. tearDown sets the server's published version back to
 * 1, because the update tests publish a higher one through OldStartDialogsTest. The click and
 * tapMineTab helpers idle the main looper around AppRun.follow, so the activity they return is
 * whichever screen is on top after the tap.
 */
package com.norretix.shyc.newaccount;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norretix.shyc.AppRun;
import com.norretix.shyc.Login;
import com.norretix.shyc.MainActivity;
import com.norretix.shyc.R;
import com.norretix.shyc.ShopServerRule;
import com.norretix.shyc.bean.eventbus.LoginOutEvent;
import com.norretix.shyc.mine.ChangePasswordActivityNew;
import com.norretix.shyc.mine.FillInUserInfoActivityNew;
import com.norretix.shyc.mine.LoginActivityNew;
import com.norretix.shyc.mainpage.dialog_fragment.UpdateAppDialogFragmentNew;
import com.norretix.shyc.new_version.db.ShopCarUtils;
import com.norretix.shyc.new_version.dialog.base.CommonDialog;
import com.norretix.shyc.oldlogin.OldStartDialogsTest;
import com.norretix.shyc.util.ShareUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** New flow: log in, register, password, account and log out, session expiry, update check. */
@RunWith(RobolectricTestRunner.class)
public class NewAccountTest {
    /**
     * The account the server already knows: registering with it is refused, and password 123456
     * logs in.
     */
    private static final String PHONE = "13800000001";

    @Before
    public void setUp() {
        ShopServerRule.reset();
        Login.newSite();
    }

    @After
    public void tearDown() throws Exception {
        // Resets the published app version so that a later test launching the app does not find
        // the version 2 published by the update tests.
        server("__test/appversion?version=1");
    }

    // ---- flows -----------------------------------------------------------------------------

    @Test
    public void logInByPasswordFromMineTab() throws Exception {
        MainActivity main = (MainActivity) AppRun.launch();
        // The update dialog is added under this tag, so its absence shows that no update was
        // offered.
        assertNull(main.getFragmentManager().findFragmentByTag("DateChangeConfirmDialogFragment")); // seed version = app's
        Activity login = tapMineTab(main);
        assertTrue(login instanceof LoginActivityNew);
        MainActivity after = (MainActivity) logIn(login, PHONE);

        assertTrue(login.isFinishing());
        // Tab 3 is the mine tab; logging in from it returns there.
        assertEquals(3, after.getTabHost().getCurrentTab());
        assertTrue(ShareUtil.getPreferBool("login_new"));
        assertEquals(PHONE, ShareUtil.getPreferStr("new_phone"));
        assertEquals(PHONE, ((TextView) after.findViewById(R.id.user_id)).getText().toString()); // user/info
        // The saved authtoken is accepted by user/info, so the login stored a live session and not
        // only the local flags.
        assertEquals("0", userInfo(ShareUtil.getPreferStr("authtoken")).getString("code"));
    }

    @Test
    public void logInBySmsCode() throws Exception {
        Activity login = tapMineTab((MainActivity) AppRun.launch());
        // R.id.code switches to the SMS tab, whose fields are edt_code_1 for the number and
        // edt_code_2 for the code.
        click(login, R.id.code);
        text(login, R.id.edt_code_1, PHONE);
        click(login, R.id.get_code);
        assertEquals("验证码获取成功", ShadowToast.getTextOfLatestToast());
        text(login, R.id.edt_code_2, ShopServerRule.lastSmsCode(PHONE));
        ((CheckBox) login.findViewById(R.id.cb1)).setChecked(true);
        // The terms box must be ticked, or the login is refused with a toast, as loginRefusals
        // shows.
        MainActivity after = (MainActivity) click(login, R.id.btn_login);

        assertEquals(3, after.getTabHost().getCurrentTab());
        assertEquals(PHONE, ShareUtil.getPreferStr("new_phone"));
        assertEquals("0", userInfo(ShareUtil.getPreferStr("authtoken")).getString("code"));
        assertNull(ShopServerRule.lastSmsCode(PHONE)); // the code is used up
    }

    @Test
    public void registerInThreeStepsWithAreaCodes() throws Exception {
        String phone = "13900000009";
        Activity login = tapMineTab((MainActivity) AppRun.launch());
        // R.id.rec opens registration; step 1 takes the phone, SMS code and the password twice,
        // and nex shows step 2 only when they pass.
        Activity reg = click(login, R.id.rec);
        assertTrue(reg instanceof FillInUserInfoActivityNew);
        text(reg, R.id.tv1, phone);
        click(reg, R.id.get_code);
        text(reg, R.id.tv8, ShopServerRule.lastSmsCode(phone));
        text(reg, R.id.tv2, "abc123");
        text(reg, R.id.tv2_1, "abc123");
        click(reg, R.id.nex);
        assertEquals(View.VISIBLE, reg.findViewById(R.id.layout2).getVisibility());

        text(reg, R.id.tv3, "赵六");
        text(reg, R.id.tv4, "六六小馆");
        pickArea(reg, R.id.linLayout, 1);      // 秦淮区 320104
        text(reg, R.id.tv6, "中华路1号");
        text(reg, R.id.tv11, "赵小六");
        text(reg, R.id.tv12, "13900000010");
        // The owner's area and the shipping area have separate pickers, so they can differ, and
        // each is checked on its own below.
        pickArea(reg, R.id.linLayout_shop, 3); // 鼓楼区 320106
        text(reg, R.id.tv14, "北京西路2号");
        // btn_reg submits both steps; on success it logs the new account in and shows step 3.
        click(reg, R.id.btn_reg);

        assertEquals(View.VISIBLE, reg.findViewById(R.id.layout3).getVisibility());
        assertEquals("秦淮区", ((TextView) reg.findViewById(R.id.tv5)).getText().toString());
        assertTrue(ShareUtil.getPreferBool("login_new"));
        assertEquals(phone, ShareUtil.getPreferStr("new_phone"));
        String token = ShareUtil.getPreferStr("authtoken");
        assertEquals(phone, userInfo(token).getJSONObject("result").getString("mobile"));
        // Reads the new account's addresses through the new API with that account's own token.
        JSONObject a = newApi("user/info/address", "{}", token).getJSONObject("result").getJSONArray("addresses").getJSONObject(0);
        assertEquals("鼓楼区", a.getString("area")); // the shipping area went out as its code
        assertEquals("赵小六", a.getString("name"));
        MainActivity main = (MainActivity) click(reg, R.id.btn_start);
        // btn_start leaves registration for the home tab, not the mine tab.
        assertEquals(0, main.getTabHost().getCurrentTab());
    }

    @Test
    public void changePasswordFromMineTabThenForgotOnLogin() throws Exception {
        // Login.newFlow logs in and returns the token; that token must stop working after the
        // password change.
        String oldToken = Login.newFlow(PHONE, "123456");
        Activity pwd = click(tapMineTab((MainActivity) AppRun.launch()), R.id.rl_change_password);
        assertTrue(pwd instanceof ChangePasswordActivityNew);
        // On the change-password screen, edt_code_1 holds the new password and edt_code_2 the SMS
        // code.
        text(pwd, R.id.edt_code_1, "new111");
        click(pwd, R.id.get_code);
        text(pwd, R.id.edt_code_2, ShopServerRule.lastSmsCode(PHONE));
        Activity login = click(pwd, R.id.btn_login);

        assertTrue(login instanceof LoginActivityNew);
        assertTrue(pwd.isFinishing());
        // Changing the password ends the session: the flags and token are cleared locally, and the
        // server answers the old token with 401.
        assertFalse(ShareUtil.getPreferBool("login_new"));
        assertEquals("", ShareUtil.getPreferStr("authtoken"));
        assertEquals("401", userInfo(oldToken).getString("code"));

        // logged out, "forgot password" works for the number typed on the login screen
        text(login, R.id.edt_psw_1, PHONE);
        // The forgot-password screen takes the number already typed on the login screen, so the
        // number is typed before psd is tapped.
        Activity forgot = click(login, R.id.psd);
        text(forgot, R.id.edt_code_1, "new222");
        click(forgot, R.id.get_code);
        text(forgot, R.id.edt_code_2, ShopServerRule.lastSmsCode(PHONE));
        login = click(forgot, R.id.btn_login);
        assertTrue(login instanceof LoginActivityNew);

        text(login, R.id.edt_psw_1, PHONE);
        text(login, R.id.edt_psw_2, "new111");
        ((CheckBox) login.findViewById(R.id.cb1)).setChecked(true);
        // new111, set by the first change, is refused after the forgot-password reset to new222.
        click(login, R.id.btn_login);
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        text(login, R.id.edt_psw_2, "new222");
        assertTrue(click(login, R.id.btn_login) instanceof MainActivity);
        assertTrue(ShareUtil.getPreferBool("login_new"));
    }

    @Test
    public void accountInfoAndLogOut() throws Exception {
        String token = Login.newFlow(PHONE, "123456");
        // A cart row is stored first so the test can see the logout empty the local cart.
        ShopCarUtils.getShopCarUtils().insertShopCarDB("2", "501", null);
        LogoutListener events = new LogoutListener();
        // The listener is registered before launch and removed in finally, so a failed assertion
        // does not leave it on EventBus for later tests.
        EventBus.getDefault().register(events);
        try {
            MainActivity main = (MainActivity) AppRun.launch();
            tapMineTab(main);
            assertEquals(PHONE, ((TextView) main.findViewById(R.id.user_id)).getText().toString());
            Activity login = click(main, R.id.btn_log_out);

            assertTrue(login instanceof LoginActivityNew);
            // One logout posts exactly one LoginOutEvent.
            assertEquals(1, events.count);
            assertTrue(ShopCarUtils.getShopCarUtils().queryShopCarList().isEmpty());
            assertFalse(ShareUtil.getPreferBool("login_new"));
            assertEquals("", ShareUtil.getPreferStr("authtoken"));
            assertEquals("", ShareUtil.getPreferStr("new_phone"));
            assertEquals("401", userInfo(token).getString("code"));
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void mineShowsTheAccountLoggedInAfterASwitch() throws Exception {
        MainActivity main = (MainActivity) AppRun.launch();
        // Logs in as a second account first; the mine tab must then show that account's number.
        logIn(tapMineTab(main), "13800000002");
        assertEquals("13800000002", ((TextView) main.findViewById(R.id.user_id)).getText().toString());
        // Logging out from mine opens login, and logging in there lands on tab 0, so the mine tab
        // is tapped again to make it reload.
        assertEquals(0, ((MainActivity) logIn(click(main, R.id.btn_log_out), PHONE)).getTabHost().getCurrentTab());
        tapMineTab(main); // shown again: user/info
        assertEquals(PHONE, ((TextView) main.findViewById(R.id.user_id)).getText().toString());
    }

    @Test
    public void expiredTokenOpensLogin() throws Exception {
        Login.newFlow(PHONE, "123456");
        MainActivity main = (MainActivity) AppRun.launch();
        tapMineTab(main);
        // Leaving and re-entering the mine tab makes it call user/info again, this time with a
        // token the server no longer knows.
        main.setTabCurrentPosition(0);
        ShopServerRule.reset(); // the stand-in forgets every token
        Activity login = tapMineTab(main); // shown again: user/info answers 401

        assertTrue(login instanceof LoginActivityNew);
        // A 401 finishes MainActivity as well as opening login, and the saved session is cleared.
        assertTrue(main.isFinishing());
        assertFalse(ShareUtil.getPreferBool("login_new"));
        assertEquals("", ShareUtil.getPreferStr("authtoken"));
    }

    @Test
    public void newerVersionShowsUpdateDialogThatDownloadsOnceAllowed() throws Exception {
        OldStartDialogsTest.publish("version=2");
        OldStartDialogsTest.installer();
        MainActivity main = (MainActivity) AppRun.launch();
        // Lets the launch's version check get its reply and add the dialog before the fragment is
        // looked up.
        idle();
        android.app.Fragment f = main.getFragmentManager().findFragmentByTag("DateChangeConfirmDialogFragment");
        assertTrue(f instanceof UpdateAppDialogFragmentNew);
        assertEquals(main.getString(R.string.update_new_version),
                ((TextView) f.getView().findViewById(R.id.tv)).getText().toString());
        f.getView().findViewById(R.id.btn_sure).performClick();
        OldStartDialogsTest.allow(main);
        // Tapping 确定 asks for permission; once allow grants it, the started intent carries the APK
        // MIME type.
        assertEquals("application/vnd.android.package-archive", OldStartDialogsTest.waitForStart(main).getType());
    }

    /** The screen rebuilt (a rotation) checks the version again: the update dialog it shows stays the only one. */
    @Test
    public void updateDialogIsNotStackedWhenTheScreenIsRebuilt() throws Exception {
        OldStartDialogsTest.publish("version=2");
        MainActivity main = (MainActivity) AppRun.launch();
        idle();
        MainActivity rebuilt = (MainActivity) AppRun.rebuild(main);
        assertTrue(rebuilt != main);
        // Every fragment with the update dialog's tag is collected, so a second dialog stacked by
        // the rebuilt screen would be counted.
        java.util.List<android.app.DialogFragment> shown = new java.util.ArrayList<>();
        for (android.app.Fragment f : rebuilt.getFragmentManager().getFragments()) {
            if ("DateChangeConfirmDialogFragment".equals(f.getTag())) shown.add((android.app.DialogFragment) f);
        }
        // The message is read before the dismiss loop, while the dialog's view still exists.
        String message = ((android.widget.TextView) shown.get(0).getView().findViewById(R.id.tv)).getText().toString();
        for (android.app.DialogFragment d : shown) d.dismiss(); // stops their count-down (it would tap 确定 later)
        idle();
        // The size is checked only after every dialog found has been dismissed, so their
        // count-downs are stopped even when this assertion fails.
        assertEquals(1, shown.size());
        assertEquals(rebuilt.getString(R.string.update_new_version), message);
    }

    // ---- rules and refusals -----------------------------------------------------------------

    @Test
    public void loginRefusals() throws Exception {
        Activity login = tapMineTab((MainActivity) AppRun.launch());
        // The checks run in order: an empty phone, then the unticked terms box, then a wrong
        // password; each step removes only the previous cause.
        click(login, R.id.btn_login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        text(login, R.id.edt_psw_1, PHONE);
        text(login, R.id.edt_psw_2, "123456");
        click(login, R.id.btn_login);
        assertEquals("请先勾选下方登录相关服务选项", ShadowToast.getTextOfLatestToast());
        click(login, R.id.layout1); // the row ticks the box
        text(login, R.id.edt_psw_2, "wrong");
        click(login, R.id.btn_login);
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());

        click(login, R.id.code); // the number moves to the SMS tab
        text(login, R.id.edt_code_2, "000000");
        click(login, R.id.btn_login);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        text(login, R.id.edt_code_1, "13911112222");
        // An unregistered number is refused, and no code is recorded for it.
        click(login, R.id.get_code);
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        assertNull(ShopServerRule.lastSmsCode("13911112222"));

        assertFalse(login.isFinishing());
        assertFalse(ShareUtil.getPreferBool("login_new"));
    }

    @Test
    public void registerAndPasswordRefusals() throws Exception {
        Activity login = tapMineTab((MainActivity) AppRun.launch());
        Activity reg = click(login, R.id.rec);
        text(reg, R.id.tv1, PHONE);
        click(reg, R.id.get_code);
        // An already registered number is refused before any code is sent.
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        text(reg, R.id.tv1, "13900000009");
        text(reg, R.id.tv8, "123456");
        text(reg, R.id.tv2, "abc123");
        text(reg, R.id.tv2_1, "abc124");
        click(reg, R.id.nex);
        assertEquals("两次密码不同", ShadowToast.getTextOfLatestToast());
        text(reg, R.id.tv2_1, "abc123");
        click(reg, R.id.nex); // no code was sent to this number
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // Step 1 failed, so step 2 stays hidden; its button still validates and names the first
        // empty field.
        assertEquals(View.GONE, reg.findViewById(R.id.layout2).getVisibility());
        click(reg, R.id.btn_reg); // step 2 left empty
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());

        text(login, R.id.edt_psw_1, "13911112222");
        Activity forgot = click(login, R.id.psd);
        // With no new password typed, get_code is refused before the number is checked.
        click(forgot, R.id.get_code);
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        text(forgot, R.id.edt_code_1, "new111");
        click(forgot, R.id.get_code);
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());

        text(login, R.id.edt_psw_1, PHONE);
        forgot = click(login, R.id.psd);
        text(forgot, R.id.edt_code_1, "new111");
        click(forgot, R.id.get_code);
        // A code was sent this time, but 000000 is typed instead, so the reset is refused.
        assertNotNull(ShopServerRule.lastSmsCode(PHONE));
        text(forgot, R.id.edt_code_2, "000000");
        click(forgot, R.id.btn_login);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(forgot.isFinishing());
        // The refused reset leaves the original password 123456 working; this is checked directly
        // against user/login/pwd with no token.
        assertEquals("0", newApi("user/login/pwd", "{\"mobile\":\"" + PHONE + "\",\"password\":\"123456\"}", "").getString("code"));
    }

    // ---- helpers ----------------------------------------------------------------------------

    public static class LogoutListener {
        /**
         * Counts the LoginOutEvents posted while the listener is registered; only
         * accountInfoAndLogOut reads it.
         */
        int count;

        @Subscribe
        public void on(LoginOutEvent e) {
            count++;
        }
    }

    private static void idle() {
        // Runs every task queued on the main looper, so work posted by a tap finishes before the
        // next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void text(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** Taps a view; returns the screen shown after (the same one if nothing was started). */
    private static Activity click(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        idle();
        // Idling before follow lets the tap post its activity start; idling after lets the new
        // screen run its own queued work before it is returned.
        Activity top = AppRun.follow(a);
        idle();
        return top;
    }

    /** Logs in on LoginActivityNew's password tab; returns the screen shown after. */
    private static Activity logIn(Activity login, String phone) throws Exception {
        text(login, R.id.edt_psw_1, phone);
        text(login, R.id.edt_psw_2, "123456");
        ((CheckBox) login.findViewById(R.id.cb1)).setChecked(true);
        return click(login, R.id.btn_login);
    }

    private static Activity tapMineTab(MainActivity main) throws Exception {
        // The tap goes to tab 3's tab_office view; the tests get LoginActivityNew back when no
        // session is valid, and MainActivity itself otherwise.
        main.getTabHost().getTabWidget().getChildAt(3).findViewById(R.id.tab_office).performClick();
        idle();
        Activity top = AppRun.follow(main);
        idle();
        return top;
    }

    /** Chooses the area at index in the picker that the row opens. */
    private static void pickArea(Activity a, int row, int index) throws Exception {
        click(a, row);
        // The area picker is a CommonDialog found by its TAG in the support fragment manager, so
        // the activity passed in must be a FragmentActivity.
        CommonDialog d = (CommonDialog) ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(CommonDialog.TAG);
        ((NumberPicker) d.getCustomView().findViewById(R.id.wheelview)).setValue(index);
        // setValue only moves the wheel; commit applies its value to the row.
        d.getCustomView().findViewById(R.id.commit).performClick();
        idle();
    }

    private static JSONObject userInfo(String token) throws Exception {
        return newApi("user/info", "{}", token);
    }

    /** A new-API request to the stand-in, as another client would send it. */
    private static JSONObject newApi(String path, String input, String token) throws Exception {
        // input is inserted without escaping, so callers pass a valid JSON object; an empty token
        // sends an empty authtoken.
        String body = "{\"input\":" + input + ",\"appid\":\"\",\"version\":1,\"sessionid\":\"\",\"authtoken\":\"" + token + "\"}";
        HttpURLConnection c = (HttpURLConnection) new URL(ShopServerRule.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Status 400 and above is read from the error stream, so a 401 reply is still parsed and
        // its code can be checked.
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        // The \A delimiter makes Scanner return the whole body as one token.
        return JSON.parseObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
    }

    private static void server(String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ShopServerRule.baseUrl() + pathAndQuery).openConnection();
        // next() throws on an empty body, so this requires only that the server replied with
        // something.
        assertNotNull(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next());
    }
}
