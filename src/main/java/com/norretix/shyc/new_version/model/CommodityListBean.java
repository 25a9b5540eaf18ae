/*
 * Holds one page of CommodityBean entries with the paging counters pages, total_num, page_num and
 * page_size, through plain accessors. It matches BannerCommodityBean without the two special
 * strings, and its toString includes every field.
 */
package com.norretix.shyc.new_version.model;

import java.util.List;

public class CommodityListBean {


    private int pages;
    private int total_num;
    private int page_num;
    private int page_size;

    /**
     * An explicit no-argument constructor that only calls super, leaving the ints at 0 and
     * page_list null.
     */
    public CommodityListBean(){
        super();
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getTotal_num() {
        return total_num;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    public int getPage_num() {
        return page_num;
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public List<CommodityBean> getPage_list() {
        return page_list;
    }

    public void setPage_list(List<CommodityBean> page_list) {
        this.page_list = page_list;
    }


    /**
     * Declared after its accessors, but still null until setPage_list runs.
     */
    private List<CommodityBean> page_list;

    @Override
    public String toString() {
        return "CommodityListBean{" +
                "pages=" + pages +
                ", total_num=" + total_num +
                ", page_num=" + page_num +
                ", page_size="+ page_size +
                ", page_list=" + page_list +
                '}';
    }
}
