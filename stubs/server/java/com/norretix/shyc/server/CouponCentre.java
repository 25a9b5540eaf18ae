// Stand-in for the shop backend: the old flow's coupon centre (exchange/front/*, host BASE_OTHER_URL): coupons a user may claim by confirmed orders.
package com.norretix.shyc.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;

/**
 * Data "exchange" (see its _doc line). A coupon is offered to a user while the user has not claimed it and it
 * has stock left; status 0 = claimed, 1 = the user's confirmed total is below its need, 2 = may be claimed.
 * A claim puts a coupon of the coupon's rule into data "coupons" (checkout's activity/userActivity).
 */
final class CouponCentre {
    private CouponCentre() {
    }

    static void register(ShopServer s) {
        s.oldApiLogin("exchange/front/filter/{userId}", CouponCentre::list);
        s.oldApiLogin("exchange/front/getHeader/{userId}", CouponCentre::header);
        s.oldApiLogin("exchange/front/exchange/{userId}/{exchangeId}", CouponCentre::exchange);
    }

    // ---- endpoints ----------------------------------------------------------------------------

    /** P userId: [SendCouponBean {id, type, status, desc, rule (JSON text), rules, expireHours, expireDate}]. */
    static Object list(Req r) throws ApiError {
        ShopState st = r.state();
        JSONObject user = self(r);
        double confirmed = confirmedTotal(st, user.getString("id"));
        JSONArray out = new JSONArray();
        for (Object o : coupons(st)) {
            JSONObject c = (JSONObject) o;
            boolean claimed = claim(st, c.getString("id"), user.getString("id")) != null;
            if (!claimed && left(st, c) <= 0) continue;
            JSONObject b = ShopState.pick(c, "id", "type", "desc", "rules", "expireHours", "expireDate");
            b.put("rule", c.getJSONObject("rule").toJSONString());
            b.put("status", claimed ? 0 : confirmed < c.getDoubleValue("need") ? 1 : 2);
            out.add(b);
        }
        return out;
    }

    /**
     * P userId: CouponHeaderBean {content, startTime, endTime, confirmTotal (received orders of the period),
     * unconfirmedTotal and unconfirmedOrderNum (shipped orders not yet received)}.
     */
    static Object header(Req r) throws ApiError {
        ShopState st = r.state();
        JSONObject user = self(r);
        JSONObject ex = st.obj("exchange");
        double unconfirmed = 0;
        int unconfirmedNum = 0;
        for (JSONObject order : orders(st, user.getString("id"))) {
            if ("4".equals(order.getString("status"))) {
                unconfirmed += Orders.purchaseTotal(st, order);
                unconfirmedNum++;
            }
        }
        JSONObject out = ShopState.pick(ex, "content", "startTime", "endTime");
        out.put("confirmTotal", Orders.money(confirmedTotal(st, user.getString("id"))));
        out.put("unconfirmedTotal", Orders.money(unconfirmed));
        out.put("unconfirmedOrderNum", unconfirmedNum);
        return out;
    }

    /** P userId, exchangeId: hands the coupon to the user. Refused: claimed before, sold out, need not reached, outside the period. */
    static Object exchange(Req r) throws ApiError {
        ShopState st = r.state();
        JSONObject user = self(r);
        String userId = user.getString("id");
        JSONObject c = null;
        for (Object o : coupons(st)) {
            if (String.valueOf(r.str("exchangeId")).equals(((JSONObject) o).getString("id"))) c = (JSONObject) o;
        }
        if (c == null) throw ApiError.fail("优惠券不存在");
        if (!inPeriod(st)) throw ApiError.fail("不在领券活动时间内");
        if (claim(st, c.getString("id"), userId) != null) throw ApiError.fail("您已领取过该优惠券");
        if (left(st, c) <= 0) throw ApiError.fail("优惠券已被领完");
        if (confirmedTotal(st, userId) < c.getDoubleValue("need")) throw ApiError.fail("您尚未达到领券条件");

        LocalDateTime now = LocalDateTime.now(st.clock);
        JSONObject coupon = new JSONObject(true);
        coupon.put("id", st.newId());
        coupon.put("user_id", userId);
        coupon.put("desc", c.getJSONArray("rules").getJSONObject(0).getString("description"));
        coupon.put("rule", c.getJSONObject("rule").clone());
        coupon.put("beginTime", now.format(OldHome.TIME));
        coupon.put("endTime", c.getIntValue("type") == 0 ? now.plusHours(c.getIntValue("expireHours")).format(OldHome.TIME)
                : c.getString("expireDate") + " 23:59:59");
        coupon.put("used", "0");
        st.list("coupons").add(coupon);
        JSONObject claim = new JSONObject(true);
        claim.put("exchange_id", c.getString("id"));
        claim.put("user_id", userId);
        claim.put("coupon_id", coupon.getString("id"));
        st.list("exchange_claims").add(claim);
        return null;
    }

    // ---- shared -------------------------------------------------------------------------------

    /** The session's user, who must be the path's userId. */
    static JSONObject self(Req r) throws ApiError {
        JSONObject user = r.needUser();
        if (!user.getString("id").equals(r.str("userId"))) throw ApiError.fail("用户信息有误");
        return user;
    }

    static JSONArray coupons(ShopState st) {
        JSONArray a = st.obj("exchange").getJSONArray("coupons");
        return a == null ? new JSONArray() : a;
    }

    static JSONObject claim(ShopState st, String exchangeId, String userId) {
        for (Object o : st.list("exchange_claims")) {
            JSONObject c = (JSONObject) o;
            if (exchangeId.equals(c.getString("exchange_id")) && userId.equals(c.getString("user_id"))) return c;
        }
        return null;
    }

    /** Stock not yet handed out. */
    static int left(ShopState st, JSONObject coupon) {
        int taken = 0;
        for (Object o : st.list("exchange_claims")) {
            if (coupon.getString("id").equals(((JSONObject) o).getString("exchange_id"))) taken++;
        }
        return coupon.getIntValue("stock") - taken;
    }

    static boolean inPeriod(ShopState st) {
        JSONObject ex = st.obj("exchange");
        String now = LocalDateTime.now(st.clock).format(OldHome.TIME);
        return now.compareTo(String.valueOf(ex.getString("startTime"))) >= 0 && now.compareTo(String.valueOf(ex.getString("endTime"))) < 0;
    }

    /** The user's orders placed in the activity period. */
    static java.util.List<JSONObject> orders(ShopState st, String userId) {
        JSONObject ex = st.obj("exchange");
        java.util.List<JSONObject> out = new java.util.ArrayList<>();
        for (Object o : st.list("orders")) {
            JSONObject order = (JSONObject) o;
            String time = String.valueOf(order.getString("order_time"));
            if (userId.equals(order.getString("user_id")) && time.compareTo(String.valueOf(ex.getString("startTime"))) >= 0
                    && time.compareTo(String.valueOf(ex.getString("endTime"))) < 0) {
                out.add(order);
            }
        }
        return out;
    }

    /** Actual totals of the period's orders the user has received (status 5, or 6 in after-sale after receipt). */
    static double confirmedTotal(ShopState st, String userId) {
        double sum = 0;
        for (JSONObject order : orders(st, userId)) {
            String s = order.getString("status");
            if ("5".equals(s) || "6".equals(s)) sum += Orders.purchaseTotal(st, order);
        }
        return Orders.round(sum);
    }
}
