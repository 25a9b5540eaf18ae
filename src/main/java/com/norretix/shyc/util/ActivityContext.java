/*
 * Exposes one shared Context through a public, mutable static field.
 */
package com.norretix.shyc.util;

import android.content.Context;

public class ActivityContext {
    public static Context mContext;

}
