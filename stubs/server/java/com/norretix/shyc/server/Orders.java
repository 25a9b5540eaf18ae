// Stand-in for the shop backend: the old flow's (上海) orders after checkout: lists, detail, cancel, confirm receipt, close, pay, buy again, after-sale.
package com.norretix.shyc.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Orders of the old API, data "orders". One record:
 * <pre>
 * {id, user_id, city_id, order_no, status, order_time "yyyy-MM-dd HH:mm:ss", pay_type "1" online | "2" on delivery,
 *  note, activity (coupon text), ship_date, ship_week, dispatch_id, dispatch_start, dispatch_end, pay_expire (epoch ms, status 1),
 *  shipping_address {id, name, mobile, whole_address}, dispatch_sum, service_price, reduce_amount (yuan),
 *  lines [{goods_id, sku_id, product_name, sku_name, pic_url, unit, price_unit, single_price (yuan per price_unit), count,
 *          estimate_weight, real_weight (set when weighed), belong}],
 *  pay_out_trade_no, paid_amount (set when paid), after_sale {damage[{sku_id, damage_num, damage_weight, damage_money}],
 *  addition[{sku_id, addition_num, addition_weight, total_amount}], back_carriage_fee, back_promotion_fee, payfor_total}}
 * </pre>
 * Line names, units and prices left out are taken from the goods (data "goods"). Status: 0 to be committed, 1 unpaid,
 * 2 to ship (may still be cancelled), 3 being packed, 4 shipped (weighed), 5 received, 6 after-sale, 7 closed,
 * 8 refunded, -1 cancelled. Amounts an order shows (fee_list, purchase totals, refund) are computed here from its lines.
 * An action the order's status does not allow is refused with code 316 (the app then reloads the order). Records are
 * created by checkout ({@link OldOrders}: also coupon_id, allowance, pay_way), which keeps the fee fields up to date.
 */
final class Orders {
    private Orders() {
    }

    /** The order tabs of the app (OrderFragment): tab code → statuses; "0" = all. */
    static final String[][] TABS = {{}, {"1"}, {"2", "3"}, {"4"}, {"5"}, {"6"}, {"7", "8", "-1"}};

    static void register(ShopServer s) {
        s.oldApiLogin("order_v2/getOrderList", Orders::list);
        s.oldApiLogin("order_v2/getOrderById", Orders::byId);
        s.oldApiLogin("order/cancelOrderById", Orders::cancel);
        s.oldApiLogin("order/updateOrder", Orders::update);
        s.oldApiLogin("order_v2/close", Orders::close);
        s.oldApiLogin("afterorder/createPaymentOrderApp", Orders::createPayment);
        s.oldApiLogin("userv103/purchaseAgain", Orders::purchaseAgain);
        s.oldApiLogin("norretix_aftersales/afterorder/getAfterDetailInfo", Orders::afterSale);
        // For tests: the shop's own steps, 2 → 3 (packed), 3 → 4 (weighed and shipped; real_weight = estimate unless set).
        s.oldApi("__test/orders/advance", r -> advance(r.state(), r.need("order_id")));
    }

    // ---- endpoints ----------------------------------------------------------------------------

