package com.norretix.shyc.util;

import java.util.regex.Pattern;

/**
 * Mainland China mobile number check: 11 digits starting with 1 and a second digit 3 to 9.
 */
public class PhoneCheckUtil {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isPhone(String phone) {
        return phone != null && MOBILE.matcher(phone.trim()).matches();
    }
}
