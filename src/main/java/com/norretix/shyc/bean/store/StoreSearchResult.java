/*
 * Holds one page of search hits inside a store: a page count and a list of PageListBean rows. Each
 * row is a flat set of String fields with pass-through accessors. Because Gson fills the fields by
 * name, renaming a field breaks its mapping to the response key.
 */
package com.norretix.shyc.bean.store;

import java.util.List;

/**
 * Search inside one store (Gson through Retrofit: field names are the JSON keys). num is the
 * cart count the screen keeps per row.
 */
public class StoreSearchResult {
    /**
     * Stays 0 if the response lacks the key, since an int field is never null.
     */
    private int pages;
    /**
     * Null, not empty, when the key is absent, so a caller that iterates it must check first.
     */
    private List<PageListBean> page_list;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<PageListBean> getPage_list() {
        return page_list;
    }

    public void setPage_list(List<PageListBean> page_list) {
        this.page_list = page_list;
    }

    /**
     * One search hit; it is declared static, so a row can be created and held without any
     * StoreSearchResult instance.
     */
    public static class PageListBean {
        private String id;
        private String name;
        private String specifications;
        /**
         * Price, its unit text and the selling unit are kept as separate raw strings; nothing here
         * combines or parses them.
         */
        private String price;
        private String price_unit;
        private String unit;
        private String min_purchase_amount;
        private String monthly_sales;
        /**
         * Writable per row, so the screen can store the cart count back into the same object it
         * displays; like the other fields it stays a String.
         */
        private String num;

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

        public String getSpecifications() {
            return specifications;
        }

        public void setSpecifications(String specifications) {
            this.specifications = specifications;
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

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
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

        public void setNum(String num) {
            this.num = num;
        }
    }
}
