// Stand-in for the shop backend: the old flow's (上海) payments: Alipay and WeChat pay requests, balance and bill-period pay, top up, the wallet figures; the hosts' notify (pay/notify) of both flows.
package com.norretix.shyc.server;

import com.alibaba.fastjson.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.UUID;

/**
 * Alipay and WeChat are payment hosts this stand-in cannot be: a pay request creates a pending record in data
 * "payments" {out_trade_no, prepayid, channel "alipay"|"weixin", kind "order"|"recharge"|"order_new" (the new flow's
 * order/pay, amount in fen), order_id, user_id, amount, status} and answers what the app hands to the payment SDK.
 * Only the host's notify (pay/notify, which a test sends in the host's place) marks it paid: the order becomes paid
 * ("1" → "2"; a new-flow order 1 → 2 with its payment), a top up is added to the balance.
 * Balance pay (with the SMS code of user/v1/AjaxSendCaptcha) and bill-period pay are settled at once.
 */
final class OldPay {
    private OldPay() {
    }

    /** The WeChat app id and merchant the app's WXPayUtil registers and pays to. */
    static final String WX_APP_ID = "wx4e1c7a29b3d05f86";
    static final String WX_PARTNER_ID = "1900000109";
    static final String ALIPAY_APP_ID = "2021000000000001";
    private static final String SIGN_KEY = "shop-stand-in-sign-key";

    static void register(ShopServer s) {
        s.oldApiLogin("user/get", OldPay::userInfo);
        s.oldApiLogin("order/alipayApp", OldPay::alipayOrder);
        s.oldApiLogin("order/payOrderWeixinApp", OldPay::weixinOrder);
        s.oldApiLogin("bill_v2/checkBillPeriod/{userId}", OldPay::checkBillPeriod);
        s.oldApiLogin("order/payOrderBalanceByQRCode", OldPay::payByBalance);
        s.oldApiLogin("order/payOrderPeriodByQRCode", OldPay::payByPeriod);
        s.oldApiLogin("order/rechargeAlipayApp", OldPay::rechargeAlipay);
        s.oldApiLogin("order/rechargeWeixinApp", OldPay::rechargeWeixin);
        // The payment host's asynchronous notify (server to server; tests send it in the host's place).
        s.oldApi("pay/notify", OldPay::notifyPaid);
    }

    // ---- endpoints ----------------------------------------------------------------------------

    /** B {}: UserInfoBean {balance, credit (bill-period credit), userPeriodNotPay} of the session user. */
    static Object userInfo(Req r) throws ApiError {
        JSONObject user = r.needUser();
        JSONObject out = new JSONObject(true);
        out.put("balance", user.getDoubleValue("balance"));
        out.put("credit", user.getDoubleValue("credit"));
        out.put("userPeriodNotPay", Orders.money(user.getDoubleValue("period_not_pay")));
        return out;
    }

    /** Q order_id: Base64 of the Alipay order string for what the order owes. */
    static Object alipayOrder(Req r) throws ApiError {
        JSONObject order = payable(r, r.need("order_id"));
        JSONObject pay = payment(r.state(), "alipay", "order", r.userId(), Orders.due(r.state(), order));
        pay.put("order_id", order.getString("id"));
        return alipayAnswer(pay, "订单" + order.getString("order_no"));
    }

    /** Q order_id: PayBean {appid, partnerid, prepayid, noncestr, timestamp, sign} for what the order owes. */
    static Object weixinOrder(Req r) throws ApiError {
        JSONObject order = payable(r, r.need("order_id"));
        JSONObject pay = payment(r.state(), "weixin", "order", r.userId(), Orders.due(r.state(), order));
        pay.put("order_id", order.getString("id"));
        return weixinAnswer(r.state(), pay);
    }

    /** P userId (the session user): BillPeriodInfo {billPeriod}: 1 when the user may pay by bill period. */
    static Object checkBillPeriod(Req r) throws ApiError {
        JSONObject user = r.needUser();
        if (!user.getString("id").equals(r.str("userId"))) throw ApiError.fail("用户不符");
        JSONObject out = new JSONObject(true);
        out.put("billPeriod", user.getIntValue("bill_period") == 1 ? 1 : 0);
        return out;
    }

