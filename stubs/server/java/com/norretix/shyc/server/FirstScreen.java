// Stand-in for the shop backend: site list and the endpoints of the app's first screens.
package com.norretix.shyc.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** One method per endpoint; {@link #register} maps the paths. */
final class FirstScreen {
    private FirstScreen() {
    }

    static void register(ShopServer s) {
        s.newApi("sitelist", FirstScreen::sitelist);
        s.newApi("appversion", FirstScreen::appversion);
        s.newApi("content/homepage", FirstScreen::homepage);
        s.oldApi("user/getSysConfig", FirstScreen::sysConfig);
        s.oldApi("appBlock/appSearch", FirstScreen::appSearch);
        s.oldApi("area/getAreaCities", FirstScreen::cities);
        s.oldApi("channel/getChannels", FirstScreen::channels);
        s.oldApi("bargain/getBargains", FirstScreen::bargains);
        s.oldApi("stores/getStores", FirstScreen::stores);
    }

    /** SiteBean {list[{name,api,type}]}: the open new-API sites (the app adds 上海 itself). */
    static Object sitelist(Req r) {
        JSONArray list = new JSONArray();
        for (Object o : r.state().list("sites")) {
            JSONObject site = (JSONObject) o;
            if (site.getBooleanValue("open") || !site.containsKey("open")) list.add(ShopState.pick(site, "name", "api", "type"));
        }
        JSONObject out = new JSONObject(true);
        out.put("list", list);
        return out;
    }

    /** UpdateBeanNew {android{version,url,apk}}; the app offers an update when version > its versionCode. */
    static Object appversion(Req r) {
        JSONObject c = r.state().obj("config");
        JSONObject android = new JSONObject(true);
        android.put("version", String.valueOf(c.getIntValue("android_version")));
        android.put("url", c.getString("android_url"));
        android.put("apk", c.getString("android_apk"));
        JSONObject out = new JSONObject(true);
        out.put("android", android);
        return out;
    }

    /** UpdateBean {is_update,force_update,android_version,android_url,android_download_url,400tel} for Q platform, local_version. */
    static Object sysConfig(Req r) throws ApiError {
        JSONObject c = r.state().obj("config");
        int local = r.integer("local_version", 0);
        int latest = c.getIntValue("android_version");
        boolean update = latest > local;
        JSONObject out = new JSONObject(true);
        out.put("is_update", update ? 1 : 0);
        out.put("force_update", update && local < c.getIntValue("android_min_version") ? 1 : 0);
        out.put("android_version", latest);
        out.put("android_url", c.getString("android_url"));
        out.put("android_download_url", c.getString("android_download_url"));
        out.put("400tel", c.getString("400tel"));
        return out;
    }

    /** [PromotionBean] for JSON {"index": ""=all | one index}; guest-only blocks are left out for a logged-in session. */
    static Object appSearch(Req r) {
        String index = r.str("index", "");
        boolean loggedIn = r.user() != null;
        JSONArray out = new JSONArray();
        for (Object o : r.state().list("promotions")) {
            JSONObject p = (JSONObject) o;
            if (!index.isEmpty() && !index.equals(p.getString("index"))) continue;
            if (loggedIn && p.getBooleanValue("guest_only")) continue;
            out.add(ShopState.pick(p, "id", "index", "name", "url", "pic_url", "type", "type_value", "hight"));
        }
        return out;
    }

    /** [CityBean {id,name,index,is_open,pic_url,type,type_value}] ordered by index. */
    static Object cities(Req r) {
        List<JSONObject> cities = new ArrayList<>();
        for (Object o : r.state().list("cities")) {
            cities.add(ShopState.pick((JSONObject) o, "id", "name", "index", "is_open", "pic_url", "type", "type_value"));
        }
        cities.sort((a, b) -> String.valueOf(a.getString("index")).compareTo(String.valueOf(b.getString("index"))));
        return new JSONArray(new ArrayList<>(cities));
    }

    /** [ChannelBean {id,name,pic_url}] of Q city_id. */
    static Object channels(Req r) {
        JSONArray out = new JSONArray();
        for (JSONObject ch : ofCity(r, "channels")) out.add(ShopState.pick(ch, "id", "name", "pic_url"));
        return out;
    }

    /** [BargainBean {id,main_title,pic_url}] of Q city_id. */
    static Object bargains(Req r) {
        JSONArray out = new JSONArray();
        for (JSONObject b : ofCity(r, "bargains")) out.add(ShopState.pick(b, "id", "main_title", "pic_url"));
        return out;
    }

    /** [StoreBean {id,name,title,pic_url,type,type_value,index,sku_list[SkuBean]}] of Q city_id, ordered by index. */
    static Object stores(Req r) {
        ShopState st = r.state();
        List<JSONObject> stores = ofCity(r, "stores");
        stores.sort((a, b) -> Integer.compare(a.getIntValue("index"), b.getIntValue("index")));
        JSONArray out = new JSONArray();
        for (JSONObject s : stores) {
            JSONObject o = ShopState.pick(s, "id", "name", "title", "pic_url", "type", "type_value", "index");
            JSONArray skuList = new JSONArray();
            JSONArray ids = s.getJSONArray("goods");
            for (int i = 0; ids != null && i < ids.size(); i++) {
                JSONObject g = st.byId("goods", ids.get(i));
                if (g == null) continue;
                JSONObject sku = new JSONObject(true);
                sku.put("goods_id", g.getString("id"));
                sku.put("goods_name", g.getString("name"));
                sku.put("pic_url", g.getString("pic_url"));
                sku.put("floor_price", Catalog.floorPrice(g));
                sku.put("sale_time_lock", Catalog.saleLocked(st, g));
                sku.put("shortage_status", Catalog.shortage(g));
                skuList.add(sku);
            }
            o.put("sku_list", skuList);
            out.add(o);
        }
        return out;
    }

    /** HomeBean {icons[{icon,tag,text}], blocks[{image,tag,text,list[sku]}], h5}; a block lists the skus with its tag. */
    static Object homepage(Req r) {
        ShopState st = r.state();
        JSONArray icons = new JSONArray();
        for (Object o : st.list("home_icons")) icons.add(ShopState.pick((JSONObject) o, "icon", "tag", "text"));
        JSONArray blocks = new JSONArray();
        for (Object o : st.list("home_blocks")) {
            JSONObject b = ShopState.pick((JSONObject) o, "image", "tag", "text");
            JSONArray list = new JSONArray();
            for (Object s : st.list("skus")) {
                if (Catalog.hasTag((JSONObject) s, b.getString("tag"))) list.add(Catalog.skuItem((JSONObject) s));
            }
            b.put("list", list);
            blocks.add(b);
        }
        JSONObject out = new JSONObject(true);
        out.put("icons", icons);
        out.put("blocks", blocks);
        out.put("h5", st.obj("config").getString("home_h5"));
        return out;
    }

    /** Elements of list(key) whose city_id is the request's city_id (none for a blank city). */
    static List<JSONObject> ofCity(Req r, String key) {
        String city = r.str("city_id", "");
        List<JSONObject> out = new ArrayList<>();
        for (Object o : r.state().list(key)) {
            if (city.equals(((JSONObject) o).getString("city_id"))) out.add((JSONObject) o);
        }
        return out;
    }
}
