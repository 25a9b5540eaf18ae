/*
 * Keeps at most two session cookies across app restarts and returns them with requests. Responses
 * are scanned for cookies named hack_dog or JSESSIONID; each match is wrapped in OkHttpCookies,
 * Java-serialized, hex-encoded and stored in preferences under "cookie" or "cookie1".
 * loadForRequest reads those keys, reverses the encoding and returns whatever decodes. It ignores
 * the request URL, so the same cookies go to every host.
 */
package com.norretix.shyc.util.http;

import com.norretix.shyc.util.CommonUtil;
import com.norretix.shyc.util.ShareUtil;
import com.norretix.shyc.util.StrUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * 类描述:Cookie管理器
 */

public class CookieJarImp implements CookieJar {

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        if (CommonUtil.isNotEmpty(cookies)) {
            // Only the first two cookies of a response are checked, so a match at index 2 or later
            // is not saved. Each save overwrites the previous value under its key, so two hack_dog
            // cookies at 0 and 1 leave the second stored.
            Cookie mCookie = cookies.get(0);
            if ((mCookie.name()).equals("hack_dog")) {
                ShareUtil.setPreferStr("cookie", encodeCookie(new OkHttpCookies(cookies.get(0))));
            }
            if ((mCookie.name()).equals("JSESSIONID")) {
                ShareUtil.setPreferStr("cookie1", encodeCookie(new OkHttpCookies(cookies.get(0))));
            }

            if (cookies.size() >= 2) {
                Cookie mCookie1 = cookies.get(1);
                if ((mCookie1.name()).equals("hack_dog")) {
                    ShareUtil.setPreferStr("cookie", encodeCookie(new OkHttpCookies(cookies.get(1))));
                }
                if ((mCookie1.name()).equals("JSESSIONID")) {
                    ShareUtil.setPreferStr("cookie1", encodeCookie(new OkHttpCookies(cookies.get(1))));
                }
            }
        }

    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        // The "cookie" entry comes before "cookie1". A missing or undecodable entry is left out,
        // so the list can be empty.
        List<Cookie> cookies = new ArrayList<>();
        String encodeCookie = ShareUtil.getPreferStr("cookie");
        String encodeCookie1 = ShareUtil.getPreferStr("cookie1");
        if (StrUtil.isNotBlank(encodeCookie)) {
            Cookie cookie = decodeCookie(encodeCookie);
            if (cookie != null) {
                cookies.add(cookie);
            }
        }
        if (StrUtil.isNotBlank(encodeCookie1)) {
            Cookie cookie1 = decodeCookie(encodeCookie1);
            if (cookie1 != null) {
                cookies.add(cookie1);
            }
        }
        return cookies;
    }

    protected String encodeCookie(OkHttpCookies cookies) {
        if (cookies == null)
            return null;
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        ObjectOutputStream outputStream;
        try {
            outputStream = new ObjectOutputStream(os);
            outputStream.writeObject(cookies);
        } catch (IOException e) {
            return null;
        }
        return byteArrayToHexString(os.toByteArray());
    }

    protected Cookie decodeCookie(String cookieString) {
        byte[] bytes = hexStringToByteArray(cookieString);
        ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
        Cookie cookie = null;
        // A read or class-lookup failure leaves cookie null, which loadForRequest skips.
        try {
            ObjectInputStream ois = new ObjectInputStream(bis);
            cookie = ((OkHttpCookies) ois.readObject()).getCookies();
        } catch (IOException | ClassNotFoundException e) {
        }
        return cookie;
    }

    protected String byteArrayToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte element : bytes) {
            // Masking maps the signed byte to 0..255, and the padding keeps two digits per byte:
            // byte -1 gives 255, "ff", then "FF"; byte 10 gives "a", padded to "0A".
            int v = element & 0xff;
            if (v < 16) {
                sb.append('0');
            }
            sb.append(Integer.toHexString(v));
        }
        return sb.toString().toUpperCase(Locale.US);
    }

    protected byte[] hexStringToByteArray(String hexString) {
        int len = hexString.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            // Each pair of characters forms one byte, e.g. "0A" gives (0 << 4) + 10 = 10. An
            // odd-length string makes charAt(i + 1) throw StringIndexOutOfBoundsException, which
            // decodeCookie does not catch.
            data[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4) + Character.digit(hexString.charAt(i + 1), 16));
        }
        return data;
    }

}
