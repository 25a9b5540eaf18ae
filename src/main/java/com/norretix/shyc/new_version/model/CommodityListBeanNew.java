/*
 * A plain holder pairing a title with its SKUs. The getter returns the stored list itself, which
 * is null until set.
 */
package com.norretix.shyc.new_version.model;

import java.util.List;

/**
 * A titled list of SKUs (search result section).
 */
public class CommodityListBeanNew {
    private String title;
    private List<CommodityDetailBeanNew> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<CommodityDetailBeanNew> getList() {
        return list;
    }

    public void setList(List<CommodityDetailBeanNew> list) {
        this.list = list;
    }
}
