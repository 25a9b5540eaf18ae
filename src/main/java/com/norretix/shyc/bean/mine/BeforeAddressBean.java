package com.norretix.shyc.bean.mine;

/**
 * Reply of norretix_purchase/address/setSourceAddress (Gson: field names are the JSON keys).
 * id stays null when the server saved nothing.
 */
public class BeforeAddressBean {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
