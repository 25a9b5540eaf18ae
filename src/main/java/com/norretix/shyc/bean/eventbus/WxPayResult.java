package com.norretix.shyc.bean.eventbus;

/**
 * EventBus event with the outcome of a WeChat payment: code 0 paid, -1 failed, -2 cancelled by the
 * user (the WeChat errCode). The cashier screens switch on it.
 */
public class WxPayResult {
    private int code;

    public WxPayResult(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
