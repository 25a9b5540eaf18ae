package com.norretix.shyc.bean.mainpage.search;

/**
 * A hot search word, read with fastjson.
 */
public class SearchHotBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
