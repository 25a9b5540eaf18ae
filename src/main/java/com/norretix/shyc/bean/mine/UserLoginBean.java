package com.norretix.shyc.bean.mine;

/**
 * Login reply (Gson through Retrofit, and fastjson in the new login screens): the field names
 * are the JSON keys. need_register / need_bind_mobile are 1 when that step is still due;
 * user_check_status with user_check_msg is the account review state.
 */
public class UserLoginBean {
    private String id;
    private String mobile;
    private String authToken;
    private int need_register;
    private int need_bind_mobile;
    private int user_check_status;
    private String user_check_msg;
    private String service_mobile;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public int getNeed_register() {
        return need_register;
    }

    public void setNeed_register(int need_register) {
        this.need_register = need_register;
    }

    public int getNeed_bind_mobile() {
        return need_bind_mobile;
    }

    public void setNeed_bind_mobile(int need_bind_mobile) {
        this.need_bind_mobile = need_bind_mobile;
    }

    public int getUser_check_status() {
        return user_check_status;
    }

    public void setUser_check_status(int user_check_status) {
        this.user_check_status = user_check_status;
    }

    public String getUser_check_msg() {
        return user_check_msg;
    }

    public void setUser_check_msg(String user_check_msg) {
        this.user_check_msg = user_check_msg;
    }

    public String getService_mobile() {
        return service_mobile;
    }

    public void setService_mobile(String service_mobile) {
        this.service_mobile = service_mobile;
    }
}
