/*
 * Holds one display row of an order, either a store header or a goods line, as plain properties
 * filled from keys of the same name. The title flag decides which fields matter: a header uses
 * provider_name, and a goods row uses the product, price, weight and status fields. The rows stay
 * flat so that one list can interleave headers and goods in display order.
 */
package com.norretix.shyc.bean.order;

import java.io.Serializable;

/**
 * A row of an order's goods list (old order tabs). A row with title true is a store header
 * (provider_name), the others are goods. is_comment is 1 once the goods were reviewed.
 * Serializable because the list is passed to the review screen as an extra.
 */
public class Order implements Serializable {
    /**
     * Fixed at 1 so that a list passed as an extra deserializes into this class. An incompatible
     * change of fields, or of this value, makes Java serialization reject the older form.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A boolean read through isTitle. It is false by default, so a row built without setting it
     * counts as a goods row.
     */
    private boolean title;
    private String provider_name;
    private String product_name;
    private String specifications;
    private String pic_url;
    private String price;
    private String price_unit;
    private String count;
    private String unit;
    /**
     * Text status. Compare it with equals, because == on strings tests identity and can fail for
     * equal text.
     */
    private String status;
    /**
     * A primitive, so an absent key reads 0, which counts as not yet reviewed; only 1 marks a
     * reviewed row.
     */
    private int is_comment;
    private String estimate_weight;
    private String estimate_price;
    private String real_weight;
    /**
     * Like the other amounts, a string as sent, and null until the key is present. Parse it before
     * doing any arithmetic.
     */
    private String real_price;

    public boolean isTitle() {
        return title;
    }

    public void setTitle(boolean title) {
        this.title = title;
    }

    public String getProvider_name() {
        return provider_name;
    }

    public void setProvider_name(String provider_name) {
        this.provider_name = provider_name;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getSpecifications() {
        return specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice_unit() {
        return price_unit;
    }

    public void setPrice_unit(String price_unit) {
        this.price_unit = price_unit;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(int is_comment) {
        this.is_comment = is_comment;
    }

    public String getEstimate_weight() {
        return estimate_weight;
    }

    public void setEstimate_weight(String estimate_weight) {
        this.estimate_weight = estimate_weight;
    }

    public String getEstimate_price() {
        return estimate_price;
    }

    public void setEstimate_price(String estimate_price) {
        this.estimate_price = estimate_price;
    }

    public String getReal_weight() {
        return real_weight;
    }

    public void setReal_weight(String real_weight) {
        this.real_weight = real_weight;
    }

    public String getReal_price() {
        return real_price;
    }

    public void setReal_price(String real_price) {
        this.real_price = real_price;
    }
}
