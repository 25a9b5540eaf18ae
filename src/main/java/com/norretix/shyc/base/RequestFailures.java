package com.norretix.shyc.base;

import android.util.Log;

import com.google.gson.JsonParseException;
import com.norretix.shyc.util.StrUtil;
import com.norretix.shyc.util.ToastUtil;
import com.norretix.shyc.util.http.RetrofitUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * What BaseActivity and BaseFragment tell the user when a request fails.
 * <ul>
 * <li>Network and HTTP failures: a short toast naming the kind of failure.</li>
 * <li>Server answers with a failure code: the server's msg, except for codes whose listeners
 * already react on screen (logout "999"/"401", cart hint "301", picture captcha "456"). Where a
 * listener toasts the same msg itself (SMS captcha codes "1" to "4" on the new login screens),
 * ToastUtil drops the repeat.</li>
 * </ul>
 */
final class RequestFailures {

    private static final String TAG = "Request";

    private RequestFailures() {
    }

    static void report(String tag, Throwable e) {
        if (e instanceof RetrofitUtil.ApiException) {
            String code = ((RetrofitUtil.ApiException) e).getCode();
            if (!handledByListener(code) && StrUtil.isNotBlank(e.getMessage())) {
                ToastUtil.showShort(e.getMessage());
            }
            return;
        }
        Log.w(TAG, "request " + tag + " failed", e);
        if (e instanceof SocketTimeoutException) {
            ToastUtil.showShort("网络连接超时，请稍后重试");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            ToastUtil.showShort("网络连接失败，请检查网络");
        } else if (e instanceof HttpException) {
            ToastUtil.showShort("服务器异常(" + ((HttpException) e).code() + ")");
        } else if (e instanceof JsonParseException || e instanceof IllegalStateException) {
            ToastUtil.showShort("数据解析异常");
        } else if (e instanceof java.io.IOException) {
            ToastUtil.showShort("网络异常，请稍后重试");
        }
    }

    private static boolean handledByListener(String code) {
        if (code == null) {
            return false;
        }
        switch (code) {
            case "401":
            case "999":
            case "301":
            case "456":
                return true;
            default:
                return false;
        }
    }
}