    /** OrderListDetailBean {page_list[OrderInfo], total_num} of Q status (tab code), page_num (from 1), page_size, city_id. */
    static Object list(Req r) throws ApiError {
        ShopState st = r.state();
        String userId = r.userId();
        int tab = r.integer("status", 0);
        if (tab < 0 || tab >= TABS.length) throw ApiError.fail("订单状态有误");
        List<String> wanted = Arrays.asList(TABS[tab]);
        String city = r.str("city_id", "");
        List<JSONObject> mine = new ArrayList<>();
        for (Object o : st.list("orders")) {
            JSONObject order = (JSONObject) o;
            if (!userId.equals(order.getString("user_id"))) continue;
            if (!city.isEmpty() && order.containsKey("city_id") && !city.equals(order.getString("city_id"))) continue;
            expire(st, order);
            if (!wanted.isEmpty() && !wanted.contains(order.getString("status"))) continue;
            mine.add(order);
        }
        mine.sort((a, b) -> {
            int c = String.valueOf(b.getString("order_time")).compareTo(String.valueOf(a.getString("order_time")));
            return c != 0 ? c : Long.compare(b.getLongValue("id"), a.getLongValue("id"));
        });
        int size = Math.max(1, r.integer("page_size", 10));
        int page = Math.max(1, r.integer("page_num", 1));
        JSONArray pageList = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) pageList.add(listItem(st, mine.get(i)));
        JSONObject out = new JSONObject(true);
        out.put("page_list", pageList);
        out.put("total_num", mine.size());
        return out;
    }

    /** OrderDetailBean of Q order_id (the user's own order). */
    static Object byId(Req r) throws ApiError {
        JSONObject order = own(r, r.need("order_id"));
        return detail(r.state(), order);
    }

    /** Q order_id, order_no: an order in status 1 or 2 is cancelled (-1): its stock and coupon come back, what was paid is refunded. */
    static Object cancel(Req r) throws ApiError {
        JSONObject order = own(r, r.need("order_id"));
        String no = r.str("order_no");
        if (no != null && !no.equals(order.getString("order_no"))) throw ApiError.fail("订单号不符");
        need(order, "订单当前状态不能取消", "1", "2");
        cancelled(r.state(), order);
        return null;
    }

    /** Q order_id, status: only status 5 (confirm receipt) of a shipped (4) order that is paid. */
    static Object update(Req r) throws ApiError {
        JSONObject order = own(r, r.need("order_id"));
        if (!"5".equals(r.need("status"))) throw ApiError.fail("不支持的订单操作");
        need(order, "订单当前状态不能确认收货", "4");
        if (isBlank(order.getString("pay_out_trade_no"))) throw ApiError.fail("请先支付订单");
        order.put("status", "5");
        return null;
    }

    /** Q orderId: a received order (5) is closed (7). */
    static Object close(Req r) throws ApiError {
        JSONObject order = own(r, r.need("orderId"));
        need(order, "订单当前状态不能关闭", "5");
        order.put("status", "7");
        return null;
    }

    /**
     * F orderId: a payment order for what an unpaid order (1, or 4 when weighed) owes. PaymentFormBean
     * {order_id, order_no, order_pay_no, paymentTotalAmount, orderMoney, damageMoney, additionMoney, dispatchMoney, promotionMoney,
     * payForMoney, status, create_time, concat_person, concat_phone}.
     */
    static Object createPayment(Req r) throws ApiError {
        ShopState st = r.state();
        JSONObject order = own(r, r.need("orderId"));
        need(order, "订单当前状态无需支付", "1", "4");
        if (!isBlank(order.getString("pay_out_trade_no"))) throw new ApiError(ShopServer.ORDER_CHANGED, "订单已支付");
        JSONObject after = afterSaleBean(st, order);
        JSONObject out = new JSONObject(true);
        out.put("order_id", order.getString("id"));
        out.put("order_no", order.getString("order_no"));
        out.put("order_pay_no", "P" + order.getString("order_no"));
        out.put("paymentTotalAmount", due(st, order));
        out.put("orderMoney", weighed(order) ? purchaseTotal(st, order) : feeTotal(st, order));
        out.put("damageMoney", after.getDoubleValue("damageTotalAmount"));
        out.put("additionMoney", after.getDoubleValue("addTotalAmount"));
        out.put("dispatchMoney", order.getDoubleValue("dispatch_sum"));
        out.put("promotionMoney", order.getDoubleValue("reduce_amount"));
        out.put("payForMoney", after.getDoubleValue("payforTotalAmount"));
        out.put("status", "0");
        out.put("create_time", order.getString("order_time"));
        JSONObject addr = address(order);
        out.put("concat_person", addr.getString("name"));
        out.put("concat_phone", addr.getString("mobile"));
        order.put("payment_order", out.getString("order_pay_no"));
        return out;
    }

    /**
     * Q user_id, order_id: a finished order's (-1, 5, 6, 7, 8) lines go back into the user's cart, as many
     * as are in stock. BuyAgainBean {buy_list[line], understock_list[line]} (line: id, product_id, name, pic_url,
     * count, unit, price_unit, specifications, producing_area, single_price).
     */
    static Object purchaseAgain(Req r) throws ApiError {
        ShopState st = r.state();
        JSONObject order = own(r, r.need("order_id"));
        need(order, "订单当前状态不能再次购买", "-1", "5", "6", "7", "8");
        JSONArray buy = new JSONArray();
        JSONArray understock = new JSONArray();
        for (JSONObject line : lines(st, order)) {
            JSONObject sku = sku(st, line.getString("sku_id"));
            JSONObject goods = st.byId("goods", line.getString("goods_id"));
            JSONObject item = new JSONObject(true);
            item.put("id", line.getString("sku_id"));
            item.put("product_id", line.getString("goods_id"));
            item.put("name", line.getString("product_name"));
            item.put("pic_url", line.getString("pic_url"));
            item.put("count", line.getString("count"));
            item.put("unit", line.getString("unit"));
            item.put("price_unit", line.getString("price_unit"));
            item.put("specifications", line.getString("sku_name"));
            item.put("producing_area", goods == null ? "" : goods.getString("producing_area"));
            item.put("single_price", line.getString("single_price"));
            item.put("city_id", order.getString("city_id"));
            int count = line.getIntValue("count");
            if (sku == null || sku.getDoubleValue("stock") < count) {
                understock.add(item);
            } else {
                JSONObject inCart = OldCart.find(OldCart.cart(st, r.userId()), line.getString("sku_id"));
                OldCart.put(st, r.userId(), line.getString("sku_id"), count + (inCart == null ? 0 : inCart.getIntValue("count")));
                buy.add(item);
            }
        }
        JSONObject out = new JSONObject(true);
        out.put("buy_list", buy);
        out.put("understock_list", understock);
        return out;
    }

    /** F orderId: AfterSaleBean of the user's order (hasAfterSale 0 and empty lists when it has none). */
    static Object afterSale(Req r) throws ApiError {
        return afterSaleBean(r.state(), own(r, r.need("orderId")));
    }

    // ---- the shop's side ----------------------------------------------------------------------

    /** Moves an order one step the shop takes: 2 → 3, 3 → 4 (weighs each line: real_weight = estimate unless set). */
    static Object advance(ShopState st, String orderId) throws ApiError {
        JSONObject order = st.byId("orders", orderId);
        if (order == null) throw ApiError.fail("订单不存在");
        String s = order.getString("status");
        if ("2".equals(s)) {
            order.put("status", "3");
        } else if ("3".equals(s)) {
            for (Object o : order.getJSONArray("lines")) {
                JSONObject line = (JSONObject) o;
                if (!line.containsKey("real_weight")) line.put("real_weight", line.containsKey("estimate_weight")
                        ? line.getDouble("estimate_weight") : lineOf(st, line).getDouble("estimate_weight"));
            }
            order.put("status", "4");
        } else {
            throw new ApiError(ShopServer.ORDER_CHANGED, "订单当前状态不能发货");
        }
        return order.getString("status");
    }

    /** An unpaid order past its pay_expire is cancelled. */
    static void expire(ShopState st, JSONObject order) {
        if ("1".equals(order.getString("status")) && order.getLongValue("pay_expire") > 0
                && st.clock.millis() >= order.getLongValue("pay_expire")) {
            cancelled(st, order);
        }
    }

    /** Cancels an order: its stock and coupon come back; the allowance and a balance payment go back to the wallet, the rest to its payment host. */
    static void cancelled(ShopState st, JSONObject order) {
        order.put("status", "-1");
        for (JSONObject line : lines(st, order)) {
            JSONObject sku = sku(st, line.getString("sku_id"));
            if (sku != null) sku.put("stock", sku.getDoubleValue("stock") + line.getDoubleValue("count"));
        }
        JSONObject coupon = order.containsKey("coupon_id") ? st.byId("coupons", order.getString("coupon_id")) : null;
        if (coupon != null && order.getString("id").equals(coupon.getString("order_id"))) {
            coupon.put("used", "0");
            coupon.remove("order_id");
        }
        double paid = order.getDoubleValue("paid_amount");
        double allowance = order.getDoubleValue("allowance");
        JSONObject user = st.userById(order.getString("user_id"));
        if (user != null) {
            user.put("allowance", round(user.getDoubleValue("allowance") + allowance));
            if ("balance".equals(order.getString("pay_way"))) user.put("balance", round(user.getDoubleValue("balance") + paid - allowance));
        }
        if (paid > 0) order.put("refunded_amount", paid);
    }

    // ---- answers ------------------------------------------------------------------------------

    /** OrderListDetailBean.OrderInfo. */
    static JSONObject listItem(ShopState st, JSONObject order) {
        JSONObject o = new JSONObject(true);
        o.put("id", order.getString("id"));
        o.put("order_no", order.getString("order_no"));
        o.put("status", order.getString("status"));
        o.put("pay_type", order.getString("pay_type"));
        o.put("pay_out_trade_no", order.getString("pay_out_trade_no"));
        o.put("total_amount", feeTotal(st, order));
        o.put("purchase_total_amount", weighed(order) ? purchaseTotal(st, order) : 0.0);
        o.put("refund_amount", refund(st, order));
        int goods = 0;
        JSONArray details = new JSONArray();
        for (JSONObject line : lines(st, order)) {
            goods += line.getIntValue("count");
            details.add(ShopState.pick(line, "product_name", "sku_name", "pic_url", "count", "unit", "price_unit", "single_price",
                    "estimate_weight", "price", "real_weight", "real_price", "purchase_price", "is_patch", "is_replenishment"));
        }
        o.put("goods_num", String.valueOf(goods));
        o.put("remaining_time", remaining(st, order));
        o.put("detail_list", details);
        return o;
    }

    /** OrderDetailBean. */
    static JSONObject detail(ShopState st, JSONObject order) {
        expire(st, order);
        JSONObject o = new JSONObject(true);
        JSONObject ord = ShopState.pick(order, "id", "order_no", "status", "order_time", "pay_type", "note", "activity", "ship_date",
                "ship_week", "dispatch_id", "dispatch_start", "dispatch_end");
        ord.put("shipping_address_id", address(order).getString("id"));
        ord.put("product_total_amount", productTotal(st, order));
        ord.put("purchase_product_total_amount", weighed(order) ? purchaseProductTotal(st, order) : 0.0);
        ord.put("purchase_total_amount", weighed(order) ? purchaseTotal(st, order) : 0.0);
        ord.put("refund_amount", refund(st, order));
        o.put("order", ord);
        JSONArray details = new JSONArray();
        details.addAll(lines(st, order));
        o.put("order_detail", details);
        JSONObject fees = new JSONObject(true);
        fees.put("product_amount", productTotal(st, order));
        fees.put("dispatch_sum", order.getDoubleValue("dispatch_sum"));
        fees.put("service_price", order.getDoubleValue("service_price"));
        fees.put("reduce_amount", order.getDoubleValue("reduce_amount"));
        fees.put("refund_dispatch", 0.0);
        fees.put("total_amount", feeTotal(st, order));
        o.put("fee_list", fees);
        JSONObject addr = address(order);
        o.put("shippingAddress", ShopState.pick(addr, "name", "mobile", "whole_address"));
        boolean paid = !isBlank(order.getString("pay_out_trade_no"));
        if (paid) {
            JSONObject pay = new JSONObject(true);
            pay.put("pay_out_trade_no", order.getString("pay_out_trade_no"));
            o.put("pay_info", pay);
            JSONObject paidInfo = new JSONObject(true);
            paidInfo.put("actually_paid_total", round(order.getDoubleValue("paid_amount") - refund(st, order)));
            o.put("paymentOrderInfo", paidInfo);
        } else {
            o.put("pay_info", null);
        }
        double afterMoney = afterSaleMoney(st, order);
        JSONObject after = new JSONObject(true);
        after.put("hasAfterSale", order.containsKey("after_sale") ? 1 : 0);
        after.put("after_sale_money", afterMoney);
        o.put("afterSaleInfo", after);
        o.put("afterMoney", money(afterMoney));
        o.put("able_use_allowance", 0.0);
        o.put("is_exists_online_pay", paid ? 1 : 0);
        o.put("order_notice", "");
        o.put("remaining_time", remaining(st, order));
        return o;
    }

    /** AfterSaleBean {hasAfterSale, damageList, addtionList, damageTotalAmount, addTotalAmount, backCarriageFee, backPromotionFee, payforTotalAmount, afterSaleAmount, orderTotalAmount}. */
    static JSONObject afterSaleBean(ShopState st, JSONObject order) {
        JSONObject as = order.getJSONObject("after_sale");
        JSONObject o = new JSONObject(true);
        JSONArray damage = new JSONArray();
        JSONArray addition = new JSONArray();
        double damageTotal = 0;
        double addTotal = 0;
        if (as != null) {
            for (Object d : listOf(as, "damage")) {
                JSONObject in = (JSONObject) d;
                JSONObject line = lineBySku(st, order, in.getString("sku_id"));
                JSONObject g = goodsLine(line, in);
                g.put("damage_num", in.getString("damage_num"));
                g.put("damage_weight", in.getString("damage_weight"));
                g.put("damageMoney", money(in.getDoubleValue("damage_money")));
                damageTotal += in.getDoubleValue("damage_money");
                damage.add(g);
            }
            for (Object a : listOf(as, "addition")) {
                JSONObject in = (JSONObject) a;
                JSONObject line = lineBySku(st, order, in.getString("sku_id"));
                JSONObject g = goodsLine(line, in);
                g.put("additionNum", in.getString("addition_num"));
                g.put("additionWeight", in.getString("addition_weight"));
                g.put("totalAmount", money(in.getDoubleValue("total_amount")));
                addTotal += in.getDoubleValue("total_amount");
                addition.add(g);
            }
        }
        o.put("hasAfterSale", as == null ? 0 : 1);
        o.put("damageList", damage);
        o.put("addtionList", addition);
        o.put("damageTotalAmount", round(damageTotal));
        o.put("addTotalAmount", round(addTotal));
        o.put("backCarriageFee", as == null ? 0.0 : as.getDoubleValue("back_carriage_fee"));
        o.put("backPromotionFee", as == null ? 0.0 : as.getDoubleValue("back_promotion_fee"));
        o.put("payforTotalAmount", as == null ? 0.0 : as.getDoubleValue("payfor_total"));
        o.put("afterSaleAmount", afterSaleMoney(st, order));
        o.put("orderTotalAmount", weighed(order) ? purchaseTotal(st, order) : feeTotal(st, order));
        return o;
    }

    private static JSONObject goodsLine(JSONObject line, JSONObject in) {
        JSONObject g = new JSONObject(true);
        g.put("sku_id", in.getString("sku_id"));
        g.put("order_id", line == null ? null : line.getString("order_id"));
        g.put("product_name", line == null ? "" : line.getString("product_name"));
        g.put("picName", line == null ? "" : line.getString("pic_url"));
        g.put("unit", line == null ? "" : line.getString("sku_name"));
        g.put("productPlace", line == null ? "" : line.getString("producing_area"));
        g.put("singlePrice", line == null ? "0" : line.getString("single_price"));
        g.put("chargeUnit", line == null ? "" : line.getString("price_unit"));
        g.put("measureUnit", line == null ? "" : line.getString("unit"));
        return g;
    }

    // ---- amounts ------------------------------------------------------------------------------

    /**
     * The order's lines as OrderDetails, names and prices filled from the goods where the record leaves them out:
     * price = single_price × estimate_weight; once weighed real_price = single_price × real_weight.
     */
    static List<JSONObject> lines(ShopState st, JSONObject order) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray lines = order.getJSONArray("lines");
        for (int i = 0; lines != null && i < lines.size(); i++) {
            JSONObject line = lineOf(st, lines.getJSONObject(i));
            line.put("order_id", order.getString("id"));
            if (!weighed(order)) {
                line.remove("real_weight");
            } else {
                double real = line.getDoubleValue("real_weight");
                line.put("real_weight", num(real));
                line.put("real_price", round(line.getDoubleValue("single_price") * real));
                line.put("purchase_price", line.getString("single_price"));
            }
            out.add(line);
        }
        return out;
    }

    /** One stored line completed from its goods/sku. */
    static JSONObject lineOf(ShopState st, JSONObject stored) {
        JSONObject line = new JSONObject(true);
        line.putAll(stored);
        JSONObject sku = sku(st, stored.getString("sku_id"));
        JSONObject goods = sku == null ? null : goodsOfSku(st, stored.getString("sku_id"));
        if (goods != null) {
            line.putIfAbsent("goods_id", goods.getString("id"));
            line.putIfAbsent("product_name", goods.getString("name"));
            line.putIfAbsent("pic_url", goods.getString("pic_url"));
            line.putIfAbsent("producing_area", goods.getString("producing_area"));
            line.putIfAbsent("sku_name", sku.getString("name"));
            line.putIfAbsent("unit", sku.getString("measurement_unit"));
            line.putIfAbsent("price_unit", sku.getString("charge_unit"));
            line.putIfAbsent("single_price", OldCart.unitPrice(sku, stored.getIntValue("count")));
            boolean byCount = String.valueOf(sku.getString("charge_unit")).equals(sku.getString("measurement_unit"));
            line.putIfAbsent("estimate_weight", stored.getDoubleValue("count") * (byCount ? 1 : Math.max(1, sku.getDoubleValue("charge_sku"))));
        }
        line.putIfAbsent("estimate_weight", stored.getDoubleValue("count"));
        line.putIfAbsent("belong", true);
        line.putIfAbsent("is_patch", "0");
        line.putIfAbsent("is_replenishment", "0");
        line.put("count", num(stored.getDoubleValue("count")));
        line.put("estimate_weight", num(line.getDoubleValue("estimate_weight")));
        line.put("single_price", money(line.getDoubleValue("single_price")));
        line.put("price", round(line.getDoubleValue("single_price") * line.getDoubleValue("estimate_weight")));
        return line;
    }

    static boolean weighed(JSONObject order) {
        String s = order.getString("status");
        return "4".equals(s) || "5".equals(s) || "6".equals(s) || "7".equals(s) || "8".equals(s);
    }

    static double productTotal(ShopState st, JSONObject order) {
        double sum = 0;
        for (JSONObject line : lines(st, order)) sum += line.getDoubleValue("price");
        return round(sum);
    }

    static double fees(JSONObject order) {
        return order.getDoubleValue("dispatch_sum") + order.getDoubleValue("service_price") - order.getDoubleValue("reduce_amount");
    }

    /** Estimated total: goods + freight + service − coupon. */
    static double feeTotal(ShopState st, JSONObject order) {
        return round(Math.max(0, productTotal(st, order) + fees(order)));
    }

    static double purchaseProductTotal(ShopState st, JSONObject order) {
        double sum = 0;
        for (JSONObject line : lines(st, order)) sum += line.getDoubleValue("real_price");
        return round(sum);
    }

    /** Actual total once weighed. */
    static double purchaseTotal(ShopState st, JSONObject order) {
        return round(Math.max(0, purchaseProductTotal(st, order) + fees(order)));
    }

    /** What a weighed order that was paid ahead gives back (paid − actual), or what a cancelled one refunded. */
    static double refund(ShopState st, JSONObject order) {
        if ("-1".equals(order.getString("status"))) return order.getDoubleValue("refunded_amount");
        double paid = order.getDoubleValue("paid_amount");
        if (!weighed(order) || paid <= 0) return 0.0;
        return round(Math.max(0, paid - purchaseTotal(st, order)));
    }

    /** After-sale balance the customer owes (+) or gets (−): additions − damages − freight/promotion back − compensation. */
    static double afterSaleMoney(ShopState st, JSONObject order) {
        JSONObject as = order.getJSONObject("after_sale");
        if (as == null) return 0.0;
        double sum = 0;
        for (Object a : listOf(as, "addition")) sum += ((JSONObject) a).getDoubleValue("total_amount");
        for (Object d : listOf(as, "damage")) sum -= ((JSONObject) d).getDoubleValue("damage_money");
        sum -= as.getDoubleValue("back_carriage_fee") + as.getDoubleValue("back_promotion_fee") + as.getDoubleValue("payfor_total");
        return round(sum);
    }

    /** What an unpaid order owes now: the estimate before weighing, the actual total plus after-sale after it. */
    static double due(ShopState st, JSONObject order) {
        double total = weighed(order) ? purchaseTotal(st, order) + afterSaleMoney(st, order) : feeTotal(st, order);
        return round(Math.max(0, total - order.getDoubleValue("paid_amount")));
    }

    /** Seconds left to pay an unpaid order (0 = no limit or past). */
    static int remaining(ShopState st, JSONObject order) {
        long expire = order.getLongValue("pay_expire");
        if (!"1".equals(order.getString("status")) || expire <= 0) return 0;
        return (int) Math.max(0, (expire - st.clock.millis()) / 1000);
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** The logged-in user's order with this id (code 1 "订单不存在" for another user's or an unknown id). */
    static JSONObject own(Req r, String id) throws ApiError {
        JSONObject order = r.state().byId("orders", id);
        if (order == null || !String.valueOf(r.userId()).equals(order.getString("user_id"))) throw ApiError.fail("订单不存在");
        expire(r.state(), order);
        return order;
    }

    /** Refuses (316) unless the order is in one of these statuses. */
    static void need(JSONObject order, String msg, String... statuses) throws ApiError {
        if (!Arrays.asList(statuses).contains(order.getString("status"))) throw new ApiError(ShopServer.ORDER_CHANGED, msg);
    }

    static JSONObject address(JSONObject order) {
        JSONObject a = order.getJSONObject("shipping_address");
        return a == null ? new JSONObject(true) : a;
    }

    static JSONObject sku(ShopState st, String skuId) {
        JSONObject goods = goodsOfSku(st, skuId);
        if (goods == null) return null;
        for (Object o : Catalog.skus(goods)) {
            if (String.valueOf(skuId).equals(((JSONObject) o).getString("id"))) return (JSONObject) o;
        }
        return null;
    }

    static JSONObject goodsOfSku(ShopState st, String skuId) {
        for (Object g : st.list("goods")) {
            for (Object o : Catalog.skus((JSONObject) g)) {
                if (String.valueOf(skuId).equals(((JSONObject) o).getString("id"))) return (JSONObject) g;
            }
        }
        return null;
    }

    private static JSONObject lineBySku(ShopState st, JSONObject order, String skuId) {
        for (JSONObject line : lines(st, order)) {
            if (String.valueOf(skuId).equals(line.getString("sku_id"))) return line;
        }
        return null;
    }

    private static JSONArray listOf(JSONObject o, String key) {
        JSONArray a = o.getJSONArray(key);
        return a == null ? new JSONArray() : a;
    }

    static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static double round(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** Yuan as the app's text fields expect it, e.g. "58.00". */
    static String money(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A quantity without a trailing ".0" (2.0 → "2", 1.5 → "1.5"). */
    static String num(double v) {
        return BigDecimal.valueOf(v).stripTrailingZeros().toPlainString();
    }
}
