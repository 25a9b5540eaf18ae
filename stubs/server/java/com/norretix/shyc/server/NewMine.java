// Stand-in for the shop backend: the new API's mine tab: the address book and the user's coupons.
package com.norretix.shyc.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Addresses are data "addresses_new", coupons "coupons_new" (see their _doc lines; NewCheckout reads the same).
 * An address created, or moved (area or detail changed), waits for the shop's check (status "pending") before
 * an order may use it; __test/address_new/audit sets the status ("normal" or "rejected") as the shop would. The
 * area is sent by name and must be one of data "areas". All need a logged-in authtoken.
 */
final class NewMine {
    private NewMine() {
    }

    static void register(ShopServer s) {
        s.newApiLogin("user/info/address/all", NewMine::all);
        s.newApiLogin("user/info/address/create", NewMine::create);
        s.newApiLogin("user/info/address/edit", NewMine::edit);
        s.newApiLogin("user/info/address/delete", NewMine::delete);
        s.newApiLogin("user/info/address/default", NewMine::makeDefault);
        s.newApiLogin("user/info/coupon", NewMine::coupons);
        s.oldApi("__test/address_new/audit", r -> {
            JSONObject a = r.state().find("addresses_new", "id", r.need("address_id"));
            if (a == null) throw ApiError.fail("地址不存在");
            a.put("status", r.str("status", "normal"));
            return null;
        });
    }

    /** ReceiveAddressBeanNew {addresses[{id,name,mobile,area,address,status}], defaults}: every address of the user. */
    static Object all(Req r) throws ApiError {
        return NewCheckout.addressBook(r.state(), r.needUser(), false);
    }

    /** {name, mobile, area (name), address, default}: a new address, pending the shop's check. {id}. */
    static Object create(Req r) throws ApiError {
        ShopState st = r.state();
        JSONObject user = r.needUser();
        JSONObject a = new JSONObject(true);
        a.put("id", Integer.parseInt(st.newId()));
        a.put("user_id", user.getString("id"));
        fill(r, a);
        a.put("status", "pending");
        a.put("default", false);
        st.list("addresses_new").add(a);
        if (r.input().getBooleanValue("default")) setDefault(st, user, a);
        JSONObject out = new JSONObject(true);
        out.put("id", a.getIntValue("id"));
        return out;
    }

    /** {address_id, name, mobile, area, address, default}: edits the user's address; a moved one is checked again. */
    static Object edit(Req r) throws ApiError {
        ShopState st = r.state();
        JSONObject user = r.needUser();
        JSONObject a = own(r, user);
        String place = a.getString("area") + "|" + a.getString("address");
        fill(r, a);
        if (!place.equals(a.getString("area") + "|" + a.getString("address"))) a.put("status", "pending");
        if (r.input().getBooleanValue("default")) setDefault(st, user, a);
        else a.put("default", false);
        return null;
    }

    /** {address_id}: removes the user's address. */
    static Object delete(Req r) throws ApiError {
        JSONObject user = r.needUser();
        r.state().list("addresses_new").remove(own(r, user));
        return null;
    }

    /** {address_id}: makes it the user's default address. */
    static Object makeDefault(Req r) throws ApiError {
        JSONObject user = r.needUser();
        setDefault(r.state(), user, own(r, user));
        return null;
    }

    /** {status "available"|"used"|"expired"}: CouponBeanNew {coupons[{id,name,type,desc,expire}]} of the user. */
    static Object coupons(Req r) throws ApiError {
        String status = r.str("status", "available");
        if (!status.matches("available|used|expired")) throw ApiError.fail("优惠券状态有误：" + status);
        JSONArray list = new JSONArray();
        for (Object o : NewCheckout.coupons(r.state(), r.needUser(), status)) {
            list.add(ShopState.pick((JSONObject) o, "id", "name", "type", "desc", "expire"));
        }
        JSONObject out = new JSONObject(true);
        out.put("coupons", list);
        return out;
    }

    // ---- helpers ------------------------------------------------------------------------------

    private static JSONObject own(Req r, JSONObject user) throws ApiError {
        int id = r.integer("address_id", 0);
        for (Object o : NewCheckout.addresses(r.state(), user)) {
            if (((JSONObject) o).getIntValue("id") == id) return (JSONObject) o;
        }
        throw ApiError.fail("收货地址不存在");
    }

    /** Checks and stores name (2-20), mobile (11 digits), area (a name of data "areas", kept with its code) and address. */
    private static void fill(Req r, JSONObject a) throws ApiError {
        String name = r.need("name").trim();
        if (name.length() < 2 || name.length() > 20) throw ApiError.fail("收货人姓名需在 2-20字符之间");
        String mobile = r.need("mobile").trim();
        if (!mobile.matches("1\\d{10}")) throw ApiError.fail("收货人手机号码不正确");
        JSONObject area = r.state().find("areas", "name", r.need("area").trim());
        if (area == null) throw ApiError.fail("所在地区不在配送范围内");
        a.put("name", name);
        a.put("mobile", mobile);
        a.put("area", area.getString("name"));
        a.put("area_code", area.getString("code"));
        a.put("address", r.need("address").trim());
    }

    private static void setDefault(ShopState st, JSONObject user, JSONObject a) {
        for (Object o : NewCheckout.addresses(st, user)) ((JSONObject) o).put("default", false);
        a.put("default", true);
    }
}
