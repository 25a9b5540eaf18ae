package com.norretix.shyc.oldlogin;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norretix.shyc.AppRun;
import com.norretix.shyc.Login;
import com.norretix.shyc.MainActivity;
import com.norretix.shyc.R;
import com.norretix.shyc.ShopServerRule;
import com.norretix.shyc.mine.LoginActivity;
import com.norretix.shyc.new_version.db.VisitUtils;
import com.norretix.shyc.new_version.dialog.base.CommonDialog;
import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.Constant;
import com.norretix.shyc.util.ShareUtil;
import com.norretix.shyc.util.http.ApiWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Old flow (上海): log in by phone + SMS, the guest cart moving in on login, session expiry. */
@RunWith(RobolectricTestRunner.class)
public class OldLoginTest {

    @Before
    public void setUp() {
        ShopServerRule.reset();
        Constant.USER_ID = "";
        Constant.USER_INFO = "";
        ShareUtil.setPreferBool("is_first");
        ShareUtil.setPreferStr("type_address", "shanghai");
        ShareUtil.setPreferInt("android_version", 1);
    }

    /** Guest home → 我的 → LoginActivity → phone, captcha, SMS, 登录 → MainActivity on the mine tab, session on the stand-in. */
    @Test
    public void logInByPhoneAndSmsFromMineTab() throws Exception {
        MainActivity main = (MainActivity) AppRun.launch();
        main.findViewById(R.id.tab_office).performClick();
        Activity login = AppRun.follow(main);
        assertTrue(login instanceof LoginActivity);

        Activity after = Login.oldOnScreen(login, "13800000001");

        assertTrue(after instanceof MainActivity);
        assertEquals(3, ((MainActivity) after).getTabHost().getCurrentTab());
        assertEquals("1001", Constant.USER_ID);
        assertEquals("1001", ShareUtil.getPreferStr("register_phone"));
        assertEquals("13800000001", ShareUtil.getUserPhone());
        assertTrue(CommonUtil.checkLogin());
        // The stand-in knows the cookie session: a login-only request is answered.
        assertTrue(new ApiWrapper().getCartDataV103("1", "").toBlocking().first() != null);
    }

    /** The checks on the way: account state popup, empty fields, the box, a wrong image code (456), a wrong SMS code. */
    @Test
    public void loginRulesAndRefusals() throws Exception {
        LoginActivity login = (LoginActivity) AppRun.start(new android.content.Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        TextView phone = login.findViewById(R.id.et_phone_number);
        TextView code = login.findViewById(R.id.et_code);
        CheckBox box = login.findViewById(R.id.cb);

        // An account under review: typing its number shows the state popup (status 2).
        phone.setText("13800000002");
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop != null && pop.isShowing());
        assertEquals("资料审核中", ((TextView) pop.getContentView().findViewById(R.id.tv_content)).getText().toString());
        pop.dismiss();

        phone.setText("13800000001");
        login.findViewById(R.id.btn_login).performClick();
        idle();
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        code.setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        idle();
        assertEquals("请先勾选下方登录相关服务选项", ShadowToast.getTextOfLatestToast());

        // A wrong image code: the stand-in answers 456 and the dialog shows its error; no SMS goes out.
        login.findViewById(R.id.get_password).performClick();
        idle();
        CommonDialog dialog = (CommonDialog) login.getSupportFragmentManager().findFragmentByTag(CommonDialog.TAG);
        ((TextView) dialog.getCustomView().findViewById(R.id.code_edt)).setText("0000");
        dialog.getCustomView().findViewById(R.id.confirm_tv).performClick();
        idle();
        assertEquals(View.VISIBLE, dialog.getCustomView().findViewById(R.id.tv_error).getVisibility());
        assertNull(ShopServerRule.lastSmsCode("13800000001"));
        // The right one: the SMS is sent and the resend countdown shows.
        ((TextView) dialog.getCustomView().findViewById(R.id.code_edt)).setText(Login.captcha("13800000001"));
        dialog.getCustomView().findViewById(R.id.confirm_tv).performClick();
        idle();
        assertTrue(ShopServerRule.lastSmsCode("13800000001") != null);
        assertEquals(View.VISIBLE, login.findViewById(R.id.re_get_password_gray).getVisibility());

        // A wrong SMS code is refused by the stand-in: nobody is logged in.
        String wrong = ShopServerRule.lastSmsCode("13800000001").equals("000000") ? "111111" : "000000";
        code.setText(wrong);
        box.setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        idle();
        assertFalse(CommonUtil.checkLogin());
        assertFalse(login.isFinishing());
    }

    /** Rows put in the guest cart move into the user's server cart on login, and the guest cart is emptied. */
    @Test
    public void guestCartMovesIntoUserCartOnLogin() throws Exception {
        VisitUtils.getVisitUtils().insertVisitDB("3", "1011", null);
        VisitUtils.getVisitUtils().insertVisitDB("2", "1021", null); // sold out: the stand-in leaves it out
        MainActivity main = (MainActivity) AppRun.launch();
        main.findViewById(R.id.tab_office).performClick();
        Login.oldOnScreen(AppRun.follow(main), "13800000001");

        assertTrue(VisitUtils.getVisitUtils().queryVisitList() == null || VisitUtils.getVisitUtils().queryVisitList().isEmpty());
        JSONObject cart = (JSONObject) JSON.toJSON(new ApiWrapper().getCartDataV103("1", "").toBlocking().first());
        String text = cart.toJSONString();
        assertTrue(text, text.contains("1011"));
        assertFalse(text, text.contains("1021"));
    }

    /** Code 999 (the stand-in dropped the session): the app forgets the login and opens LoginActivity. */
    @Test
    public void sessionExpiryOpensLogin() throws Exception {
        Login.old("13800000001");
        MainActivity main = (MainActivity) AppRun.launch();
        assertTrue(CommonUtil.checkLogin());
        ShopServerRule.reset(); // sessions gone on the server
        main.getTabHost().getTabWidget().getChildAt(1).performClick(); // cart tab: a login-only request
        idle();

        assertEquals("", Constant.USER_ID);
        assertEquals("", ShareUtil.getPreferStr("user"));
        assertFalse(CommonUtil.checkLogin());
        assertTrue(main.isFinishing());
        Activity top = AppRun.follow(main);
        assertTrue(top.getClass().getName(), top instanceof LoginActivity);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
