// Stand-in for the shop backend: the old flow's (上海) home rows behind the first screen: banners, notices, banner/bargain/channel/store goods lists, help centre.
package com.norretix.shyc.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * Data: banners, notices, bargain_prices, channel_groups, store_classes, help_menu (see their _doc lines).
 * Userv103/updateCart serves two forms: with sku_id it sets a sku's count in the server cart (as
 * userv103_v2/updateCarts, see {@link OldCart}) and answers the ShoppingCartBean; with product_id it is the older
 * quote cart of {@link OldQuotes}.
 */
final class OldHome {
    private OldHome() {
    }

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(ShopServer s) {
        s.oldApi("banner/getBanners", OldHome::banners);
        s.oldApi("notice/getNotice", OldHome::notices);
        s.oldApi("banner_v2/getBannerGoodsList", OldHome::bannerGoods);
        s.oldApi("banner/getBannerGoodsList", OldHome::bannerGoodsV1);
        s.oldApi("bargain/getGoodsWithBargainId", OldHome::bargainGoods);
        s.oldApi("channel_v2/getGoodsWithChannelIdNew", OldHome::channelGoods);
        s.oldApi("stores/getSpecialTypesByParentId", OldHome::storeClasses);
        s.oldApi("stores_v2/getSecondLevelTypesAndGoods", OldHome::classGroups);
        s.oldApi("stores_v2/getStoreProduct", OldHome::storeGoods);
        s.oldApi("Help_center/queryHelpMenueApp", OldHome::help);
        s.oldApiLogin("Userv103/updateCart", OldHome::updateCart);
    }

    // ---- endpoints ----------------------------------------------------------------------------

    /** Q city_id: [BannerBean {id, pic_url, type, type_value}] shown now. */
    static Object banners(Req r) {
        JSONArray out = new JSONArray();
        for (JSONObject b : current(r, "banners")) out.add(ShopState.pick(b, "id", "pic_url", "type", "type_value"));
        return out;
    }

    /** Q city_id: [{id, content}] shown now. */
    static Object notices(Req r) {
        JSONArray out = new JSONArray();
        for (JSONObject n : current(r, "notices")) out.add(ShopState.pick(n, "id", "content"));
        return out;
    }

