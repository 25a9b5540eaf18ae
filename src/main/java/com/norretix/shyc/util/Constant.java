package com.norretix.shyc.util;

import android.os.Environment;

/**
 * App-wide session values and fixed settings. The session fields are plain mutable statics: the
 * login screens fill them in, the logout handlers in MainActivity clear them.
 */
public class Constant {

    /**
     * Id of the logged-in user, "" when logged out. Together with USER_INFO it is the old flow's
     * login test (both must be non-blank). CommonUtil.checkLogin restores both from the prefs
     * after a restart.
     */
    public static String USER_ID = "";

    /**
     * The saved login bean as JSON ("" when logged out). Written by ShareUtil.saveUserLoginBean.
     */
    public static String USER_INFO = "";

    /**
     * Id of the chosen city; HomePageFragment sets it from the city list or the location.
     */
    public static String city_id = "";

    /**
     * Session cookies of the old API (hack_dog, JSESSIONID). Cleared on logout code "999".
     */
    public static String COOKIE = "";
    public static String COOKIE1 = "";

    /**
     * Order status the order tabs should show next, "0" to "7". OrderCommitActivity sets "1", the
     * order fragments read it and put it back to "0".
     */
    public static String CURRENT_STATUS = "0";

    /**
     * Set when something changed the orders (city switch, order edit).
     */
    public static boolean ORDER_NEED_REFRESH = false;

    /**
     * Id of the order being paid, set by the cashier screen.
     */
    public static String ORDERID = "";

    /**
     * Access id of the customer-service chat account, handed to KfStartHelperUtils.initSdkChat.
     */
    public static final String imAccessId = "YOUR_IM_ACCESS_ID";

    /**
     * App id registered with WeChat, for WeChat login (LoginActivity).
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * Folder that app updates are downloaded into; the update dialogs install
     * getExternalStorageDirectory() + "/norretix/" + file name from here.
     */
    public static final String BASE_PACKAGE_NAME = Environment.getExternalStorageDirectory().getPath() + "/norretix";
}
