package com.norretix.shyc.bean.mainpage.mainpage_new;

import com.norretix.shyc.bean.mainpage.QuoteListBean;
import java.util.List;

/**
 * One page of quoted goods, read with fastjson; pages is the number of pages.
 */
public class QuoteListBeanNew {
    private List<QuoteListBean.ResultBean> page_list;
    private int pages;

    public List<QuoteListBean.ResultBean> getPage_list() {
        return page_list;
    }

    public void setPage_list(List<QuoteListBean.ResultBean> page_list) {
        this.page_list = page_list;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
