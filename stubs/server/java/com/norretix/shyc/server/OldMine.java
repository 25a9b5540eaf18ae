// Stand-in for the shop backend: the old flow's (上海) mine tab: shipping addresses, password change, the 常购 list, logout.
package com.norretix.shyc.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Addresses are data "addresses" (see its _doc line). An address added or moved to another place (area, road or
 * detail changed) waits for the shop's check (audit_status 0) before an order may use it; __test/address/audit
 * approves (1) or rejects (2) one as the shop would. A user has at most one default address per city.
 * The password change is two steps: User/ajaxExpress spends the phone's SMS code and lets this session (data
 * "password_checks" {session: mobile}) set that phone's password once with user/changePassword.
 */
final class OldMine {
    private OldMine() {
    }

    static void register(ShopServer s) {
        s.oldApiLogin("shipping_address_v2/getShippingAddress", OldMine::addresses);
        s.oldApiLogin("shipping_address_v2/addShippingAddress", OldMine::addAddress);
        s.oldApiLogin("shipping_address/updateShippingAddress", OldMine::updateAddress);
        s.oldApiLogin("shipping_address/deleteShippingAddress", OldMine::deleteAddress);
        s.oldApi("User/ajaxExpress", OldMine::checkCode);
        s.oldApi("user/changePassword", OldMine::changePassword);
        s.oldApiLogin("collection_v2/getCollectionByUserId", OldMine::collections);
        s.oldApi("user/AjaxExpressLogout", OldMine::logout);
        // For tests: the shop's check of an address, Q address_id, audit_status 1 (approved) or 2 (rejected).
        s.oldApi("__test/address/audit", r -> {
            JSONObject a = r.state().byId("addresses", r.need("address_id"));
            if (a == null) throw ApiError.fail("地址不存在");
            a.put("audit_status", r.integer("audit_status", 1));
            return null;
        });
    }

    // ---- addresses ----------------------------------------------------------------------------

    /** Q user_id, city_id: [ReceiveAddressBean] of the session user in that city (blank = all), in data order. */
    static Object addresses(Req r) throws ApiError {
        String userId = r.needUser().getString("id");
        String city = r.str("city_id", "");
        JSONArray out = new JSONArray();
        for (Object o : r.state().list("addresses")) {
            JSONObject a = (JSONObject) o;
            if (userId.equals(a.getString("user_id")) && (city.isEmpty() || city.equals(a.getString("city_id")))) {
                out.add(ShopState.pick(a, "id", "name", "mobile", "address", "road", "whole_address", "province", "city", "district",
                        "area_id", "is_default", "audit_status"));
            }
        }
        return out;
    }

    /**
     * Q user_id, name, mobile, address, area_id (a delivery area of area_mapping/list), road, is_default ("1" = default):
     * a new address of the area's city, waiting for the shop's check. {id}.
     */
    static Object addAddress(Req r) throws ApiError {
        ShopState st = r.state();
        JSONObject user = r.needUser();
        JSONObject a = new JSONObject(true);
        a.put("id", st.newId());
        a.put("user_id", user.getString("id"));
        fill(r, a);
        a.put("audit_status", 0);
        a.put("distance", distance(st, a.getString("area_id")));
        st.list("addresses").add(a);
        setDefault(st, a, "1".equals(r.str("is_default")));
        JSONObject out = new JSONObject(true);
        out.put("id", a.getString("id"));
        return out;
    }

    /**
     * Q user_id, address_id, name, mobile, address, area_id, road, is_default: edits the user's address (the list's
     * default radio sends it unchanged with is_default 1). A changed place must be checked again (audit_status 0).
     */
    static Object updateAddress(Req r) throws ApiError {
        ShopState st = r.state();
        JSONObject a = own(r);
        String place = a.getString("area_id") + "|" + a.getString("road") + "|" + a.getString("address");
        fill(r, a);
        if (!place.equals(a.getString("area_id") + "|" + a.getString("road") + "|" + a.getString("address"))) {
            a.put("audit_status", 0);
            a.put("distance", distance(st, a.getString("area_id")));
        }
        setDefault(st, a, "1".equals(r.str("is_default")));
        return null;
    }

    /** Q user_id, address_id: removes the user's address. */
    static Object deleteAddress(Req r) throws ApiError {
        r.state().list("addresses").remove(own(r));
        return null;
    }

