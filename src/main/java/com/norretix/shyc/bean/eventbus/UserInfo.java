/*
 * Holds one id string set at construction; null is accepted, and no method changes it.
 */
package com.norretix.shyc.bean.eventbus;

public class UserInfo {
    private String id;

    public UserInfo(String id) {
        this.id = id;
    }
    public String getId() {
        return id;
    }
}
