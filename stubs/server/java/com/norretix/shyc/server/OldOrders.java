// Stand-in for the shop backend: the old flow's (上海) checkout: placing an order, confirming it (address, delivery slot, pay way, coupon, allowance), freight and coupons.
package com.norretix.shyc.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * Orders are created here in the record shape of {@link Orders} (data "orders"), which answers
 * order_v2/getOrderById and the order lists; this group amends that detail for an order still being confirmed
 * (status "0": allowance, pay ways, notice). Extra record fields: coupon_id, allowance (yuan used, also counted
 * in paid_amount), lines[].belong (false when data "goods_delivery" does not deliver the goods to the order's
 * address area). An order's freight, full-reduction and coupon are computed again on every change
 * ({@link #refresh}); `type` "2" of order_v2/editOrder commits it: stock is taken, its lines leave the cart, the
 * coupon and allowance are used, and it becomes "1" (unpaid, 15 minutes to pay), or "2" when paid on delivery or
 * when nothing is left to pay.
 */
final class OldOrders {
    private OldOrders() {
    }

    static final long PAY_MINUTES = 15;
    static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    static void register(ShopServer s) {
        s.oldApiLogin("order_v2/placeOrder", OldOrders::placeOrder);
        s.oldApiLogin("order_v2/purchaseNow", OldOrders::purchaseNow);
        s.oldApiLogin("order_v2/editOrder", OldOrders::editOrder);
        s.oldApi("dispatching_v2/getDispatchTimesNewBySkuIds", OldOrders::dispatchTimes);
        s.oldApi("carriage/getCarriageInfo", OldOrders::carriage);
        s.oldApiLogin("activity/userActivity", OldOrders::coupons);
        s.amend("order_v2/getOrderById", OldOrders::amendDetail);
    }

    // ---- endpoints ----------------------------------------------------------------------------

    /** Q user_id, city_id, sku_ids (JSON text), sys_version: an order of these cart lines. ShoppingCartCommitBean {order_id}. */
    static Object placeOrder(Req r) throws ApiError {
        ShopState st = r.state();
        JSONObject user = r.needUser();
        List<String> ids = OldCart.strings(OldCart.parseIds(r.str("sku_ids", "[]")));
        if (ids.isEmpty()) throw ApiError.fail("当前未选中任何商品哦");
        JSONArray lines = new JSONArray();
        for (String skuId : ids) {
            JSONObject line = OldCart.find(OldCart.cart(st, user.getString("id")), skuId);
            if (line == null) throw ApiError.fail("购物车中没有该商品");
            lines.add(OldCart.line(skuId, line.getIntValue("count")));
        }
        return created(create(st, user, r.str("city_id", ""), lines, null));
    }

    /** Q user_id, city_id, sku_id, count, sys_version, shipping_address_id: an order of one sku ("buy now"). {order_id}. */
    static Object purchaseNow(Req r) throws ApiError {
        ShopState st = r.state();
        JSONObject user = r.needUser();
        int count = r.integer("count", 0);
        if (count <= 0) throw ApiError.fail("数量有误");
        JSONArray lines = new JSONArray();
        lines.add(OldCart.line(r.need("sku_id"), count));
        return created(create(st, user, r.str("city_id", ""), lines, r.str("shipping_address_id")));
    }

    /**
     * Q order_id, shipping_address_id, dispatch_id, pay_type, note, type, allowance, isNewVersion, shipping_date,
     * userActivityId, handleActivityType ("1" use the coupon userActivityId, "2" none). {type}: "1" saved (the app
     * reloads), "2" committed (the app goes on to pay).
     */
    static Object editOrder(Req r) throws ApiError {
        ShopState st = r.state();
        JSONObject user = r.needUser();
        JSONObject order = Orders.own(r, r.need("order_id"));
        Orders.need(order, "订单已提交，请勿重复操作", "0");
        String type = r.str("type", "1");
        if (!"1".equals(type) && !"2".equals(type)) throw ApiError.fail("参数 type 有误");

        String addressId = r.str("shipping_address_id", "0");
        if (!"0".equals(addressId) && !"null".equals(addressId)) {
            JSONObject addr = address(st, user, addressId);
            if (addr == null) throw ApiError.fail("收货地址不存在");
            if (addr.getIntValue("audit_status") != 1) throw ApiError.fail("收货地址审核中，暂不能使用");
            order.put("shipping_address", ShopState.pick(addr, "id", "name", "mobile", "whole_address"));
        }
        String payType = r.str("pay_type", order.getString("pay_type"));
        if (!"1".equals(payType) && !"2".equals(payType)) throw ApiError.fail("请选择支付方式");
        if ("2".equals(payType) && onlineOnly(st, order)) throw ApiError.fail("商品属性不支持该支付方式");
        order.put("pay_type", payType);
        String dispatchId = r.str("dispatch_id", "0");
        if (!"0".equals(dispatchId)) {
            JSONObject slot = slot(st, order.getString("city_id"), dispatchId);
            String date = r.str("shipping_date", "");
            if (slot == null || !enabled(st, slot, date)) throw ApiError.fail("该时间段无法配送，请重新选择");
            LocalDate d = LocalDate.parse(date);
            order.put("dispatch_id", dispatchId);
            order.put("dispatch_start", slot.getString("dispatch_start"));
            order.put("dispatch_end", slot.getString("dispatch_end"));
            order.put("ship_date", date);
            order.put("ship_week", WEEK[d.getDayOfWeek().getValue() - 1]);
        }
        String note = r.str("note", "");
        if (note.length() > 50) throw ApiError.fail("订单备注不能超过50字");
        order.put("note", note);
        String couponId = r.str("userActivityId", "");
        if ("1".equals(r.str("handleActivityType", "2")) && !couponId.isEmpty() && "1".equals(payType)) {
            JSONObject coupon = st.byId("coupons", couponId);
            if (coupon == null || !user.getString("id").equals(coupon.getString("user_id"))) throw ApiError.fail("优惠券不存在");
            order.put("coupon_id", couponId);
            refresh(st, order);
            if (!fits(st, coupon, order, Orders.productTotal(st, order))) {
                order.remove("coupon_id");
                refresh(st, order);
                throw ApiError.fail("该优惠券不可用于本订单");
            }
        } else {
            order.remove("coupon_id");
        }
        refresh(st, order);

        JSONObject out = new JSONObject(true);
        if ("2".equals(type)) commit(st, user, order, r.dbl("allowance", 0));
        out.put("type", type);
        out.put("order_id", order.getString("id"));
        return out;
    }

    /**
     * Q city_id, skus_ids (repeated): [DispatchTimeNewBean {dispatch_date, dispatch_time_list[{id, dispatch_start,
     * dispatch_end, note, is_enabled}]}] for the next data "dispatch_days" days; a next-day slot closes at its
     * order_before time today. The city is the goods' city when none is sent.
     */
    static Object dispatchTimes(Req r) throws ApiError {
        ShopState st = r.state();
        String city = r.str("city_id", "");
        List<String> skus = r.list("skus_ids");
        if (skus.isEmpty()) throw ApiError.missing("skus_ids");
        for (String sku : skus) {
            JSONObject goods = Orders.goodsOfSku(st, sku);
            if (goods == null) throw ApiError.fail("商品不存在");
            if (city.isEmpty()) city = goods.getString("city_id");
        }
        JSONArray out = new JSONArray();
        LocalDate today = LocalDate.now(st.clock);
        for (int d = 1; d <= Math.max(1, st.data.getIntValue("dispatch_days")); d++) {
            String date = today.plusDays(d).toString();
            JSONArray slots = new JSONArray();
            for (JSONObject slot : ofCity(st, "dispatch_times", city)) {
                JSONObject o = ShopState.pick(slot, "id", "dispatch_start", "dispatch_end", "note");
                o.put("is_enabled", enabled(st, slot, date) ? 1 : 0);
                slots.add(o);
            }
            JSONObject day = new JSONObject(true);
            day.put("dispatch_date", date);
            day.put("dispatch_time_list", slots);
            out.add(day);
        }
        return out;
    }

    /** Q city_id: [CarriageBean] of the city (every city's when none is sent). */
    static Object carriage(Req r) {
        String city = r.str("city_id", "");
        JSONArray out = new JSONArray();
        for (Object o : r.state().list("carriage")) {
            JSONObject c = (JSONObject) o;
            if (city.isEmpty() || city.equals(c.getString("city_id"))) {
                out.add(ShopState.pick(c, "id", "dispatch_start", "dispatch_end", "carriageDistanceList", "carriagePriceList"));
            }
        }
        return out;
    }

    /**
     * B {userId, used, orderId?}: [CouponBean {id, desc, rule (JSON text), beginTime, endTime}] of the session user.
     * used "0": unused and valid now (with orderId: also usable for that order, paid online); "2": with orderId the
     * unused valid ones the order does not reach, else those not yet begun; "1": used; "-2": unused and expired.
     */
    static Object coupons(Req r) throws ApiError {
        ShopState st = r.state();
        JSONObject user = r.needUser();
        String used = r.str("used", "0");
        String orderId = r.str("orderId", "");
        JSONObject order = orderId.isEmpty() ? null : Orders.own(r, orderId);
        double amount = order == null ? 0 : Orders.productTotal(st, order);
        String now = LocalDateTime.now(st.clock).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        JSONArray out = new JSONArray();
        for (Object o : st.list("coupons")) {
            JSONObject c = (JSONObject) o;
            if (!user.getString("id").equals(c.getString("user_id"))) continue;
            boolean isUsed = "1".equals(c.getString("used"));
            boolean expired = now.compareTo(c.getString("endTime")) > 0;
            boolean begun = now.compareTo(c.getString("beginTime")) >= 0;
            boolean take;
            switch (used) {
                case "1":
                    take = isUsed;
                    break;
                case "-2":
                    take = !isUsed && expired;
                    break;
                case "2":
                    take = !isUsed && !expired && (order == null ? !begun : begun && !fits(st, c, order, amount));
                    break;
                default:
                    take = !isUsed && !expired && begun
                            && (order == null || "1".equals(order.getString("pay_type")) && fits(st, c, order, amount));
            }
            if (!take) continue;
            JSONObject bean = ShopState.pick(c, "id", "desc", "beginTime", "endTime");
            bean.put("rule", JSON.toJSONString(c.get("rule")));
            out.add(bean);
        }
        return out;
    }

    /** order_v2/getOrderById of an order being confirmed: what only this group knows. */
    static Object amendDetail(Req r, Object result) throws ApiError {
        ShopState st = r.state();
        JSONObject order = st.byId("orders", r.str("order_id"));
        if (!(result instanceof JSONObject) || order == null) return result;
        JSONObject out = (JSONObject) result;
        JSONObject ord = out.getJSONObject("order");
        if (ord.getString("shipping_address_id") == null) ord.put("shipping_address_id", "0");
        if (!"0".equals(order.getString("status"))) return out;
        JSONObject user = st.userById(order.getString("user_id"));
        double total = out.getJSONObject("fee_list").getDoubleValue("total_amount");
        out.put("able_use_allowance", Orders.round(Math.min(total, user == null ? 0 : user.getDoubleValue("allowance"))));
        out.put("is_exists_online_pay", onlineOnly(st, order) ? 2 : 3);
        boolean allBelong = true;
        for (Object o : order.getJSONArray("lines")) allBelong &= ((JSONObject) o).getBooleanValue("belong");
        out.put("order_notice", allBelong ? "" : "部分商品不在当前收货地址的配送范围内，请更换地址或返回购物车调整");
        return out;
    }

    // ---- orders -------------------------------------------------------------------------------

    /** A new order being confirmed ("0"); the user's earlier unconfirmed orders are dropped. */
    static JSONObject create(ShopState st, JSONObject user, String city, JSONArray lines, String addressId) throws ApiError {
        String userId = user.getString("id");
        for (Object o : lines) {
            JSONObject line = (JSONObject) o;
            String skuId = line.getString("sku_id");
            String lost = OldCart.lost(st, city, skuId);
            if (lost != null) throw ApiError.fail(lost);
            OldCart.check(st, skuId, line.getIntValue("count"));
            JSONObject sku = Orders.sku(st, skuId);
            line.put("goods_id", Orders.goodsOfSku(st, skuId).getString("id"));
            line.put("single_price", OldCart.unitPrice(sku, line.getIntValue("count")));
            line.put("belong", true);
            if (city.isEmpty()) city = Orders.goodsOfSku(st, skuId).getString("city_id");
        }
        st.list("orders").removeIf(o -> userId.equals(((JSONObject) o).getString("user_id")) && "0".equals(((JSONObject) o).getString("status")));
        String id = st.newId();
        JSONObject order = new JSONObject(true);
        order.put("id", id);
        order.put("user_id", userId);
        order.put("city_id", city);
        order.put("order_no", "SH" + LocalDate.now(st.clock).format(DateTimeFormatter.BASIC_ISO_DATE) + id);
        order.put("status", "0");
        order.put("order_time", now(st));
        order.put("pay_type", "1");
        order.put("note", "");
        order.put("activity", "");
        order.put("dispatch_id", "0");
        order.put("dispatch_start", "");
        order.put("dispatch_end", "");
        order.put("ship_date", "");
        order.put("ship_week", "");
        JSONObject addr = addressId == null || addressId.isEmpty() ? null : address(st, user, addressId);
        if (addr == null || addr.getIntValue("audit_status") != 1) addr = defaultAddress(st, user);
        if (addr != null) order.put("shipping_address", ShopState.pick(addr, "id", "name", "mobile", "whole_address"));
        order.put("service_price", 0.0);
        order.put("lines", lines);
        order.put("allowance", 0.0);
        order.put("paid_amount", 0.0);
        st.list("orders").add(order);
        refresh(st, order);
        return order;
    }

    /** Recomputes delivery (belong), freight, full-reduction and coupon of an order being confirmed. */
    static void refresh(ShopState st, JSONObject order) {
        JSONObject addr = st.byId("addresses", shippingId(order));
        for (Object o : order.getJSONArray("lines")) {
            JSONObject line = (JSONObject) o;
            JSONObject rule = st.find("goods_delivery", "goods_id", line.getString("goods_id"));
            JSONArray areas = rule == null ? null : rule.getJSONArray("area_ids");
            line.put("belong", areas == null || addr == null || areas.contains(addr.getString("area_id")));
        }
        double product = Orders.productTotal(st, order);
        double freight = freight(st, order, addr, product);
        double reduce = 0;
        String activity = "";
        boolean online = "1".equals(order.getString("pay_type"));
        if (online) reduce += OldCart.deduction(st, product);
        JSONObject coupon = order.containsKey("coupon_id") ? st.byId("coupons", order.getString("coupon_id")) : null;
        if (coupon != null && online && fits(st, coupon, order, product)) {
            reduce += couponValue(coupon, product, freight);
            activity = coupon.getString("desc");
        } else {
            order.remove("coupon_id");
        }
        order.put("dispatch_sum", freight);
        order.put("reduce_amount", Orders.round(reduce));
        order.put("activity", activity);
    }

    /** Commits a confirmed order (editOrder type "2"). */
    static void commit(ShopState st, JSONObject user, JSONObject order, double allowance) throws ApiError {
        if (shippingId(order) == null) throw ApiError.fail("请选择收货地址");
        if ("0".equals(order.getString("dispatch_id"))) throw ApiError.fail("请选择配送时间");
        JSONArray lines = order.getJSONArray("lines");
        for (Object o : lines) {
            JSONObject line = (JSONObject) o;
            if (!line.getBooleanValue("belong")) throw ApiError.fail("存在不在配送范围内的商品");
            String lost = OldCart.lost(st, order.getString("city_id"), line.getString("sku_id"));
            if (lost != null) throw ApiError.fail(lost);
            OldCart.check(st, line.getString("sku_id"), line.getIntValue("count"));
        }
        double total = Orders.feeTotal(st, order);
        if (allowance < 0 || allowance > Math.min(total, user.getDoubleValue("allowance")) + 0.005) throw ApiError.fail("可用余额不足");
        for (Object o : lines) {
            JSONObject line = (JSONObject) o;
            JSONObject sku = Orders.sku(st, line.getString("sku_id"));
            sku.put("stock", sku.getDoubleValue("stock") - line.getIntValue("count"));
            OldCart.put(st, user.getString("id"), line.getString("sku_id"), 0);
        }
        if (order.containsKey("coupon_id")) {
            JSONObject coupon = st.byId("coupons", order.getString("coupon_id"));
            coupon.put("used", "1");
            coupon.put("order_id", order.getString("id"));
        }
        user.put("allowance", Orders.round(user.getDoubleValue("allowance") - allowance));
        order.put("allowance", Orders.round(allowance));
        order.put("paid_amount", Orders.round(allowance));
        order.put("order_time", now(st));
        if ("2".equals(order.getString("pay_type"))) {
            order.put("status", "2");
        } else if (Orders.due(st, order) <= 0) {
            order.put("status", "2");
            order.put("pay_way", "allowance");
            order.put("pay_out_trade_no", "A" + order.getString("order_no"));
        } else {
            order.put("status", "1");
            order.put("pay_expire", st.clock.millis() + PAY_MINUTES * 60_000);
        }
    }

    // ---- rules --------------------------------------------------------------------------------

    /** Freight of the order's slot window (the city's first window before a slot is chosen): distance fee + amount fee. */
    static double freight(ShopState st, JSONObject order, JSONObject addr, double product) {
        JSONObject rule = null;
        for (JSONObject c : ofCity(st, "carriage", order.getString("city_id"))) {
            if (rule == null || String.valueOf(c.getString("dispatch_start")).equals(order.getString("dispatch_start"))) rule = c;
            if (String.valueOf(c.getString("dispatch_start")).equals(order.getString("dispatch_start"))) break;
        }
        if (rule == null) return 0;
        double fee = 0;
        double km = addr == null ? 0 : addr.getDoubleValue("distance");
        for (Object o : rule.getJSONArray("carriageDistanceList")) {
            JSONObject d = (JSONObject) o;
            if (km >= Double.parseDouble(d.getString("start_distance")) && km < Double.parseDouble(d.getString("end_distance"))) {
                fee += d.getDoubleValue("carriage_amount");
            }
        }
        for (Object o : rule.getJSONArray("carriagePriceList")) {
            JSONObject p = (JSONObject) o;
            if (product >= Double.parseDouble(p.getString("start_price")) && product < Double.parseDouble(p.getString("end_price"))) {
                fee += p.getDoubleValue("price");
            }
        }
        return Orders.round(fee);
    }

    /** A coupon is usable for an order when it is unused (or used by it), valid now and the goods amount reaches its max. */
    static boolean fits(ShopState st, JSONObject coupon, JSONObject order, double product) {
        String now = now(st);
        if ("1".equals(coupon.getString("used")) && !order.getString("id").equals(coupon.getString("order_id"))) return false;
        if (now.compareTo(coupon.getString("beginTime")) < 0 || now.compareTo(coupon.getString("endTime")) > 0) return false;
        return product >= coupon.getJSONObject("rule").getDoubleValue("max");
    }

    /** What a coupon takes off: 1 the freight, 2 up to discount of the freight, 3 discount, 4 goods × (1 − rate). */
    static double couponValue(JSONObject coupon, double product, double freight) {
        JSONObject rule = coupon.getJSONObject("rule");
        switch (rule.getIntValue("type")) {
            case 1:
                return freight;
            case 2:
                return Math.min(freight, rule.getDoubleValue("discount"));
            case 3:
                return Math.min(product, rule.getDoubleValue("discount"));
            case 4:
                return Orders.round(product * (1 - rule.getDoubleValue("discount")));
            default:
                return 0;
        }
    }

    static boolean onlineOnly(ShopState st, JSONObject order) {
        for (Object o : order.getJSONArray("lines")) {
            JSONObject rule = st.find("goods_delivery", "goods_id", ((JSONObject) o).getString("goods_id"));
            if (rule != null && rule.getBooleanValue("online_only")) return true;
        }
        return false;
    }

    static JSONObject slot(ShopState st, String city, String id) {
        for (JSONObject s : ofCity(st, "dispatch_times", city)) {
            if (id.equals(s.getString("id"))) return s;
        }
        return null;
    }

    /** A slot can be chosen on an offered date; the next day's closes at its order_before time. */
    static boolean enabled(ShopState st, JSONObject slot, String date) {
        LocalDate today = LocalDate.now(st.clock);
        LocalDate d;
        try {
            d = LocalDate.parse(date);
        } catch (RuntimeException e) {
            return false;
        }
        long days = d.toEpochDay() - today.toEpochDay();
        if (days < 1 || days > Math.max(1, st.data.getIntValue("dispatch_days"))) return false;
        String before = slot.getString("order_before");
        return days > 1 || before == null || !LocalTime.now(st.clock).isAfter(LocalTime.parse(before));
    }

    static JSONObject address(ShopState st, JSONObject user, String id) {
        JSONObject a = st.byId("addresses", id);
        return a != null && user.getString("id").equals(a.getString("user_id")) ? a : null;
    }

    /** The user's default approved address, else the first approved one (null if none). */
    static JSONObject defaultAddress(ShopState st, JSONObject user) {
        JSONObject first = null;
        for (Object o : st.list("addresses")) {
            JSONObject a = (JSONObject) o;
            if (!user.getString("id").equals(a.getString("user_id")) || a.getIntValue("audit_status") != 1) continue;
            if ("1".equals(a.getString("is_default"))) return a;
            if (first == null) first = a;
        }
        return first;
    }

    static List<JSONObject> ofCity(ShopState st, String key, String city) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : st.list(key)) {
            if (city == null || city.isEmpty() || city.equals(((JSONObject) o).getString("city_id"))) out.add((JSONObject) o);
        }
        return out;
    }

    /** Id of the order's shipping address (null if none). */
    static String shippingId(JSONObject order) {
        JSONObject a = order.getJSONObject("shipping_address");
        return a == null ? null : a.getString("id");
    }

    static String now(ShopState st) {
        return LocalDateTime.now(st.clock).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static JSONObject created(JSONObject order) {
        JSONObject out = new JSONObject(true);
        out.put("order_id", order.getString("id"));
        return out;
    }
}
