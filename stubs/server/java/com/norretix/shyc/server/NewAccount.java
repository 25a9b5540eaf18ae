// Stand-in for the shop backend: the new API's account endpoints (login, register, password, info, logout, areas).
package com.norretix.shyc.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * One method per endpoint; {@link #register} maps the paths. Users are the shared "users" of the
 * seed (mobile, password ...); an SMS code is good for one login, registration or password change
 * (user/register/smsVerify checks it without using it up).
 */
final class NewAccount {
    private NewAccount() {
    }

    static void register(ShopServer s) {
        s.newApi("user/login/pwd", NewAccount::loginPwd);
        s.newApi("user/login/sendsms", NewAccount::loginSendSms);
        s.newApi("user/login/sms", NewAccount::loginSms);
        s.newApi("user/register/sms", NewAccount::registerSms);
        s.newApi("user/register/smsVerify", NewAccount::registerSmsVerify);
        s.newApi("user/register", NewAccount::register);
        s.newApi("area", NewAccount::area);
        s.newApi("user/password/sms", NewAccount::passwordSms);
        s.newApi("user/password", NewAccount::password);
        s.newApiLogin("user/info", NewAccount::info);
        s.newApi("user/logout", NewAccount::logout);
        // For tests: publish a new app version (config.android_version), as the shop's admin would.
        s.oldApi("__test/appversion", r -> {
            r.state().obj("config").put("android_version", r.integer("version", 0));
            return null;
        });
    }

    /** UserLoginBean {authToken,id,mobile,user_check_status,user_check_msg} for {mobile,password}. */
    static Object loginPwd(Req r) throws ApiError {
        String mobile = r.need("mobile");
        String password = r.need("password");
        JSONObject u = r.state().userByMobile(mobile);
        if (u == null || !password.equals(u.getString("password"))) throw ApiError.fail("手机号或密码错误");
        return loggedIn(r, u);
    }

    /** Sends a login code to a registered {mobile}. */
    static Object loginSendSms(Req r) throws ApiError {
        String mobile = r.need("mobile");
        if (r.state().userByMobile(mobile) == null) throw ApiError.fail("该手机号未注册");
        r.state().sendSms(mobile);
        return null;
    }

    /** UserLoginBean for {mobile,sms}: the last code sent to that registered number. */
    static Object loginSms(Req r) throws ApiError {
        String mobile = r.need("mobile");
        String sms = r.need("sms");
        JSONObject u = r.state().userByMobile(mobile);
        if (u == null) throw ApiError.fail("该手机号未注册");
        useSms(r, mobile, sms);
        return loggedIn(r, u);
    }

    /** Sends a register code to an 11-digit {mobile} that has no account yet. */
    static Object registerSms(Req r) throws ApiError {
        String mobile = freeMobile(r);
        r.state().sendSms(mobile);
        return null;
    }

    /** Checks {mobile,sms} without using the code up (user/register sends it again). */
    static Object registerSmsVerify(Req r) throws ApiError {
        String mobile = freeMobile(r);
        if (!r.state().checkSms(mobile, r.need("sms"))) throw ApiError.fail("验证码错误");
        return null;
    }

    /**
     * Creates the account {mobile,sms,password} with its profile (name, shop_name, shop_area code,
     * shop_address, shipping_name, shipping_mobile, shipping_area code, shipping_address), all
     * blank when the user skipped step 2; a given area must be a code of "areas". The new account
     * awaits review (user_check_status "0") and is logged in: UserLoginBean. A shipping name adds
     * the user's first address to "addresses_new".
     */
    static Object register(Req r) throws ApiError {
        ShopState st = r.state();
        String mobile = freeMobile(r);
        String sms = r.need("sms");
        String password = r.need("password");
        if (!st.checkSms(mobile, sms)) throw ApiError.fail("验证码错误");
        String shopArea = areaName(r, "shop_area");
        String shippingArea = areaName(r, "shipping_area");
        st.dropSms(mobile);
        JSONObject u = new JSONObject(true);
        u.put("id", st.newId());
        u.put("mobile", mobile);
        u.put("password", password);
        u.put("name", r.str("name", ""));
        u.put("shop_name", r.str("shop_name", ""));
        u.put("user_check_status", "0");
        u.put("user_check_msg", "资料审核中");
        u.put("balance", 0.0);
        u.put("credit", 0.0);
        u.put("shop_area", r.str("shop_area", ""));
        u.put("shop_area_name", shopArea);
        u.put("shop_address", r.str("shop_address", ""));
        st.list("users").add(u);
        if (!r.str("shipping_name", "").isEmpty()) {
            // the first shipping address (addresses_new), default and usable at once
            JSONObject a = new JSONObject(true);
            a.put("id", Integer.parseInt(st.newId()));
            a.put("user_id", u.getString("id"));
            a.put("name", r.str("shipping_name", ""));
            a.put("mobile", r.str("shipping_mobile", ""));
            a.put("area", shippingArea);
            a.put("area_code", r.str("shipping_area", ""));
            a.put("address", r.str("shipping_address", ""));
            a.put("status", "normal");
            a.put("default", true);
            st.list("addresses_new").add(a);
        }
        return loggedIn(r, u);
    }

    /** AddressPickBeanNew {list[{code,name}]}: the areas of the seed. */
    static Object area(Req r) {
        JSONArray list = new JSONArray();
        for (Object o : r.state().list("areas")) list.add(ShopState.pick((JSONObject) o, "code", "name"));
        JSONObject out = new JSONObject(true);
        out.put("list", list);
        return out;
    }

    /**
     * Sends a password code to the account of the authtoken or, logged out ("forgot password"),
     * of {mobile}. The app also sends the new password here; it takes effect only in user/password.
     */
    static Object passwordSms(Req r) throws ApiError {
        r.state().sendSms(account(r).getString("mobile"));
        return null;
    }

    /** Sets {password} of that account when {sms} is its last code; the request's token is dropped. */
    static Object password(Req r) throws ApiError {
        JSONObject u = account(r);
        String password = r.need("password");
        useSms(r, u.getString("mobile"), r.need("sms"));
        u.put("password", password);
        r.logout();
        return null;
    }

    /** UserLoginBeanNew {mobile,name,shop_name,user_check_status,user_check_msg} of the token's user. */
    static Object info(Req r) throws ApiError {
        return ShopState.pick(r.needUser(), "mobile", "name", "shop_name", "user_check_status", "user_check_msg");
    }

    /** Drops the authtoken (an unknown one too: the app clears its side either way). */
    static Object logout(Req r) {
        r.logout();
        return null;
    }

    // ---- helpers ------------------------------------------------------------------------------

    private static Object loggedIn(Req r, JSONObject u) {
        JSONObject out = ShopState.pick(u, "id", "mobile", "user_check_status", "user_check_msg");
        out.put("authToken", r.login(u));
        return out;
    }

    /** Checks the code and uses it up. */
    private static void useSms(Req r, String mobile, String sms) throws ApiError {
        if (!r.state().checkSms(mobile, sms)) throw ApiError.fail("验证码错误");
        r.state().dropSms(mobile);
    }

    /** {mobile}: 11 digits and not yet registered. */
    private static String freeMobile(Req r) throws ApiError {
        String mobile = r.need("mobile").trim();
        if (!mobile.matches("1\\d{10}")) throw ApiError.fail("手机号码不正确");
        if (r.state().userByMobile(mobile) != null) throw ApiError.fail("该手机号已注册");
        return mobile;
    }

    /** The name of the area code in parameter key ("" if blank); an unknown code is refused. */
    private static String areaName(Req r, String key) throws ApiError {
        String code = r.str(key, "");
        if (code.isEmpty()) return "";
        JSONObject a = r.state().find("areas", "code", code);
        if (a == null) throw ApiError.fail("地区不存在：" + code);
        return a.getString("name");
    }

    /** The token's user, else the user of {mobile}. */
    private static JSONObject account(Req r) throws ApiError {
        JSONObject u = r.user();
        if (u != null) return u;
        u = r.state().userByMobile(r.need("mobile"));
        if (u == null) throw ApiError.fail("该手机号未注册");
        return u;
    }
}
