package com.norretix.shyc.new_version.model;

import java.util.List;

/**
 * A group of goods (channel / area page section): its id, name and goods.
 */
public class CommodityAreaBean {
    private String id;
    private String name;
    private List<CommodityBean> goods_list;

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

    public List<CommodityBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<CommodityBean> goods_list) {
        this.goods_list = goods_list;
    }
}
