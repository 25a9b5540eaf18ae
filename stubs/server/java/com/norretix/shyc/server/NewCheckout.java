// Stand-in for the shop backend: the new API's checkout (address, coupon, delivery slot, pay type, verify, place) and order/pay.
package com.norretix.shyc.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

/**
 * One method per endpoint; {@link #register} maps the paths. All need a logged-in authtoken.
 * <p>
 * Data: "addresses_new" (a user's addresses, one marked default),
 * "coupons_new" (a user's coupons), "checkout_new" (freight, pay types, delivery slots, payment
 * ids) and "orders_new", the placed orders in the shape of order/detail (OrderDetailBeanNew) plus
 * user_id, coupon_id, pay_type and shipping.time_id. Order status: 1 unpaid, 2 paid, 3 processing,
 * 4 shipped, 6 after-sale, 10 closed, -1 cancelled. Amounts in fen.
 * <p>
 * The totals: total = the lines' prices (as the cart shows them); a coupon of the user that is
 * available, unexpired and reached by the total takes off its amount (discount) or the freight
 * (free_shipping); the freight is checkout_new.freight, free from checkout_new.free_freight_over.
 * Placing keeps the lines, takes them from the stock and uses the coupon up.
 */
final class NewCheckout {
    private NewCheckout() {
    }

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(ShopServer s) {
        s.newApiLogin("user/info/address", NewCheckout::address);
        s.newApiLogin("user/info/payType", NewCheckout::payTypes);
        s.newApiLogin("order/query/shipping", NewCheckout::shipping);
        s.newApiLogin("order/verify", NewCheckout::verify);
        s.newApiLogin("order/place", NewCheckout::place);
        s.newApiLogin("order/pay", NewCheckout::pay);
    }

    // ---- addresses and coupons of a user (shared with the mine tab's endpoints) ---------------

    /** The user's addresses (ReceiveAddressBeanNew {id,name,mobile,area,address,status}), in data order. */
    static JSONArray addresses(ShopState st, JSONObject user) {
        JSONArray out = new JSONArray();
        for (Object o : st.list("addresses_new")) {
            JSONObject a = (JSONObject) o;
            if (user.getString("id").equals(a.getString("user_id"))) out.add(a);
        }
        return out;
    }

    /** ReceiveAddressBeanNew {addresses[...], defaults}; onlyUsable leaves out those not (yet) approved. */
    static JSONObject addressBook(ShopState st, JSONObject user, boolean onlyUsable) {
        JSONArray list = new JSONArray();
        for (Object o : addresses(st, user)) {
            JSONObject a = (JSONObject) o;
            if (onlyUsable && !"normal".equals(a.getString("status"))) continue;
            list.add(ShopState.pick(a, "id", "name", "mobile", "area", "address", "status"));
        }
        JSONObject out = new JSONObject(true);
        out.put("addresses", list);
        out.put("defaults", defaultAddressId(st, user));
        return out;
    }

    /** Id of the user's address marked default (0 = none). */
    static int defaultAddressId(ShopState st, JSONObject user) {
        for (Object o : addresses(st, user)) {
            if (((JSONObject) o).getBooleanValue("default")) return ((JSONObject) o).getIntValue("id");
        }
        return 0;
    }

    /** The user's coupons of a status: "available" (not used, not expired), "used" or "expired". */
    static JSONArray coupons(ShopState st, JSONObject user, String status) {
        JSONArray out = new JSONArray();
        for (Object o : st.list("coupons_new")) {
            JSONObject c = (JSONObject) o;
            if (user.getString("id").equals(c.getString("user_id")) && status.equals(couponStatus(st, c))) out.add(c);
        }
        return out;
    }

    static String couponStatus(ShopState st, JSONObject c) {
        if ("used".equals(c.getString("status"))) return "used";
        String expire = c.getString("expire");
        if (expire != null && LocalDate.now(st.clock).isAfter(LocalDate.parse(expire.substring(0, 10)))) return "expired";
        return "available";
    }

    // ---- endpoints ----------------------------------------------------------------------------

    /** ReceiveAddressBeanNew of the addresses an order may go to; the checkout shows the default. */
    static Object address(Req r) throws ApiError {
        return addressBook(r.state(), r.needUser(), true);
    }

    /** PayWayBeanNew {payTypes[{name}]}: the name is also the pay_type the app sends. */
    static Object payTypes(Req r) {
        JSONArray list = new JSONArray();
        for (Object name : r.state().obj("checkout_new").getJSONArray("pay_types")) {
            JSONObject p = new JSONObject(true);
            p.put("name", name);
            list.add(p);
        }
        JSONObject out = new JSONObject(true);
        out.put("payTypes", list);
        return out;
    }

