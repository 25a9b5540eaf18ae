package com.norretix.shyc.base;

import com.norretix.shyc.util.Constant;
import com.norretix.shyc.util.http.BaseResponse;
import com.norretix.shyc.util.http.RetrofitUtil;

/**
 * The app under Robolectric (robolectric.properties): every test runs in one JVM, so the statics a fresh
 * process starts with are set back here before the app starts.
 */
public class TestMainApplication extends MainApplication {

    @Override
    public void onCreate() {
        Constant.city_id = "";
        Constant.COOKIE = "";
        Constant.COOKIE1 = "";
        Constant.CURRENT_STATUS = "0";
        Constant.ORDER_NEED_REFRESH = false;
        Constant.ORDERID = "";
        RetrofitUtil.API_HOST_NEW = "";
        RetrofitUtil.retrofitNew = null;
        RetrofitUtil.serviceNew = null;
        BaseResponse.setListener(null);
        BaseResponse.setOrderListListener(null);
        BaseResponse.setOrderInfoListener(null);
        BaseResponse.setErrCodeLogout(null);
        BaseResponse.setErrCodeGetMoney(null);
        BaseResponse.setErrCodeCaptcha(null);
        BaseResponse.setErrCodeSendCoupon(null);
        super.onCreate();
    }
}
