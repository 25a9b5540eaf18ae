// Test helper for the stand-in for the shop backend (stubs/server): starts it once per JVM.
package com.norretix.shyc;

import com.norretix.shyc.server.ShopServer;

import org.junit.rules.ExternalResource;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

/**
 * Starts the shop server once per JVM on a free loopback port and sets System property
 * {@code shop.server} to {@code http://127.0.0.1:PORT/}, which stays set for every later test.
 * Use as {@code @ClassRule public static ShopServerRule shop = new ShopServerRule();} (or
 * {@code @Rule}), or call the static methods. {@code new ShopServerRule(true)} also puts the
 * server back to its seed data before each use (sessions, tokens, SMS codes, carts, orders).
 * The static helpers work from any class loader (also inside a Robolectric sandbox, where the
 * server object itself belongs to another loader and {@link #server()} is null).
 */
public class ShopServerRule extends ExternalResource {
    private final boolean reset;

    public ShopServerRule() {
        this(false);
    }

    public ShopServerRule(boolean resetBeforeUse) {
        this.reset = resetBeforeUse;
    }

    /** The JVM's shop server (started on first call), or null if another class loader started it. */
    public static ShopServer server() {
        return ShopServer.startShared();
    }

    /** e.g. http://127.0.0.1:40123/ */
    public static String baseUrl() {
        server();
        return System.getProperty("shop.server");
    }

    /** The last SMS code the server "sent" to this phone number (null if none). */
    public static String lastSmsCode(String mobile) {
        ShopServer s = server();
        if (s != null) return s.lastSmsCode(mobile);
        try {
            String reply = get("__test/sms?mobile=" + URLEncoder.encode(mobile, "UTF-8"));
            return com.alibaba.fastjson.JSON.parseObject(reply).getString("result");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Back to the seed data. */
    public static void reset() {
        ShopServer s = server();
        if (s != null) {
            s.reset();
        } else {
            try {
                get("__test/reset");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static String get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(baseUrl() + path).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    @Override
    protected void before() {
        server();
        if (reset) reset();
    }
}
