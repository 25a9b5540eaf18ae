/*
 * Downloads files over a lazily created singleton OkHttpClient built from
 * RetrofitUtil.newClientBuilder. downLoadRequest builds the request and enqueues it; on a
 * response, save streams the body into a ".part" file beside the target, which replaces the target
 * only after the whole body is written, and the callback then hears success or failure.
 */
package com.norretix.shyc.util.http;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Plain OkHttp file downloads (app updates). Uses the same client settings as RetrofitUtil, so
 * cookies and the "shop.server" redirect apply here too.
 */
public class OkHttpUtils {

    /**
     * Volatile so the double-checked lock in getInstance never hands out a half-built instance.
     */
    private static volatile OkHttpUtils instance;

    private final OkHttpClient client;

    private OkHttpUtils() {
        client = RetrofitUtil.newClientBuilder().build();
    }

    public static OkHttpUtils getInstance() {
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    instance = new OkHttpUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Downloads url into destDir/fileName (the folder is created when missing), replacing an older
     * file. Runs in the background; the callbacks arrive on an OkHttp thread: downLoading with
     * 0..100 whenever the percentage changes (only when the size is known), then downLoadSuccess
     * with the file path, or downLoadFail.
     */
    public void downLoadRequest(String url, final String destDir, final String fileName, final DownLoadCallBack callBack) {
        final Request request;
        // Request.Builder.url throws IllegalArgumentException for a malformed url; it is reported
        // as a failure instead of reaching the caller.
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            if (callBack != null) {
                callBack.downLoadFail();
            }
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callBack != null) {
                    callBack.downLoadFail();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                File dir = new File(destDir);
                File target = new File(dir, fileName);
                boolean ok = false;
                // Try-with-resources closes the body on every path, which releases the connection.
                try (ResponseBody body = response.body()) {
                    // A non-2xx reply, a missing body or a folder that can't be created leaves ok
                    // false.
                    if (response.isSuccessful() && body != null && (dir.isDirectory() || dir.mkdirs())) {
                        ok = save(body, target, callBack);
                    }
                } catch (IOException e) {
                    ok = false;
                }
                if (callBack != null) {
                    if (ok) {
                        callBack.downLoadSuccess(target.getPath());
                    } else {
                        callBack.downLoadFail();
                    }
                }
            }
        });
    }

    private static boolean save(ResponseBody body, File target, DownLoadCallBack callBack) throws IOException {
        long total = body.contentLength();
        long done = 0;
        int lastProgress = -1;
        byte[] buf = new byte[8192];
        File part = new File(target.getPath() + ".part");
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                done += len;
                if (total > 0 && callBack != null) {
                    // Percentage from bytes so far, e.g. 3,000 of 12,000 bytes gives 25; the long
                    // product avoids int overflow on large files.
                    int progress = (int) (done * 100 / total);
                    // Only changed percentages are reported, so many small reads don't flood the
                    // callback.
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        callBack.downLoading(progress);
                    }
                }
            }
        }
        // The old file is deleted first because renameTo may fail onto an existing file; a failed
        // delete or rename returns false and leaves the .part file behind.
        if (target.exists() && !target.delete()) {
            return false;
        }
        return part.renameTo(target);
    }
}
