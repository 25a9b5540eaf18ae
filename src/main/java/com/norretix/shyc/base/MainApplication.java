package com.norretix.shyc.base;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.billy.android.loading.Gloading;
import com.norretix.shyc.adapter.gloading.GlobalAdapter;
import com.norretix.shyc.util.Constant;
import com.norretix.shyc.util.ShareUtil;
import com.norretix.shyc.util.http.BaseResponse;
import com.norretix.shyc.util.http.RetrofitUtil;

/**
 * The application: keeps a static instance for code without a Context (adapters, dialogs,
 * utilities), installs the app's loading-status views into Gloading, and sets up the session
 * state a fresh process starts with: the saved old-flow login (Constant.USER_ID from the pref
 * "register_phone", Constant.USER_INFO from "user"), no chosen city, no new-API host chosen in
 * code, no response listeners. (In a real process these statics are fresh anyway; setting them
 * here also keeps several Application instances in one JVM, as in tests, apart.)
 */
public class MainApplication extends Application {

    private static MainApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Gloading.initDefault(new GlobalAdapter());
        resetSession();
    }

    private static void resetSession() {
        Constant.USER_ID = ShareUtil.getPreferStr("register_phone");
        Constant.USER_INFO = ShareUtil.getPreferStr("user");
        Constant.city_id = "";
        Constant.COOKIE = "";
        Constant.COOKIE1 = "";
        Constant.CURRENT_STATUS = "0";
        Constant.ORDER_NEED_REFRESH = false;
        Constant.ORDERID = "";
        RetrofitUtil.API_HOST_NEW = "";
        RetrofitUtil.retrofitNew = null;
        RetrofitUtil.serviceNew = null;
        BaseResponse.setListener(null);
        BaseResponse.setOrderListListener(null);
        BaseResponse.setOrderInfoListener(null);
        BaseResponse.setErrCodeLogout(null);
        BaseResponse.setErrCodeGetMoney(null);
        BaseResponse.setErrCodeCaptcha(null);
        BaseResponse.setErrCodeSendCoupon(null);
    }

    public static Context getAppContext() {
        return instance;
    }

    public static Resources getAppResources() {
        return instance == null ? null : instance.getResources();
    }
}
