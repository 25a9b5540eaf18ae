// Stand-in for the shop backend: the older provider price model of the old flow: search suggestions, quotes by variety, provider stores and their quote cart.
package com.norretix.shyc.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Data: providers, varieties, quotes (see their _doc line). A quote is offered for today and later dates (a
 * blank date is today); an earlier date has no quotes. The quote cart lives in data "quote_carts" (user id ->
 * [{quote_id, provider_id, date, count}]).
 */
final class OldQuotes {
    private OldQuotes() {
    }

    static void register(ShopServer s) {
        s.oldApi("Product_varieties/queryProductNameByKeyWord", OldQuotes::suggestions);
        s.oldApi("product_varieties/queryProductVarietyByName", OldQuotes::specifications);
        s.oldApi("product_price/queryAllProductList", OldQuotes::quotes);
        s.oldApi("Provider/getLoginProvider", OldQuotes::provider);
        s.oldApi("Product/getProduct", OldQuotes::providerProducts);
        s.oldApi("product/getProviderProduct", OldQuotes::providerSearch);
    }

    // ---- endpoints ----------------------------------------------------------------------------

    /** Q key_word: [KeyWrodBean {name, product_name, specifications}], one per specification of each matching variety. */
    static Object suggestions(Req r) {
        String key = r.str("key_word", "").trim();
        JSONArray out = new JSONArray();
        if (key.isEmpty()) return out;
        for (Object o : r.state().list("varieties")) {
            JSONObject v = (JSONObject) o;
            if (!v.getString("name").contains(key)) continue;
            for (Object spec : specs(v)) {
                JSONObject k = new JSONObject(true);
                k.put("name", v.getString("name") + " " + spec);
                k.put("product_name", v.getString("name"));
                k.put("specifications", spec);
                out.add(k);
            }
        }
        return out;
    }

    /** Q name: [SearchProductStandardBean {specifications}] of the variety. */
    static Object specifications(Req r) throws ApiError {
        JSONObject v = variety(r.state(), r.need("name"));
        JSONArray out = new JSONArray();
        for (Object spec : specs(v)) {
            JSONObject o = new JSONObject(true);
            o.put("specifications", spec);
            out.add(o);
        }
        return out;
    }

    /**
     * Q name, query_date, specifications (blank = all), sort (monthly_sales_desc, favourable_comment_desc,
     * price_asc, price_desc; none = as listed), page_size, page_num: SearchResultListBean {page_list, pages}.
     */
    static Object quotes(Req r) throws ApiError {
        ShopState st = r.state();
        JSONObject v = variety(st, r.need("name"));
        String date = date(st, r.str("query_date", ""));
        String spec = r.str("specifications", "");
        List<JSONObject> rows = new ArrayList<>();
        if (offered(st, date)) {
            for (Object o : st.list("quotes")) {
                JSONObject q = (JSONObject) o;
                if (!v.getString("id").equals(q.getString("variety_id"))) continue;
                if (!spec.isEmpty() && !spec.equals(q.getString("specifications"))) continue;
                JSONObject row = quoteRow(st, r, q, date);
                row.put("product_name", v.getString("name"));
                rows.add(row);
            }
        }
        String sort = r.str("sort", "");
        Comparator<JSONObject> by = null;
        if ("monthly_sales_desc".equals(sort)) by = Comparator.comparingDouble((JSONObject o) -> -o.getDoubleValue("monthly_sales"));
        if ("favourable_comment_desc".equals(sort)) by = Comparator.comparingDouble((JSONObject o) -> -o.getDoubleValue("favourable_comment"));
        if ("price_asc".equals(sort)) by = Comparator.comparingDouble((JSONObject o) -> o.getDoubleValue("price"));
        if ("price_desc".equals(sort)) by = Comparator.comparingDouble((JSONObject o) -> -o.getDoubleValue("price"));
        if (by != null) rows.sort(by);
        JSONObject page = OldGoods.page(rows, r.integer("page_num", 1), r.integer("page_size", 20));
        JSONObject out = new JSONObject(true);
        out.put("page_list", page.get("page_list"));
        out.put("pages", page.get("pages"));
        return out;
    }

    /** Q provider_id: [ProviderInfo] (one element). */
    static Object provider(Req r) throws ApiError {
        JSONObject p = provider(r.state(), r.need("provider_id"));
        JSONArray out = new JSONArray();
        out.add(ShopState.pick(p, "name", "avatar", "mobile", "des", "provider_des", "provider_type", "provider_adress", "monthly_sales", "product_quality"));
        return out;
    }

