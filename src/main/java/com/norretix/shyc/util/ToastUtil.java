package com.norretix.shyc.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;

import com.norretix.shyc.base.MainApplication;

/**
 * Toasts on the application context. Callable from any thread: off the main thread the toast is
 * posted to it. Empty messages are ignored, and so is a message identical to the one shown less
 * than two seconds before (it is still on screen), e.g. when a screen and the request base both
 * report the same server message.
 */
public class ToastUtil {

    private static final long REPEAT_WINDOW_MS = 2000;

    private static String sLastText;
    private static long sLastTime;
    private static Object sLastApp;

    public static void showShort(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(final String msg, final int duration) {
        if (TextUtils.isEmpty(msg) || MainApplication.getAppContext() == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(msg, duration);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showNow(msg, duration);
                }
            });
        }
    }

    private static void showNow(String msg, int duration) {
        long now = SystemClock.uptimeMillis();
        Object app = MainApplication.getAppContext();
        if (app == sLastApp && msg.equals(sLastText) && now - sLastTime < REPEAT_WINDOW_MS) {
            return;
        }
        sLastApp = app;
        sLastText = msg;
        sLastTime = now;
        Toast.makeText(MainApplication.getAppContext(), msg, duration).show();
    }
}
