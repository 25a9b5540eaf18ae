package com.norretix.shyc.new_version.model;

import java.util.ArrayList;

/**
 * A site (city) the app can serve; api is its server address. The reply object carries the
 * sites in list (same class); select is the picker's state.
 */
public class SiteBean {
    private String name;
    private String api;
    private boolean select;
    private ArrayList<SiteBean> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getApi() {
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public ArrayList<SiteBean> getList() {
        return list;
    }

    public void setList(ArrayList<SiteBean> list) {
        this.list = list;
    }
}
