package com.norretix.shyc.alipay;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.norretix.shyc.bean.eventbus.WxPayResult;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * Alipay app payment. payV2 hands the signed order string to the Alipay SDK on a background
 * thread (the SDK blocks until the user is done). The outcome is posted like a WeChat payment's,
 * as a WxPayResult event that the cashier screens handle: resultStatus "9000" gives 0 (paid),
 * "6001" gives -2 (cancelled by the user), anything else -1 (failed).
 */
public class Alipay {

    private final Activity mActivity;

    public Alipay(Activity activity) {
        this.mActivity = activity;
    }

    public void payV2(final String orderInfo) {
        if (TextUtils.isEmpty(orderInfo)) {
            EventBus.getDefault().post(new WxPayResult(-1));
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(mActivity).payV2(orderInfo, true);
                String status = result == null ? null : result.get("resultStatus");
                int code;
                if ("9000".equals(status)) {
                    code = 0;
                } else if ("6001".equals(status)) {
                    code = -2;
                } else {
                    code = -1;
                }
                EventBus.getDefault().post(new WxPayResult(code));
            }
        }, "alipay").start();
    }
}
