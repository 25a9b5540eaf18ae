package com.norretix.shyc.alipay;

import java.io.ByteArrayOutputStream;

/**
 * Plain Base64 decoding (standard alphabet, RFC 4648) of the order strings the server sends for
 * Alipay. Whitespace and line breaks are skipped, "=" padding is optional, and the URL-safe
 * letters '-' and '_' are read as '+' and '/'.
 */
public final class Base64 {

    private static final int[] DECODE = new int[128];

    static {
        for (int i = 0; i < DECODE.length; i++) {
            DECODE[i] = -1;
        }
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        for (int i = 0; i < alphabet.length(); i++) {
            DECODE[alphabet.charAt(i)] = i;
        }
        DECODE['-'] = 62;
        DECODE['_'] = 63;
    }

    private Base64() {
    }

    /**
     * The decoded bytes; an empty array for null. Throws IllegalArgumentException for a
     * character outside the alphabet or a dangling single character.
     */
    public static byte[] decode(String s) {
        if (s == null) {
            return new byte[0];
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(s.length() * 3 / 4);
        int buffer = 0;
        int bits = 0;
        int count = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '=') {
                break;
            }
            if (Character.isWhitespace(c)) {
                continue;
            }
            int v = c < 128 ? DECODE[c] : -1;
            if (v < 0) {
                throw new IllegalArgumentException("bad base64 character at " + i);
            }
            buffer = (buffer << 6) | v;
            bits += 6;
            count++;
            if (bits >= 8) {
                bits -= 8;
                out.write((buffer >> bits) & 0xFF);
            }
        }
        if (count % 4 == 1) {
            throw new IllegalArgumentException("truncated base64 input");
        }
        return out.toByteArray();
    }
}
