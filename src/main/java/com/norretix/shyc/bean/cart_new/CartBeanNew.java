/*
 * Models one line of the new cart: goods and sku identity, quantity and limits as strings, charge
 * figures as doubles, and a selected flag for the screens. A price follows from these fields, but
 * nothing here computes it; for example unit_price 4.5 and charge_sku 2 give 9.0 for one sku, and
 * count "3" then gives 27.0 once parsed.
 */
package com.norretix.shyc.bean.cart_new;

/**
 * One cart line of the new cart (inside ShoppingCartBean). count is the quantity as a string,
 * unit_price the price of one charge unit and charge_sku the number of charge units in one sku.
 * selected is set by the cart screens.
 */
public class CartBeanNew {
    /**
     * A double, so fractional amounts such as 0.5 charge units per sku fit; a missing key leaves
     * 0.0, which makes a computed sku price 0.
     */
    private double charge_sku;
    private String charge_unit;
    private String count;
    private String goods_id;
    private String goods_name;
    /**
     * limit_count and min_purchase_amount are text, so callers parse them before comparing with
     * count, and an empty or non-numeric value fails at that parse.
     */
    private String limit_count;
    private String measurement_unit;
    private String min_purchase_amount;
    private String pic_url;
    private String producing_area;
    private String sku_id;
    private String sku_name;
    /**
     * Double arithmetic on prices can leave rounding tails, for example 0.1 * 3 gives
     * 0.30000000000000004, so results need rounding or formatting before display.
     */
    private double unit_price;
    /**
     * False on every parsed line unless the JSON carries a selected key.
     */
    private boolean selected;

    public double getCharge_sku() {
        return charge_sku;
    }

    public void setCharge_sku(double charge_sku) {
        this.charge_sku = charge_sku;
    }

    public String getCharge_unit() {
        return charge_unit;
    }

    public void setCharge_unit(String charge_unit) {
        this.charge_unit = charge_unit;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getLimit_count() {
        return limit_count;
    }

    public void setLimit_count(String limit_count) {
        this.limit_count = limit_count;
    }

    public String getMeasurement_unit() {
        return measurement_unit;
    }

    public void setMeasurement_unit(String measurement_unit) {
        this.measurement_unit = measurement_unit;
    }

    public String getMin_purchase_amount() {
        return min_purchase_amount;
    }

    public void setMin_purchase_amount(String min_purchase_amount) {
        this.min_purchase_amount = min_purchase_amount;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getProducing_area() {
        return producing_area;
    }

    public void setProducing_area(String producing_area) {
        this.producing_area = producing_area;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public String getSku_name() {
        return sku_name;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    public double getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(double unit_price) {
        this.unit_price = unit_price;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
