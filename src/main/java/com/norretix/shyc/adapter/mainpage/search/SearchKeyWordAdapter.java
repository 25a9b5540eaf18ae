/*
 * Shows a list of keywords, writing each KeyWrodBean's name into the keyWrodName text of a
 * search_keywrod_layout row.
 */
package com.norretix.shyc.adapter.mainpage.search;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norretix.shyc.R;
import com.norretix.shyc.bean.mainpage.search.KeyWrodBean;

import java.util.List;

public class SearchKeyWordAdapter extends BaseQuickAdapter<KeyWrodBean, BaseViewHolder> {

    private List<KeyWrodBean> mWrodBeanList;

    public SearchKeyWordAdapter(List<KeyWrodBean> wrodBeanList) {
        super(R.layout.search_keywrod_layout, wrodBeanList);
        mWrodBeanList=wrodBeanList;
    }

    /**
     * The base adapter calls this for each row with that row's item; only the name is displayed.
     */
    @Override
    protected void convert(BaseViewHolder helper, KeyWrodBean item) {

        helper.setText(R.id.keyWrodName, item.getName());
    }



}