    /** The session user's address of Q address_id (else "地址不存在"). */
    private static JSONObject own(Req r) throws ApiError {
        JSONObject a = r.state().byId("addresses", r.need("address_id"));
        if (a == null || !r.needUser().getString("id").equals(a.getString("user_id"))) throw ApiError.fail("地址不存在");
        return a;
    }

    /** Checks and stores name, mobile, area (with the names of its city and district), road, address. */
    private static void fill(Req r, JSONObject a) throws ApiError {
        ShopState st = r.state();
        String name = r.need("name").trim();
        if (name.length() < 2 || name.length() > 20) throw ApiError.fail("收货人姓名需在 2-20字符之间");
        String mobile = r.need("mobile").trim();
        if (!mobile.matches("1\\d{10}")) throw ApiError.fail("收货人手机号码不正确");
        JSONObject area = st.find("area_mappings", "area_id", r.need("area_id").trim());
        if (area == null) throw ApiError.fail("所在地区不在配送范围内");
        String road = r.need("road").trim();
        String address = r.need("address").trim();
        String district = area.getString("name");
        String whole = area.getString("area");
        String city = whole.endsWith(district) ? whole.substring(0, whole.length() - district.length()) : whole;
        a.put("city_id", area.getString("site"));
        a.put("name", name);
        a.put("mobile", mobile);
        a.put("province", city);
        a.put("city", city);
        a.put("district", district);
        a.put("area_id", area.getString("area_id"));
        a.put("road", road);
        a.put("address", address);
        a.put("whole_address", whole + address);
    }

    /** Makes the address the user's default in its city (the others of that city lose it), or takes it away. */
    private static void setDefault(ShopState st, JSONObject a, boolean on) {
        if (on) {
            for (Object o : st.list("addresses")) {
                JSONObject other = (JSONObject) o;
                if (other.getString("user_id").equals(a.getString("user_id")) && other.getString("city_id").equals(a.getString("city_id"))) {
                    other.put("is_default", "0");
                }
            }
        }
        a.put("is_default", on ? "1" : "0");
    }

    /** Freight distance of a new place: that of a known address in the same district, else 10 km until the shop measures it. */
    private static double distance(ShopState st, String areaId) {
        JSONObject known = st.find("addresses", "area_id", areaId);
        return known != null && known.containsKey("distance") ? known.getDoubleValue("distance") : 10;
    }

    // ---- password -----------------------------------------------------------------------------

    /** F mobile, captcha: spends the phone's SMS code (user/v1/AjaxSendCaptcha); this session may then set its password. */
    static Object checkCode(Req r) throws ApiError {
        ShopState st = r.state();
        String mobile = OldLogin.mobile(r);
        if (st.userByMobile(mobile) == null) throw ApiError.fail("该手机号未注册");
        if (!st.checkSms(mobile, r.need("captcha").trim())) throw ApiError.fail("短信验证码错误");
        st.dropSms(mobile);
        st.obj("password_checks").put(r.sessionId(), mobile);
        return null;
    }

    /** F mobile, password (6-20 characters): the new password of the phone this session checked; the check is spent. */
    static Object changePassword(Req r) throws ApiError {
        ShopState st = r.state();
        String mobile = OldLogin.mobile(r);
        if (!mobile.equals(st.obj("password_checks").getString(r.sessionId()))) throw ApiError.fail("请先验证手机号");
        String password = r.need("password").trim();
        if (password.length() < 6 || password.length() > 20) throw ApiError.fail("密码需为6-20位");
        st.userByMobile(mobile).put("password", password);
        st.obj("password_checks").remove(r.sessionId());
        return null;
    }

    // ---- 常购, logout --------------------------------------------------------------------------

    /** Q user_id, city_id: [CommodityBean] of the goods the session user marked 常购 in that city, latest mark first. */
    static Object collections(Req r) throws ApiError {
        ShopState st = r.state();
        String userId = r.needUser().getString("id");
        String city = r.str("city_id", "");
        JSONArray marks = st.list("collections");
        JSONArray out = new JSONArray();
        for (int i = marks.size() - 1; i >= 0; i--) {
            JSONObject c = marks.getJSONObject(i);
            JSONObject goods = st.byId("goods", c.getString("goods_id"));
            if (goods != null && userId.equals(c.getString("user_id")) && (city.isEmpty() || city.equals(goods.getString("city_id")))) {
                out.add(Catalog.goodsItem(st, goods));
            }
        }
        return out;
    }

    /** Ends the cookie session (a guest's too: the app clears its side either way). */
    static Object logout(Req r) {
        r.logout();
        return null;
    }
}
