// Stand-in for the shop backend: one request as a handler sees it (parameters, session/token, user).
package com.norretix.shyc.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Parameters are looked up by wire name in this order: path placeholders, query, form fields,
 * then the top level of the JSON body (old API: the plain JSON map; new API: its "input").
 */
public class Req {
    public final String method;
    /** Route path without host prefix, e.g. "user/getSysConfig". */
    public final String path;
    public final boolean newApi;

    private final ShopState state;
    private final Map<String, String> pathParams;
    private final Map<String, List<String>> query = new LinkedHashMap<>();
    private final Map<String, List<String>> form = new LinkedHashMap<>();
    /** Old API: the JSON body (empty if none). New API: the whole envelope. */
    private final JSONObject body;
    private final JSONObject input;
    private final String bodyText;
    /** Old API session id (cookie); new API authtoken. */
    private String sessionId;
    private String token;
    final List<String> setCookies = new ArrayList<>();

    Req(HttpExchange ex, String path, boolean newApi, Map<String, String> pathParams, ShopState state) throws IOException, ApiError {
        this.method = ex.getRequestMethod();
        this.path = path;
        this.newApi = newApi;
        this.state = state;
        this.pathParams = pathParams;
        parsePairs(ex.getRequestURI().getRawQuery(), query, false);
        bodyText = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        String trimmed = bodyText.trim();
        JSONObject json = new JSONObject(true);
        if (type.contains("x-www-form-urlencoded")) {
            parsePairs(bodyText, form, true);
        } else if (trimmed.startsWith("{")) {
            try {
                json = JSON.parseObject(trimmed, Feature.OrderedField);
            } catch (RuntimeException e) {
                throw ApiError.badRequest("body is not JSON: " + e.getMessage());
            }
        }
        body = json;
        if (newApi) {
            if (trimmed.isEmpty() || !trimmed.startsWith("{")) throw ApiError.badRequest("new API needs a JSON body {input,appid,version,sessionid,authtoken}");
            JSONObject in = body.getJSONObject("input");
            input = in != null ? in : new JSONObject(true);
            token = body.getString("authtoken");
        } else {
            input = body;
            sessionId = sessionFromCookies(ex.getRequestHeaders().get("Cookie"));
        }
    }

    /** Old API: the session named by hack_dog/JSESSIONID, or a new one announced with Set-Cookie. */
    private String sessionFromCookies(List<String> headers) {
        if (headers != null) {
            for (String header : headers) {
                for (String part : header.split(";")) {
                    String[] kv = part.trim().split("=", 2);
                    if (kv.length == 2 && (kv[0].equals("hack_dog") || kv[0].equals("JSESSIONID")) && state.hasSession(kv[1])) {
                        return kv[1];
                    }
                }
            }
        }
        String sid = state.newSession();
        setCookies.add("hack_dog=" + sid + "; Path=/; HttpOnly");
        setCookies.add("JSESSIONID=" + sid + "; Path=/; HttpOnly");
        return sid;
    }

    // ---- parameters ---------------------------------------------------------------------------

    /** First value of a parameter, or null. */
    public String str(String name) {
        if (pathParams.containsKey(name)) return pathParams.get(name);
        if (query.containsKey(name)) return query.get(name).get(0);
        if (form.containsKey(name)) return form.get(name).get(0);
        Object v = input.get(name);
        return v == null ? null : v instanceof String ? (String) v : JSON.toJSONString(v);
    }

    public String str(String name, String def) {
        String v = str(name);
        return v == null || v.trim().isEmpty() ? def : v;
    }

    /** A parameter that must be present and non-blank (else code 1 "缺少参数 name"). */
    public String need(String name) throws ApiError {
        String v = str(name);
        if (v == null || v.trim().isEmpty()) throw ApiError.missing(name);
        return v;
    }

    public int integer(String name, int def) throws ApiError {
        String v = str(name, null);
        if (v == null) return def;
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw ApiError.fail("参数 " + name + " 不是数字");
        }
    }

    public double dbl(String name, double def) throws ApiError {
        String v = str(name, null);
        if (v == null) return def;
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw ApiError.fail("参数 " + name + " 不是数字");
        }
    }

    /** All values of a repeated parameter (e.g. sku_ids[]=1&sku_ids[]=2) or of a JSON array. */
    public List<String> list(String name) {
        if (query.containsKey(name)) return query.get(name);
        if (form.containsKey(name)) return form.get(name);
        Object v = input.get(name);
        List<String> out = new ArrayList<>();
        if (v instanceof JSONArray) {
            for (Object o : (JSONArray) v) out.add(o == null ? null : String.valueOf(o));
        } else if (v != null) {
            out.add(String.valueOf(v));
        }
        return out;
    }

    /** Old API: the plain JSON body; new API: "input". Never null. */
    public JSONObject input() {
        return input;
    }

    /** New API: the whole request envelope (version, appid, ...). Old API: the JSON body. */
    public JSONObject envelope() {
        return body;
    }

    public String bodyText() {
        return bodyText;
    }

    // ---- user ---------------------------------------------------------------------------------

    /** The logged-in user of this request's session (old) or authtoken (new), or null. */
    public JSONObject user() {
        return newApi ? state.userByToken(token) : state.userBySession(sessionId);
    }

    /** The logged-in user or, for a guest, the error the app expects (999 old / 401 new). */
    public JSONObject needUser() throws ApiError {
        JSONObject u = user();
        if (u == null) {
            throw newApi ? new ApiError(ShopServer.TOKEN_EXPIRED, "登录已过期，请重新登录")
                    : new ApiError(ShopServer.SESSION_EXPIRED, "登录已过期，请重新登录");
        }
        return u;
    }

    public String userId() {
        JSONObject u = user();
        return u == null ? null : u.getString("id");
    }

    /** Logs a user in: old API binds the cookie session; new API issues and returns an authtoken. */
    public String login(JSONObject user) {
        String id = user.getString("id");
        if (newApi) {
            token = state.issueToken(id);
            return token;
        }
        state.bindSession(sessionId, id);
        return sessionId;
    }

    public void logout() {
        if (newApi) state.dropToken(token);
        else state.bindSession(sessionId, null);
    }

    public String sessionId() {
        return sessionId;
    }

    public String token() {
        return token;
    }

    public ShopState state() {
        return state;
    }

    // ---- parsing ------------------------------------------------------------------------------

    static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** Form bodies encode a space as '+'; OkHttp's query strings leave '+' literal. */
    private static void parsePairs(String raw, Map<String, List<String>> into, boolean plusIsSpace) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            String k = plusIsSpace ? formDecode(kv[0]) : decode(kv[0]);
            String v = kv.length < 2 ? "" : plusIsSpace ? formDecode(kv[1]) : decode(kv[1]);
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private static String formDecode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
