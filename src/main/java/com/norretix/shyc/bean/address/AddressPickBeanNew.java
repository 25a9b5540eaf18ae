package com.norretix.shyc.bean.address;

import java.util.ArrayList;

/**
 * Region node of the new API, read with fastjson. The same class serves every level: list holds the
 * children of this node, and code is what the address forms send back.
 */
public class AddressPickBeanNew {
    private String code;
    private ArrayList<AddressPickBeanNew> list;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ArrayList<AddressPickBeanNew> getList() {
        return list;
    }

    public void setList(ArrayList<AddressPickBeanNew> list) {
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
