package com.norretix.shyc.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.bean.mine.UserLoginBean;

import java.util.HashMap;

/**
 * The app's SharedPreferences ("shyc_prefs" on the application context), plus the shared Gson
 * used to build JSON request bodies. Missing strings read as "", missing flags as false and
 * missing numbers as 0.
 */
public class ShareUtil {

    public static Gson gson = new Gson();

    private static final String PREF_NAME = "shyc_prefs";
    private static final String KEY_USER = "user";
    private static final String KEY_USER_PHONE = "user_phone";
    private static final String KEY_DOWNLOAD_VERSION = "download_version_background";

    private static SharedPreferences prefs() {
        return MainApplication.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static String getPreferStr(String key) {
        return prefs().getString(key, "");
    }

    public static void setPreferStr(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static boolean getPreferBool(String key) {
        return prefs().getBoolean(key, false);
    }

    /**
     * Stores true under key.
     */
    public static void setPreferBool(String key) {
        prefs().edit().putBoolean(key, true).apply();
    }

    /**
     * Stores false under key.
     */
    public static void setPreferBoolfalse(String key) {
        prefs().edit().putBoolean(key, false).apply();
    }

    public static int getPreferInt(String key) {
        return prefs().getInt(key, 0);
    }

    public static void setPreferInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void setPreferLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static String getUserPhone() {
        return getPreferStr(KEY_USER_PHONE);
    }

    public static void saveUserPhone(String phone) {
        setPreferStr(KEY_USER_PHONE, phone);
    }

    /**
     * Keeps the login bean as JSON under "user" and mirrors it into Constant.USER_INFO, which the
     * old flow's login test reads. A null bean clears both.
     */
    public static void saveUserLoginBean(UserLoginBean bean) {
        String json = bean == null ? "" : gson.toJson(bean);
        setPreferStr(KEY_USER, json);
        Constant.USER_INFO = json;
    }

    /**
     * The saved login bean, or null when none is saved.
     */
    public static UserLoginBean getUserLoginBean() {
        String json = getPreferStr(KEY_USER);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, UserLoginBean.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * What the background update download recorded (key "android_version"), or null when
     * nothing is recorded.
     */
    public static HashMap<String, String> getDownloadVersionBackground() {
        String json = getPreferStr(KEY_DOWNLOAD_VERSION);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, new TypeToken<HashMap<String, String>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public static void setDownloadVersionBackground(HashMap<String, String> map) {
        setPreferStr(KEY_DOWNLOAD_VERSION, map == null ? "" : gson.toJson(map));
    }

    public static void removeDownloadVersionBackground() {
        prefs().edit().remove(KEY_DOWNLOAD_VERSION).apply();
    }
}
