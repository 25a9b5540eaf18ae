/*
 * Holds one product of the old super single lists: name, picture, price, price unit, unit,
 * specification, minimum purchase and num, all as strings with plain accessors.
 */
package com.norretix.shyc.bean.mainpage.fastorder;

/**
 * A product of the old "super single" lists (MainSingleRecyAdapter, SuperSingleRecyAdapter).
 */
public class SuperSingleBean {
    /**
     * Text; compared with num as strings it orders "10" before "2", so parse both before checking
     * a minimum.
     */
    private String min_purchase_amount;
    private String name;
    /**
     * Null until set; a total needs num and single_price parsed, for example "3" and "1.2" give
     * 3.6.
     */
    private String num;
    private String pic_url;
    private String price_unit;
    private String single_price;
    private String specifications;
    private String unit;

    public String getMin_purchase_amount() {
        return min_purchase_amount;
    }

    public void setMin_purchase_amount(String min_purchase_amount) {
        this.min_purchase_amount = min_purchase_amount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getPrice_unit() {
        return price_unit;
    }

    public void setPrice_unit(String price_unit) {
        this.price_unit = price_unit;
    }

    public String getSingle_price() {
        return single_price;
    }

    public void setSingle_price(String single_price) {
        this.single_price = single_price;
    }

    public String getSpecifications() {
        return specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
