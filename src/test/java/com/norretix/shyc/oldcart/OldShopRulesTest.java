package com.norretix.shyc.oldcart;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norretix.shyc.ShopServerRule;

import org.junit.Before;
import org.junit.Test;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;

/** What the old-flow stand-in refuses in the cart, at checkout and when paying (plain HTTP, one cookie session). */
public class OldShopRulesTest {

    @Before
    public void setUp() throws Exception {
        ShopServerRule.reset();
        CookieHandler.setDefault(new CookieManager());
        JSONObject img = call("GET", "front/captcha/register?mobile=" + Ui.PHONE, null);
        String code = call("GET", "__test/captcha?mobile=" + Ui.PHONE, null).getString("result");
        call("GET", "user/v1/AjaxSendCaptcha?mobile=" + Ui.PHONE + "&imgCaptcha=" + code, null);
        ok(call("POST", "User/loginWithMsgCode", "mobile=" + Ui.PHONE + "&captcha=" + ShopServerRule.lastSmsCode(Ui.PHONE)));
        assertEquals("0", img.getString("code"));
    }

    private static JSONObject call(String method, String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ShopServerRule.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", form.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return JSON.parseObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
    }

    private static JSONObject get(String path) throws Exception {
        return call("GET", path, null);
    }

    private static JSONObject ok(JSONObject answer) {
        assertEquals(answer.toJSONString(), "0", answer.getString("code"));
        return answer;
    }

    private static void refused(String code, String msg, JSONObject answer) {
        assertEquals(answer.toJSONString(), code, answer.getString("code"));
        assertEquals(msg, answer.getString("msg"));
    }

    private static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    private static String edit(String orderId, String address, String slot, String payType, String type, double allowance, String coupon)
            throws Exception {
        return "order_v2/editOrder?order_id=" + orderId + "&shipping_address_id=" + address + "&dispatch_id=" + slot + "&pay_type=" + payType
                + "&note=&type=" + type + "&allowance=" + allowance + "&isNewVersion=1&shipping_date=" + LocalDate.now().plusDays(2)
                + "&userActivityId=" + coupon + "&handleActivityType=" + (coupon.isEmpty() ? "2" : "1");
    }

    @Test
    public void cartRefusals() throws Exception {
        refused("301", "中号 40-50只/斤 库存不足，仅剩200斤", get("userv103_v2/updateCarts?user_id=1001&sku_ids=1011&count=201&city_id=1"));
        refused("1", "不能超出限购数量", get("userv103_v2/updateCarts?user_id=1001&sku_ids=1031&count=6&city_id=1"));
        refused("1", "商品不存在", get("userv103_v2/updateCarts?user_id=1001&sku_ids=9999&count=1&city_id=1"));
        ok(get("userv103_v2/updateCarts?user_id=1001&sku_ids=1011&count=2&city_id=1"));
        refused("1", "只能更换同一商品的规格", get("userv103_v2/updateGoodSku?user_id=1001&city_id=1&old_sku_id=1011&new_sku_id=1041&count=2"));
        refused("1", "购物车中没有该商品", get("order_v2/placeOrder?user_id=1001&city_id=1&sku_ids=" + enc("[\"1041\"]") + "&sys_version=2.0"));
        CookieHandler.setDefault(new CookieManager()); // a guest has no server cart
        refused("999", "登录已过期，请重新登录", get("userv103_v2/getCartListAndLose?user_id=1001&city_id=1"));
    }

    @Test
    public void checkoutRefusals() throws Exception {
        ok(get("userv103_v2/updateCarts?user_id=1001&sku_ids=1031&count=1&city_id=1")); // 880, online pay only
        String id = ok(get("order_v2/placeOrder?user_id=1001&city_id=1&sku_ids=" + enc("[\"1031\"]") + "&sys_version=2.0"))
                .getJSONObject("result").getString("order_id");
        refused("1", "商品属性不支持该支付方式", get(edit(id, "201", "0", "2", "1", 0, "")));
        refused("1", "请选择配送时间", get(edit(id, "201", "0", "1", "2", 0, "")));
        refused("1", "该时间段无法配送，请重新选择", get(edit(id, "201", "599", "1", "1", 0, "")));
        refused("1", "该优惠券不可用于本订单", get(edit(id, "201", "501", "1", "1", 0, "303"))); // 满2000
        refused("1", "可用余额不足", get(edit(id, "201", "501", "1", "2", 6, ""))); // 5 of allowance
        assertEquals("2", ok(get(edit(id, "201", "501", "1", "2", 5, ""))).getJSONObject("result").getString("type"));
        refused("316", "订单已提交，请勿重复操作", get(edit(id, "201", "501", "1", "2", 0, "")));
        assertEquals("0", ok(get("userv103_v2/getCartListAndLose?user_id=1001&city_id=1"))
                .getJSONObject("result").getJSONArray("common_goods_list").size() + ""); // ordered lines left the cart
    }

    @Test
    public void payRefusals() throws Exception {
        ok(get("userv103_v2/updateCarts?user_id=1001&sku_ids=1041&count=20&city_id=1")); // 2400 − 50 = 2350
        String id = ok(get("order_v2/placeOrder?user_id=1001&city_id=1&sku_ids=" + enc("[\"1041\"]") + "&sys_version=2.0"))
                .getJSONObject("result").getString("order_id");
        ok(get(edit(id, "201", "501", "1", "2", 0, "")));
        get("front/captcha/register?mobile=" + Ui.PHONE);
        String img = get("__test/captcha?mobile=" + Ui.PHONE).getString("result");
        ok(get("user/v1/AjaxSendCaptcha?mobile=" + Ui.PHONE + "&token=x&is_pay_balance=1&imgCaptcha=" + img));
        String sms = ShopServerRule.lastSmsCode(Ui.PHONE);
        refused("1", "支付金额与订单不符", call("POST", "order/payOrderBalanceByQRCode", "{\"capture\":\"" + sms + "\",\"order_id\":\"" + id + "\",\"amount\":\"1.00\"}"));
        refused("1", "余额不足，请先充值", call("POST", "order/payOrderBalanceByQRCode", "{\"capture\":\"" + sms + "\",\"order_id\":\"" + id + "\",\"amount\":\"2350.00\"}"));
        refused("1", "账期额度不足", call("POST", "order/payOrderPeriodByQRCode", "{\"order_id\":\"" + id + "\",\"amount\":\"2350.00\"}")); // credit 2000

        JSONObject wx = ok(get("order/payOrderWeixinApp?order_id=" + id)).getJSONObject("result");
        ok(get("pay/notify?prepayid=" + wx.getString("prepayid") + "&result=SUCCESS"));
        refused("1", "支付单已处理", get("pay/notify?prepayid=" + wx.getString("prepayid") + "&result=SUCCESS"));
        refused("316", "订单当前状态无需支付", get("order/alipayApp?order_id=" + id));
        refused("1", "请输入正确的充值金额", get("order/rechargeWeixinApp?payAmount=0"));
        refused("1", "请输入正确的充值金额", get("order/rechargeAlipayApp?payAmount=1.234"));
    }
}
