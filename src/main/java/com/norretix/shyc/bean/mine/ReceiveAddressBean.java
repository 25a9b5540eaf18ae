/*
 * Holds one receiving address as plain properties. fastjson fills each property through its setter
 * from the JSON key of the same name, and the bean then travels whole between screens. No method
 * checks or derives anything: every getter returns what was last set, or null (0 for audit_status)
 * when the key was absent.
 */
package com.norretix.shyc.bean.mine;

import java.io.Serializable;

/**
 * A shipping address of the old flow, parsed with fastjson as a list and passed between
 * screens as a Serializable extra. is_default is "1" for the default address; audit_status 1
 * means the address passed review and may be used for an order.
 */
public class ReceiveAddressBean implements Serializable {
    /**
     * Fixed at 1 so that a serialized extra matches this class. Changing it, or changing the
     * fields in an incompatible way, makes Java serialization reject older serialized forms with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String mobile;
    private String address;
    private String road;
    private String whole_address;
    private String province;
    private String city;
    private String district;
    private String area_id;
    private String near_store;
    /**
     * Kept as a string, so a test must compare text. "1" is the default, while null or any other
     * text such as "0" is not. Comparing with the int 1 would never match.
     */
    private String is_default;
    /**
     * A primitive, so a reply that omits the key reads 0. Such an address does not count as passed
     * review, because only 1 does.
     */
    private int audit_status;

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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRoad() {
        return road;
    }

    public void setRoad(String road) {
        this.road = road;
    }

    public String getWhole_address() {
        return whole_address;
    }

    public void setWhole_address(String whole_address) {
        this.whole_address = whole_address;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getNear_store() {
        return near_store;
    }

    public void setNear_store(String near_store) {
        this.near_store = near_store;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public int getAudit_status() {
        return audit_status;
    }

    public void setAudit_status(int audit_status) {
        this.audit_status = audit_status;
    }
}