    /** Q banner_id, page_num, page_size: BannerCommodityBean {page_list[CommodityBean], total_num, pages, ...}. */
    static Object bannerGoods(Req r) throws ApiError {
        ShopState st = r.state();
        JSONObject banner = banner(st, r.need("banner_id"));
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject g : goodsOf(st, banner.getJSONArray("goods"))) items.add(Catalog.goodsItem(st, g));
        JSONObject out = OldGoods.page(items, r.integer("page_num", 1), r.integer("page_size", 10));
        out.put("pic_special", banner.getString("pic_special"));
        out.put("special_name", banner.getString("name"));
        return out;
    }

    /** Q banner_id, page_num, page_size: ChannelDetailBean of the banner's goods (no bargain prices). */
    static Object bannerGoodsV1(Req r) throws ApiError {
        ShopState st = r.state();
        JSONObject banner = banner(st, r.need("banner_id"));
        JSONObject out = channelDetail(r, goodsOf(st, banner.getJSONArray("goods")), null, null);
        out.put("pic_special", banner.getString("pic_special"));
        out.put("special_name", banner.getString("name"));
        return out;
    }

    /** Q bargain_id, page_num, page_size: ChannelDetailBean of the bargain's goods with their bargain prices. */
    static Object bargainGoods(Req r) throws ApiError {
        ShopState st = r.state();
        JSONObject bargain = st.byId("bargains", r.need("bargain_id"));
        if (bargain == null) throw ApiError.fail("活动已结束");
        JSONObject prices = st.obj("bargain_prices").getJSONObject(bargain.getString("id"));
        JSONObject out = channelDetail(r, goodsOf(st, bargain.getJSONArray("goods")), prices, bargain.getString("main_title"));
        out.put("pic_special", bargain.getString("pic_url"));
        out.put("special_name", bargain.getString("main_title"));
        return out;
    }

    /** Q channel_id: [CommodityAreaBean {id, name, goods_list}]: the channel's groups, else one group "-1" of its goods. */
    static Object channelGoods(Req r) throws ApiError {
        ShopState st = r.state();
        JSONObject channel = st.byId("channels", r.need("channel_id"));
        if (channel == null) throw ApiError.fail("频道不存在");
        JSONArray out = new JSONArray();
        for (Object o : st.list("channel_groups")) {
            JSONObject group = (JSONObject) o;
            if (channel.getString("id").equals(group.getString("channel_id"))) out.add(area(st, group.getString("id"), group.getString("name"), goodsOf(st, group.getJSONArray("goods"))));
        }
        if (out.isEmpty()) {
            List<JSONObject> goods = new ArrayList<>();
            for (Object o : st.list("goods")) {
                if (channel.getString("id").equals(((JSONObject) o).getString("channel_id"))) goods.add((JSONObject) o);
            }
            out.add(area(st, "-1", channel.getString("name"), goods));
        }
        return out;
    }

    /** Q id (store): SpecialClassificationBean {is_exists, list[{id, name}]} of the store's special classes. */
    static Object storeClasses(Req r) throws ApiError {
        JSONObject store = store(r.state(), r.need("id"));
        JSONArray list = new JSONArray();
        for (Object o : r.state().list("store_classes")) {
            JSONObject c = (JSONObject) o;
            if (store.getString("id").equals(c.getString("store_id"))) list.add(ShopState.pick(c, "id", "name"));
        }
        JSONObject out = new JSONObject(true);
        out.put("is_exists", !list.isEmpty());
        out.put("list", list);
        return out;
    }

    /** Q id (special class): [CommodityAreaBean] of its second-level groups. */
    static Object classGroups(Req r) throws ApiError {
        ShopState st = r.state();
        JSONObject c = st.byId("store_classes", r.need("id"));
        if (c == null) throw ApiError.fail("分类不存在");
        JSONArray out = new JSONArray();
        JSONArray groups = c.getJSONArray("groups");
        for (int i = 0; groups != null && i < groups.size(); i++) {
            JSONObject g = groups.getJSONObject(i);
            out.add(area(st, g.getString("id"), g.getString("name"), goodsOf(st, g.getJSONArray("goods"))));
        }
        return out;
    }

    /** Q id (store): [CommodityBean] of all the store's goods. */
    static Object storeGoods(Req r) throws ApiError {
        ShopState st = r.state();
        JSONArray out = new JSONArray();
        for (JSONObject g : goodsOf(st, store(st, r.need("id")).getJSONArray("goods"))) out.add(Catalog.goodsItem(st, g));
        return out;
    }

    /** [HelpCenterBean {id, name, sublist[{id, name}]}]. */
    static Object help(Req r) {
        JSONArray out = new JSONArray();
        for (Object o : r.state().list("help_menu")) out.add(ShopState.pick((JSONObject) o, "id", "name", "sublist"));
        return out;
    }

    /**
     * Q user_id, sku_id, count: sets the sku's count in the server cart (0 removes it; refused as in
     * userv103_v2/updateCarts) and answers the ShoppingCartBean. Q user_id, product_id, provider_id, count,
     * shopping_date: the quote cart ({@link OldQuotes#updateCart}).
     */
    static Object updateCart(Req r) throws ApiError {
        if (r.str("product_id") != null) return OldQuotes.updateCart(r);
        ShopState st = r.state();
        String userId = r.needUser().getString("id");
        String skuId = r.need("sku_id");
        int count = r.integer("count", -1);
        if (count < 0) throw ApiError.fail("数量有误");
        OldCart.check(st, skuId, count);
        OldCart.put(st, userId, skuId, count);
        return OldCart.bean(st, "", OldCart.cart(st, userId), null);
    }

    // ---- shared -------------------------------------------------------------------------------

    /** Elements of list(key) of the request's city whose begin/end window contains now. */
    static List<JSONObject> current(Req r, String key) {
        String now = LocalDateTime.now(r.state().clock).format(TIME);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : FirstScreen.ofCity(r, key)) {
            String begin = o.getString("begin");
            String end = o.getString("end");
            if (begin != null && now.compareTo(begin) < 0) continue;
            if (end != null && now.compareTo(end) >= 0) continue;
            out.add(o);
        }
        return out;
    }

    static JSONObject banner(ShopState st, String id) throws ApiError {
        JSONObject b = st.byId("banners", id);
        if (b == null) throw ApiError.fail("活动已结束");
        return b;
    }

    static JSONObject store(ShopState st, String id) throws ApiError {
        JSONObject s = st.byId("stores", id);
        if (s == null) throw ApiError.fail("店铺不存在");
        return s;
    }

    /** The goods of these ids that exist, in that order. */
    static List<JSONObject> goodsOf(ShopState st, JSONArray ids) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; ids != null && i < ids.size(); i++) {
            JSONObject g = st.byId("goods", ids.get(i));
            if (g != null) out.add(g);
        }
        return out;
    }

    static JSONObject area(ShopState st, String id, String name, List<JSONObject> goods) {
        JSONArray list = new JSONArray();
        for (JSONObject g : goods) list.add(Catalog.goodsItem(st, g));
        JSONObject o = new JSONObject(true);
        o.put("id", id);
        o.put("name", name);
        o.put("goods_list", list);
        return o;
    }

    /**
     * ChannelDetailBean {page_list[{id, name, pic_url, producing_area, describe, min_purchase_amount,
     * measurement_unit, charge_unit, sku_list[{id, name, num, unit_price, bargain_price, active_list}]}], total_num}
     * of one page; num = the count in the session user's cart, bargain_price 0 = none.
     */
    static JSONObject channelDetail(Req r, List<JSONObject> goods, JSONObject bargainPrices, String activity) throws ApiError {
        ShopState st = r.state();
        JSONObject user = r.user();
        JSONArray cart = user == null ? new JSONArray() : OldCart.cart(st, user.getString("id"));
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject g : goods) {
            JSONArray skus = Catalog.skus(g);
            JSONObject first = skus.isEmpty() ? new JSONObject() : skus.getJSONObject(0);
            JSONObject item = ShopState.pick(g, "id", "name", "pic_url", "producing_area", "describe");
            item.put("min_purchase_amount", String.valueOf(Math.max(1, first.getIntValue("min_purchase_amount"))));
            item.put("measurement_unit", first.getString("measurement_unit"));
            item.put("charge_unit", first.getString("charge_unit"));
            JSONArray skuList = new JSONArray();
            for (Object o : skus) {
                JSONObject sku = (JSONObject) o;
                JSONObject line = OldCart.find(cart, sku.getString("id"));
                Double bargain = bargainPrices == null ? null : bargainPrices.getDouble(sku.getString("id"));
                JSONObject s = new JSONObject(true);
                s.put("id", sku.getString("id"));
                s.put("name", sku.getString("name"));
                s.put("num", line == null ? "0" : line.getString("count"));
                s.put("unit_price", sku.getDoubleValue("price"));
                s.put("bargain_price", bargain == null ? 0.0 : bargain);
                JSONArray active = new JSONArray();
                if (bargain != null && activity != null) active.add(activity);
                s.put("active_list", active);
                skuList.add(s);
            }
            item.put("sku_list", skuList);
            items.add(item);
        }
        return OldGoods.page(items, r.integer("page_num", 1), r.integer("page_size", 10));
    }
}
