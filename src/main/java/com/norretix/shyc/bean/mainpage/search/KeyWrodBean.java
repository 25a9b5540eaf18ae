/*
 * Holds one suggestion returned for a typed keyword. The parser fills the three text fields from
 * keys of the same names, and any key absent from the reply leaves its field null.
 */
package com.norretix.shyc.bean.mainpage.search;

/**
 * A search suggestion for the typed keyword, read with fastjson.
 */
public class KeyWrodBean {
    private String name;
    private String product_name;
    private String specifications;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
}
