// Stand-in for the shop backend: its in-memory state, seeded from shop-data.json.
package com.norretix.shyc.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Everything the server knows. {@link #data} is the seed (shop-data.json) as mutable fastjson
 * objects: handlers read and change it in place (users, goods, orders ...). Sessions, tokens, SMS
 * codes and carts live beside it. Handlers run one at a time (ShopServer locks this object).
 */
public class ShopState {
    private final String seedText;
    /** The seed data, changed in place by handlers. Top-level keys: see shop-data.json "_doc". */
    public JSONObject data;
    /** Old API: cookie session id -> user id ("" = guest). */
    private final Map<String, String> sessions = new HashMap<>();
    /** New API: authtoken -> user id. */
    private final Map<String, String> tokens = new HashMap<>();
    /** Last SMS code per phone number. */
    private final Map<String, String> smsCodes = new HashMap<>();
    /** Per user id, for later cart endpoints. */
    public final Map<String, JSONArray> carts = new HashMap<>();
    private long nextId;
    /** Time source of time-dependent answers (sale hours ...); tests may fix it. */
    public java.time.Clock clock = java.time.Clock.systemDefaultZone();

    public ShopState(String seedText) {
        this.seedText = seedText;
        reset();
    }

    /** Loads shop-data.json: System property shop.data (a file), else the class path, else stubs/server/resources. */
    public static ShopState fromSeed() {
        try {
            String file = System.getProperty("shop.data");
            InputStream in = file != null ? new FileInputStream(file) : ShopState.class.getResourceAsStream("/shop-data.json");
            if (in == null) {
                File f = new File("stubs/server/resources/shop-data.json");
                if (!f.exists()) throw new IllegalStateException("shop-data.json is neither on the class path nor at " + f.getAbsolutePath());
                in = new FileInputStream(f);
            }
            try (InputStream s = in) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = s.read(buf)) > 0; ) out.write(buf, 0, n);
                return new ShopState(new String(out.toByteArray(), StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read shop-data.json", e);
        }
    }

    public synchronized void reset() {
        data = JSON.parseObject(seedText, Feature.OrderedField);
        sessions.clear();
        tokens.clear();
        smsCodes.clear();
        carts.clear();
        nextId = data.getLongValue("next_id") > 0 ? data.getLongValue("next_id") : 100000;
    }

    /** A fresh id for something created at run time (order, address ...). */
    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    // ---- data access --------------------------------------------------------------------------

    /** A top-level list of the data (created empty if absent). */
    public JSONArray list(String key) {
        JSONArray a = data.getJSONArray(key);
        if (a == null) {
            a = new JSONArray();
            data.put(key, a);
        }
        return a;
    }

    /** A top-level object of the data (created empty if absent). */
    public JSONObject obj(String key) {
        JSONObject o = data.getJSONObject(key);
        if (o == null) {
            o = new JSONObject(true);
            data.put(key, o);
        }
        return o;
    }

    /** The element of list(key) whose field equals value (compared as strings), or null. */
    public JSONObject find(String key, String field, Object value) {
        if (value == null) return null;
        for (Object o : list(key)) {
            JSONObject j = (JSONObject) o;
            if (String.valueOf(value).equals(j.getString(field))) return j;
        }
        return null;
    }

    public JSONObject byId(String key, Object id) {
        return find(key, "id", id);
    }

    public JSONObject userById(String id) {
        return byId("users", id);
    }

    public JSONObject userByMobile(String mobile) {
        return find("users", "mobile", mobile);
    }

    /** A copy of src with only the given keys (those present), in that order. */
    public static JSONObject pick(JSONObject src, String... keys) {
        JSONObject o = new JSONObject(true);
        for (String k : keys) {
            if (src.containsKey(k)) o.put(k, src.get(k));
        }
        return o;
    }

    // ---- sessions (old API) and tokens (new API) ----------------------------------------------

    synchronized boolean hasSession(String sid) {
        return sessions.containsKey(sid);
    }

    synchronized String newSession() {
        String sid = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        sessions.put(sid, "");
        return sid;
    }

    synchronized void bindSession(String sid, String userId) {
        sessions.put(sid, userId == null ? "" : userId);
    }

    public synchronized JSONObject userBySession(String sid) {
        String id = sid == null ? null : sessions.get(sid);
        return id == null || id.isEmpty() ? null : userById(id);
    }

    synchronized String issueToken(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    synchronized void dropToken(String token) {
        if (token != null) tokens.remove(token);
    }

    public synchronized JSONObject userByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : userById(id);
    }

    // ---- SMS ----------------------------------------------------------------------------------

    /** "Sends" a 6-digit code: keeps it as the phone's last code and prints it. */
    public synchronized String sendSms(String mobile) {
        String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("[shop-server] SMS to " + mobile + ": " + code);
        return code;
    }

    public synchronized String lastSmsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** True if code is the last one sent to mobile. */
    public synchronized boolean checkSms(String mobile, String code) {
        return code != null && code.equals(smsCodes.get(mobile));
    }

    /** Forgets the phone's code (once it has been used). */
    public synchronized void dropSms(String mobile) {
        smsCodes.remove(mobile);
    }
}
