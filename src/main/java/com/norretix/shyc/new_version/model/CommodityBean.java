/*
 * Carries one commodity entry of a list response: identity, name, picture URL, description, a
 * floor and top price, two tag lists and two status flags. It is the element type of page_list in
 * both paged list beans, and each tag is a Tags inner instance. There is no validation or
 * computation, only accessors and a toString.
 */
package com.norretix.shyc.new_version.model;

import java.util.List;

/**
 * 网络请求-商品列表
 */

public class CommodityBean {

    /**
     * id : 52
     * describe : 45只
     * floor_price : 99
     * top_price : 99
     * activity_tags : [{"id":5,"tag_name":"包邮","describe":""},{"id":10,"tag_name":"热卖100件","describe":""}]
     * goods_tags : []
     * sale_time_lock:true
     * shortage_status:true
     */

    private String id;
    private String name;
    private String pic_url;
    private String describe;
    /**
     * Prices are held as double, so they are subject to binary floating-point rounding; the sample
     * shows floor_price and top_price both at 99.
     */
    private double floor_price;
    private double top_price;
    /**
     * Both tag lists have no initializer and stay null until their setters run, so callers should
     * check before iterating.
     */
    private List<Tags> activity_tags;
    private List<Tags> goods_tags;
    /**
     * Two flags that default to false, each with an is-prefixed getter named after the field, for
     * example isSale_time_lock.
     */
    private boolean sale_time_lock;
    private boolean shortage_status;

    public boolean isSale_time_lock() {
        return sale_time_lock;
    }

    public void setSale_time_lock(boolean sale_time_lock) {
        this.sale_time_lock = sale_time_lock;
    }

    public boolean isShortage_status() {
        return shortage_status;
    }

    public void setShortage_status(boolean shortage_status) {
        this.shortage_status = shortage_status;
    }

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

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public double getFloor_price() {
        return floor_price;
    }

    public void setFloor_price(double floor_price) {
        this.floor_price = floor_price;
    }

    public List<Tags> getActivity_tags() {
        return activity_tags;
    }

    public void setActivity_tags(List<Tags> activity_tags) {
        this.activity_tags = activity_tags;
    }

    public List<Tags> getGoods_tags() {
        return goods_tags;
    }

    public void setGoods_tags(List<Tags> goods_tags) {
        this.goods_tags = goods_tags;
    }

    public double getTop_price() {
        return top_price;
    }

    public void setTop_price(double top_price) {
        this.top_price = top_price;
    }

    /**
     * The string leaves out top_price, sale_time_lock and shortage_status. It also wraps
     * floor_price in quotes although it is a double, so a price of 99 shows as '99.0'.
     */
    @Override
    public String toString() {
        return "CommodityBean{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", pic_url='" + pic_url + '\'' +
                ", describe='" + describe + '\'' +
                ", floor_price='" + floor_price + '\'' +
                ", activity_tags=" + activity_tags +
                ", goods_tags=" + goods_tags +
                '}';
    }

    /**
     * A non-static inner class, so each tag needs an enclosing CommodityBean to be created; unlike
     * the CommodityAttr types, it does not implement Serializable.
     */
    public class Tags {
        /**
         * id : 5
         * tag_name : 包邮
         * describe :
         */

        private String id;
        private String tag_name;
        private String describe;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTag_name() {
            return tag_name;
        }

        public void setTag_name(String tag_name) {
            this.tag_name = tag_name;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        @Override
        public String toString() {
            return "Tags{" +
                    "id='" + id + '\'' +
                    ", tag_name='" + tag_name + '\'' +
                    ", describe='" + describe + '\'' +
                    '}';
        }
    }
}
