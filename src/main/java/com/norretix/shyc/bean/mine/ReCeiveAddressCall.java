package com.norretix.shyc.bean.mine;

/**
 * EventBus event about the address list. update says what happened ("update", "editFresh",
 * "updateAdapter"); the other values describe the address concerned and may be empty or null.
 */
public class ReCeiveAddressCall {
    private final String update;
    private final String name;
    private final String mobile;
    private final String address;
    private final String id;
    private final String area_id;

    public ReCeiveAddressCall(String update, String name, String mobile, String address, String id, String area_id) {
        this.update = update;
        this.name = name;
        this.mobile = mobile;
        this.address = address;
        this.id = id;
        this.area_id = area_id;
    }

    public String getUpdate() {
        return update;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getId() {
        return id;
    }

    public String getArea_id() {
        return area_id;
    }
}
