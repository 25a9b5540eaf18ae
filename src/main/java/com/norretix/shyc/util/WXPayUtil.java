package com.norretix.shyc.util;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat app payment through the WeChat open SDK. The outcome comes back to the app's
 * WXPayEntryActivity, which posts it as a WxPayResult event.
 */
public class WXPayUtil {

    /**
     * Registers appId and sends the pay request signed by the server. Without WeChat installed
     * (or when the request cannot be sent) the user is told and nothing is sent.
     */
    public static void pay(Context context, String appId, String prepayId, String partnerId, String nonceStr,
                           String timeStamp, String packageValue, String sign) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, false);
        api.registerApp(appId);
        if (!api.isWXAppInstalled()) {
            ToastUtil.showShort("请先安装微信");
            return;
        }
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.packageValue = packageValue;
        req.sign = sign;
        if (!api.sendReq(req)) {
            ToastUtil.showShort("微信支付调用失败");
        }
    }
}
