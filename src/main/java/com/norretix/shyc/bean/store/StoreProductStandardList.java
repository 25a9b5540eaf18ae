package com.norretix.shyc.bean.store;

import com.norretix.shyc.bean.mainpage.QuoteListBean;
import java.util.List;

/**
 * One page of a store's products with their specifications and prices; the rows are the
 * same shape as the quote list rows.
 */
public class StoreProductStandardList {
    private int pages;
    private List<QuoteListBean.ResultBean> page_list;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<QuoteListBean.ResultBean> getPage_list() {
        return page_list;
    }

    public void setPage_list(List<QuoteListBean.ResultBean> page_list) {
        this.page_list = page_list;
    }
}
