package com.norretix.shyc.base;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.billy.android.loading.Gloading;
import com.norretix.shyc.adapter.gloading.GlobalAdapter;
import com.norretix.shyc.util.Constant;
import com.norretix.shyc.util.ShareUtil;

/**
 * The application: keeps a static instance for code without a Context (adapters, dialogs,
 * utilities), installs the app's loading-status views into Gloading, and restores the saved
 * old-flow login (Constant.USER_ID from the pref "register_phone", Constant.USER_INFO from "user").
 */
public class MainApplication extends Application {

    private static MainApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Gloading.initDefault(new GlobalAdapter());
        Constant.USER_ID = ShareUtil.getPreferStr("register_phone");
        Constant.USER_INFO = ShareUtil.getPreferStr("user");
    }

    public static Context getAppContext() {
        return instance;
    }

    public static Resources getAppResources() {
        return instance == null ? null : instance.getResources();
    }
}
