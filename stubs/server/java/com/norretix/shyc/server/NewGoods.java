// Stand-in for the shop backend: the new flow's goods (tag lists, keyword search, SKU detail).
package com.norretix.shyc.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * sku/query, sku/search and sku/detail over the data's "skus". Lists are pages (offset, limit)
 * of Catalog.skuItem rows; the detail adds pics, group_info (from "sku_groups") and detail_desc
 * (from "sku_desc"). Adding to the new flow's cart makes no call: the cart is local.
 */
final class NewGoods {
    private NewGoods() {
    }

    static void register(ShopServer s) {
        s.newApi("sku/query", NewGoods::query);
        s.newApi("sku/search", NewGoods::search);
        s.newApi("sku/detail", NewGoods::detail);
    }

    /** CommodityListBeanNew {title, list}: the skus carrying Q tag; title = the home icon/block text of that tag. */
    static Object query(Req r) throws ApiError {
        String tag = r.need("tag");
        return page(r, titleOf(r.state(), tag), sku -> Catalog.hasTag(sku, tag));
    }

    /**
     * CommodityListBeanNew {title, list}: the skus whose name, fullname or fullnamesub contains Q keyword (any
     * case). A search (its first page) is counted in "search_counts", the hot words of both flows' search screen.
     */
    static Object search(Req r) throws ApiError {
        String keyword = r.need("keyword").trim();
        if (r.integer("offset", 0) == 0) {
            JSONObject counts = r.state().obj("search_counts");
            counts.put(keyword, counts.getIntValue(keyword) + 1);
        }
        String k = keyword.toLowerCase();
        return page(r, keyword, sku -> contains(sku, "name", k) || contains(sku, "fullname", k) || contains(sku, "fullnamesub", k));
    }

    /** CommodityDetailBeanNew of Q id; code 1 for a sku the shop does not list. */
    static Object detail(Req r) throws ApiError {
        ShopState st = r.state();
        JSONObject sku = st.byId("skus", r.need("id"));
        if (sku == null) throw ApiError.fail("商品不存在或已下架");
        JSONObject o = Catalog.skuItem(sku);
        o.put("pics", sku.containsKey("pics") ? sku.get("pics") : new JSONArray());
        JSONArray groups = new JSONArray();
        for (Object g : st.list("sku_groups")) {
            JSONArray options = ((JSONObject) g).getJSONArray("options");
            if (!hasSku(options, sku.getIntValue("id"))) continue;
            JSONArray info = new JSONArray();
            for (Object opt : options) {
                JSONObject option = (JSONObject) opt;
                JSONObject i = new JSONObject(true);
                // A choice whose sku the shop no longer lists is sent as sku 0 (shown, not selectable).
                i.put("sku", st.byId("skus", option.get("sku")) == null ? 0 : option.getIntValue("sku"));
                i.put("text", option.getString("text"));
                i.put("select", option.getIntValue("sku") == sku.getIntValue("id"));
                info.add(i);
            }
            JSONObject group = new JSONObject(true);
            group.put("name", ((JSONObject) g).getString("name"));
            group.put("info", info);
            groups.add(group);
        }
        o.put("group_info", groups);
        JSONArray desc = st.obj("sku_desc").getJSONArray(sku.getString("id"));
        o.put("detail_desc", desc == null ? new JSONArray() : desc);
        return o;
    }

    /** The page [offset, offset + limit) of the matching skus, in data order. */
    private static JSONObject page(Req r, String title, Predicate<JSONObject> match) throws ApiError {
        int offset = Math.max(0, r.integer("offset", 0));
        int limit = r.integer("limit", 50);
        if (limit <= 0) throw ApiError.fail("参数 limit 必须大于0");
        List<JSONObject> found = new ArrayList<>();
        for (Object o : r.state().list("skus")) {
            if (match.test((JSONObject) o)) found.add((JSONObject) o);
        }
        JSONArray list = new JSONArray();
        for (int i = offset; i < found.size() && i < offset + limit; i++) list.add(Catalog.skuItem(found.get(i)));
        JSONObject out = new JSONObject(true);
        out.put("title", title);
        out.put("list", list);
        return out;
    }

    private static String titleOf(ShopState st, String tag) {
        for (String key : new String[]{"home_icons", "home_blocks"}) {
            JSONObject named = st.find(key, "tag", tag);
            if (named != null) return named.getString("text");
        }
        return tag;
    }

    private static boolean contains(JSONObject sku, String field, String lowerKeyword) {
        String v = sku.getString(field);
        return v != null && v.toLowerCase().contains(lowerKeyword);
    }

    private static boolean hasSku(JSONArray options, int id) {
        for (int i = 0; options != null && i < options.size(); i++) {
            if (options.getJSONObject(i).getIntValue("sku") == id) return true;
        }
        return false;
    }
}
