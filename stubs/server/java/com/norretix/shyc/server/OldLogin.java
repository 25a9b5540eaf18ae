// Stand-in for the shop backend: the old flow's (上海) accounts (account check, image captcha, SMS code, login by SMS or
// WeChat, phone binding, shop profile), the guest-cart merge on login, and the update package download.
package com.norretix.shyc.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Accounts of the old API. A user's review state (data users[].user_check_status: "1" approved,
 * "0" pending, "2" rejected) reaches the app as a check status: 0 may log in, 2 under review,
 * 3 rejected (the message then names the service phone, config 400tel). A user created by an SMS
 * login has registered=false until user/perfectUserInfo; such a user logs in with need_register=1
 * and gets no session; the session keeps him in data "pending_accounts" so that only it may bind his
 * phone or send his profile. Image captchas are kept per phone in data "captcha_codes" (one use each).
 * WeChat identities are data "wechat_accounts" {openid, nickname, user_id}.
 */
final class OldLogin {
    private OldLogin() {
    }

    static final int CHECK_OK = 0;
    static final int CHECK_PENDING = 2;
    static final int CHECK_REJECTED = 3;

    private static final String CAPTCHA_CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";

    static void register(ShopServer s) {
        s.oldApi("user/validateMobile", OldLogin::validateMobile);
        s.oldApi("front/captcha/register", OldLogin::captcha);
        s.oldApi("user/v1/AjaxSendCaptcha", OldLogin::sendSms);
        s.oldApi("User/loginWithMsgCode", OldLogin::loginWithMsgCode);
        s.oldApi("user/wxAuthLogin", OldLogin::wxAuthLogin);
        s.oldApi("user/checkMobileIsBindWx", OldLogin::checkMobileIsBindWx);
        s.oldApi("user/bindUserMobile", OldLogin::bindUserMobile);
        s.oldApi("area_mapping/list", OldLogin::areaMappings);
        s.oldApi("user/binaryUploadImg", OldLogin::uploadImages);
        s.oldApi("user/perfectUserInfo", OldLogin::perfectUserInfo);
        s.oldApiLogin("userv103_v2/batchCartInsertSku", OldLogin::batchCartInsert);
        s.oldApi("imgs/apk/{file}", OldLogin::apk);
        // For tests in other class loaders: the code drawn on the last captcha image of a phone.
        s.oldApi("__test/captcha", r -> r.state().obj("captcha_codes").getString(r.need("mobile")));
        // WeChat's part (a sign-in host that can't be had): a one-use auth code for Q openid.
        s.oldApi("__test/wxcode", OldLogin::issueWxCode);
        // For tests: publish release Q version (its package apk/shop-VERSION.apk); Q min_version = oldest
        // version that may still run (older ones are forced to update), as the shop's admin would.
        s.oldApi("__test/release", r -> {
            JSONObject c = r.state().obj("config");
            int version = r.integer("version", c.getIntValue("android_version"));
            c.put("android_version", version);
            c.put("android_min_version", r.integer("min_version", c.getIntValue("android_min_version")));
            c.put("android_download_url", "apk/shop-" + version + ".apk");
            c.put("android_apk", "https://shop.example/imgs/apk/shop-" + version + ".apk");
            return null;
        });
    }

    // ---- endpoints ----------------------------------------------------------------------------

    /** CheckResult {status,message,service_mobile} of Q mobile; an unknown number is 0 (it may register). */
    static Object validateMobile(Req r) throws ApiError {
        String mobile = mobile(r);
        return check(r.state(), r.state().userByMobile(mobile));
    }

