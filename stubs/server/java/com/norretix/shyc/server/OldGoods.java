// Stand-in for the shop backend: the old flow's (上海) goods: search, goods detail with its SKU attributes and step prices, delivery areas, 常购 marks.
package com.norretix.shyc.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Goods are data "goods" (see its _doc). A goods' SKUs form one attribute group "规格" whose values are the
 * SKU names. Delivery: data "goods_delivery" area_ids limit a goods to those address areas (as at checkout);
 * an area outside the goods' city tree (data "area_trees") is never delivered to.
 */
final class OldGoods {
    private OldGoods() {
    }

    static final String IMG_HOST = "https://shop.example/imgs/";

    static void register(ShopServer s) {
        s.oldApi("product_varieties/getPopularSearches", OldGoods::popular);
        s.oldApi("product_v2/searchGoods", OldGoods::search);
        s.oldApi("goods_v2/getGoodsDetail", OldGoods::detail);
        s.oldApi("goods_v2/getGoodsAttr", OldGoods::attr);
        s.oldApi("goods_v2/getStepPrice", OldGoods::stepPrice);
        s.oldApi("shipping_address/getArea", OldGoods::areaTree);
        s.oldApi("shipping_address_v2/addressCheck", OldGoods::addressCheck);
        s.oldApiLogin("collection_v2/addCollectionGoods", OldGoods::addCollection);
        s.oldApiLogin("collection_v2/deleteCollectionGoods", OldGoods::deleteCollection);
    }

    // ---- endpoints ----------------------------------------------------------------------------

    /** [SearchHotBean {name}]: the 8 most searched keywords (data "search_counts"), most first. */
    static Object popular(Req r) {
        List<Map.Entry<String, Object>> words = new ArrayList<>(r.state().obj("search_counts").entrySet());
        words.sort((a, b) -> Integer.compare(toInt(b.getValue()), toInt(a.getValue())));
        JSONArray out = new JSONArray();
        for (int i = 0; i < words.size() && i < 8; i++) {
            JSONObject o = new JSONObject(true);
            o.put("name", words.get(i).getKey());
            out.add(o);
        }
        return out;
    }

    /**
     * Q city_id, key_word, page_num, page_size: CommodityListBean of the city's goods whose name, description or
     * a SKU name contains the keyword (ignoring case). Each search is counted for the hot words.
     */
    static Object search(Req r) throws ApiError {
        ShopState st = r.state();
        String key = r.need("key_word").trim();
        JSONObject counts = st.obj("search_counts");
        counts.put(key, counts.getIntValue(key) + 1);
        String city = r.str("city_id", "");
        List<JSONObject> found = new ArrayList<>();
        for (Object o : st.list("goods")) {
            JSONObject g = (JSONObject) o;
            if (city.equals(g.getString("city_id")) && matches(g, key)) found.add(Catalog.goodsItem(st, g));
        }
        return page(found, r.integer("page_num", 1), r.integer("page_size", 10));
    }

    /**
     * Q user_id, city_id, good_id: CommodityDetailBean. For the session's user: displayAddress = the default
     * address in that city, area = the goods is delivered to it, collectionGoods = marked 常购.
     */
    static Object detail(Req r) throws ApiError {
        ShopState st = r.state();
        JSONObject goods = goods(st, r.need("good_id"));
        JSONObject user = r.user();
        JSONObject d = ShopState.pick(goods, "id", "name", "pic_url", "describe");
        JSONArray banners = new JSONArray();
        JSONArray urls = goods.getJSONArray("pic_banner_urls");
        for (int i = 0; urls != null && i < urls.size(); i++) {
            String u = urls.getString(i);
            banners.add(u.startsWith(IMG_HOST) ? u.substring(IMG_HOST.length()) : u);
        }
        d.put("pic_banner_urls", banners);
        d.put("descUrl", "https://h5.shop.example/goods/" + goods.getString("id") + ".html");
        d.put("floor_price", Catalog.floorPrice(goods));
        d.put("top_price", Catalog.topPrice(goods));
        d.put("shortage_status", Catalog.shortage(goods));
        // The app shows "售卖时间: end_time-start_time": start/end are those of the locked time.
        String hours = goods.getString("sale_hours");
        if (hours != null && hours.contains("-")) {
            d.put("start_time", hours.split("-")[1].trim());
            d.put("end_time", hours.split("-")[0].trim());
        }
        JSONObject out = new JSONObject(true);
        out.put("goodsDetail", d);
        JSONObject address = user == null ? null : defaultAddress(st, user.getString("id"), r.str("city_id", goods.getString("city_id")));
        out.put("displayAddress", address == null ? null : ShopState.pick(address, "id", "whole_address"));
        out.put("collectionGoods", user != null && collection(st, user.getString("id"), goods.getString("id")) != null);
        out.put("area", address == null || delivers(st, goods, address.getString("area_id")));
        out.put("time", !goods.getBooleanValue("off_shelf"));
        out.put("sale_time_lock", Catalog.saleLocked(st, goods));
        return out;
    }

