package com.norretix.shyc.util;

import android.app.Activity;
import android.os.SystemClock;
import android.view.KeyEvent;

/**
 * "Press back again to exit": the first BACK shows a hint, a second BACK within two seconds
 * closes every activity of the app.
 */
public class DoubleClickExitHelper {

    private static final long EXIT_INTERVAL_MS = 2000;

    private final Activity mActivity;
    private long mLastBackTime;

    public DoubleClickExitHelper(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Handles BACK and returns true; any other key returns false so the caller can go on.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        long now = SystemClock.uptimeMillis();
        if (mLastBackTime != 0 && now - mLastBackTime <= EXIT_INTERVAL_MS) {
            mLastBackTime = 0;
            AppManager.getAppManager().finishAllActivity();
            if (!mActivity.isFinishing()) {
                mActivity.finish();
            }
        } else {
            mLastBackTime = now;
            ToastUtil.showShort("再按一次退出程序");
        }
        return true;
    }
}
