package com.norretix.shyc.bean.mainpage.search;

/**
 * A standard offered in the search result filter, read with fastjson.
 */
public class SearchProductStandardBean {
    private String specifications;

    public String getSpecifications() {
        return specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }
}