    /**
     * DispatchTimeNewBean {list[{date,time,id}]}: each slot of checkout_new.slots on the next
     * slot_days days (from tomorrow); id = days since 1970-01-01 * 10 + the slot's number.
     */
    static Object shipping(Req r) {
        ShopState st = r.state();
        JSONObject cfg = st.obj("checkout_new");
        JSONArray list = new JSONArray();
        LocalDate day = LocalDate.now(st.clock).plusDays(1);
        for (int d = 0; d < cfg.getIntValue("slot_days"); d++, day = day.plusDays(1)) {
            for (Object o : cfg.getJSONArray("slots")) {
                JSONObject slot = (JSONObject) o;
                JSONObject s = new JSONObject(true);
                s.put("date", day.toString());
                s.put("time", slot.getString("time"));
                s.put("id", String.valueOf(day.toEpochDay() * 10 + slot.getIntValue("id")));
                list.add(s);
            }
        }
        JSONObject out = new JSONObject(true);
        out.put("list", list);
        return out;
    }

    /** OrderInfo {fees{total,discount,shipping_total,shipping_discount,grand_total}} of {cart,address_id,shipping_time_id,pay_type,coupon}. */
    static Object verify(Req r) throws ApiError {
        JSONObject out = new JSONObject(true);
        out.put("fees", new Checkout(r).fees());
        return out;
    }

    /** Places the order of the same request (+ note): OrderInfo {order{id,grand_total}}. */
    static Object place(Req r) throws ApiError {
        ShopState st = r.state();
        Checkout c = new Checkout(r);
        JSONObject fees = c.fees();
        int id = Integer.parseInt(st.newId());
        LocalDateTime now = LocalDateTime.now(st.clock);
        JSONObject o = new JSONObject(true);
        o.put("id", id);
        o.put("order_no", now.format(DateTimeFormatter.ofPattern("yyyyMMddHHmm")) + id);
        o.put("user_id", c.user.getString("id"));
        o.put("status", 1);
        o.put("created", now.format(TIME));
        o.put("note", r.str("note", ""));
        o.putAll(fees);
        o.put("refund_total", 0);
        o.put("coupon", c.coupon == null ? "" : c.coupon.getString("name"));
        o.put("coupon_id", c.coupon == null ? 0 : c.coupon.getIntValue("id"));
        o.put("pay_type", c.payType);
        o.put("payment", null);
        o.put("refundment", null);
        JSONObject shipping = ShopState.pick(c.address, "name", "mobile", "area", "address");
        shipping.put("date", c.slotDate.toString());
        shipping.put("time", c.slotTime);
        shipping.put("time_id", c.slotId);
        o.put("shipping", shipping);
        JSONArray items = new JSONArray();
        for (NewCart.Line line : c.lines) {
            JSONObject i = ShopState.pick(line.sku, "id", "fullname", "image", "count_unit", "unit", "unit_price", "unit_ratio", "group_tags");
            i.put("amount", line.amount);
            i.put("count", line.amount * i.getDoubleValue("unit_ratio"));
            i.put("price_count", NewCart.price(line));
            items.add(i);
            line.sku.put("inventory", line.sku.getDoubleValue("inventory") - line.amount);
        }
        o.put("items", items);
        if (c.coupon != null) {
            c.coupon.put("status", "used");
            c.coupon.put("order_id", id);
        }
        st.list("orders_new").add(o);
        JSONObject order = new JSONObject(true);
        order.put("id", id);
        order.put("grand_total", fees.get("grand_total"));
        JSONObject out = new JSONObject(true);
        out.put("order", order);
        return out;
    }

    /**
     * Starts paying an unpaid order of the user, {order_id, pay_type "Alipay"|"WeixinPay"}:
     * {pay_type, result} with Alipay's signed order string or WeChat's PayReq fields (PayBean).
     * The order stays unpaid until the payment host reports the pending payment made here paid
     * (pay/notify, OldPay). An order no longer unpaid (also one left unpaid for
     * checkout_new.pay_minutes, see OrdersNew) answers 316.
     */
    static Object pay(Req r) throws ApiError {
        ShopState st = r.state();
        JSONObject order = OrdersNew.own(r);
        String payType = r.need("pay_type");
        JSONObject cfg = st.obj("checkout_new");
        int status = order.getIntValue("status");
        if (status == -1) throw new ApiError(ShopServer.ORDER_CHANGED, "订单已取消，不能支付");
        if (status != 1) throw new ApiError(ShopServer.ORDER_CHANGED, "订单已支付，无需重复支付");
        String channel = "Alipay".equals(payType) ? "alipay" : "WeixinPay".equals(payType) ? "weixin" : null;
        if (channel == null) throw ApiError.fail("不支持的支付方式：" + payType);
        JSONObject payment = OldPay.payment(st, channel, "order_new", r.userId(), order.getLongValue("grand_total"));
        payment.put("order_id", order.getIntValue("id"));
        String tradeNo = payment.getString("out_trade_no");
        String yuan = String.format("%.2f", order.getLongValue("grand_total") / 100.0);
        JSONObject out = new JSONObject(true);
        out.put("pay_type", payType);
        if ("Alipay".equals(payType)) {
            out.put("result", "app_id=" + cfg.getString("alipay_app_id") + "&method=alipay.trade.app.pay&charset=utf-8"
                    + "&biz_content={\"out_trade_no\":\"" + tradeNo + "\",\"total_amount\":\"" + yuan + "\",\"subject\":\"订单"
                    + order.getString("order_no") + "\"}&sign=" + Integer.toHexString((tradeNo + yuan).hashCode()));
        } else {
            JSONObject wx = new JSONObject(true);
            wx.put("appid", cfg.getString("wx_appid"));
            wx.put("partnerid", cfg.getString("wx_partnerid"));
            wx.put("prepayid", payment.getString("prepayid"));
            wx.put("noncestr", Integer.toHexString(tradeNo.hashCode()));
            wx.put("timestamp", String.valueOf(st.clock.millis() / 1000));
            wx.put("sign", Integer.toHexString((tradeNo + yuan + "wx").hashCode()).toUpperCase());
            out.put("result", wx);
        }
        order.put("trade_no", tradeNo);
        order.put("pay_channel", payType);
        return out;
    }

