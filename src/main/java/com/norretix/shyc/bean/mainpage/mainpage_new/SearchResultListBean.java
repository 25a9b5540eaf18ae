package com.norretix.shyc.bean.mainpage.mainpage_new;

import com.norretix.shyc.bean.mainpage.search.SearchResultBean;
import java.util.List;

/**
 * One page of search results (getSearchProductList), read by Gson: field names are the JSON keys.
 */
public class SearchResultListBean {
    private List<SearchResultBean> page_list;
    private int pages;

    public List<SearchResultBean> getPage_list() {
        return page_list;
    }

    public void setPage_list(List<SearchResultBean> page_list) {
        this.page_list = page_list;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
