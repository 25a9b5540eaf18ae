package com.norretix.shyc;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.norretix.shyc.bean.eventbus.LoginSuccessEvent;
import com.norretix.shyc.bean.eventbus.UserInfo;
import com.norretix.shyc.bean.mine.UserLoginBean;
import com.norretix.shyc.bean.order.AllOrderEvent;
import com.norretix.shyc.mine.LoginActivityNew;
import com.norretix.shyc.new_version.dialog.base.CommonDialog;
import com.norretix.shyc.util.Constant;
import com.norretix.shyc.util.ShareUtil;
import com.norretix.shyc.util.http.ApiWrapper;

import org.greenrobot.eventbus.EventBus;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import static org.robolectric.Shadows.shadowOf;

/**
 * Logs in as a user would, for tests that need a logged-in user. Seed users (shop-data.json):
 * 13800000001 / 123456 (approved), 13800000002 / 123456 (under review).
 */
public final class Login {

    private Login() {
    }

    /**
     * Old flow (上海): the requests LoginActivity sends (image captcha, SMS code, User/loginWithMsgCode), then
     * what it does with an accepted login: the cookie session is bound on the stand-in; prefs user_phone,
     * register_phone, user and Constant.USER_ID / USER_INFO are set; UserInfo, AllOrderEvent and
     * LoginSuccessEvent are posted (a started MainActivity merges the guest cart). Fails if the account
     * still has to register or is not approved. Seed: 13800000001 approved, 13800000002 under review.
     */
    public static UserLoginBean old(String phone) {
        ShopServerRule.baseUrl();
        AppRun.immediateSchedulers();
        ApiWrapper api = new ApiWrapper();
        api.getUserLoginByFrontCaptcha(phone).toBlocking().first();
        api.userGetCode(phone, captcha(phone)).toBlocking().first();
        UserLoginBean bean = api.userLoginByMsgCode(phone, ShopServerRule.lastSmsCode(phone)).toBlocking().first();
        if (bean.getNeed_register() == 1 || bean.getUser_check_status() != 0) {
            throw new IllegalStateException("account " + phone + " cannot log in: need_register=" + bean.getNeed_register()
                    + " status=" + bean.getUser_check_status() + " " + bean.getUser_check_msg());
        }
        ShareUtil.saveUserPhone(bean.getMobile());
        ShareUtil.setPreferStr("register_phone", bean.getId());
        ShareUtil.saveUserLoginBean(bean);
        Constant.USER_ID = bean.getId();
        EventBus.getDefault().post(new UserInfo(bean.getMobile()));
        EventBus.getDefault().post(new AllOrderEvent("update"));
        EventBus.getDefault().post(new LoginSuccessEvent());
        return bean;
    }

    /**
     * Old flow on the real LoginActivity: types the phone, taps 获取验证码, types the captcha image's code in
     * its dialog and confirms, types the SMS code, ticks the terms and taps 登录. Returns the screen shown
     * after (AppRun.follow).
     */
    public static Activity oldOnScreen(Activity loginScreen, String phone) throws Exception {
        ((TextView) loginScreen.findViewById(R.id.et_phone_number)).setText(phone);
        loginScreen.findViewById(R.id.get_password).performClick();
        idle();
        CommonDialog dialog = (CommonDialog) ((FragmentActivity) loginScreen).getSupportFragmentManager()
                .findFragmentByTag(CommonDialog.TAG);
        ((TextView) dialog.getCustomView().findViewById(R.id.code_edt)).setText(captcha(phone));
        dialog.getCustomView().findViewById(R.id.confirm_tv).performClick();
        idle();
        ((TextView) loginScreen.findViewById(R.id.et_code)).setText(ShopServerRule.lastSmsCode(phone));
        ((CheckBox) loginScreen.findViewById(R.id.cb)).setChecked(true);
        loginScreen.findViewById(R.id.btn_login).performClick();
        idle();
        return AppRun.follow(loginScreen);
    }

    /** The code the stand-in drew on the last image captcha (front/captcha/register) of a phone, or null. */
    public static String captcha(String phone) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(ShopServerRule.baseUrl() + "__test/captcha?mobile="
                    + URLEncoder.encode(phone, "UTF-8")).openConnection();
            try (InputStream in = c.getInputStream()) {
                String reply = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
                return com.alibaba.fastjson.JSON.parseObject(reply).getString("result");
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * New flow: picks the first new-API site as SelectAddressActivity does (prefs is_first,
     * type_address "nanjin", type_address_net = its API), unless a site is already chosen.
     * Call before {@link AppRun#launch()} to start in the new flow's MainActivity.
     */
    public static void newSite() {
        ShareUtil.setPreferBool("is_first");
        if (!"nanjin".equals(ShareUtil.getPreferStr("type_address"))) {
            ShareUtil.setPreferStr("type_address", "nanjin");
            ShareUtil.setPreferStr("type_address_net", "https://nj-api.shop.example/");
        }
    }

    /**
     * New flow: drives LoginActivityNew's password tab (phone, password, agreement box, 登录), which
     * leaves prefs authtoken, login_new and new_phone set and a token the stand-in knows. Returns the
     * token. The MainActivity the login screen asks for is dropped (with any other started-activity
     * requests still pending), so call it before {@link AppRun#launch()} or after a follow; the login
     * screen is closed. Also calls {@link #newSite()}.
     */
    public static String newFlow(String phone, String password) {
        ShopServerRule.baseUrl();
        AppRun.immediateSchedulers();
        newSite();
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<LoginActivityNew> c = Robolectric.buildActivity(LoginActivityNew.class).setup();
        LoginActivityNew a = c.get();
        ((EditText) a.findViewById(R.id.edt_psw_1)).setText(phone);
        ((EditText) a.findViewById(R.id.edt_psw_2)).setText(password);
        ((CheckBox) a.findViewById(R.id.cb1)).setChecked(true);
        a.findViewById(R.id.btn_login).performClick();
        boolean ok = a.isFinishing();
        c.pause().stop().destroy();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drop the MainActivity of the login screen
        }
        if (!ok) {
            throw new AssertionError("new-flow login of " + phone + " failed: " + ShadowToast.getTextOfLatestToast());
        }
        return ShareUtil.getPreferStr("authtoken");
    }
}
