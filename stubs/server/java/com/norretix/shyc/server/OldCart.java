// Stand-in for the shop backend: the old flow's (上海) cart: the user's server cart and the prices of a guest's local cart.
package com.norretix.shyc.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in user's cart is ShopState.carts[user id] = [{sku_id, count}] (count an int; the order
 * of adding). Answers are ShoppingCartBean {common_goods_list[CartBeanNew], lose_goods_list[CartBeanNew],
 * total_amount, deduction_amount}: a line is lost (lose_goods_list) when its sku is out of stock, its goods is
 * outside its sale hours or of another city. Amounts: a line costs count × step price × charge_sku (charge_sku
 * only when the charge unit differs from the measurement unit); data "cart_sales" takes a full-reduction off.
 * Other groups put goods into the cart with {@link #put}.
 */
final class OldCart {
    private OldCart() {
    }

    static void register(ShopServer s) {
        s.oldApiLogin("userv103_v2/getCartListAndLose", OldCart::list);
        s.oldApi("userv103_v2/cartSkuList", OldCart::guestList);
        s.oldApiLogin("userv103_v2/updateCarts", OldCart::update);
        s.oldApiLogin("userv103_v2/updateGoodSku", OldCart::changeSku);
        s.oldApiLogin("order_v2/computeShopingCartAmount", OldCart::amount);
        // For tests: the shop's back office sets a sku's stock (e.g. sold out, so cart lines become invalid).
        s.oldApi("__test/stock", r -> {
            JSONObject sku = Orders.sku(r.state(), r.need("sku_id"));
            if (sku == null) throw ApiError.fail("商品不存在");
            sku.put("stock", r.integer("stock", 0));
            return null;
        });
    }

    // ---- endpoints ----------------------------------------------------------------------------

    /** Q user_id, city_id: the session user's cart. */
    static Object list(Req r) throws ApiError {
        return bean(r.state(), r.str("city_id", ""), cart(r.state(), r.needUser().getString("id")), null);
    }

    /** B {"cartSkuList":[{count, skuId}]}: a guest's local cart priced like a server cart (unknown skus are left out). */
    static Object guestList(Req r) throws ApiError {
        JSONArray in = r.input().getJSONArray("cartSkuList");
        if (in == null) throw ApiError.missing("cartSkuList");
        JSONArray lines = new JSONArray();
        for (Object o : in) {
            JSONObject j = (JSONObject) o;
            int count = (int) Double.parseDouble(String.valueOf(j.getOrDefault("count", "0")));
            if (count > 0 && Orders.sku(r.state(), j.getString("skuId")) != null) lines.add(line(j.getString("skuId"), count));
        }
        return bean(r.state(), "", lines, null);
    }

    /**
     * Q user_id, sku_ids (repeated), count, city_id: sets each sku's count (0 deletes it). Refused: an unknown
     * sku, a count below the sku's minimum or above its purchase limit; more than the stock is refused with code
     * 301 (the cart's hint popup) and the cart stays as it was.
     */
    static Object update(Req r) throws ApiError {
        ShopState st = r.state();
        String userId = r.needUser().getString("id");
        List<String> skuIds = r.list("sku_ids");
        if (skuIds.isEmpty()) throw ApiError.missing("sku_ids");
        int count = r.integer("count", -1);
        if (count < 0) throw ApiError.fail("数量有误");
        for (String skuId : skuIds) check(st, skuId, count);
        for (String skuId : skuIds) put(st, userId, skuId, count);
        return bean(st, r.str("city_id", ""), cart(st, userId), null);
    }

    /** Q user_id, city_id, old_sku_id, new_sku_id, count: the line of the old sku becomes the new sku with this count. */
    static Object changeSku(Req r) throws ApiError {
        ShopState st = r.state();
        String userId = r.needUser().getString("id");
        String oldSku = r.need("old_sku_id");
        String newSku = r.need("new_sku_id");
        int count = r.integer("count", 0);
        JSONObject old = find(cart(st, userId), oldSku);
        if (old == null) throw ApiError.fail("购物车中没有该商品");
        if (!String.valueOf(Orders.goodsOfSku(st, oldSku).getString("id")).equals(goodsIdOf(st, newSku))) {
            throw ApiError.fail("只能更换同一商品的规格");
        }
        if (count <= 0) throw ApiError.fail("数量有误");
        check(st, newSku, count);
        if (!oldSku.equals(newSku)) {
            JSONObject taken = find(cart(st, userId), newSku);
            if (taken != null) cart(st, userId).remove(taken);
            old.put("sku_id", newSku);
        }
        old.put("count", count);
        return bean(st, r.str("city_id", ""), cart(st, userId), null);
    }

    /** Q user_id, sku_ids (JSON text ["id",...]): PriceBean {total_amount, deduction_amount} of those cart lines. */
    static Object amount(Req r) throws ApiError {
        ShopState st = r.state();
        JSONArray ids = parseIds(r.str("sku_ids", "[]"));
        JSONArray lines = new JSONArray();
        for (Object o : cart(st, r.needUser().getString("id"))) {
            if (ids.contains(((JSONObject) o).getString("sku_id"))) lines.add(o);
        }
        JSONObject bean = bean(st, "", lines, null);
        JSONObject out = new JSONObject(true);
        out.put("total_amount", bean.get("total_amount"));
        out.put("deduction_amount", bean.get("deduction_amount"));
        return out;
    }

    // ---- shared -------------------------------------------------------------------------------

    /** The user's cart (created empty). */
    static JSONArray cart(ShopState st, String userId) {
        return st.carts.computeIfAbsent(userId, k -> new JSONArray());
    }

    /** Sets the count of a sku in the user's cart; 0 removes the line. */
    static void put(ShopState st, String userId, String skuId, int count) {
        JSONArray cart = cart(st, userId);
        JSONObject line = find(cart, skuId);
        if (count <= 0) {
            if (line != null) cart.remove(line);
        } else if (line != null) {
            line.put("count", count);
        } else {
            cart.add(line(skuId, count));
        }
    }

    /** Refuses a count the sku does not allow (0 = delete is always allowed). */
    static void check(ShopState st, String skuId, int count) throws ApiError {
        JSONObject sku = Orders.sku(st, skuId);
        if (sku == null) throw ApiError.fail("商品不存在");
        if (count == 0) return;
        if (count < sku.getIntValue("min_purchase_amount")) {
            throw ApiError.fail("不得小于最小起订量" + sku.getIntValue("min_purchase_amount") + sku.getString("measurement_unit"));
        }
        if (sku.getIntValue("limit_count") > 0 && count > sku.getIntValue("limit_count")) throw ApiError.fail("不能超出限购数量");
        if (count > sku.getDoubleValue("stock")) {
            throw new ApiError(ShopServer.CART_HINT, sku.getString("name") + " 库存不足，仅剩" + Orders.num(sku.getDoubleValue("stock"))
                    + sku.getString("measurement_unit"));
        }
    }

    /** Why a sku cannot be bought now (null = it can): out of stock, outside sale hours, another city. */
    static String lost(ShopState st, String cityId, String skuId) {
        JSONObject goods = Orders.goodsOfSku(st, skuId);
        JSONObject sku = Orders.sku(st, skuId);
        if (goods == null || sku == null) return "商品已下架";
        if (cityId != null && !cityId.isEmpty() && !cityId.equals(goods.getString("city_id"))) return "当前城市不销售该商品";
        if (sku.getDoubleValue("stock") <= 0) return "商品已售罄";
        if (Catalog.saleLocked(st, goods)) return "不在销售时间";
        return null;
    }

    /** One charge unit's price for this count (the step price of the highest min_count reached). */
    static double unitPrice(JSONObject sku, int count) {
        double price = sku.getDoubleValue("price");
        int reached = -1;
        JSONArray steps = sku.getJSONArray("step_price");
        for (int i = 0; steps != null && i < steps.size(); i++) {
            JSONObject step = steps.getJSONObject(i);
            if (count >= step.getIntValue("min_count") && step.getIntValue("min_count") > reached) {
                reached = step.getIntValue("min_count");
                price = step.getDoubleValue("price");
            }
        }
        return price;
    }

    /** count × unit price × charge_sku (charge_sku only when charge and measurement units differ). */
    static double lineAmount(JSONObject sku, int count) {
        double factor = String.valueOf(sku.getString("charge_unit")).equals(sku.getString("measurement_unit"))
                ? 1 : Math.max(1, sku.getDoubleValue("charge_sku"));
        return Orders.round(count * unitPrice(sku, count) * factor);
    }

    /** The full-reduction data "cart_sales" grants on this goods amount. */
    static double deduction(ShopState st, double amount) {
        double best = 0;
        double reached = -1;
        for (Object o : st.list("cart_sales")) {
            JSONObject sale = (JSONObject) o;
            if (amount >= sale.getDoubleValue("fulfil_amount") && sale.getDoubleValue("fulfil_amount") > reached) {
                reached = sale.getDoubleValue("fulfil_amount");
                best = sale.getDoubleValue("deduction_amount");
            }
        }
        return best;
    }

    /** ShoppingCartBean of these lines [{sku_id, count}]; only lines in `selected` (null = all) count for the totals. */
    static JSONObject bean(ShopState st, String cityId, JSONArray lines, List<String> selected) {
        JSONArray common = new JSONArray();
        JSONArray lose = new JSONArray();
        double sum = 0;
        for (Object o : lines) {
            JSONObject line = (JSONObject) o;
            String skuId = line.getString("sku_id");
            int count = line.getIntValue("count");
            JSONObject item = item(st, skuId, count);
            if (item == null) continue;
            if (lost(st, cityId, skuId) != null) {
                lose.add(item);
            } else {
                common.add(item);
                if (selected == null || selected.contains(skuId)) sum += lineAmount(Orders.sku(st, skuId), count);
            }
        }
        double deduction = deduction(st, sum);
        JSONObject out = new JSONObject(true);
        out.put("common_goods_list", common);
        out.put("lose_goods_list", lose);
        out.put("sales_goods_list", new JSONArray());
        out.put("total_amount", Orders.round(sum - deduction));
        out.put("deduction_amount", deduction);
        return out;
    }

    /** CartBeanNew of one line (null for an unknown sku). */
    static JSONObject item(ShopState st, String skuId, int count) {
        JSONObject goods = Orders.goodsOfSku(st, skuId);
        JSONObject sku = Orders.sku(st, skuId);
        if (goods == null || sku == null) return null;
        JSONObject o = new JSONObject(true);
        o.put("sku_id", skuId);
        o.put("goods_id", goods.getString("id"));
        o.put("goods_name", goods.getString("name"));
        o.put("sku_name", sku.getString("name"));
        o.put("pic_url", goods.getString("pic_url"));
        o.put("producing_area", goods.getString("producing_area"));
        o.put("count", String.valueOf(count));
        o.put("unit_price", unitPrice(sku, count));
        o.put("charge_unit", sku.getString("charge_unit"));
        o.put("measurement_unit", sku.getString("measurement_unit"));
        o.put("charge_sku", sku.getDoubleValue("charge_sku"));
        o.put("min_purchase_amount", String.valueOf(Math.max(1, sku.getIntValue("min_purchase_amount"))));
        o.put("limit_count", sku.getIntValue("limit_count") > 0 ? String.valueOf(sku.getIntValue("limit_count")) : "");
        return o;
    }

    static JSONObject line(String skuId, int count) {
        JSONObject line = new JSONObject(true);
        line.put("sku_id", skuId);
        line.put("count", count);
        return line;
    }

    static JSONObject find(JSONArray cart, String skuId) {
        for (Object o : cart) {
            if (String.valueOf(skuId).equals(((JSONObject) o).getString("sku_id"))) return (JSONObject) o;
        }
        return null;
    }

    /** sku ids sent as JSON text ["a","b"] (or a bare id). */
    static JSONArray parseIds(String text) throws ApiError {
        String t = text.trim();
        if (!t.startsWith("[")) {
            JSONArray one = new JSONArray();
            if (!t.isEmpty()) one.add(t);
            return one;
        }
        try {
            JSONArray ids = new JSONArray();
            for (Object o : JSON.parseArray(t)) ids.add(String.valueOf(o));
            return ids;
        } catch (RuntimeException e) {
            throw ApiError.fail("参数 sku_ids 有误");
        }
    }

    private static String goodsIdOf(ShopState st, String skuId) throws ApiError {
        JSONObject goods = Orders.goodsOfSku(st, skuId);
        if (goods == null) throw ApiError.fail("商品不存在");
        return goods.getString("id");
    }

    static List<String> strings(JSONArray a) {
        List<String> out = new ArrayList<>();
        for (Object o : a) out.add(String.valueOf(o));
        return out;
    }
}