    /**
     * B {capture, order_id, amount}: pays an unpaid order from the balance. Refused: a wrong SMS code (the last one
     * sent to the user's phone), an amount other than what the order owes, a balance short of it.
     */
    static Object payByBalance(Req r) throws ApiError {
        ShopState st = r.state();
        JSONObject user = r.needUser();
        JSONObject order = payable(r, r.need("order_id"));
        if (!st.checkSms(user.getString("mobile"), r.need("capture").trim())) throw ApiError.fail("短信验证码错误");
        double due = amount(r, order);
        if (user.getDoubleValue("balance") + 0.005 < due) throw ApiError.fail("余额不足，请先充值");
        user.put("balance", Orders.round(user.getDoubleValue("balance") - due));
        paid(order, "balance", "B" + st.newId(), due);
        return null;
    }

    /** B {order_id, amount}: charges an unpaid order to the bill period. Refused without a bill period or beyond its credit. */
    static Object payByPeriod(Req r) throws ApiError {
        ShopState st = r.state();
        JSONObject user = r.needUser();
        JSONObject order = payable(r, r.need("order_id"));
        if (user.getIntValue("bill_period") != 1) throw ApiError.fail("您未开通账期支付");
        double due = amount(r, order);
        if (user.getDoubleValue("period_not_pay") + due > user.getDoubleValue("credit") + 0.005) throw ApiError.fail("账期额度不足");
        user.put("period_not_pay", Orders.round(user.getDoubleValue("period_not_pay") + due));
        paid(order, "period", "Q" + st.newId(), due);
        return null;
    }

    /** Q payAmount: Base64 Alipay order string of a top up. */
    static Object rechargeAlipay(Req r) throws ApiError {
        JSONObject pay = payment(r.state(), "alipay", "recharge", r.userId(), rechargeAmount(r));
        return alipayAnswer(pay, "余额充值");
    }

    /** Q payAmount: PayBean of a top up. */
    static Object rechargeWeixin(Req r) throws ApiError {
        JSONObject pay = payment(r.state(), "weixin", "recharge", r.userId(), rechargeAmount(r));
        return weixinAnswer(r.state(), pay);
    }