    /**
     * Q price_date, provider_id, varieties_id, page_num, page_size. Without varieties_id: StoreProductList
     * {page_list[{varieties_id, name}], pages} of the varieties the provider quotes; with it: StoreProductStandardList
     * {page_list[QuoteListBean.ResultBean], pages} of the provider's quotes of that variety.
     */
    static Object providerProducts(Req r) throws ApiError {
        ShopState st = r.state();
        JSONObject p = provider(st, r.need("provider_id"));
        String date = date(st, r.str("price_date", ""));
        String varietyId = r.str("varieties_id", "");
        int pageNum = r.integer("page_num", 1);
        int pageSize = r.integer("page_size", 10);
        List<JSONObject> rows = new ArrayList<>();
        Map<String, JSONObject> varieties = new LinkedHashMap<>();
        if (offered(st, date)) {
            for (Object o : st.list("quotes")) {
                JSONObject q = (JSONObject) o;
                if (!p.getString("id").equals(q.getString("provider_id"))) continue;
                JSONObject v = st.byId("varieties", q.getString("variety_id"));
                if (v == null) continue;
                if (varietyId.isEmpty()) {
                    JSONObject sp = new JSONObject(true);
                    sp.put("varieties_id", v.getString("id"));
                    sp.put("name", v.getString("name"));
                    varieties.putIfAbsent(v.getString("id"), sp);
                } else if (varietyId.equals(v.getString("id"))) {
                    JSONObject row = quoteRow(st, r, q, date);
                    row.put("name", v.getString("name"));
                    row.put("product_name", v.getString("name"));
                    row.put("id", q.getString("id"));
                    rows.add(row);
                }
            }
        }
        JSONObject page = OldGoods.page(varietyId.isEmpty() ? new ArrayList<>(varieties.values()) : rows, pageNum, pageSize);
        JSONObject out = new JSONObject(true);
        out.put("page_list", page.get("page_list"));
        out.put("pages", page.get("pages"));
        return out;
    }

    /** Q query_date, provider_id, product_name, page_num, page_size: StoreSearchResult of the provider's quotes whose variety name contains product_name. */
    static Object providerSearch(Req r) throws ApiError {
        ShopState st = r.state();
        JSONObject p = provider(st, r.need("provider_id"));
        String key = r.need("product_name").trim();
        String date = date(st, r.str("query_date", ""));
        List<JSONObject> rows = new ArrayList<>();
        if (offered(st, date)) {
            for (Object o : st.list("quotes")) {
                JSONObject q = (JSONObject) o;
                JSONObject v = st.byId("varieties", q.getString("variety_id"));
                if (v == null || !p.getString("id").equals(q.getString("provider_id")) || !v.getString("name").contains(key)) continue;
                JSONObject row = ShopState.pick(quoteRow(st, r, q, date), "specifications", "price", "price_unit", "unit", "min_purchase_amount", "monthly_sales", "num");
                row.put("id", q.getString("id"));
                row.put("name", v.getString("name"));
                rows.add(row);
            }
        }
        JSONObject page = OldGoods.page(rows, r.integer("page_num", 1), r.integer("page_size", 10));
        JSONObject out = new JSONObject(true);
        out.put("page_list", page.get("page_list"));
        out.put("pages", page.get("pages"));
        return out;
    }

    /**
     * Userv103/updateCart with Q user_id, product_id (quote id), provider_id, count, shopping_date: sets the
     * quote's count for that date (0 removes it; a count below the minimum order or above the quote's
     * restrict_number is refused) and answers the quote cart [CartBean {date, all[{chanel_index, title_name,
     * procudt_list[...]}]}].
     */
    static Object updateCart(Req r) throws ApiError {
        ShopState st = r.state();
        String userId = r.needUser().getString("id");
        JSONObject q = st.byId("quotes", r.need("product_id"));
        if (q == null || !String.valueOf(r.str("provider_id", "")).equals(String.valueOf(q.getString("provider_id")))) {
            throw ApiError.fail("商品不存在");
        }
        String date = date(st, r.str("shopping_date", ""));
        if (!offered(st, date)) throw ApiError.fail("该日期暂无报价");
        int count = r.integer("count", -1);
        if (count < 0) throw ApiError.fail("数量有误");
        if (count > 0 && count < q.getIntValue("min_purchase_amount")) throw ApiError.fail("不得小于最小起订量!");
        if (count > 0 && q.getIntValue("restrict_number") > 0 && count > q.getIntValue("restrict_number")) throw ApiError.fail("不能超出限购数量");
        JSONArray cart = cart(st, userId);
        JSONObject line = line(cart, q.getString("id"), date);
        if (count == 0) {
            if (line != null) cart.remove(line);
        } else if (line != null) {
            line.put("count", count);
        } else {
            line = new JSONObject(true);
            line.put("quote_id", q.getString("id"));
            line.put("provider_id", q.getString("provider_id"));
            line.put("date", date);
            line.put("count", count);
            cart.add(line);
        }
        return cartBeans(st, cart);
    }

