/*
 * Holds one page of StoreProduct rows plus the page count; pages reads 0 and page_list reads null
 * until they are set.
 */
package com.norretix.shyc.bean.store;

import java.util.List;

/**
 * One page of a store's varieties.
 */
public class StoreProductList {
    private int pages;
    private List<StoreProduct> page_list;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<StoreProduct> getPage_list() {
        return page_list;
    }

    public void setPage_list(List<StoreProduct> page_list) {
        this.page_list = page_list;
    }
}
