package com.norretix.shyc.bean.mine;

/**
 * User info of the new flow; only the mobile number is shown.
 */
public class UserLoginBeanNew {
    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