    /** One checkout request, checked: lines, address, slot, pay type and coupon. */
    static final class Checkout {
        final ShopState st;
        final JSONObject user;
        final List<NewCart.Line> lines;
        final JSONObject address;
        final int slotId;
        final LocalDate slotDate;
        final String slotTime;
        final String payType;
        final JSONObject coupon;

        Checkout(Req r) throws ApiError {
            st = r.state();
            user = r.needUser();
            lines = NewCart.lines(r);
            if (lines.isEmpty()) throw ApiError.fail("请选择商品");
            for (NewCart.Line line : lines) {
                if (line.sku == null) throw ApiError.fail("商品已下架，请返回购物车重新选择");
                if (line.amount > NewCart.stock(line.sku)) {
                    throw ApiError.fail("「" + line.sku.getString("fullname") + "」库存不足，最多可购买" + NewCart.stock(line.sku) + NewCart.unitOf(line.sku));
                }
                if (line.amount < line.sku.getIntValue("min_amount")) {
                    throw ApiError.fail("「" + line.sku.getString("fullname") + "」" + line.sku.getIntValue("min_amount") + NewCart.unitOf(line.sku) + "起订");
                }
            }
            address = findAddress(r.integer("address_id", 0));
            slotId = r.integer("shipping_time_id", 0);
            JSONObject slot = findSlot(slotId);
            slotDate = LocalDate.ofEpochDay(slotId / 10);
            slotTime = slot.getString("time");
            payType = r.need("pay_type");
            if (!st.obj("checkout_new").getJSONArray("pay_types").contains(payType)) throw ApiError.fail("不支持的支付方式：" + payType);
            int couponId = r.integer("coupon", 0);
            coupon = couponId == 0 ? null : findCoupon(couponId);
        }

        private JSONObject findAddress(int id) throws ApiError {
            if (id == 0) throw ApiError.missing("address_id");
            for (Object o : addresses(st, user)) {
                JSONObject a = (JSONObject) o;
                if (a.getIntValue("id") == id) {
                    if (!"normal".equals(a.getString("status"))) throw ApiError.fail("验证通过前不能使用该地址下单");
                    return a;
                }
            }
            throw ApiError.fail("收货地址不存在");
        }

        /** The slot of an id that order/query/shipping offers now. */
        private JSONObject findSlot(int id) throws ApiError {
            JSONObject cfg = st.obj("checkout_new");
            LocalDate first = LocalDate.now(st.clock).plusDays(1);
            long day = id / 10;
            if (day >= first.toEpochDay() && day < first.toEpochDay() + cfg.getIntValue("slot_days")) {
                for (Object o : cfg.getJSONArray("slots")) {
                    if (((JSONObject) o).getIntValue("id") == id % 10) return (JSONObject) o;
                }
            }
            throw ApiError.fail("配送时间已失效，请重新选择");
        }

        private JSONObject findCoupon(int id) throws ApiError {
            for (Object o : coupons(st, user, "available")) {
                if (((JSONObject) o).getIntValue("id") == id) return (JSONObject) o;
            }
            throw ApiError.fail("优惠券不可用");
        }

        /** {total,discount,shipping_total,shipping_discount,grand_total} in fen. */
        JSONObject fees() throws ApiError {
            JSONObject cfg = st.obj("checkout_new");
            long total = 0;
            for (NewCart.Line line : lines) total += NewCart.price(line);
            long discount = 0;
            long freight = cfg.getLongValue("freight");
            long freightOff = total >= cfg.getLongValue("free_freight_over") ? freight : 0;
            if (coupon != null) {
                if (total < coupon.getLongValue("min_total")) throw ApiError.fail("未达到优惠券「" + coupon.getString("name") + "」的使用金额");
                if (coupon.getBooleanValue("free_shipping")) freightOff = freight;
                else discount = Math.min(coupon.getLongValue("amount"), total);
            }
            JSONObject fees = new JSONObject(true);
            fees.put("total", total);
            fees.put("discount", discount);
            fees.put("shipping_total", freight);
            fees.put("shipping_discount", freightOff);
            fees.put("grand_total", total - discount + freight - freightOff);
            return fees;
        }
    }
}
