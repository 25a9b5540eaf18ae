package com.norretix.shyc;

import android.app.Activity;

import com.m7.imkfsdk.KfStartHelper;

import java.lang.ref.WeakReference;

/**
 * Opens the customer-service chat (7moor KfStartHelper) for the current screen. One instance is
 * kept; asking for it from another activity rebinds it to that activity.
 */
public class KfStartHelperUtils {

    private static KfStartHelperUtils instance;

    private final WeakReference<Activity> mActivity;
    private final KfStartHelper mHelper;

    private KfStartHelperUtils(Activity activity) {
        mActivity = new WeakReference<>(activity);
        mHelper = new KfStartHelper(activity);
    }

    public static synchronized KfStartHelperUtils getInstance(Activity activity) {
        if (instance == null || instance.mActivity.get() != activity) {
            instance = new KfStartHelperUtils(activity);
        }
        return instance;
    }

    /**
     * Starts a chat as this user. orderNo names the order the user asks about ("" for none); the
     * chat service has no field for it, so it is not passed on.
     */
    public void initSdkChat(String accessId, String userName, String userId, String orderNo) {
        mHelper.initSdkChat(accessId, userName == null ? "" : userName, userId == null ? "" : userId);
    }
}
