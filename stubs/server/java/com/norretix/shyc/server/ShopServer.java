// Stand-in for the shop backend (all five hosts of util/http/ApiConstant + RetrofitUtil), for tests and local runs.
package com.norretix.shyc.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * The shop backend on a loopback port. The app's OkHttp client points every host at it, keeping
 * path and query, so requests are routed by path alone (host prefixes such as "store_eshop/" are
 * stripped). Two protocols:
 * <ul>
 * <li>old API ({@link #oldApi}): query/form/plain-JSON parameters, cookie session
 * (hack_dog/JSESSIONID), answer {code,msg,result}; a login-only path answers code 999 without a
 * logged-in session.</li>
 * <li>new API ({@link #newApi}): POST {input,appid,version,sessionid,authtoken}, same envelope; a
 * login-only path answers code 401 without a valid authtoken.</li>
 * </ul>
 * Unknown paths answer HTTP 404. Every answer is computed from {@link ShopState} and the request.
 * <p>
 * Adding an endpoint: write a method {@code Object name(Req r)} in a group class (see
 * {@link FirstScreen}) and register it in that group's {@code register}. Return the result (it is
 * wrapped as code "0"), throw {@link ApiError} for an error answer, or return {@link Raw} for a
 * reply without envelope. New groups are added to {@link #registerAll}.
 */
public class ShopServer {

    /** Answer codes the app knows. */
    public static final String OK = "0";
    public static final String ERR = "1";
    public static final String CART_HINT = "301";
    public static final String ORDER_CHANGED = "316";
    public static final String TOKEN_EXPIRED = "401";
    public static final String CAPTCHA_WRONG = "456";
    public static final String SESSION_EXPIRED = "999";

    /** Leading path segments that only tell the hosts apart (BASE_URL, BASE_OTHER_URL). */
    static final String[] HOST_PREFIXES = {"store_eshop/", "store_manager/"};

    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** Amends the result of a path that another group answers (see {@link #amend}). */
    public interface Amender {
        Object amend(Req r, Object result) throws Exception;
    }

    /** A handler result sent as-is, without the {code,msg,result} envelope. */
    public static class Raw {
        final Object body;

        public Raw(Object body) {
            this.body = body;
        }
    }

    static class Route {
        final String path;
        final boolean newApi;
        final boolean login;
        final Handler handler;

        Route(String path, boolean newApi, boolean login, Handler handler) {
            this.path = path;
            this.newApi = newApi;
            this.login = login;
            this.handler = handler;
        }
    }

    private static ShopServer shared;

    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final List<Route> templates = new ArrayList<>();
    private final Map<String, List<Amender>> amenders = new LinkedHashMap<>();
    private final ShopState state;
    private HttpServer http;
    public boolean log = Boolean.getBoolean("shop.server.log");

    public ShopServer() {
        this(ShopState.fromSeed());
    }

    public ShopServer(ShopState state) {
        this.state = state;
        registerAll();
    }

    private void registerAll() {
        FirstScreen.register(this);
        NewAccount.register(this);
        OldLogin.register(this);
        NewGoods.register(this);
        NewCart.register(this);
        NewCheckout.register(this);
        Orders.register(this);
        OrdersNew.register(this);
        OldCart.register(this);
        OldOrders.register(this);
        OldPay.register(this);
        OldHome.register(this);
        OldGoods.register(this);
        OldQuotes.register(this);
        CouponCentre.register(this);
        OldMine.register(this);
        NewMine.register(this);
        OldWallet.register(this);
        // For tests in other class loaders: the last SMS code of a phone, and back to the seed.
        oldApi("__test/sms", r -> state.lastSmsCode(r.need("mobile")));
        oldApi("__test/reset", r -> {
            state.reset();
            return null;
        });
    }

    // ---- registration -------------------------------------------------------------------------

    /** Old API path open to everyone. */
    public ShopServer oldApi(String path, Handler h) {
        return add(new Route(path, false, false, h));
    }

    /** Old API path that needs a logged-in cookie session (else code 999). */
    public ShopServer oldApiLogin(String path, Handler h) {
        return add(new Route(path, false, true, h));
    }

    /** New API path; a valid authtoken is used if sent. */
    public ShopServer newApi(String path, Handler h) {
        return add(new Route(path, true, false, h));
    }

    /** New API path that needs a valid authtoken (else code 401). */
    public ShopServer newApiLogin(String path, Handler h) {
        return add(new Route(path, true, true, h));
    }

    /**
     * Lets a group amend the answer of a path that another group registers (e.g. fields only its own records
     * have); amenders run in registration order on a successful result, whichever group registers first.
     */
    public ShopServer amend(String path, Amender a) {
        amenders.computeIfAbsent(normalize(path), k -> new ArrayList<>()).add(a);
        return this;
    }

    private ShopServer add(Route r) {
        String p = normalize(r.path);
        Route route = new Route(p, r.newApi, r.login, r.handler);
        if (p.contains("{")) {
            templates.add(route);
        } else if (routes.put(p, route) != null) {
            throw new IllegalStateException("path registered twice: " + p);
        }
        return this;
    }

    // ---- lifecycle ----------------------------------------------------------------------------

    /** Starts on 127.0.0.1 (port 0 = any free port). Worker threads are daemons. */
    public synchronized ShopServer start(int port) throws IOException {
        if (http != null) return this;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(Executors.newCachedThreadPool(run -> {
            Thread t = new Thread(run, "shop-server");
            t.setDaemon(true);
            return t;
        }));
        // The dispatcher thread inherits daemon status from the thread that starts it, so a test
        // JVM is never kept alive by the server.
        Thread starter = new Thread(() -> http.start());
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Base URL, e.g. http://127.0.0.1:40123/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public ShopState state() {
        return state;
    }

    /**
     * The one server of this JVM, started on first call; sets System property shop.server to its
     * base URL. A class loader that loads this class again (a Robolectric sandbox) finds the
     * server by the System property shop.server.running and gets null here: it reaches the server
     * over HTTP instead (shop.server, and the test paths __test/sms?mobile=, __test/reset).
     */
    public static synchronized ShopServer startShared() {
        if (shared == null && System.getProperty("shop.server.running") == null) {
            try {
                shared = new ShopServer().start(Integer.getInteger("shop.server.port", 0));
            } catch (IOException e) {
                throw new IllegalStateException("shop server failed to start", e);
            }
            System.setProperty("shop.server.running", shared.baseUrl());
            System.out.println("[shop-server] listening on " + shared.baseUrl());
        }
        System.setProperty("shop.server", System.getProperty("shop.server.running"));
        return shared;
    }

    /** Last SMS code "sent" to a phone number (null if none). */
    public String lastSmsCode(String mobile) {
        return state.lastSmsCode(mobile);
    }

    /** Back to the seed data: clears users' sessions, tokens, codes, carts, orders. */
    public void reset() {
        state.reset();
    }

    /** Standalone run: java ... com.norretix.shyc.server.ShopServer [port] */
    public static void main(String[] args) throws Exception {
        ShopServer s = new ShopServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        s.log = true;
        System.out.println("[shop-server] listening on " + s.baseUrl());
        Thread.currentThread().join(); // the server's threads are daemons: keep this one alive
    }

    // ---- dispatch -----------------------------------------------------------------------------

    static String normalize(String path) {
        String p = path.trim();
        while (p.startsWith("/")) p = p.substring(1).trim();
        for (String prefix : HOST_PREFIXES) {
            if (p.startsWith(prefix)) {
                p = p.substring(prefix.length()).trim();
                break;
            }
        }
        return p;
    }

    Route find(String path, Map<String, String> pathParams) {
        Route r = routes.get(path);
        if (r != null) return r;
        String[] segs = path.split("/", -1);
        for (Route t : templates) {
            String[] ts = t.path.split("/", -1);
            if (ts.length != segs.length) continue;
            Map<String, String> found = new LinkedHashMap<>();
            boolean match = true;
            for (int i = 0; i < ts.length && match; i++) {
                if (ts[i].startsWith("{") && ts[i].endsWith("}")) {
                    found.put(ts[i].substring(1, ts[i].length() - 1), segs[i]);
                } else {
                    match = ts[i].equals(segs[i]);
                }
            }
            if (match) {
                pathParams.putAll(found);
                return t;
            }
        }
        return null;
    }

    private void exchange(HttpExchange ex) throws IOException {
        int status = 200;
        Object reply;
        Req req = null;
        try {
            String path = normalize(Req.decode(ex.getRequestURI().getRawPath()));
            Map<String, String> pathParams = new LinkedHashMap<>();
            Route route = find(path, pathParams);
            if (route == null) {
                status = 404;
                reply = envelope("404", "unknown path: " + path, null);
            } else {
                synchronized (state) {
                    req = new Req(ex, route.path, route.newApi, pathParams, state);
                    reply = call(route, req);
                }
            }
        } catch (ApiError e) {
            status = e.httpStatus;
            reply = envelope(e.code, e.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            reply = envelope("500", String.valueOf(e), null);
        }
        // A Raw byte[] body is a file (e.g. the update package), sent as it is.
        boolean file = reply instanceof Raw && ((Raw) reply).body instanceof byte[];
        byte[] bytes = file ? (byte[]) ((Raw) reply).body
                : (reply instanceof Raw ? toJson(((Raw) reply).body) : toJson(reply)).getBytes(StandardCharsets.UTF_8);
        if (log) {
            System.out.println("[shop-server] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status + " "
                    + new String(bytes, StandardCharsets.UTF_8));
        }
        if (req != null) {
            for (String c : req.setCookies) ex.getResponseHeaders().add("Set-Cookie", c);
        }
        ex.getResponseHeaders().set("Content-Type", file ? "application/octet-stream" : "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object call(Route route, Req req) throws Exception {
        if (route.login && req.user() == null) {
            return route.newApi ? envelope(TOKEN_EXPIRED, "登录已过期，请重新登录", null)
                    : envelope(SESSION_EXPIRED, "登录已过期，请重新登录", null);
        }
        try {
            Object result = route.handler.handle(req);
            for (Amender a : amenders.getOrDefault(route.path, new ArrayList<>())) result = a.amend(req, result);
            return result instanceof Raw ? result : envelope(OK, "成功", result);
        } catch (ApiError e) {
            if (e.httpStatus != 200) throw e;
            return envelope(e.code, e.getMessage(), e.result);
        }
    }

    /** The {code,msg,result} envelope of both APIs (util/http/BaseResponse). */
    public static JSONObject envelope(String code, String msg, Object result) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("msg", msg);
        o.put("result", result);
        return o;
    }

    static String toJson(Object o) {
        return JSON.toJSONString(o, SerializerFeature.DisableCircularReferenceDetect, SerializerFeature.WriteMapNullValue);
    }
}
