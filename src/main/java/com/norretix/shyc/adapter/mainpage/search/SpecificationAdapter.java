/*
 * Lists specifications in numbered rows. convert is empty; instead onBindViewHolder lets the base
 * adapter bind first, then sets keyWrodName by formatting the search_guige string with the row
 * number and that row's specification text.
 */
package com.norretix.shyc.adapter.mainpage.search;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norretix.shyc.R;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.bean.mainpage.search.SpecificationBean;

import java.util.List;

public class SpecificationAdapter extends BaseQuickAdapter<SpecificationBean, BaseViewHolder> {

    private List<SpecificationBean> mBeanList;


    public SpecificationAdapter(List<SpecificationBean> Beanlist) {
        super(R.layout.search_keywrod_layout, Beanlist);
        mBeanList = Beanlist;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The format string must accept two string arguments; row 0 supplies "1" as the first.
        String name= MainApplication.getAppResources().getString(R.string.search_guige);
        TextView keyWrodName=holder.getView(R.id.keyWrodName);
        // Reads from mBeanList, the same list passed to super, so the position matches the base
        // adapter's rows.
        keyWrodName.setText(String.format(name,String.valueOf(position+1),mBeanList.get(position).getSpecifications()));

    }

    @Override
    protected void convert(BaseViewHolder helper, SpecificationBean item) {

    }


}
