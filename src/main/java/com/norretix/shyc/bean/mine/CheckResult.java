package com.norretix.shyc.bean.mine;

/**
 * Result of the login / bind-mobile account check. Parsed with fastjson, and also built by
 * hand in LoginActivity with the three setters.
 */
public class CheckResult {
    private int status;
    private String message;
    private String service_mobile;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getService_mobile() {
        return service_mobile;
    }

    public void setService_mobile(String service_mobile) {
        this.service_mobile = service_mobile;
    }
}
