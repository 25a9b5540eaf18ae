/*
 * Models a server reply as a string status code, a message and a typed payload, and passes failing
 * codes to app-wide callbacks. The callbacks sit in static fields shared by every instance,
 * whatever its T, and each setter replaces the single callback held in its slot. Only success()
 * fires them, so a reply that is never checked notifies no one. A failing reply notifies again on
 * every call.
 */
package com.norretix.shyc.util.http;

import java.io.Serializable;

public class BaseResponse<T> implements Serializable {

    public String msg;
    public String code;
    public T result;

    public static void setErrCodeLogout(ErrCodeLogout errCodeLogout) {
        BaseResponse.errCodeLogout = errCodeLogout;
    }

    public static void setErrCodeGetMoney(ErrCodeGetMoney errCodeGetMoney) {
        BaseResponse.errCodeGetMoney = errCodeGetMoney;
    }

    public static void setErrCodeCaptcha(ErrCodeCaptcha errCodeCaptcha) {
        BaseResponse.errCodeCaptcha = errCodeCaptcha;
    }

    public static void setErrCodeSendCoupon(ErrCodeSendCoupon errCodeSendCoupon) {
        BaseResponse.errCodeSendCoupon = errCodeSendCoupon;
    }

    public interface ErrCodeListener {
        void errCode(String code, String errMsg);
    }

    public interface ErrCodeGetMoney {
        void errCode(String code, String errMsg);
    }

    public interface ErrCodeCaptcha {
        void errCode(String code, String errMsg);
    }

    public interface ErrCodeSendCoupon {
        void errCode(String code, String errMsg);
    }

    public interface ErrCodeLogout {
        void errCode(String code);
    }

    public static ErrCodeCaptcha errCodeCaptcha;
    public static ErrCodeListener errCodeListener;
    public static ErrCodeListener orderListListener;
    public static ErrCodeListener orderInfoListener;
    public static ErrCodeLogout errCodeLogout;
    public static ErrCodeGetMoney errCodeGetMoney;
    public static ErrCodeSendCoupon errCodeSendCoupon;

    public static void setListener(ErrCodeListener listener) {
        errCodeListener = listener;
    }

    public static void setOrderListListener(ErrCodeListener listener) {
        orderListListener = listener;
    }

    public static void setOrderInfoListener(ErrCodeListener listener) {
        orderInfoListener = listener;
    }

    /**
     * A null code counts as success, as do "0" and "100". Any other code is passed to every
     * non-null listener in the fixed order below, not just the first one, and then false is
     * returned. Example: code "7" with errCodeListener and errCodeLogout set calls the first with
     * ("7", msg), then the second with "7" only, and returns false.
     */
    public boolean success() {
        if (null == code) {
            return true;
        }


        if ("0".equals(code) || "100".equals(code)) {
            return true;
        } else {
            if (errCodeListener != null) {
                errCodeListener.errCode(code, msg);
            }
            if (orderListListener != null) {
                orderListListener.errCode(code, msg);
            }
            if (orderInfoListener != null) {
                orderInfoListener.errCode(code, msg);
            }
            // This listener alone receives just the code, without the message.
            if (errCodeLogout != null) {
                errCodeLogout.errCode(code);
            }
            if (errCodeGetMoney != null) {
                errCodeGetMoney.errCode(code, msg);
            }
            if (errCodeCaptcha != null) {
                errCodeCaptcha.errCode(code, msg);
            }
            if (errCodeSendCoupon != null) {
                errCodeSendCoupon.errCode(code, msg);
            }
            return false;
        }
    }

    @Override
    public String toString() {
        return "BaseRespose{" +
                "msg='" + msg + '\'' +
                ", code='" + code + '\'' +
                ", result=" + result +
                '}';
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }


}
