/*
 * Holds one page of CommodityBean entries, along with the paging counters pages, total_num,
 * page_num and page_size and two strings, pic_special and special_name. Access is through plain
 * getters and setters with no checks or derived values. Field names use the same snake_case keys
 * as the sample in the comment below, so renaming a field breaks that match.
 */
package com.norretix.shyc.new_version.model;

import java.util.List;

public class BannerCommodityBean {

    /**
     * pages : 5
     * total_num : 10000
     * page_num : 1
     * pic_special :
     * special_name :
     * page_size : 30
     */

    private int pages;
    private int total_num;
    private int page_num;
    private String pic_special;
    private String special_name;
    private int page_size;
    /**
     * Stays null until setPage_list is called, because nothing here defaults it to an empty list,
     * so callers must check before iterating.
     */
    private List<CommodityBean> page_list;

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

    public String getPic_special() {
        return pic_special;
    }

    public void setPic_special(String pic_special) {
        this.pic_special = pic_special;
    }

    public String getSpecial_name() {
        return special_name;
    }

    public void setSpecial_name(String special_name) {
        this.special_name = special_name;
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


}
