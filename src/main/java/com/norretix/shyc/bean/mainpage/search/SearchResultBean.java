/*
 * Holds one product of a search page as the parser fills it, plus the cart quantity the screen
 * keeps in the same object. All fields are Strings, so prices, sales and amounts arrive as text
 * and must be parsed before any arithmetic, and a key missing from the reply leaves its field
 * null. Accessors only store and return values; nothing here checks or converts them.
 */
package com.norretix.shyc.bean.mainpage.search;

/**
 * One product of the search results (element of SearchResultListBean.page_list). num is the
 * quantity in the cart, set by the screen.
 */
public class SearchResultBean {
    private String favourable_comment;
    /**
     * Declared as a String, not a boolean, so any test on it must compare text, and it is null
     * when the key is absent.
     */
    private String is_standard;
    /**
     * Before this is compared with num, both values must be parsed, and either one may be null.
     */
    private String min_purchase_amount;
    private String monthly_sales;
    private String num;
    private String price;
    private String price_unit;
    private String product_id;
    private String product_name;
    private String provider_id;
    private String provider_name;
    private String sales_channel;
    private String sales_name;
    private String specifications;
    private String unit;

    public String getFavourable_comment() {
        return favourable_comment;
    }

    public void setFavourable_comment(String favourable_comment) {
        this.favourable_comment = favourable_comment;
    }

    public String getIs_standard() {
        return is_standard;
    }

    public void setIs_standard(String is_standard) {
        this.is_standard = is_standard;
    }

    public String getMin_purchase_amount() {
        return min_purchase_amount;
    }

    public void setMin_purchase_amount(String min_purchase_amount) {
        this.min_purchase_amount = min_purchase_amount;
    }

    public String getMonthly_sales() {
        return monthly_sales;
    }

    public void setMonthly_sales(String monthly_sales) {
        this.monthly_sales = monthly_sales;
    }

    public String getNum() {
        return num;
    }

    /**
     * Only replaces the text: nothing checks it against min_purchase_amount or keeps it numeric,
     * so callers must pass a valid quantity string.
     */
    public void setNum(String num) {
        this.num = num;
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

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProvider_id() {
        return provider_id;
    }

    public void setProvider_id(String provider_id) {
        this.provider_id = provider_id;
    }

    public String getProvider_name() {
        return provider_name;
    }

    public void setProvider_name(String provider_name) {
        this.provider_name = provider_name;
    }

    public String getSales_channel() {
        return sales_channel;
    }

    public void setSales_channel(String sales_channel) {
        this.sales_channel = sales_channel;
    }

    public String getSales_name() {
        return sales_name;
    }

    public void setSales_name(String sales_name) {
        this.sales_name = sales_name;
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
