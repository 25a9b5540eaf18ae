package com.norretix.shyc.util;

import android.os.Build;

/**
 * Device facts sent with the login history.
 */
public class PhoneUtil {

    /**
     * The device brand, e.g. "samsung".
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }
}
