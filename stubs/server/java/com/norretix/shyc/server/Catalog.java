// Stand-in for the shop backend: goods (old API) and skus (new API) as the app's beans expect them.
package com.norretix.shyc.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalTime;

/** Derived goods/sku fields shared by all endpoints that list goods. */
public final class Catalog {
    private Catalog() {
    }

    // ---- old API goods (yuan) -----------------------------------------------------------------

    public static JSONArray skus(JSONObject goods) {
        JSONArray a = goods.getJSONArray("skus");
        return a == null ? new JSONArray() : a;
    }

    public static double floorPrice(JSONObject goods) {
        double min = Double.MAX_VALUE;
        for (Object o : skus(goods)) min = Math.min(min, ((JSONObject) o).getDoubleValue("price"));
        return min == Double.MAX_VALUE ? 0 : min;
    }

    public static double topPrice(JSONObject goods) {
        double max = 0;
        for (Object o : skus(goods)) max = Math.max(max, ((JSONObject) o).getDoubleValue("price"));
        return max;
    }

    /** No sku in stock. */
    public static boolean shortage(JSONObject goods) {
        for (Object o : skus(goods)) {
            if (((JSONObject) o).getDoubleValue("stock") > 0) return false;
        }
        return true;
    }

    /** Outside the goods' daily sale hours "HH:mm-HH:mm" (none = always on sale). */
    public static boolean saleLocked(ShopState st, JSONObject goods) {
        String hours = goods.getString("sale_hours");
        if (hours == null || !hours.contains("-")) return false;
        String[] se = hours.split("-");
        int now = LocalTime.now(st.clock).toSecondOfDay() / 60;
        return now < minutes(se[0]) || now >= minutes(se[1]);
    }

    private static int minutes(String hhmm) {
        String[] p = hhmm.trim().split(":");
        return Integer.parseInt(p[0]) * 60 + (p.length > 1 ? Integer.parseInt(p[1]) : 0);
    }

    /** CommodityBean {id,name,pic_url,describe,floor_price,top_price,goods_tags,activity_tags,sale_time_lock,shortage_status}. */
    public static JSONObject goodsItem(ShopState st, JSONObject goods) {
        JSONObject o = ShopState.pick(goods, "id", "name", "pic_url", "describe");
        o.put("floor_price", floorPrice(goods));
        o.put("top_price", topPrice(goods));
        o.put("goods_tags", goods.containsKey("goods_tags") ? goods.get("goods_tags") : new JSONArray());
        o.put("activity_tags", goods.containsKey("activity_tags") ? goods.get("activity_tags") : new JSONArray());
        o.put("sale_time_lock", saleLocked(st, goods));
        o.put("shortage_status", shortage(goods));
        return o;
    }

    // ---- new API skus (fen) -------------------------------------------------------------------

    /** CommodityDetailBeanNew list item (home blocks, sku/search, sku/query). */
    public static JSONObject skuItem(JSONObject sku) {
        JSONObject o = ShopState.pick(sku, "id", "name", "fullname", "fullnamesub", "image", "unit_price", "unit",
                "count_unit", "unit_ratio", "min_amount", "group_tags", "buyable_expire");
        o.put("stock", sku.getDoubleValue("inventory") > 0);
        return o;
    }

    public static boolean hasTag(JSONObject sku, String tag) {
        JSONArray tags = sku.getJSONArray("tags");
        return tag != null && tags != null && tags.contains(tag);
    }
}
