package com.norretix.shyc.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import org.json.JSONArray;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * Shrinks picked photos for upload: each is scaled so its longer side is at most MAX_SIDE pixels,
 * then JPEG-compressed (lowering the quality until it fits MAX_BYTES where possible) and Base64
 * encoded without line breaks. Files that cannot be decoded are skipped.
 */
public class CompressPicUtils {

    private static final int MAX_SIDE = 1280;
    private static final int MAX_BYTES = 200 * 1024;

    public static JSONArray processPics(List<String> filePaths) {
        JSONArray array = new JSONArray();
        if (filePaths == null) {
            return array;
        }
        for (String path : filePaths) {
            String encoded = compressToBase64(path);
            if (encoded != null) {
                array.put(encoded);
            }
        }
        return array;
    }

    private static String compressToBase64(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > MAX_BYTES && quality > 30) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        bitmap.recycle();
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
