// Stand-in for the shop backend: the old flow's (上海) wallet: withdrawal accounts and withdrawals, the balance changes, bill-period bills and their payment.
package com.norretix.shyc.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Data (see their _doc lines): "bank_cards" (withdrawal accounts), "withdrawals", "balance_changes" (every change
 * of a user's balance, shaped as MoneyChangeBean) and "bills" (bill-period bills). A withdrawal takes the amount
 * off the balance at once and stays processing (status 1) until the shop pays it out (3) or fails it (-1, the
 * amount goes back); __test/withdrawal/settle does that as the shop would. A user may have one withdrawal
 * processing at a time and never withdraws more than the balance.
 * <p>
 * Other groups' money moves are recorded here as they succeed (amenders): balance pay of an order
 * (OldPay, type 3), a top up the payment host reports paid (pay/notify, type 2), and a bill-period charge
 * (added to the user's bill of the month, created when needed).
 * <p>
 * A bill is paid through Alipay or WeChat, hosts this stand-in can't be: the pay request keeps a pending record in
 * data "bill_payments" (as OldPay's "payments") and only the host's notify to bill_v2/notify (which a test sends in
 * its place) pays the bill and lowers the user's unpaid bill-period amount (period_not_pay).
 */
final class OldWallet {
    private OldWallet() {
    }

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Withdrawal account kinds (CardBean.code) and their names. */
    static final String[][] KINDS = {{"1", "支付宝"}, {"2", "微信"}, {"3", "银行卡"}};

    static void register(ShopServer s) {
        s.oldApiLogin("withdrawal/withdrawal/check", OldWallet::check);
        s.oldApiLogin("withdrawal/withdrawalBank/list", OldWallet::cards);
        s.oldApiLogin("withdrawal/withdrawalBank/add", OldWallet::addCard);
        s.oldApiLogin("withdrawal/withdrawal/apply", OldWallet::apply);
        s.oldApiLogin("withdrawal/balance/list", OldWallet::changes);
        s.oldApiLogin("withdrawal/balance/detail", OldWallet::change);
        s.oldApiLogin("bill_v2/getBillList", OldWallet::bills);
        s.oldApiLogin("bill_v2/payByAliPay", r -> OldPay.alipayAnswer(billPayment(r, "alipay"), "账期账单" + r.need("billId")));
        s.oldApiLogin("bill_v2/payByAWeChatPay", r -> OldPay.weixinAnswer(r.state(), billPayment(r, "weixin")));
        // The payment host's notify for a bill payment (server to server; tests send it in the host's place).
        s.oldApi("bill_v2/notify", OldWallet::billPaid);
        s.amend("order/payOrderBalanceByQRCode", OldWallet::balancePaid);
        s.amend("pay/notify", OldWallet::rechargePaid);
        s.amend("order/payOrderPeriodByQRCode", OldWallet::periodCharged);
        // For tests: the shop pays out (status 3) or fails (-1, the amount goes back) withdrawal Q id.
        s.oldApi("__test/withdrawal/settle", OldWallet::settle);
        // For tests in the payment host's place: the payment records of bill Q bill_id, latest last.
        s.oldApi("__test/bill_payments", r -> {
            JSONArray out = new JSONArray();
            for (Object o : r.state().list("bill_payments")) {
                if (r.need("bill_id").equals(((JSONObject) o).getString("bill_id"))) out.add(o);
            }
            return out;
        });
    }

    // ---- withdrawals --------------------------------------------------------------------------

    /** B {}: {isOk "1" may withdraw | "0" not (msg says why), date (today)}. */
    static Object check(Req r) throws ApiError {
        ShopState st = r.state();
        String why = refusal(st, r.needUser());
        JSONObject out = new JSONObject(true);
        out.put("isOk", why == null ? "1" : "0");
        out.put("date", LocalDate.now(st.clock).toString());
        out.put("msg", why == null ? "" : why);
        return out;
    }

    /** B {pageNum, pageSize}: [CardBean {code, card_list[{id, bank_name, bank_number}]}], one per kind, latest account first. */
    static Object cards(Req r) throws ApiError {
        ShopState st = r.state();
        String userId = r.needUser().getString("id");
        JSONArray out = new JSONArray();
        for (String[] kind : KINDS) {
            JSONArray list = new JSONArray();
            for (JSONObject c : reversed(st.list("bank_cards"))) {
                if (userId.equals(c.getString("user_id")) && kind[0].equals(c.getString("code"))) {
                    list.add(ShopState.pick(c, "id", "bank_name", "bank_number"));
                }
            }
            JSONObject bean = new JSONObject(true);
            bean.put("code", kind[0]);
            bean.put("card_list", list);
            out.add(bean);
        }
        return out;
    }

    /**
     * B {bank_code 1 Alipay | 2 WeChat | 3 bank card, bank_name, bank_number}: the account's id (a number); an account
     * the user already has keeps its id. Alipay takes a phone or e-mail, WeChat a WeChat id or phone, a card 12-19 digits.
     */
    static Object addCard(Req r) throws ApiError {
        ShopState st = r.state();
        String userId = r.needUser().getString("id");
        String code = r.need("bank_code");
        String kind = kindName(code);
        if (kind == null) throw ApiError.fail("请选择提现方式");
        String name = r.need("bank_name").trim();
        if (name.length() > 20) throw ApiError.fail("姓名不能超过20个字");
        String number = r.need("bank_number").replace(" ", "");
        boolean ok = "1".equals(code) ? number.matches("1\\d{10}|[^@\\s]+@[^@\\s]+\\.[A-Za-z]+")
                : "2".equals(code) ? number.matches("[A-Za-z][-_A-Za-z0-9]{5,19}|1\\d{10}") : number.matches("\\d{12,19}");
        if (!ok) throw ApiError.fail(kind + "账号不正确");
        for (Object o : st.list("bank_cards")) {
            JSONObject c = (JSONObject) o;
            if (userId.equals(c.getString("user_id")) && code.equals(c.getString("code")) && name.equals(c.getString("bank_name"))
                    && number.equals(c.getString("bank_number"))) {
                return c.getLongValue("id");
            }
        }
        JSONObject c = new JSONObject(true);
        c.put("id", st.newId());
        c.put("user_id", userId);
        c.put("code", code);
        c.put("bank_name", name);
        c.put("bank_number", number);
        st.list("bank_cards").add(c);
        return c.getLongValue("id");
    }

    /**
     * B {withdraw_apply_total (yuan, 2 decimals), withdraw_bank_id (the user's account), capture (the SMS code of
     * user/v1/AjaxSendCaptcha with is_withdrawal)}: takes the amount off the balance, the withdrawal processing. {id}.
     */
    static Object apply(Req r) throws ApiError {
        ShopState st = r.state();
        JSONObject user = r.needUser();
        String text = r.need("withdraw_apply_total").trim();
        if (!text.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(text) <= 0) throw ApiError.fail("请输入正确的提现金额");
        double amount = Double.parseDouble(text);
        // the app sends back the id withdrawalBank/add answered as it parsed it (a number, e.g. "701.0")
        JSONObject card = st.byId("bank_cards", (long) r.dbl("withdraw_bank_id", -1));
        if (card == null || !user.getString("id").equals(card.getString("user_id"))) throw ApiError.fail("提现账户不存在");
        String why = refusal(st, user);
        if (why != null) throw ApiError.fail(why);
        if (amount > user.getDoubleValue("balance") + 0.005) throw ApiError.fail("提现金额超过可提现余额");
        if (!st.checkSms(user.getString("mobile"), r.need("capture").trim())) throw ApiError.fail("短信验证码错误");
        st.dropSms(user.getString("mobile"));
        user.put("balance", Orders.round(user.getDoubleValue("balance") - amount));
        JSONObject w = new JSONObject(true);
        w.put("id", st.newId());
        w.put("user_id", user.getString("id"));
        w.put("amount", amount);
        w.put("bank_id", card.getString("id"));
        w.put("status", "1");
        w.put("create_time", now(st));
        st.list("withdrawals").add(w);
        JSONObject change = record(st, user, "1", -amount);
        change.put("status", "1");
        change.put("way", kindName(card.getString("code")));
        change.put("bank_number", card.getString("bank_number"));
        change.put("detail", "提现至" + kindName(card.getString("code")) + "（" + card.getString("bank_name") + "）");
        change.put("withdrawal_id", w.getString("id"));
        JSONObject out = new JSONObject(true);
        out.put("id", w.getString("id"));
        return out;
    }

    /** Why the user may not withdraw now, or null. */
    static String refusal(ShopState st, JSONObject user) {
        for (Object o : st.list("withdrawals")) {
            JSONObject w = (JSONObject) o;
            if (user.getString("id").equals(w.getString("user_id")) && "1".equals(w.getString("status"))) {
                return "您有一笔提现正在处理中，到账后才能再次申请";
            }
        }
        return user.getDoubleValue("balance") <= 0 ? "当前没有可提现的余额" : null;
    }

    /** Q id, status 3 (paid out) or -1 (failed: the amount goes back to the balance). */
    static Object settle(Req r) throws ApiError {
        ShopState st = r.state();
        JSONObject w = st.byId("withdrawals", r.need("id"));
        if (w == null || !"1".equals(w.getString("status"))) throw ApiError.fail("提现不存在或已处理");
        String status = r.need("status");
        if (!"3".equals(status) && !"-1".equals(status)) throw ApiError.fail("状态有误");
        w.put("status", status);
        JSONObject change = st.find("balance_changes", "withdrawal_id", w.getString("id"));
        if (change != null) change.put("status", status);
        if ("-1".equals(status)) {
            JSONObject user = st.userById(w.getString("user_id"));
            user.put("balance", Orders.round(user.getDoubleValue("balance") + w.getDoubleValue("amount")));
        }
        return w;
    }

    // ---- balance changes ----------------------------------------------------------------------

    /** B {pageNum, pageSize, userId}: {page_list[MoneyChangeBean + id], total_num, ...} of the session user, latest first. */
    static Object changes(Req r) throws ApiError {
        ShopState st = r.state();
        String userId = r.needUser().getString("id");
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject c : reversed(st.list("balance_changes"))) {
            if (userId.equals(c.getString("user_id"))) mine.add(bean(c));
        }
        return OldGoods.page(mine, r.integer("pageNum", 1), r.integer("pageSize", 10));
    }

    /** F id: MoneyChangeBean of one of the user's balance changes. */
    static Object change(Req r) throws ApiError {
        JSONObject c = r.state().byId("balance_changes", r.need("id"));
        if (c == null || !r.needUser().getString("id").equals(c.getString("user_id"))) throw ApiError.fail("记录不存在");
        return bean(c);
    }

    private static JSONObject bean(JSONObject c) {
        return ShopState.pick(c, "id", "orderId", "type", "typeStr", "status", "change_money", "after_money", "way", "bank_number",
                "pay_out_trade_no", "detail", "link", "create_time");
    }

    /** A balance change of the user (type 1 withdrawal, 2 top up, 3 order paid, 4 refund) by signed amount; the balance is already changed. */
    static JSONObject record(ShopState st, JSONObject user, String type, double amount) {
        JSONObject c = new JSONObject(true);
        c.put("id", st.newId());
        c.put("user_id", user.getString("id"));
        c.put("type", type);
        c.put("typeStr", "1".equals(type) ? "提现" : "2".equals(type) ? "充值" : "3".equals(type) ? "订单支付" : "订单退款");
        c.put("change_money", (amount < 0 ? "-" : "+") + Orders.money(Math.abs(amount)));
        c.put("after_money", Orders.money(user.getDoubleValue("balance")));
        c.put("create_time", now(st));
        st.list("balance_changes").add(c);
        return c;
    }

    /** After OldPay's balance pay (B order_id, amount): the order paid from the balance. */
    static Object balancePaid(Req r, Object result) throws ApiError {
        ShopState st = r.state();
        JSONObject order = st.byId("orders", r.need("order_id"));
        JSONObject c = record(st, r.needUser(), "3", -r.dbl("amount", 0));
        c.put("way", "余额");
        c.put("orderId", order.getString("id"));
        c.put("link", order.getString("order_no"));
        c.put("pay_out_trade_no", order.getString("pay_out_trade_no"));
        c.put("detail", "订单" + order.getString("order_no") + "余额支付");
        return result;
    }

    /** After the payment host's notify (OldPay): a top up reported paid. */
    static Object rechargePaid(Req r, Object result) {
        JSONObject pay = (JSONObject) result;
        if ("recharge".equals(pay.getString("kind")) && "paid".equals(pay.getString("status"))) {
            ShopState st = r.state();
            JSONObject c = record(st, st.userById(pay.getString("user_id")), "2", pay.getDoubleValue("amount"));
            c.put("way", "alipay".equals(pay.getString("channel")) ? "支付宝" : "微信");
            c.put("pay_out_trade_no", pay.getString("out_trade_no"));
            c.put("detail", "余额充值");
        }
        return result;
    }

    // ---- bills --------------------------------------------------------------------------------

    /** B {pageNum, pageSize, userId}: BillPeriodInfo {page_list[{id, billPeriod, beginDate, endDate, total, balance, status, salt}], total_num}, latest first. */
    static Object bills(Req r) throws ApiError {
        ShopState st = r.state();
        String userId = r.needUser().getString("id");
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject b : reversed(st.list("bills"))) {
            if (userId.equals(b.getString("user_id"))) {
                mine.add(ShopState.pick(b, "id", "billPeriod", "beginDate", "endDate", "total", "balance", "status", "salt"));
            }
        }
        return OldGoods.page(mine, r.integer("pageNum", 1), r.integer("pageSize", 10));
    }

    /** After OldPay's bill-period pay (B order_id, amount): the amount goes on the user's bill of this month. */
    static Object periodCharged(Req r, Object result) throws ApiError {
        ShopState st = r.state();
        String userId = r.needUser().getString("id");
        LocalDate first = LocalDate.now(st.clock).withDayOfMonth(1);
        String begin = first + " 00:00:00";
        JSONObject bill = null;
        for (Object o : st.list("bills")) {
            JSONObject b = (JSONObject) o;
            if (userId.equals(b.getString("user_id")) && begin.equals(b.getString("beginDate"))) bill = b;
        }
        if (bill == null) {
            bill = new JSONObject(true);
            bill.put("id", st.newId());
            bill.put("user_id", userId);
            bill.put("billPeriod", first.getYear() * 100 + first.getMonthValue());
            bill.put("beginDate", begin);
            bill.put("endDate", first.plusMonths(1).minusDays(1) + " 23:59:59");
            bill.put("total", 0.0);
            bill.put("balance", 0.0);
            bill.put("salt", UUID.randomUUID().toString().replace("-", "").substring(0, 8));
            st.list("bills").add(bill);
        }
        double amount = r.dbl("amount", 0);
        bill.put("total", Orders.round(bill.getDoubleValue("total") + amount));
        bill.put("balance", Orders.round(bill.getDoubleValue("balance") + amount));
        bill.put("status", 0);
        return result;
    }

    /** B billId: a pending payment of what the user's unpaid bill still owes (data "bill_payments"). */
    static JSONObject billPayment(Req r, String channel) throws ApiError {
        ShopState st = r.state();
        JSONObject bill = st.byId("bills", r.need("billId"));
        if (bill == null || !r.needUser().getString("id").equals(bill.getString("user_id"))) throw ApiError.fail("账单不存在");
        if (bill.getIntValue("status") != 0 || bill.getDoubleValue("balance") <= 0) throw ApiError.fail("该账单已结清");
        JSONObject pay = new JSONObject(true);
        String id = st.newId();
        pay.put("out_trade_no", "P" + id);
        pay.put("prepayid", "wx" + id + UUID.randomUUID().toString().replace("-", "").substring(0, 12));
        pay.put("channel", channel);
        pay.put("kind", "bill");
        pay.put("bill_id", bill.getString("id"));
        pay.put("user_id", bill.getString("user_id"));
        pay.put("amount", bill.getDoubleValue("balance"));
        pay.put("status", "pending");
        st.list("bill_payments").add(pay);
        return pay;
    }

    /**
     * The host's notify of a bill payment: out_trade_no (Alipay) or prepayid (WeChat), result "SUCCESS" (else the
     * payment fails). The bill is paid and the user's unpaid bill-period amount lowered. Answers the payment record.
     */
    static Object billPaid(Req r) throws ApiError {
        ShopState st = r.state();
        String no = r.str("out_trade_no", "");
        JSONObject pay = no.isEmpty() ? st.find("bill_payments", "prepayid", r.need("prepayid")) : st.find("bill_payments", "out_trade_no", no);
        if (pay == null) throw ApiError.fail("支付单不存在");
        if (!"pending".equals(pay.getString("status"))) throw ApiError.fail("支付单已处理");
        JSONObject bill = st.byId("bills", pay.getString("bill_id"));
        if (!"SUCCESS".equals(r.str("result", "SUCCESS"))) {
            pay.put("status", "failed");
        } else if (bill.getIntValue("status") != 0) {
            pay.put("status", "refunded");
        } else {
            double amount = pay.getDoubleValue("amount");
            bill.put("balance", Orders.round(Math.max(0, bill.getDoubleValue("balance") - amount)));
            if (bill.getDoubleValue("balance") <= 0) bill.put("status", 1);
            JSONObject user = st.userById(pay.getString("user_id"));
            user.put("period_not_pay", Orders.round(Math.max(0, user.getDoubleValue("period_not_pay") - amount)));
            pay.put("status", "paid");
        }
        return pay;
    }

    // ---- helpers ------------------------------------------------------------------------------

    static String kindName(String code) {
        for (String[] kind : KINDS) {
            if (kind[0].equals(code)) return kind[1];
        }
        return null;
    }

    static List<JSONObject> reversed(JSONArray list) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = list.size() - 1; i >= 0; i--) out.add(list.getJSONObject(i));
        return out;
    }

    static String now(ShopState st) {
        return LocalDateTime.now(st.clock).format(TIME);
    }
}