    /** A PNG (Base64) showing a fresh 4-character code for Q mobile; the code is kept until used. */
    static Object captcha(Req r) throws ApiError {
        String mobile = mobile(r);
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) code.append(CAPTCHA_CHARS.charAt(ThreadLocalRandom.current().nextInt(CAPTCHA_CHARS.length())));
        r.state().obj("captcha_codes").put(mobile, code.toString());
        return Base64.getEncoder().encodeToString(png(code.toString()));
    }

    /**
     * Q mobile, imgCaptcha (checked against the phone's last image, then spent; code 456 if wrong),
     * is_pay_balance / is_withdrawal (the phone must be the logged-in user's). Answers the account
     * CheckResult; the SMS code is "sent" only when its status is 0.
     */
    static Object sendSms(Req r) throws ApiError {
        ShopState st = r.state();
        String mobile = mobile(r);
        String img = r.str("imgCaptcha");
        if (img != null && !img.trim().isEmpty()) {
            JSONObject codes = st.obj("captcha_codes");
            String kept = codes.getString(mobile);
            if (kept == null || !kept.equalsIgnoreCase(img.trim())) {
                throw new ApiError(ShopServer.CAPTCHA_WRONG, "图形验证码错误");
            }
            codes.remove(mobile);
        }
        JSONObject user = st.userByMobile(mobile);
        if (r.str("is_pay_balance") != null || r.str("is_withdrawal") != null) {
            JSONObject me = r.needUser();
            if (!mobile.equals(me.getString("mobile"))) throw ApiError.fail("手机号与当前账号不符");
        }
        JSONObject result = check(st, user);
        if (result.getIntValue("status") == CHECK_OK) {
            st.sendSms(mobile);
            result.put("message", "验证码已发送");
        }
        return result;
    }

    /**
     * UserLoginBean for form mobile + captcha (the phone's last SMS code). An unknown number
     * becomes a new user that must still register. An approved, registered user is logged in
     * (the cookie session is bound to him).
     */
    static Object loginWithMsgCode(Req r) throws ApiError {
        ShopState st = r.state();
        String mobile = mobile(r);
        String captcha = r.need("captcha");
        if (!st.checkSms(mobile, captcha.trim())) throw ApiError.fail("短信验证码错误");
        JSONObject user = st.userByMobile(mobile);
        if (user == null) {
            user = new JSONObject(true);
            user.put("id", st.newId());
            user.put("mobile", mobile);
            user.put("registered", false);
            st.list("users").add(user);
        }
        return loginAnswer(r, user);
    }


    /**
     * UserLoginBean for form code, a WeChat auth code (one use). The WeChat identity's shop user logs
     * in; an identity without one gets a new user without phone (need_bind_mobile=1).
     */
    static Object wxAuthLogin(Req r) throws ApiError {
        ShopState st = r.state();
        String openid = (String) st.obj("wx_codes").remove(r.need("code"));
        if (openid == null) throw ApiError.fail("微信授权已失效，请重新登录");
        JSONObject account = wechatAccount(st, openid);
        JSONObject user = st.userById(account.getString("user_id"));
        if (user == null) {
            user = new JSONObject(true);
            user.put("id", st.newId());
            user.put("mobile", "");
            user.put("registered", false);
            user.put("wx_openid", openid);
            st.list("users").add(user);
            account.put("user_id", user.getString("id"));
        }
        return loginAnswer(r, user);
    }

    /** CheckResult of Q mobile for binding: status 1 when its account already has a WeChat, else the account check. */
    static Object checkMobileIsBindWx(Req r) throws ApiError {
        ShopState st = r.state();
        JSONObject user = st.userByMobile(mobile(r));
        if (user != null && st.find("wechat_accounts", "user_id", user.getString("id")) != null) {
            JSONObject o = check(st, user);
            o.put("status", 1);
            o.put("message", "该手机号已绑定其他微信账号");
            return o;
        }
        return check(st, user);
    }

    /**
     * Q user_id (the WeChat login of this session), mobile, captcha (its SMS code): binds the phone.
     * A phone of an existing account takes that account (the WeChat identity moves to it); a new
     * phone stays on the WeChat user, who must then register. Answers as a login.
     */
    static Object bindUserMobile(Req r) throws ApiError {
        ShopState st = r.state();
        String userId = r.need("user_id");
        String mobile = mobile(r);
        JSONObject wxUser = st.userById(userId);
        if (!userId.equals(st.obj("pending_accounts").getString(r.sessionId())) || wxUser == null) {
            throw ApiError.fail("请先使用微信登录");
        }
        if (wxUser.getString("mobile") != null && !wxUser.getString("mobile").isEmpty()) throw ApiError.fail("该账号已绑定手机号");
        if (!st.checkSms(mobile, r.need("captcha").trim())) throw ApiError.fail("短信验证码错误");
        JSONObject user = st.userByMobile(mobile);
        if (user == null) {
            wxUser.put("mobile", mobile);
            return loginAnswer(r, wxUser);
        }
        if (st.find("wechat_accounts", "user_id", user.getString("id")) != null) throw ApiError.fail("该手机号已绑定其他微信账号");
        JSONObject account = st.find("wechat_accounts", "openid", wxUser.getString("wx_openid"));
        if (account != null) account.put("user_id", user.getString("id"));
        user.put("wx_openid", wxUser.getString("wx_openid"));
        st.list("users").remove(wxUser);
        return loginAnswer(r, user);
    }

    /** [AddressPickBean] of data "area_mappings" for B site (a city id; blank = all). */
    static Object areaMappings(Req r) {
        String site = r.str("site", "");
        JSONArray out = new JSONArray();
        for (Object o : r.state().list("area_mappings")) {
            JSONObject a = (JSONObject) o;
            if (site.isEmpty() || site.equals(a.getString("site"))) {
                out.add(ShopState.pick(a, "id", "area_id", "area", "display", "name", "parent_id", "type"));
            }
        }
        return out;
    }

    /**
     * Form picData, a JSON array of Base64 JPEG/PNG images (each at most 2 MB), from a logged-in
     * user or an account being registered: {pic_url:[url]} of the kept images.
     */
    static Object uploadImages(Req r) throws ApiError {
        ShopState st = r.state();
        String owner = r.userId() != null ? r.userId() : st.obj("pending_accounts").getString(r.sessionId());
        if (owner == null) throw ApiError.fail("请先登录");
        JSONArray pics = jsonArray(r.str("picData"));
        if (pics.isEmpty()) throw ApiError.fail("请选择图片");
        JSONArray urls = new JSONArray();
        for (Object o : pics) {
            byte[] img;
            try {
                img = Base64.getMimeDecoder().decode(String.valueOf(o));
            } catch (IllegalArgumentException e) {
                throw ApiError.fail("图片格式不正确");
            }
            boolean jpeg = img.length > 3 && (img[0] & 0xff) == 0xFF && (img[1] & 0xff) == 0xD8 && (img[2] & 0xff) == 0xFF;
            boolean png = img.length > 8 && (img[0] & 0xff) == 0x89 && img[1] == 'P' && img[2] == 'N' && img[3] == 'G';
            if (!jpeg && !png) throw ApiError.fail("图片格式不正确");
            if (img.length > 2 * 1024 * 1024) throw ApiError.fail("图片不能超过2M");
            JSONObject up = new JSONObject(true);
            up.put("url", "https://shop.example/imgs/upload/" + st.newId() + (png ? ".png" : ".jpg"));
            up.put("user_id", owner);
            up.put("size", img.length);
            st.list("uploads").add(up);
            urls.add(up.getString("url"));
        }
        JSONObject out = new JSONObject(true);
        out.put("pic_url", urls);
        return out;
    }

    /**
     * Q user_id (the account this session is registering), manage_type 1-5, name (2-20), mobile,
     * area_mapping_id with its area_id, road, address, picData (urls this account uploaded),
     * recommender: stores the shop profile; the account then waits for review (status pending).
     */
    static Object perfectUserInfo(Req r) throws ApiError {
        ShopState st = r.state();
        String userId = r.need("user_id");
        JSONObject user = st.userById(userId);
        if (user == null || !userId.equals(st.obj("pending_accounts").getString(r.sessionId()))) throw ApiError.fail("请先登录");
        if (registered(user)) throw ApiError.fail("资料已提交，请勿重复提交");
        int type = r.integer("manage_type", 0);
        if (type < 1 || type > 5) throw ApiError.fail("请选择经营类型");
        String name = r.need("name").trim();
        if (name.length() < 2 || name.length() > 20) throw ApiError.fail("收货人姓名需在 2-20字符之间");
        String contact = mobile(r);
        JSONObject area = st.byId("area_mappings", r.need("area_mapping_id"));
        if (area == null || !String.valueOf(area.get("area_id")).equals(r.str("area_id"))) throw ApiError.fail("所在地区有误");
        String road = r.need("road");
        String address = r.need("address");
        JSONArray pics = jsonArray(r.str("picData"));
        if (pics.isEmpty()) throw ApiError.fail("请上传店铺照片");
        for (Object url : pics) {
            JSONObject up = st.find("uploads", "url", url);
            if (up == null || !userId.equals(up.getString("user_id"))) throw ApiError.fail("图片不存在，请重新上传");
        }
        user.put("manage_type", type);
        user.put("name", name);
        user.put("contact_mobile", contact);
        user.put("area_mapping_id", area.getString("id"));
        user.put("area_id", String.valueOf(area.get("area_id")));
        user.put("road", road);
        user.put("address", address);
        user.put("pics", pics);
        user.put("recommender", r.str("recommender", ""));
        user.put("registered", true);
        user.put("user_check_status", "0");
        user.put("user_check_msg", "您的资料正在审核中，请耐心等待");
        st.obj("pending_accounts").remove(r.sessionId());
        return check(st, user);
    }

    /**
     * B {"cartList":[{count, skuId, cityId, userId}]}, a guest cart: each line is added to the
     * session user's cart (its count on top of a line already there). Lines the sku does not
     * allow (unknown, limit, stock) are left out: {inserted, skipped[{skuId, reason}]}.
     */
    static Object batchCartInsert(Req r) throws ApiError {
        ShopState st = r.state();
        String userId = r.needUser().getString("id");
        JSONArray lines = r.input().getJSONArray("cartList");
        if (lines == null) throw ApiError.missing("cartList");
        int inserted = 0;
        JSONArray skipped = new JSONArray();
        for (Object o : lines) {
            JSONObject line = (JSONObject) o;
            String skuId = line.getString("skuId");
            int count;
            try {
                count = (int) Double.parseDouble(String.valueOf(line.get("count")));
            } catch (NumberFormatException e) {
                count = 0;
            }
            JSONObject had = null;
            for (Object c : OldCart.cart(st, userId)) {
                if (String.valueOf(skuId).equals(((JSONObject) c).getString("sku_id"))) had = (JSONObject) c;
            }
            int total = count + (had == null ? 0 : had.getIntValue("count"));
            try {
                if (count <= 0) throw ApiError.fail("数量有误");
                OldCart.check(st, skuId, total);
            } catch (ApiError e) {
                JSONObject skip = new JSONObject(true);
                skip.put("skuId", skuId);
                skip.put("reason", e.getMessage());
                skipped.add(skip);
                continue;
            }
            OldCart.put(st, userId, skuId, total);
            inserted++;
        }
        JSONObject out = new JSONObject(true);
        out.put("inserted", inserted);
        out.put("skipped", skipped);
        return out;
    }

    /** The update package named by config android_download_url ("apk/NAME"): a small archive; others are 404. */
    static Object apk(Req r) throws ApiError {
        JSONObject c = r.state().obj("config");
        if (!("apk/" + r.need("file")).equals(c.getString("android_download_url"))) {
            throw new ApiError("404", "no such file", null, 404);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            zip.write(("Manifest-Version: 1.0\nVersion-Code: " + c.getIntValue("android_version") + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            zip.putNextEntry(new ZipEntry("assets/padding.bin"));
            byte[] body = new byte[64 * 1024];
            new java.util.Random(c.getIntValue("android_version")).nextBytes(body);
            zip.write(body);
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new ShopServer.Raw(out.toByteArray());
    }

    /** WeChat's side of SendAuth: a one-use code for Q openid (an openid WeChat has not seen yet is added). */
    static Object issueWxCode(Req r) throws ApiError {
        String openid = r.need("openid");
        wechatAccount(r.state(), openid);
        String code = UUID.randomUUID().toString().replace("-", "");
        r.state().obj("wx_codes").put(code, openid);
        return code;
    }

    // ---- shared with the other account endpoints ----------------------------------------------

    /** The WeChat identity of an openid (created without a shop user if new). */
    static JSONObject wechatAccount(ShopState st, String openid) {
        JSONObject account = st.find("wechat_accounts", "openid", openid);
        if (account == null) {
            account = new JSONObject(true);
            account.put("openid", openid);
            account.put("nickname", "微信用户");
            account.put("user_id", "");
            st.list("wechat_accounts").add(account);
        }
        return account;
    }

    /** A JSON array parameter ([] when blank or not an array). */
    static JSONArray jsonArray(String text) {
        if (text == null || !text.trim().startsWith("[")) return new JSONArray();
        try {
            return JSON.parseArray(text.trim());
        } catch (RuntimeException e) {
            return new JSONArray();
        }
    }

    /** Q mobile, which must be an 11-digit number. */
    static String mobile(Req r) throws ApiError {
        String mobile = r.need("mobile").trim();
        if (!mobile.matches("1\\d{10}")) throw ApiError.fail("手机号码不正确");
        return mobile;
    }

    /** False only for a user created by a login who has not completed his profile yet. */
    static boolean registered(JSONObject user) {
        return !user.containsKey("registered") || user.getBooleanValue("registered");
    }

    /** The app's check status of a user (null = unknown number = 0). */
    static int checkStatus(JSONObject user) {
        if (user == null || !registered(user)) return CHECK_OK;
        String s = String.valueOf(user.getString("user_check_status"));
        return "1".equals(s) ? CHECK_OK : "2".equals(s) ? CHECK_REJECTED : CHECK_PENDING;
    }

    /** CheckResult {status,message,service_mobile}. */
    static JSONObject check(ShopState st, JSONObject user) {
        int status = checkStatus(user);
        String tel = st.obj("config").getString("400tel");
        JSONObject o = new JSONObject(true);
        o.put("status", status);
        o.put("message", message(user, status, tel));
        o.put("service_mobile", tel);
        return o;
    }

    private static String message(JSONObject user, int status, String tel) {
        String msg = user == null ? null : user.getString("user_check_msg");
        if (status == CHECK_PENDING) return msg == null || msg.isEmpty() ? "您的资料正在审核中，请耐心等待" : msg;
        if (status == CHECK_REJECTED) {
            return (msg == null || msg.isEmpty() ? "您的资料审核未通过" : msg) + "，请联系客服 " + tel;
        }
        return "";
    }

    /**
     * UserLoginBean {id,mobile,need_register,need_bind_mobile,user_check_status,user_check_msg,
     * service_mobile}; binds the session when the user may enter the shop, or keeps the account
     * as this session's pending one while it must still bind a phone or register.
     */
    static JSONObject loginAnswer(Req r, JSONObject user) {
        JSONObject chk = check(r.state(), user);
        JSONObject o = new JSONObject(true);
        o.put("id", user.getString("id"));
        o.put("mobile", user.getString("mobile"));
        boolean noMobile = user.getString("mobile") == null || user.getString("mobile").isEmpty();
        o.put("need_bind_mobile", noMobile ? 1 : 0);
        o.put("need_register", registered(user) ? 0 : 1);
        o.put("user_check_status", chk.getIntValue("status"));
        o.put("user_check_msg", chk.getString("message"));
        o.put("service_mobile", chk.getString("service_mobile"));
        JSONObject pending = r.state().obj("pending_accounts");
        if (noMobile || !registered(user)) {
            pending.put(r.sessionId(), user.getString("id"));
        } else {
            pending.remove(r.sessionId());
            if (chk.getIntValue("status") == CHECK_OK) r.login(user);
        }
        return o;
    }

    /** The code drawn in dark letters on a light, lined 120x44 image. */
    static byte[] png(String code) {
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        try {
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.setColor(new Color(0xF2F4F7));
            g.fillRect(0, 0, 120, 44);
            ThreadLocalRandom rnd = ThreadLocalRandom.current();
            g.setStroke(new BasicStroke(1.2f));
            for (int i = 0; i < 5; i++) {
                g.setColor(new Color(rnd.nextInt(120, 200), rnd.nextInt(120, 200), rnd.nextInt(120, 200)));
                g.drawLine(rnd.nextInt(120), rnd.nextInt(44), rnd.nextInt(120), rnd.nextInt(44));
            }
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
            for (int i = 0; i < code.length(); i++) {
                g.setColor(new Color(rnd.nextInt(20, 90), rnd.nextInt(20, 90), rnd.nextInt(60, 140)));
                g.drawString(String.valueOf(code.charAt(i)), 10 + i * 26, 32 + rnd.nextInt(-3, 4));
            }
        } finally {
            g.dispose();
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
