package com.norretix.shyc.bean.mine;

/**
 * Source address of the logged-in buyer (norretix_purchase address), read with fastjson
 * by the old address editors. A null id means no source address has been saved yet.
 */
public class AddresSourceBean {
    private String id;
    private String name;
    private String detail_address;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetail_address() {
        return detail_address;
    }

    public void setDetail_address(String detail_address) {
        this.detail_address = detail_address;
    }
}
