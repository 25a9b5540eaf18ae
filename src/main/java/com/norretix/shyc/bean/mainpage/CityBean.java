package com.norretix.shyc.bean.mainpage;

import java.io.Serializable;

/**
 * A city of the city list, read with fastjson. is_open is 1 for cities the shop delivers to. The
 * chosen city goes back in the result Intent, hence Serializable.
 */
public class CityBean implements Serializable {
    private String id;
    private int is_open;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIs_open() {
        return is_open;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