    /**
     * The host's notify: out_trade_no (Alipay) or prepayid (WeChat), result "SUCCESS" (anything else marks the payment
     * failed). Answers the payment record; refused for an unknown or already settled payment.
     */
    static Object notifyPaid(Req r) throws ApiError {
        ShopState st = r.state();
        String no = r.str("out_trade_no", "");
        JSONObject pay = no.isEmpty() ? st.find("payments", "prepayid", r.need("prepayid")) : st.find("payments", "out_trade_no", no);
        if (pay == null) throw ApiError.fail("支付单不存在");
        if (!"pending".equals(pay.getString("status"))) throw ApiError.fail("支付单已处理");
        if (!"SUCCESS".equals(r.str("result", "SUCCESS"))) {
            pay.put("status", "failed");
            return pay;
        }
        if ("recharge".equals(pay.getString("kind"))) {
            JSONObject user = st.userById(pay.getString("user_id"));
            user.put("balance", Orders.round(user.getDoubleValue("balance") + pay.getDoubleValue("amount")));
        } else if ("order_new".equals(pay.getString("kind"))) {
            JSONObject order = st.byId("orders_new", pay.getIntValue("order_id"));
            if (order != null) OrdersNew.expire(st, order);
            if (order == null || order.getIntValue("status") != 1) {
                pay.put("status", "refunded");
                return pay;
            }
            JSONObject payment = new JSONObject(true);
            payment.put("name", "alipay".equals(pay.getString("channel")) ? "支付宝" : "微信支付");
            payment.put("amount", pay.getIntValue("amount"));
            payment.put("trade_no", pay.getString("out_trade_no"));
            order.put("payment", payment);
            order.put("status", 2);
        } else {
            JSONObject order = st.byId("orders", pay.getString("order_id"));
            if (order == null || !isUnpaid(order)) {
                pay.put("status", "refunded");
                return pay;
            }
            paid(order, pay.getString("channel"), pay.getString("out_trade_no"), pay.getDoubleValue("amount"));
        }
        pay.put("status", "paid");
        return pay;
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** The user's order that still owes money (unpaid "1", or weighed "4" and not yet paid); else code 316. */
    static JSONObject payable(Req r, String orderId) throws ApiError {
        JSONObject order = Orders.own(r, orderId);
        if (!isUnpaid(order)) throw new ApiError(ShopServer.ORDER_CHANGED, "订单当前状态无需支付");
        return order;
    }

    static boolean isUnpaid(JSONObject order) {
        String s = order.getString("status");
        return ("1".equals(s) || "4".equals(s)) && Orders.isBlank(order.getString("pay_out_trade_no"));
    }

    /** The request's amount, which must be what the order owes. */
    static double amount(Req r, JSONObject order) throws ApiError {
        double due = Orders.due(r.state(), order);
        if (Math.abs(r.dbl("amount", -1) - due) > 0.005) throw ApiError.fail("支付金额与订单不符");
        return due;
    }

    static void paid(JSONObject order, String channel, String tradeNo, double amount) {
        order.put("paid_amount", Orders.round(order.getDoubleValue("paid_amount") + amount));
        order.put("pay_out_trade_no", tradeNo);
        order.put("pay_way", channel);
        order.remove("pay_expire");
        if ("1".equals(order.getString("status"))) order.put("status", "2");
    }

    static double rechargeAmount(Req r) throws ApiError {
        String text = r.need("payAmount").trim();
        if (!text.matches("\\d+(\\.\\d{1,2})?")) throw ApiError.fail("请输入正确的充值金额");
        double amount = Double.parseDouble(text);
        if (amount <= 0) throw ApiError.fail("请输入正确的充值金额");
        return amount;
    }

    static JSONObject payment(ShopState st, String channel, String kind, String userId, double amount) {
        JSONObject pay = new JSONObject(true);
        String id = st.newId();
        pay.put("out_trade_no", "P" + id);
        pay.put("prepayid", "wx" + id + UUID.randomUUID().toString().replace("-", "").substring(0, 12));
        pay.put("channel", channel);
        pay.put("kind", kind);
        pay.put("user_id", userId);
        pay.put("amount", Orders.round(amount));
        pay.put("status", "pending");
        st.list("payments").add(pay);
        return pay;
    }

    /** Base64 of "app_id=...&biz_content={...}&...&sign=...", the signed string the Alipay SDK takes. */
    static String alipayAnswer(JSONObject pay, String subject) {
        JSONObject biz = new JSONObject(true);
        biz.put("out_trade_no", pay.getString("out_trade_no"));
        biz.put("total_amount", Orders.money(pay.getDoubleValue("amount")));
        biz.put("subject", subject);
        biz.put("product_code", "QUICK_MSECURITY_PAY");
        String content = "app_id=" + ALIPAY_APP_ID + "&biz_content=" + enc(biz.toJSONString()) + "&charset=utf-8"
                + "&method=alipay.trade.app.pay&sign_type=RSA2&version=1.0";
        String info = content + "&sign=" + enc(Base64.getEncoder().encodeToString(digest("SHA-256", content + SIGN_KEY)));
        return Base64.getEncoder().encodeToString(info.getBytes(StandardCharsets.UTF_8));
    }

    /** PayBean, signed as WeChat's app pay expects (MD5 of the sorted fields and the key, upper case). */
    static JSONObject weixinAnswer(ShopState st, JSONObject pay) {
        JSONObject out = new JSONObject(true);
        out.put("appid", WX_APP_ID);
        out.put("partnerid", WX_PARTNER_ID);
        out.put("prepayid", pay.getString("prepayid"));
        out.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        out.put("timestamp", String.valueOf(st.clock.millis() / 1000));
        String text = "appid=" + WX_APP_ID + "&noncestr=" + out.getString("noncestr") + "&package=Sign=WXPay&partnerid=" + WX_PARTNER_ID
                + "&prepayid=" + out.getString("prepayid") + "&timestamp=" + out.getString("timestamp") + "&key=" + SIGN_KEY;
        StringBuilder hex = new StringBuilder();
        for (byte b : digest("MD5", text)) hex.append(String.format("%02X", b));
        out.put("sign", hex.toString());
        return out;
    }

    private static byte[] digest(String algorithm, String text) {
        try {
            return MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
