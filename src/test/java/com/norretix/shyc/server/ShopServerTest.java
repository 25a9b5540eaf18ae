// Tests the stand-in for the shop backend over plain HTTP (no Robolectric).
package com.norretix.shyc.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norretix.shyc.ShopServerRule;

import org.junit.ClassRule;
import org.junit.Test;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ShopServerTest {
    @ClassRule
    public static ShopServerRule shop = new ShopServerRule();

    /** POSTs a JSON body; returns {status, body}. */
    private static Object[] post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("shop.server") + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        int status = c.getResponseCode();
        InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
        String body = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        return new Object[]{status, body};
    }

    @Test
    public void sitelistAnswersTheOpenSites() throws Exception {
        Object[] r = post("sitelist", "{\"input\":{},\"appid\":\"\",\"version\":2,\"sessionid\":\"\",\"authtoken\":\"\"}");
        assertEquals(200, r[0]);
        JSONObject env = JSON.parseObject((String) r[1]);
        assertEquals("0", env.getString("code"));
        JSONArray list = env.getJSONObject("result").getJSONArray("list");
        assertEquals(2, list.size()); // 武汉 is closed in the seed
        assertEquals("南京", list.getJSONObject(0).getString("name"));
        assertEquals("nanjin", list.getJSONObject(0).getString("type"));
        assertTrue(list.getJSONObject(0).getString("api").startsWith("https://"));
    }

    @Test
    public void unknownPathIs404() throws Exception {
        Object[] r = post("no/such/path", "{}");
        assertEquals(404, r[0]);
        assertEquals("404", JSON.parseObject((String) r[1]).getString("code"));
    }
}