    /** Q good_id: CommodityAttr, one group "规格" whose values are the SKUs. */
    static Object attr(Req r) throws ApiError {
        JSONObject goods = goods(r.state(), r.need("good_id"));
        String attrId = "g" + goods.getString("id");
        JSONArray values = new JSONArray();
        JSONArray choose = new JSONArray();
        for (Object o : Catalog.skus(goods)) {
            JSONObject sku = (JSONObject) o;
            JSONObject v = new JSONObject(true);
            v.put("id", "v" + sku.getString("id"));
            v.put("attr_val_code", sku.getString("id"));
            v.put("attr_val_code_name", sku.getString("name"));
            values.add(v);
            JSONObject resp = new JSONObject(true);
            resp.put("sku_id", sku.getString("id"));
            resp.put("attr_id", attrId);
            resp.put("attr_val_id", "v" + sku.getString("id"));
            resp.put("name", "规格");
            resp.put("value", sku.getString("name"));
            JSONObject c = new JSONObject(true);
            c.put("sku_id", sku.getString("id"));
            c.put("skuAttrResps", new JSONArray(new ArrayList<>(java.util.Collections.singletonList(resp))));
            choose.add(c);
        }
        JSONObject group = new JSONObject(true);
        group.put("attr_id", attrId);
        group.put("name", "规格");
        group.put("varietiesAttr", values);
        JSONArray groups = new JSONArray();
        if (!values.isEmpty()) groups.add(group);
        JSONObject out = new JSONObject(true);
        out.put("varAttr", groups);
        out.put("varAttrChoose", choose);
        return out;
    }

    /** Q sku_id: StepPriceBean {limit_count (absent = no limit), stock, pic_url, stepPrice[], shortage_status}. */
    static Object stepPrice(Req r) throws ApiError {
        ShopState st = r.state();
        String skuId = r.need("sku_id");
        JSONObject sku = Orders.sku(st, skuId);
        if (sku == null) throw ApiError.fail("商品不存在");
        JSONObject goods = Orders.goodsOfSku(st, skuId);
        JSONArray steps = new JSONArray();
        JSONArray in = sku.getJSONArray("step_price");
        for (int i = 0; in != null && i < in.size(); i++) {
            JSONObject s = in.getJSONObject(i);
            JSONObject o = new JSONObject(true);
            o.put("id", skuId + "-" + (i + 1));
            o.put("min_count", s.getDoubleValue("min_count"));
            o.put("price", s.getDoubleValue("price"));
            o.put("sku_id", skuId);
            o.put("measurement_unit", sku.getString("measurement_unit"));
            o.put("charge_sku", sku.getDoubleValue("charge_sku"));
            o.put("charge_unit", sku.getString("charge_unit"));
            o.put("is_standard_product", String.valueOf(sku.getString("charge_unit")).equals(sku.getString("measurement_unit")));
            steps.add(o);
        }
        JSONObject out = new JSONObject(true);
        if (sku.getIntValue("limit_count") > 0) out.put("limit_count", String.valueOf(sku.getIntValue("limit_count")));
        out.put("stock", String.valueOf((int) sku.getDoubleValue("stock")));
        out.put("pic_url", goods.getString("pic_url"));
        out.put("stepPrice", steps);
        out.put("shortage_status", sku.getDoubleValue("stock") <= 0);
        return out;
    }

    /** Q city_id: AddressPickBean, the city's area tree (none for a blank city; code 1 for a city without one). */
    static Object areaTree(Req r) throws ApiError {
        String city = r.str("city_id", "");
        if (city.isEmpty()) return null;
        JSONObject tree = tree(r.state(), city);
        if (tree == null) throw ApiError.fail("该城市暂未开通配送");
        tree.remove("city_id");
        return tree;
    }

    /** Q good_id, area_id: true when the goods is delivered to that area (a bare boolean). */
    static Object addressCheck(Req r) throws ApiError {
        ShopState st = r.state();
        return delivers(st, goods(st, r.need("good_id")), r.need("area_id"));
    }

    /** Q user_id, city_id, goods_id: marks the goods 常购 (refused when it already is). */
    static Object addCollection(Req r) throws ApiError {
        ShopState st = r.state();
        String userId = r.needUser().getString("id");
        JSONObject goods = goods(st, r.need("goods_id"));
        if (collection(st, userId, goods.getString("id")) != null) throw ApiError.fail("该商品已是常购商品");
        JSONObject c = new JSONObject(true);
        c.put("user_id", userId);
        c.put("city_id", goods.getString("city_id"));
        c.put("goods_id", goods.getString("id"));
        st.list("collections").add(c);
        return null;
    }

