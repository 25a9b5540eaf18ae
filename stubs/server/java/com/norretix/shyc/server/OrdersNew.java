// Stand-in for the shop backend: the new flow's orders after checkout: order/query, order/detail, order/cancel, order/confirm.
package com.norretix.shyc.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Orders of the new API, data "orders_new" (amounts in fen), as order/place (NewCheckout) keeps them. One record:
 * <pre>
 * {id (int), user_id, order_no, status (int), created "yyyy-MM-dd HH:mm:ss", note, coupon (name), discount, total,
 *  shipping_total, shipping_discount, grand_total, shipping {name, mobile, area, address, date, time}, pay_type,
 *  items [{id (sku id), amount, unit_price, fullname, image, unit, count_unit, unit_ratio, group_tags, weight}],
 *  payment {name, amount, trade_no} (set when paid), refundment {amount} (set when money went back)}
 * </pre>
 * Item fields left out are taken from the sku (data "skus"); total and grand_total left out are computed as NewCheckout
 * does. Status: 1 unpaid (cancelled once checkout_new.pay_minutes have passed), 2 paid, 3 being packed, 4 shipped
 * (weighed: an item's "weight", the estimate if absent), 6 after-sale, 10 closed, -1 cancelled. Once weighed,
 * refund_total = what the weighed items come to less than estimated. Refused actions answer code 316.
 */
final class OrdersNew {
    private OrdersNew() {
    }

    static void register(ShopServer s) {
        s.newApiLogin("order/query", OrdersNew::query);
        s.newApiLogin("order/detail", OrdersNew::detail);
        s.newApiLogin("order/cancel", OrdersNew::cancel);
        s.newApiLogin("order/confirm", OrdersNew::confirm);
        // For tests: the shop's own steps, 2 → 3 (packed), 3 → 4 (weighed and shipped).
        s.oldApi("__test/orders_new/advance", r -> advance(r.state(), r.integer("order_id", 0)));
    }

    // ---- endpoints ----------------------------------------------------------------------------

    /** {status, limit, offset} → OrderListDetailBeanNew {list[{id, order_no, status, grand_total, refund_total, item_count, items}], status}. */
    static Object query(Req r) throws ApiError {
        ShopState st = r.state();
        int status = r.integer("status", 0);
        int limit = Math.max(1, r.integer("limit", 20));
        int offset = Math.max(0, r.integer("offset", 0));
        List<JSONObject> mine = new ArrayList<>();
        for (Object o : st.list("orders_new")) {
            JSONObject order = (JSONObject) o;
            if (!String.valueOf(r.userId()).equals(order.getString("user_id"))) continue;
            expire(st, order);
            if (order.getIntValue("status") == status) mine.add(order);
        }
        mine.sort((a, b) -> {
            int c = String.valueOf(b.getString("created")).compareTo(String.valueOf(a.getString("created")));
            return c != 0 ? c : Integer.compare(b.getIntValue("id"), a.getIntValue("id"));
        });
        JSONArray list = new JSONArray();
        for (int i = offset; i < Math.min(mine.size(), offset + limit); i++) {
            JSONObject order = mine.get(i);
            JSONObject o = ShopState.pick(order, "id", "order_no", "status");
            o.put("grand_total", grandTotal(st, order));
            o.put("refund_total", refundTotal(st, order));
            JSONArray items = items(st, order);
            o.put("item_count", items.size());
            o.put("items", items);
            list.add(o);
        }
        JSONObject out = new JSONObject(true);
        out.put("list", list);
        out.put("status", status);
        return out;
    }

    /** {order_id} → OrderDetailBeanNew. */
    static Object detail(Req r) throws ApiError {
        ShopState st = r.state();
        JSONObject order = own(r);
        JSONObject o = ShopState.pick(order, "id", "order_no", "status", "created", "note", "coupon");
        o.put("total", total(st, order));
        o.put("discount", order.getIntValue("discount"));
        o.put("shipping_total", order.getIntValue("shipping_total"));
        o.put("shipping_discount", order.getIntValue("shipping_discount"));
        o.put("grand_total", grandTotal(st, order));
        o.put("refund_total", refundTotal(st, order));
        o.put("payment", order.get("payment"));
        o.put("refundment", order.get("refundment"));
        JSONObject shipping = order.getJSONObject("shipping");
        o.put("shipping", shipping == null ? new JSONObject(true) : shipping);
        o.put("items", items(st, order));
        return o;
    }

    /** {order_id}: an unpaid (1) or paid (2) order is cancelled (-1): its stock and coupon come back, a payment goes back in full. */
    static Object cancel(Req r) throws ApiError {
        JSONObject order = own(r);
        need(order, "订单当前状态不能取消", 1, 2);
        cancelled(r.state(), order);
        return null;
    }

    /** {order_id}: a shipped order (4) is taken and closed (10); the weighed difference goes back. */
    static Object confirm(Req r) throws ApiError {
        ShopState st = r.state();
        JSONObject order = own(r);
        need(order, "订单当前状态不能关闭", 4);
        int refund = refundTotal(st, order);
        if (refund > 0) order.put("refundment", refundment(refund));
        order.put("status", 10);
        return null;
    }

    // ---- the shop's side ----------------------------------------------------------------------

    /** Moves an order one step the shop takes: 2 → 3, 3 → 4 (weighed: each item's weight is the estimate unless set). */
    static Object advance(ShopState st, int orderId) throws ApiError {
        JSONObject order = st.byId("orders_new", orderId);
        if (order == null) throw ApiError.fail("订单不存在");
        int s = order.getIntValue("status");
        if (s == 2) {
            order.put("status", 3);
        } else if (s == 3) {
            order.put("status", 4);
        } else {
            throw new ApiError(ShopServer.ORDER_CHANGED, "订单当前状态不能发货");
        }
        return order.getIntValue("status");
    }

    // ---- amounts ------------------------------------------------------------------------------

    /**
     * The order's items as OrderDetailBeanNew.Item, filled from the skus where the record leaves fields out. Once weighed,
     * price_count is the item's weighed "weight" (the estimate unless the shop set one); before, it is left out.
     */
    static JSONArray items(ShopState st, JSONObject order) {
        JSONArray out = new JSONArray();
        JSONArray items = order.getJSONArray("items");
        for (int i = 0; items != null && i < items.size(); i++) {
            JSONObject item = itemOf(st, items.getJSONObject(i));
            double weight = weight(item);
            item.remove("price_count");
            item.remove("weight");
            if (weighed(order)) item.put("price_count", weight);
            item.put("unit_ratio", (int) Math.round(item.getDoubleValue("unit_ratio")));
            out.add(item);
        }
        return out;
    }

    /** A stored item completed from its sku (the sku id is "id", or "sku" as the cart sends it). */
    static JSONObject itemOf(ShopState st, JSONObject stored) {
        JSONObject item = new JSONObject(true);
        item.putAll(stored);
        item.remove("sku");
        item.putIfAbsent("id", stored.get("sku"));
        JSONObject sku = st.byId("skus", item.getIntValue("id"));
        if (sku != null) {
            for (String k : new String[]{"fullname", "image", "unit_price", "unit", "count_unit", "unit_ratio", "group_tags"}) {
                item.putIfAbsent(k, sku.get(k));
            }
        }
        item.putIfAbsent("group_tags", new JSONArray());
        item.putIfAbsent("unit_ratio", 1);
        item.putIfAbsent("count", item.getIntValue("amount"));
        return item;
    }

    /** Estimated weight (in the sku's unit) of an item: amount × unit_ratio when it is counted in count_unit. */
    static double estimateWeight(JSONObject item) {
        String countUnit = item.getString("count_unit");
        return countUnit == null || countUnit.isEmpty() ? item.getIntValue("amount") : item.getIntValue("amount") * item.getDoubleValue("unit_ratio");
    }

    /** Weighed weight of a stored item (the estimate unless the shop set "weight"). */
    static double weight(JSONObject item) {
        return item.containsKey("weight") ? item.getDoubleValue("weight") : estimateWeight(item);
    }

    /** Goods total as placed ("total"), else Σ unit_price × estimated weight. */
    static int total(ShopState st, JSONObject order) {
        if (order.containsKey("total")) return order.getIntValue("total");
        long sum = 0;
        JSONArray items = order.getJSONArray("items");
        for (int i = 0; items != null && i < items.size(); i++) {
            JSONObject item = itemOf(st, items.getJSONObject(i));
            sum += Math.round(item.getDoubleValue("unit_price") * estimateWeight(item));
        }
        return (int) sum;
    }

    static int grandTotal(ShopState st, JSONObject order) {
        if (order.containsKey("grand_total")) return order.getIntValue("grand_total");
        return Math.max(0, total(st, order) - order.getIntValue("discount") + order.getIntValue("shipping_total")
                - order.getIntValue("shipping_discount"));
    }

    /** Once weighed (4, 6, 10): how much less the weighed items come to than estimated; a cancelled order: what went back. */
    static int refundTotal(ShopState st, JSONObject order) {
        if (order.getIntValue("status") == -1) {
            JSONObject back = order.getJSONObject("refundment");
            return back == null ? 0 : back.getIntValue("amount");
        }
        if (!weighed(order)) return 0;
        long diff = 0;
        JSONArray items = order.getJSONArray("items");
        for (int i = 0; items != null && i < items.size(); i++) {
            JSONObject item = itemOf(st, items.getJSONObject(i));
            diff += Math.round(item.getDoubleValue("unit_price") * (estimateWeight(item) - weight(item)));
        }
        return (int) Math.max(0, diff);
    }

    static boolean weighed(JSONObject order) {
        int s = order.getIntValue("status");
        return s == 4 || s == 6 || s == 10;
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** The logged-in user's order named by input order_id (code 1 "订单不存在" otherwise). */
    static JSONObject own(Req r) throws ApiError {
        int id = r.integer("order_id", 0);
        JSONObject order = r.state().byId("orders_new", id);
        if (order == null || !String.valueOf(r.userId()).equals(order.getString("user_id"))) throw ApiError.fail("订单不存在");
        expire(r.state(), order);
        return order;
    }

    /** An unpaid order older than checkout_new.pay_minutes is cancelled (as order/pay finds it). */
    static void expire(ShopState st, JSONObject order) {
        int minutes = st.obj("checkout_new").getIntValue("pay_minutes");
        String created = order.getString("created");
        if (order.getIntValue("status") == 1 && minutes > 0 && created != null
                && LocalDateTime.now(st.clock).isAfter(LocalDateTime.parse(created, NewCheckout.TIME).plusMinutes(minutes))) {
            cancelled(st, order);
        }
    }

    /** Cancels an order: its stock and coupon come back, a payment goes back in full. */
    static void cancelled(ShopState st, JSONObject order) {
        for (Object o : items(st, order)) {
            JSONObject item = (JSONObject) o;
            JSONObject sku = st.byId("skus", item.getIntValue("id"));
            if (sku != null) sku.put("inventory", sku.getDoubleValue("inventory") + item.getIntValue("amount"));
        }
        JSONObject coupon = st.byId("coupons_new", order.getIntValue("coupon_id"));
        if (coupon != null && order.getIntValue("id") == coupon.getIntValue("order_id")) {
            coupon.put("status", "available");
            coupon.remove("order_id");
        }
        JSONObject payment = order.getJSONObject("payment");
        if (payment != null) order.put("refundment", refundment(payment.getIntValue("amount")));
        order.put("status", -1);
    }

    static void need(JSONObject order, String msg, Integer... statuses) throws ApiError {
        if (!Arrays.asList(statuses).contains(order.getIntValue("status"))) throw new ApiError(ShopServer.ORDER_CHANGED, msg);
    }

    private static JSONObject refundment(int amount) {
        JSONObject o = new JSONObject(true);
        o.put("amount", amount);
        return o;
    }
}
