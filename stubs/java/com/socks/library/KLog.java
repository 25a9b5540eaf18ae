// Stand-in for KLog (com.socks.library): only the members this app calls.
package com.socks.library;

import android.util.Log;

public final class KLog {

    private KLog() {
    }

    public static void i(String msg) {
        Log.i("KLog", String.valueOf(msg));
    }
}