    /** Q user_id, city_id, goods_id: removes the 常购 mark (refused when there is none). */
    static Object deleteCollection(Req r) throws ApiError {
        ShopState st = r.state();
        JSONObject c = collection(st, r.needUser().getString("id"), r.need("goods_id"));
        if (c == null) throw ApiError.fail("该商品不是常购商品");
        st.list("collections").remove(c);
        return null;
    }

    // ---- shared -------------------------------------------------------------------------------

    /** The goods with this id (code 1 "商品不存在" if none). */
    static JSONObject goods(ShopState st, String id) throws ApiError {
        JSONObject g = st.byId("goods", id);
        if (g == null) throw ApiError.fail("商品不存在");
        return g;
    }

    static JSONObject collection(ShopState st, String userId, String goodsId) {
        for (Object o : st.list("collections")) {
            JSONObject c = (JSONObject) o;
            if (String.valueOf(userId).equals(c.getString("user_id")) && String.valueOf(goodsId).equals(c.getString("goods_id"))) return c;
        }
        return null;
    }

    /** The user's default address in the city (the first one when none is marked default), or null. */
    static JSONObject defaultAddress(ShopState st, String userId, String cityId) {
        JSONObject first = null;
        for (Object o : st.list("addresses")) {
            JSONObject a = (JSONObject) o;
            if (!String.valueOf(userId).equals(a.getString("user_id")) || !String.valueOf(cityId).equals(a.getString("city_id"))) continue;
            if ("1".equals(a.getString("is_default"))) return a;
            if (first == null) first = a;
        }
        return first;
    }

    /** A copy of the city's area_trees entry whose city nodes carry their districts (data area_mappings), or null. */
    static JSONObject tree(ShopState st, String cityId) {
        JSONObject seed = st.find("area_trees", "city_id", cityId);
        if (seed == null) return null;
        JSONObject tree = ShopState.pick(seed, "city_id", "id", "name", "parent_id", "type");
        JSONArray cities = new JSONArray();
        JSONArray subs = seed.getJSONArray("subareas");
        for (int i = 0; subs != null && i < subs.size(); i++) {
            JSONObject city = ShopState.pick(subs.getJSONObject(i), "id", "name", "parent_id", "type");
            JSONArray districts = new JSONArray();
            for (Object o : st.list("area_mappings")) {
                JSONObject a = (JSONObject) o;
                if (!cityId.equals(a.getString("site")) || !city.getString("id").equals(a.getString("parent_id"))) continue;
                JSONObject d = ShopState.pick(a, "name", "parent_id", "type");
                d.put("id", a.getString("area_id"));
                districts.add(d);
            }
            city.put("subareas", districts);
            cities.add(city);
        }
        tree.put("subareas", cities);
        return tree;
    }

    /** Is the goods delivered to this area: the area lies in the goods' city tree and no goods_delivery rule leaves it out. */
    static boolean delivers(ShopState st, JSONObject goods, String areaId) {
        JSONObject tree = tree(st, goods.getString("city_id"));
        if (tree == null || !inTree(tree, areaId)) return false;
        JSONObject rule = st.find("goods_delivery", "goods_id", goods.getString("id"));
        JSONArray areas = rule == null ? null : rule.getJSONArray("area_ids");
        return areas == null || areas.contains(areaId);
    }

    private static boolean inTree(JSONObject node, String areaId) {
        if (String.valueOf(areaId).equals(node.getString("id"))) return true;
        JSONArray subs = node.getJSONArray("subareas");
        for (int i = 0; subs != null && i < subs.size(); i++) {
            if (inTree(subs.getJSONObject(i), areaId)) return true;
        }
        return false;
    }

    private static boolean matches(JSONObject goods, String key) {
        String k = key.toLowerCase();
        if (String.valueOf(goods.getString("name")).toLowerCase().contains(k)) return true;
        if (String.valueOf(goods.getString("describe")).toLowerCase().contains(k)) return true;
        for (Object o : Catalog.skus(goods)) {
            if (String.valueOf(((JSONObject) o).getString("name")).toLowerCase().contains(k)) return true;
        }
        return false;
    }

    /** {page_list, total_num, pages, page_num, page_size} of one page (page_num from 1). */
    static JSONObject page(List<JSONObject> all, int pageNum, int pageSize) throws ApiError {
        if (pageNum < 1 || pageSize < 1) throw ApiError.fail("分页参数有误");
        int from = Math.min(all.size(), (pageNum - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        JSONObject out = new JSONObject(true);
        out.put("page_list", new JSONArray(new ArrayList<>(all.subList(from, to))));
        out.put("total_num", all.size());
        out.put("pages", (all.size() + pageSize - 1) / pageSize);
        out.put("page_num", pageNum);
        out.put("page_size", pageSize);
        return out;
    }

    static int toInt(Object o) {
        try {
            return (int) Double.parseDouble(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