    // ---- shared -------------------------------------------------------------------------------

    /** The user's quote cart (created empty). */
    static JSONArray cart(ShopState st, String userId) {
        JSONObject carts = st.obj("quote_carts");
        JSONArray cart = carts.getJSONArray(userId);
        if (cart == null) {
            cart = new JSONArray();
            carts.put(userId, cart);
        }
        return cart;
    }

    static JSONObject line(JSONArray cart, String quoteId, String date) {
        for (Object o : cart) {
            JSONObject l = (JSONObject) o;
            if (quoteId.equals(l.getString("quote_id")) && date.equals(l.getString("date"))) return l;
        }
        return null;
    }

    /** [CartBean] grouped by date, then by sales channel (title = provider name or the shop's sales name). */
    static JSONArray cartBeans(ShopState st, JSONArray cart) {
        Map<String, Map<String, JSONObject>> byDate = new LinkedHashMap<>();
        for (Object o : cart) {
            JSONObject l = (JSONObject) o;
            JSONObject q = st.byId("quotes", l.getString("quote_id"));
            if (q == null) continue;
            JSONObject v = st.byId("varieties", q.getString("variety_id"));
            JSONObject p = st.byId("providers", q.getString("provider_id"));
            String title = p != null ? p.getString("name") : q.getString("sales_name");
            String channel = q.getString("sales_channel");
            JSONObject group = byDate.computeIfAbsent(l.getString("date"), k -> new LinkedHashMap<>()).computeIfAbsent(channel + "/" + title, k -> {
                JSONObject g = new JSONObject(true);
                g.put("chanel_index", channel);
                g.put("title_name", title);
                g.put("procudt_list", new JSONArray());
                return g;
            });
            JSONObject item = ShopState.pick(q, "min_purchase_amount", "pic_url", "price", "price_unit", "provider_id", "sales_channel", "specifications", "unit");
            item.put("chanel_index", channel);
            item.put("count", l.getString("count"));
            item.put("date", l.getString("date"));
            item.put("shopping_date", l.getString("date"));
            item.put("product_id", q.getString("id"));
            item.put("product_name", v == null ? "" : v.getString("name"));
            item.put("provider_name", title);
            item.put("title_name", title);
            group.getJSONArray("procudt_list").add(item);
        }
        JSONArray out = new JSONArray();
        for (Map.Entry<String, Map<String, JSONObject>> e : byDate.entrySet()) {
            JSONObject bean = new JSONObject(true);
            bean.put("date", e.getKey());
            bean.put("all", new JSONArray(new ArrayList<>(e.getValue().values())));
            out.add(bean);
        }
        return out;
    }

    /** SearchResultBean-like row of a quote on a date; num = the session user's count of it in the quote cart. */
    static JSONObject quoteRow(ShopState st, Req r, JSONObject q, String date) {
        JSONObject p = st.byId("providers", q.getString("provider_id"));
        JSONObject row = ShopState.pick(q, "favourable_comment", "is_standard", "min_purchase_amount", "monthly_sales", "price", "price_unit",
                "provider_id", "sales_channel", "sales_name", "specifications", "unit", "producing_area", "storage_methods", "pic_url", "restrict_number");
        row.put("product_id", q.getString("id"));
        row.put("provider_name", p == null ? "" : p.getString("name"));
        JSONObject user = r.user();
        JSONObject line = user == null ? null : line(cart(st, user.getString("id")), q.getString("id"), date);
        row.put("num", line == null ? "0" : line.getString("count"));
        return row;
    }

    static JSONObject variety(ShopState st, String name) throws ApiError {
        JSONObject v = st.find("varieties", "name", name);
        if (v == null) throw ApiError.fail("没有找到该品类");
        return v;
    }

    static JSONObject provider(ShopState st, String id) throws ApiError {
        JSONObject p = st.byId("providers", id);
        if (p == null) throw ApiError.fail("商家不存在");
        return p;
    }

    static JSONArray specs(JSONObject variety) {
        JSONArray a = variety.getJSONArray("specifications");
        return a == null ? new JSONArray() : a;
    }

    /** yyyy-MM-dd; blank = today (code 1 for an unreadable date). */
    static String date(ShopState st, String d) throws ApiError {
        if (d == null || d.trim().isEmpty()) return LocalDate.now(st.clock).toString();
        try {
            return LocalDate.parse(d.trim().substring(0, Math.min(10, d.trim().length()))).toString();
        } catch (DateTimeParseException e) {
            throw ApiError.fail("日期有误");
        }
    }

    /** Quotes are offered for today and later. */
    static boolean offered(ShopState st, String date) {
        return !LocalDate.parse(date).isBefore(LocalDate.now(st.clock));
    }
}
