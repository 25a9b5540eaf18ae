// Stand-in for the shop backend: an error answer {code,msg,result} thrown by a handler.
package com.norretix.shyc.server;

public class ApiError extends Exception {
    final String code;
    final Object result;
    final int httpStatus;

    public ApiError(String code, String msg) {
        this(code, msg, null, 200);
    }

    public ApiError(String code, String msg, Object result, int httpStatus) {
        super(msg);
        this.code = code;
        this.result = result;
        this.httpStatus = httpStatus;
    }

    /** Plain failure (code "1") with a message the app shows. */
    public static ApiError fail(String msg) {
        return new ApiError(ShopServer.ERR, msg);
    }

    public static ApiError missing(String name) {
        return new ApiError(ShopServer.ERR, "缺少参数 " + name);
    }

    /** A request the app never sends (malformed body): HTTP 400. */
    public static ApiError badRequest(String msg) {
        return new ApiError("400", msg, null, 400);
    }
}
