/*
 * Models an address of the new flow as flat properties. The same type also serves as the reply
 * wrapper whose addresses list holds the entries. Whichever fields the JSON lacks stay null or 0,
 * and each getter returns the last set value without any check.
 */
package com.norretix.shyc.bean.mine;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Address of the new flow. The reply object carries the list in addresses (same class);
 * each entry is a Serializable extra when chosen. defaults is 1 for the default address.
 */
public class ReceiveAddressBeanNew implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * An int here, unlike the string id of ReceiveAddressBean, so code that moves an address
     * between the two flows must convert it.
     */
    private int id;
    private String name;
    private String mobile;
    private String area;
    private String address;
    /**
     * A primitive, so a missing key reads 0, which is not the default marker 1.
     */
    private int defaults;
    private String status;
    /**
     * Serializing an entry also serializes this list. ArrayList and its element type, this same
     * class, are both Serializable, so the whole tree can be passed as one extra.
     */
    private ArrayList<ReceiveAddressBeanNew> addresses;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getDefaults() {
        return defaults;
    }

    public void setDefaults(int defaults) {
        this.defaults = defaults;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<ReceiveAddressBeanNew> getAddresses() {
        return addresses;
    }

    public void setAddresses(ArrayList<ReceiveAddressBeanNew> addresses) {
        this.addresses = addresses;
    }
}
