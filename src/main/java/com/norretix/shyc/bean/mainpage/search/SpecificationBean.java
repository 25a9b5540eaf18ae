package com.norretix.shyc.bean.mainpage.search;

/**
 * A standard shown by SpecificationAdapter on the search screen.
 */
public class SpecificationBean {
    private String specifications;

    public String getSpecifications() {
        return specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }
}
