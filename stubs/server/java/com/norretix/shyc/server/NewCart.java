// Stand-in for the shop backend: the new API's cart (cart/query) and the line checks checkout shares with it.
package com.norretix.shyc.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * The new flow keeps its cart on the phone (ShopCarDB); the stand-in only prices and checks the
 * lines it is sent ({cart:[{sku,amount}]}, both as strings or numbers). A sku the stand-in does
 * not sell any more (unknown id, off_shelf, inventory 0, buyable_expire past) is "invalid": the app deletes it from its
 * cart. A line asking more than the stock left is refused as a whole with code 301, which the cart
 * shows as a hint. Stock below cart_new.low_stock is sent as status "shortage" with available =
 * stock, so the app caps its +/− there.
 */
final class NewCart {
    private NewCart() {
    }

    static void register(ShopServer s) {
        s.newApi("cart/query", NewCart::query);
    }

    /** ShoppingCartBeanNew {cart[CartBeanSecond], invalid[sku ids as strings]}. */
    static Object query(Req r) throws ApiError {
        ShopState st = r.state();
        JSONArray cart = new JSONArray();
        JSONArray invalid = new JSONArray();
        for (Line line : lines(r)) {
            if (line.sku == null) {
                invalid.add(line.skuId);
                continue;
            }
            checkStock(line);
            JSONObject sku = line.sku;
            JSONObject o = ShopState.pick(sku, "id", "fullname", "image", "min_amount", "count_unit", "unit", "unit_price", "unit_ratio");
            int available = stock(sku);
            o.put("status", available < st.obj("cart_new").getIntValue("low_stock") ? "shortage" : "normal");
            o.put("available", available);
            o.put("amount", line.amount);
            cart.add(o);
        }
        JSONObject out = new JSONObject(true);
        out.put("cart", cart);
        out.put("invalid", invalid);
        return out;
    }

    // ---- shared with checkout ------------------------------------------------------------------

    /** One line of a request's cart: the sku (null when the stand-in no longer sells it) and the amount. */
    static final class Line {
        final String skuId;
        final JSONObject sku;
        final int amount;

        Line(String skuId, JSONObject sku, int amount) {
            this.skuId = skuId;
            this.sku = sku;
            this.amount = amount;
        }
    }

    /** The request's {cart:[{sku,amount}]}; an amount that is not a whole number above 0 is refused. */
    static List<Line> lines(Req r) throws ApiError {
        JSONArray cart = r.input().getJSONArray("cart");
        if (cart == null) throw ApiError.missing("cart");
        List<Line> out = new ArrayList<>();
        for (Object o : cart) {
            JSONObject l = (JSONObject) o;
            String skuId = l.getString("sku");
            if (skuId == null || skuId.trim().isEmpty()) throw ApiError.missing("sku");
            int amount;
            try {
                amount = Integer.parseInt(String.valueOf(l.get("amount")).trim());
            } catch (NumberFormatException e) {
                amount = 0;
            }
            if (amount <= 0) throw ApiError.fail("商品数量有误");
            out.add(new Line(skuId.trim(), onSale(r.state(), skuId.trim()), amount));
        }
        return out;
    }

    /** The sku if the stand-in still sells it, else null. */
    static JSONObject onSale(ShopState st, String skuId) {
        JSONObject sku = st.byId("skus", skuId);
        if (sku == null || sku.getBooleanValue("off_shelf") || stock(sku) <= 0) return null;
        String expire = sku.getString("buyable_expire");
        if (expire != null && !expire.isEmpty()
                && LocalDateTime.now(st.clock).isAfter(LocalDateTime.parse(expire.trim(), NewCheckout.TIME))) {
            return null;
        }
        return sku;
    }

    static int stock(JSONObject sku) {
        return (int) Math.floor(sku.getDoubleValue("inventory"));
    }

    /** Code 301 when the line asks more than the stock left. */
    static void checkStock(Line line) throws ApiError {
        int available = stock(line.sku);
        if (line.amount > available) {
            throw new ApiError(ShopServer.CART_HINT, "「" + line.sku.getString("fullname") + "」库存不足，最多可购买"
                    + available + unitOf(line.sku));
        }
    }

    /** Price of a line in fen as the cart shows it: unit_price per unit, unit_ratio units per count unit (if any). */
    static long price(Line line) {
        String countUnit = line.sku.getString("count_unit");
        double ratio = countUnit == null || countUnit.isEmpty() ? 1 : line.sku.getDoubleValue("unit_ratio");
        return Math.round(line.sku.getLongValue("unit_price") * line.amount * ratio);
    }

    static String unitOf(JSONObject sku) {
        String u = sku.getString("count_unit");
        return u == null || u.isEmpty() ? sku.getString("unit") : u;
    }
}
